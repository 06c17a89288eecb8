/*
 * Lets a driver send feedback text plus up to three images. Picked images come back through
 * onActivityResult into selectedImages, which the adapter shows in a three-column grid. Pressing
 * the button either uploads the text at once or first compresses each image in turn through
 * ImageCompressTask and ImageCompressCallback, whose last success starts the upload. The upload
 * task and progress dialog are static, so the callback can replace a running task and the task can
 * close the dialog; onDestroy cancels and clears both.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.SelectedImageAdapter;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.ui.ListDialog;
import com.drarotra.driver.utils.HttpUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import app.module.base.util.UserSession;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements SelectedImageAdapter
        .OnImageItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit)
    EditText edit;
    /**
     * Filled by ImageCompressCallback after the last compression, keyed by compressed path.
     */
    Map<String, File> imageFiles;
    ArrayList<ImageItem> pickedImages = null;
    /**
     * Trimmed text saved at submit time; ImageCompressCallback reads it when it builds the upload
     * task.
     */
    String content;
    /**
     * Static so ImageCompressCallback can cancel a running upload before starting its own; only
     * one is kept.
     */
    static FeedbackUploadTask uploadTask;
    private ArrayList<ImageItem> selectedImages;
    private SelectedImageAdapter imageAdapter;
    /**
     * Caps the grid and the picker, whose limit is this value minus the images already chosen.
     */
    private int maxImages = 3;
    private static MaterialDialog progressDialog;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 for request 100 (the picker) appends the new picks; result code 1005
        // for request 101 (the preview screen) replaces the whole list, since images may have been
        // removed there. Any other combination, or a missing extra, leaves the list as it was.
        if (resultCode == 1004) {
            if (data == null || requestCode != 100) return;
            pickedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (pickedImages == null) return;
            selectedImages.addAll(pickedImages);
        } else {
            if (resultCode != 1005 || data == null || requestCode != 101) return;
            pickedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (pickedImages == null) return;
            selectedImages.clear();
            selectedImages.addAll(pickedImages);
        }
        // Reached only when one of the branches above changed the list.
        imageAdapter.setImages(selectedImages);
    }

    @OnClick
    public void onClcik(View view) {
        switch (view.getId()) {
            case R.id.btn_feedback:
                content = edit.getText().toString().trim();
                // Empty text with no images is rejected; text alone or images alone is enough.
                if (selectedImages.size() == 0 && content.equals("")) {
                    showToast("输入文字或者选择图片");
                    return;
                }
                ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < selectedImages.size(); i++) {
                    paths.add(i, selectedImages.get(i).path);
                }
                // With images, the upload starts from ImageCompressCallback after the last
                // compression. Without images, it starts now with no files, so nothing from an
                // earlier compression run is uploaded.
                if (paths.size() > 0) {
                    showProgressDialog();
                    compressImages(paths);
                } else {
                    // A running upload is cancelled first so only the newest one reports back and
                    // closes the screen.
                    if (uploadTask != null) {
                        uploadTask.cancel(true);
                        uploadTask = null;
                    }
                    uploadTask = new FeedbackUploadTask(null, content);
                    uploadTask.execute();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("意见反馈");
        setBackButton(null);
        ImagePicker.getInstance();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a task that outlives this screen from running its result code; the
        // static fields are cleared so the next instance starts empty.
        if (uploadTask != null) {
            uploadTask.cancel(true);
            uploadTask = null;
        }
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
        super.onDestroy();
    }

    // Compresses the images one after another; the last one starts the upload
    private void compressImages(List<String> images) {
        // All tasks share one queue, one output list and one handler, and each success pops and
        // posts the next task, so images compress one at a time in order. For three paths, three
        // tasks are queued, the first is popped and posted here, and the other two follow from
        // onSuccess.
        LinkedList<Runnable> tasks = new LinkedList<>();
        final ArrayList<String> compressImages = new ArrayList<>();
        final Handler handler = new Handler();
        for (String path : images) {
            tasks.add(new ImageCompressTask(this, path, compressImages, tasks, handler));
        }
        handler.post(tasks.pop());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 comes from the adapter's add tile and opens the camera or album choice; any
        // other position opens the preview screen for that image with request 101.
        if (position != -1) {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter
                    .getSelectedImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, 101);
        } else {
            List<String> strings = new ArrayList<>();
            strings.add("拍照");
            strings.add("相册");
            showPickerDialog(new ListDialog.ChoiceItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0://拍照
                            // With one image already chosen the limit is 3 - 1 = 2, so the picker
                            // cannot push the total past maxImages.
                            ImagePicker.getInstance().setSelectLimit(maxImages - selectedImages
                                    .size());
                            Intent intent = new Intent(FeedbackActivity.this, ImageGridActivity
                                    .class);
                            // Only the camera choice sets the TAKE extra; both choices use request
                            // 100, so their results reach the append branch of onActivityResult.
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, 100);
                            break;
                        case 1://相册
                            ImagePicker.getInstance().setSelectLimit(maxImages - selectedImages
                                    .size());
                            Intent intent1 = new Intent(FeedbackActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, 100);
                            break;
                    }
                }
            }, strings);
        }
    }

    private ListDialog showPickerDialog(ListDialog.ChoiceItemClickListener lis, List<String>
            strings) {
        ListDialog dialog;
        dialog = new ListDialog(this, R.style.transparentFrameWindowStyle, lis, strings);
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        if (!isFinishing()) dialog.show();
        return dialog;
    }

    private void initRecyclerView() {
        // This list is shared with the adapter and changed in place by onActivityResult.
        selectedImages = new ArrayList<ImageItem>();
        imageAdapter = new SelectedImageAdapter(this, selectedImages, maxImages);
        imageAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);
    }

    private void showProgressDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("请稍候");
        builder.content("压缩并上传中..");
        // Indeterminate and not cancelable, so it stays up until onPostExecute or onDestroy
        // dismisses it.
        builder.progress(true, 0);
        builder.cancelable(false);
        progressDialog = builder.show();
    }

    class FeedbackUploadTask extends BaseAsyncTask<Void, Void, String> {
        private String content;
        Map<String, File> imageFiles;

        public FeedbackUploadTask(Map<String, File> imageFiles, String content) {
            super(FeedbackActivity.this, null);
            this.imageFiles = imageFiles;
            this.content = content;
        }

        @Override
        protected String doInBackground(Void... ver) {
            // Runs off the main thread; a null result means the upload threw IOException.
            String r = uploadFeedback(imageFiles, content);
            return r;
        }

        @Override
        protected void onPostExecute(String r) {
            super.onPostExecute(r);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The reply is checked by substring, not parsed: code 0 with status 1, for example
            // {"code":0,"status":1}, counts as success; code 0 with any other status reports
            // failure and keeps the screen; a reply without code 0 is treated as an expired
            // session and opens the login route.
            if (r == null) {
                showMessage("暂无网络");
                return;
            }
            if (r.contains("\"code\":0")) {
                if (!r.contains(",\"status\":1,") && !r.contains(",\"status\":1}")) {
                    showMessage("提交失败");
                    return;
                }
                showMessage("提交成功");
            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
            }
            // Reached after success or the expired-session branch; the failure and no-network
            // branches return earlier, so the input stays for another try.
            FeedbackActivity.this.finish();
        }
    }

    /**
     * imageFiles is null for a text-only submission. The session id is read from the shared user
     * session at call time, and an IOException from HttpUtil.upload becomes a null result.
     */
    public static String uploadFeedback(Map<String, File> imageFiles, String content) {
        String url = "https://driver-service.example/driverApi/site/feed-back";
        Map<String, String> params = new HashMap();
        params.put("session_id", UserSession.getInstance().getSessionId());
        params.put("message", content);
        try {
            return HttpUtil.upload(url, params, imageFiles);
        } catch (IOException io) {
            return null;
        }
    }
}
