/*
 * Fetches one item's details from the server and shows its picture, title and points price. The
 * exchange button stays disabled until that fetch succeeds. onCreate sends the request, and its
 * success callback writes into the views that setLayout creates, so setLayout must have run before
 * the response arrives. A click on the button opens the confirm screen with request code 1.
 * onActivityResult then closes this screen only when that request reports 10102.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarotra.driver.WDUnit.http.dto.GetGoodsDetailsDTO;
import com.drarotra.driver.WDUnit.http.dto.GoodsDetails;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.GetGoodsDetailsRequest;
import com.sunrun.retrofit.http.base.ResponseCallback;

import common.library.base.image.ImageLoader2;

/**
 * One gift of the points mall, loaded by its "code" extra, with the user's points ("scores").
 * Exchanging goes on to GoodsConfirmActivity; its result 10102 (exchanged) is passed back.
 */
public class GoodsDetailsActivity extends BaseActivity {

    private ImageView image;
    private TextView titleView, jifenView, exchangeView;
    private GoodsDetails goodsDetails;

    @Override
    public void setLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Fourteen dp converted to pixels and reused for all paddings and the image height. For
        // example, density 2.0 gives pad 28, so the image is 28 * 16 = 448 px tall.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        image = new ImageView(this);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad * 16));
        titleView = new TextView(this);
        jifenView = new TextView(this);
        TextView scoresView = new TextView(this);
        // The points are read once while building the view; without the extra the label shows 0.
        scoresView.setText("我的积分：" + getIntent().getIntExtra("scores", 0));
        exchangeView = new TextView(this);
        exchangeView.setText("立即兑换");
        exchangeView.setGravity(Gravity.CENTER);
        exchangeView.setPadding(pad, pad, pad, pad);
        // Kept disabled because onClick dereferences goodsDetails, which stays null until a
        // successful response sets it.
        exchangeView.setEnabled(false);
        exchangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsDetailsActivity.this, GoodsConfirmActivity.class);
                intent.putExtra("code", goodsDetails.getCode());
                intent.putExtra("dto", goodsDetails);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
            }
        });
        for (View view : new View[]{titleView, jifenView, scoresView, exchangeView}) {
            root.addView(view);
        }
        setContentView(root);
        setTitle("商品详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GetGoodsDetailsRequest request = new GetGoodsDetailsRequest(currentActivity, new ResponseCallback<GetGoodsDetailsDTO>() {
            @Override
            public void onSuccess(GetGoodsDetailsDTO data) {
                goodsDetails = data.getList();
                // A response with no details leaves the views empty and the button disabled.
                if (goodsDetails == null) {
                    return;
                }
                ImageLoader2.getInstance().loadImage(currentActivity, goodsDetails.getImage(), image);
                titleView.setText(goodsDetails.getTitle());
                jifenView.setText(goodsDetails.getJifen() + "积分");
                exchangeView.setEnabled(true);
            }
        }, getIntent().getStringExtra("code"));
        retrofit.execute(request, new CodeMap());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of the confirm screen, keeps this screen
        // open.
        if (requestCode == 1 && resultCode == 10102) {
            setResult(10102);
            finish();
        }
    }
}
