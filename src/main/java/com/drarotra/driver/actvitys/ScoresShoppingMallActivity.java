/*
 * Shows the user's points balance, a seven-day sign-in strip and a two-column grid of goods that
 * can be redeemed with points. onCreate starts both the points request and the goods request. The
 * points callback stores the balance and today's sign-in state in fields, then builds the sign-in
 * strip from them. Tapping the first sign-in cell sends a sign request whose success updates those
 * same fields locally. Returning from a goods detail screen with result 10102 reloads the points
 * from the server.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.CodeDTO;
import com.drarotra.driver.WDUnit.http.dto.GetGoodsListDTO;
import com.drarotra.driver.WDUnit.http.dto.GetMyScoresDTO;
import com.drarotra.driver.WDUnit.http.dto.GoodsListDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.GetGoodsListRequest;
import com.drarotra.driver.WDUnit.http.request.GetMyScoresRequest;
import com.drarotra.driver.WDUnit.http.request.SignRequest;
import com.drarotra.driver.WDUnit.unit.SuperAdapter;

import com.sunrun.retrofit.http.base.ResponseCallback;

import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/score")
public class ScoresShoppingMallActivity extends BaseActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rv_sign_in)
    RecyclerView rvSignIn;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    /**
     * Day index the server reports as today's grade; cell n of the sign-in strip shows day signDay
     * + n.
     */
    private int signDay;
    /**
     * Points the server reports for today's sign-in; added to score when signing succeeds.
     */
    private int todayScore;
    /**
     * 1 means today is already signed; any other value lets the first cell send a sign request.
     */
    private int todaySigned;
    /**
     * Rebuilt by setupSignInList on every points load, so it stays null until the first points
     * response arrives.
     */
    private SuperAdapter signAdapter;
    private SuperAdapter goodsAdapter;
    private List<GoodsListDTO> goodsList = new ArrayList<>();
    /**
     * Local copy of the balance, passed to the goods detail screen and raised on a successful
     * sign-in without asking the server again.
     */
    private int score;


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_scrores_shopping_mall);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10101 is the request code used when opening GoodsDetailsActivity; only a 10102 result
        // from it triggers a fresh points load, and any other result leaves the shown balance as
        // it is.
        if (requestCode == 10101 && resultCode == 10102) {
            loadMyScores();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The response arrives asynchronously, so the sign-in strip is built in its callback
        // rather than here.
        loadMyScores();
        goodsAdapter = new SuperAdapter(currentActivity, goodsList, R.layout.item_scores_goods) {
            @Override
            protected void setWidget(BaseViewHolder holder, int position) {
                GoodsListDTO dto = goodsList.get(position);
                holder
                        .setText(R.id.tv_goods_name, dto.getTitle())
                        .setText(R.id.tv_scores, dto.getJifen() + "积分")
                        .loadUrlImage(R.id.iv, dto.getImage())
                        .setClickListner(R.id.ll_item, v -> {
                            Intent intent = new Intent(currentActivity, GoodsDetailsActivity.class);
                            intent.putExtra("code", dto.getCode());
                            // Passes the balance as known at click time, which is the last loaded
                            // or locally raised score.
                            intent.putExtra("scores", score);
                            startActivityForResult(intent, 10101);
                        })
                ;
                // The tv_tab label shows only when quantity is zero or less, and stays hidden
                // while stock remains.
                holder.setVisible(R.id.tv_tab, dto.getQuantity() > 0 ? View.GONE : View.VISIBLE);

            }
        };
        rvGoods.setAdapter(goodsAdapter);
        rvGoods.setLayoutManager(new GridLayoutManager(currentActivity, 2));
        loadGoods();
    }

    private void loadGoods() {
        GetGoodsListRequest rq = new GetGoodsListRequest(currentActivity, new ResponseCallback<GetGoodsListDTO>() {
            @Override
            public void onSuccess(GetGoodsListDTO data) {
                // Clearing before adding keeps a repeated load from appending duplicates to the
                // list the adapter reads.
                goodsList.clear();
                goodsList.addAll(data.getList());
                goodsAdapter.notifyDataSetChanged();


            }
        });
        retrofit.execute(rq, new CodeMap());
    }

    private void loadMyScores() {
        GetMyScoresRequest rq = new GetMyScoresRequest(currentActivity, new ResponseCallback<GetMyScoresDTO>() {
            @Override
            public void onSuccess(GetMyScoresDTO data) {
                tvNumber.setText(data.getJifen() + "");
                score = data.getJifen();
                // getToday supplies the grade, points and signed flag for the current day, and all
                // three feed setupSignInList.
                signDay = data.getToday().getGrade();
                todayScore = data.getToday().getJifen();
                todaySigned = data.getToday().getToday_signed();
                setupSignInList();
            }
        }, UserSession.getInstance().getSessionId());
        retrofit.execute(rq, new CodeMap());
    }

    private void setupSignInList() {
        // An array of seven nulls only fixes the item count at seven; each cell derives its
        // content from its position and the fields.
        signAdapter = new SuperAdapter(currentActivity, new String[7], R.layout.item_sign_in) {
            @Override
            protected void setWidget(BaseViewHolder holder, int position) {
                // Example: signDay 3 gives days 3 to 9, shown as 150, 200, 250, 300, then 500 for
                // days 7, 8 and 9.
                int day = signDay + position;
                // 50 points per day, fixed at 500 from day 7 on
                int jifen = day < 7 ? 50 * day : 500;
                // The first cell is today: it shows the amount without a plus sign, the signed or
                // tap-to-sign label, and it is the only clickable cell.
                if (position == 0) {
                    holder.setText(R.id.tv_day, todaySigned == 1 ? "已签到" : "点击签到");
                    holder.setText(R.id.tv_number, "" + jifen)
                            .setTextColor(R.id.tv_number, ContextCompat.getColor(currentActivity, R.color.white))
                            .setTextStyle(R.id.tv_day, Typeface.DEFAULT_BOLD)
                            .setBackGroundResource(R.id.tv_number, R.drawable.jifen);
                    holder.setClickListner(R.id.ll_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads todaySigned at click time, so after signIn sets it to 1 a
                            // second tap only shows a toast.
                            if (todaySigned == 1) {
                                showToast("您今天已经签到了");
                            } else {
                                signIn();
                            }
                        }
                    });
                } else {
                    holder.setText(R.id.tv_number, "+" + jifen)
                            .setTextColor(R.id.tv_number, ContextCompat.getColor(currentActivity, R.color.pink_text_color))
                            .setText(R.id.tv_day, "第" + day + "天")
                            .setTextColor(R.id.tv_day, ContextCompat.getColor(currentActivity, R.color.gray_text_color))
                            .setBackGroundResource(R.id.tv_number, R.drawable.circle_pink);
                }

            }
        };
        rvSignIn.setAdapter(signAdapter);
        rvSignIn.setLayoutManager(new LinearLayoutManager(currentActivity, RecyclerView.HORIZONTAL, false));
    }

    private void signIn() {
        SignRequest signRequest = new SignRequest(currentActivity, new ResponseCallback<CodeDTO>() {
            @Override
            public void onSuccess(CodeDTO data) {
                showToast("签到成功");
                todaySigned = 1;
                // Adds the server-reported todayScore rather than the amount computed for the
                // cell, and keeps the balance local instead of reloading it.
                score = score + todayScore;
                tvNumber.setText(score + "");
                // Only the first cell changes, so only it is rebound, which switches its label to
                // the signed state.
                signAdapter.notifyItemChanged(0);

            }
        });
        retrofit.execute(signRequest, new CodeMap());

    }

    /**
     * Back closes the screen; the rule and prize views use plain startActivity, so nothing comes
     * back to onActivityResult from them.
     */
    @OnClick({R.id.ll_back, R.id.tv_rule, R.id.tv_my_prize})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_rule:
                intent = new Intent(currentActivity, RulesActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_prize:
                intent = new Intent(currentActivity, MyGoodsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
