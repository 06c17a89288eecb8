/*
 * Collects a name, an ID number and two pictures, then sends them with the user token in one
 * verification request; on success it shows a toast and closes. Each picture is chosen through
 * ImagePicker under its own request code: 256 for the face side and 257 for the back.
 * onActivityResult sorts each result by that code.
 */
package com.drarotra.driver.lease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.JoinResponseDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.RealNameVerificationRequest;
import com.drarotra.driver.actvitys.BaseActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sunrun.retrofit.http.base.ResponseCallback;

import app.module.base.util.UserSession;

import java.io.File;
import java.util.ArrayList;

/**
 * 实名认证, opened from the identity dialog of CarLeaseDetailActivity. The submitted name, ID number
 * and ID card photos go to review (CodeMap passes only an accepted answer); the detail screen's
 * certification check tells the outcome.
 */
public class CarLeaseIdentityActivity extends BaseActivity implements View.OnClickListener {
    private EditText etName, etIdCard;
    private ImageView ivFace, ivBack;
    /**
     * Null until a picture is picked for that side; submit needs both.
     */
    private File faceFile, backFile;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_car_lease_identity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("实名认证");
        etName = findViewById(R.id.et_name);
        etIdCard = findViewById(R.id.et_id_card);
        ivFace = findViewById(R.id.iv_face);
        ivBack = findViewById(R.id.iv_back_img);
        for (int id : new int[]{R.id.iv_face, R.id.iv_back_img, R.id.tv_submit})
            findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_face:
            case R.id.iv_back_img:
                ImagePicker.getInstance().setSelectLimit(1);
                // The request code records which side is being picked, so one result handler
                // serves both.
                startActivityForResult(new Intent(currentActivity, ImageGridActivity.class), view.getId() == R.id.iv_face ? 256 : 257);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String name = etName.getText().toString().trim(), idCard = etIdCard.getText().toString().trim();
        // The trimmed text must be non-empty and both pictures picked; otherwise nothing is sent.
        if (name.isEmpty() || idCard.isEmpty() || faceFile == null || backFile == null) {
            showToast("请将信息填写完整");
            return;
        }
        RealNameVerificationRequest request = new RealNameVerificationRequest(currentActivity, new ResponseCallback<JoinResponseDTO>() {
            @Override
            public void onSuccess(JoinResponseDTO data) {
                showToast("提交成功，请等待审核");
                finish();
            }
        }, UserSession.getInstance().getToken(), name, idCard, faceFile, backFile);
        retrofit.execute(request, new CodeMap());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so the handler returns early unless the result code is 1004,
        // data is present and the request is 256 or 257.
        if (resultCode != 1004 || data == null || requestCode != 256 && requestCode != 257) return;
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (images == null || images.isEmpty()) return;
        // Only the first item is used. Picking a side again replaces both its file and its
        // preview.
        File file = new File(images.get(0).path);
        if (requestCode == 256) faceFile = file;
        else backFile = file;
        // The same request code selects the preview view, so the stored file and the shown picture
        // always belong to the same side.
        ImagePicker.getInstance().getImageLoader().displayImage(currentActivity, images.get(0).path, requestCode == 256 ? ivFace : ivBack, 0, 0);
    }
}
