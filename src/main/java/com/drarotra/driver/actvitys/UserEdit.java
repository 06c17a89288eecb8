/*
 * Shows the signed-in driver's account name, masked phone number and avatar from UserSession, and
 * lets the driver replace the avatar. Tapping the avatar area opens an AvatarPickerDialog with
 * this activity as its listener. The dialog calls back uploadAvatar with the chosen bitmap and
 * file, which starts an AvatarUploadTask. The task sends the file through SessionManager off the
 * main thread. On success it shows the new bitmap and posts a FlagValue(true) on the default
 * EventBus so subscribers elsewhere can react.
 */
package com.drarotra.driver.actvitys;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.driver.R;
import com.drarotra.driver.ui.AvatarPickerDialog;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.model.FlagValue;

import common.library.base.image.ImageLoader2;
import app.module.base.util.UserSession;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/profile")
public class UserEdit extends BaseActivity implements AvatarPickerDialog.PickListener {
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.userimg)
    CircleImageView userimg;
    @BindView(R.id.imglay)
    RelativeLayout imglay;

    @Override
    public void setLayout() {
        setContentView(R.layout.useredit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("账号设置");
        setBackButton(null);

        account.setText(UserSession.getInstance().getAccount());
        String phone = UserSession.getInstance().getPhone();
        // Masking runs only when a number is stored, and it needs at least 11 characters: it keeps
        // indices 0–2 and 7–10, so 12345678901 becomes "123 **** 8901".
        if (!TextUtils.isEmpty(phone)){
            // 隐藏手机号中间四位
            phone = phone.substring(0, 3) + " **** " + phone.substring(7, 11);
            mPhone.setText(phone);
        }

        // Loading is skipped when no avatar URL is stored, which leaves the image set by the
        // layout.
        if (!TextUtils.isEmpty(UserSession.getInstance().getAvatar())){
            ImageLoader2.getInstance().display(this, UserSession.getInstance().getAvatar(), userimg, getResources().getDrawable(R.mipmap.my_icon_headportrait));
        }

    }


    @OnClick(R.id.imglay)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.imglay:
                // A fresh dialog is built on each tap, with this activity as the receiver of the
                // picked image.
                AvatarPickerDialog dialog = new AvatarPickerDialog();
                dialog.setPickListener(this);
                dialog.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void uploadAvatar(Bitmap bitmap, File file) {
        new AvatarUploadTask(bitmap, file).execute();
    }

    /**
     * Holds the picked bitmap and file until the upload finishes. A false result leaves the old
     * avatar on screen and only shows the failure message.
     */
    private class AvatarUploadTask extends BaseAsyncTask<Void, Void, Boolean>{
        File file;
        Bitmap bitmap;
        public AvatarUploadTask(Bitmap bitmap, File file) {
            super(UserEdit.this, null);
            this.bitmap = bitmap;
            this.file = file;

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return SessionManager.uploadAvatar(file);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The new image is shown only after the server accepted the upload, so the screen
            // never shows an avatar that was not saved.
            if (aBoolean){
                showMessage("头像修改成功");
                userimg.setImageBitmap(bitmap);
                EventBus.getDefault().post(new FlagValue(true));
            }
            else{
                showMessage("头像修改失败");
            }
        }
    }
}
