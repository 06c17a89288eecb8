/*
 * Feedback screen where the user types text and picks up to three images. Submitting text alone
 * uploads it at once. With images, they are compressed one at a time through CompressRunnable and
 * CompressCallback, and the last success starts a FeedbackTask. The task posts the session id, the
 * text and the files, then matches the response text to show a result and either close the screen
 * or send the user to login. The static uploadTask and loadingDialog are shared with the
 * compression callbacks and cleared in onDestroy.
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
import com.alibaba.android.arouter.facade.annotation.Route;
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

@Route(path = "/main/homeBug")
public class HomebugActivity extends BaseActivity implements SelectedImageAdapter.OnImageItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.edit)
    EditText edit;
    /**
     * Filled by CompressCallback once every image has been compressed; the keys are the compressed
     * file paths.
     */
    Map<String, File> compressedFiles;
    ArrayList<ImageItem> resultImages = null;
    private SelectedImageAdapter imageAdapter;
    /**
     * Passed to the adapter in initRecyclerView and handed back through setImages after each
     * picker result.
     */
    private ArrayList<ImageItem> selectedImages;
    /**
     * Caps the total selection; the picker limit is this value minus the images already chosen.
     */
    private int maxCount = 3;
    /**
     * Captured on tap and read later by CompressCallback, which runs only after compression
     * finishes.
     */
    String feedbackText;
    /**
     * Static so the compression callback can cancel a previous upload before starting a new one;
     * at most one is tracked.
     */
    static FeedbackTask uploadTask;
    private static MaterialDialog loadingDialog;

    // Compresses the images one after another; the last callback starts the upload
    private void compressImages(List<String> paths) {
        // Shared with every runnable; each finished compression pops the next one.
        LinkedList<Runnable> pendingTasks = new LinkedList<>();
        final ArrayList compressedPaths = new ArrayList();
        // Bound to the calling thread's Looper, so the queued runnables run on that thread one
        // after another.
        final Handler handler = new Handler();

        for (String path : paths) {
            pendingTasks.add(new CompressRunnable(this, path, compressedPaths, pendingTasks, handler));
        }

        // Needs a non-empty list, because pop throws on an empty one; onClcik calls this only when
        // there is at least one path.
        final Runnable firTask = pendingTasks.pop();
        handler.post(firTask);
    }

    class FeedbackTask extends BaseAsyncTask<Void, Void, String> {
        Map<String, File> files;
        private String message;

        public FeedbackTask(Map<String, File> files, String message) {
            super(HomebugActivity.this, null);
            this.files = files;
            this.message = message;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Runs off the main thread; null means the upload threw IOException.
            return uploadFeedback(files, this.message);
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            // The dialog is shown only on the image path, but it is dismissed here whatever the
            // outcome.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (res == null) {
                showMessage("暂无网络");
                return;
            }

            // The raw response text is matched, not parsed. Status needs a comma before it and a
            // comma or closing brace after it.
            if (res.contains("\"code\":0")) {
                // {"code":0,"status":1} ends with ,"status":1} and counts as success.
                // {"status":1,"code":0} has no comma before status and counts as failure.
                if (!res.contains(",\"status\":1,") && !res.contains(",\"status\":1}")) {
                    showMessage("提交失败");
                    // Returns without finish, so the user stays on the screen with text and images
                    // intact and can submit again.
                    return;
                } else {
                    showMessage("提交成功");
                }
            } else {
                // Any response without code 0 is handled as an expired session: a message, the
                // login route, then finish below.
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
            }

            // Reached on success and on the expired-session branch.
            finish();
        }
    }

    private void initRecyclerView() {
        //初始化已选图片列表
        selectedImages = new ArrayList<>();
        // Three-column grid; the adapter is given maxCount to bound the image slots.
        imageAdapter = new SelectedImageAdapter(this, selectedImages, maxCount);
        imageAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_homebug);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data == null || requestCode != 100) {
                return;
            }
            resultImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (resultImages == null) {
                return;
            }
            selectedImages.addAll(resultImages);
        } else {
            //预览图片返回
            if (resultCode != ImagePicker.RESULT_CODE_BACK || data == null || requestCode != 101) {
                return;
            }
            resultImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            if (resultImages == null) {
                return;
            }
            //相当于获取预览图片修改后的列表选中状态
            selectedImages.clear();
            selectedImages.addAll(resultImages);
        }
        // Both branches end here, so the grid redraws from the updated list.
        imageAdapter.setImages(selectedImages);
    }

    @OnClick({R.id.btn_feedback})
    public void onClcik(View v) {
        switch (v.getId()) {
            case R.id.btn_feedback:
                feedbackText = edit.getText().toString().trim();
                // The text was trimmed first, so text made only of whitespace with no images is
                // rejected.
                if (selectedImages.size() == 0 && feedbackText.equals("")) {
                    showToast("输入文字或者选择图片");
                } else {
                    List<String> paths = new ArrayList();
                    for (int i = 0; i < selectedImages.size(); i++) {
                        // Collects the original file paths in selection order; compression and
                        // upload follow that order.
                        paths.add(i, ((ImageItem) selectedImages.get(i)).path);
                    }
                    if (paths.size() > 0) {
                        // Shown before compression and not cancelable; it stays up until
                        // FeedbackTask finishes or the activity is destroyed.
                        showLoadingDialog();
                        compressImages(paths);
                    } else {
                        // With no images, no files are passed, so nothing from an earlier
                        // compression round is uploaded.
                        if (uploadTask != null) {
                            uploadTask.cancel(true);
                            uploadTask = null;
                        }
                        // Text-only upload, with the files passed as null.
                        uploadTask = new FeedbackTask(null, this.feedbackText);
                        uploadTask.execute(new Void[0]);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("故障报修");
        setBackButton(null);
        ImagePicker.getInstance();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        // A cancelled AsyncTask skips onPostExecute, so a pending upload cannot show messages or
        // call finish on this destroyed screen.
        if (uploadTask != null) {
            uploadTask.cancel(true);
            uploadTask = null;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 opens a camera or album choice; any other position opens a preview of the
        // selected images at that index.
        if (position == -1) {
            List<String> list = new ArrayList<>();
            list.add("拍照");
            list.add("相册");
            showListDialog(new ListDialog.ChoiceItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent;
                    switch (position) {
                        case 0:
                            //拍照
                            ImagePicker.getInstance().setSelectLimit(maxCount - selectedImages.size());
                            intent = new Intent(HomebugActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true);  //设置是否是直接打开相机
                            // Code 100 routes the result to the add branch of onActivityResult.
                            startActivityForResult(intent, 100);
                            break;
                        case 1:
                            //相册
                            ImagePicker.getInstance().setSelectLimit(maxCount - selectedImages.size());
                            intent = new Intent(HomebugActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, 100);
                            break;
                    }
                }
            }, list);
        } else {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList) imageAdapter.getSelectedImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            // Code 101 routes the returned list to the replace branch of onActivityResult.
            startActivityForResult(intent, 101);
        }
    }

    private ListDialog showListDialog(ListDialog.ChoiceItemClickListener choiceItemClickListener, List<String> items) {
        ListDialog listDialog = new ListDialog(this, R.style.transparentFrameWindowStyle, choiceItemClickListener, items);
        // No dialog is shown on a finishing activity, but it is still created and returned.
        if (!isFinishing()) {
            listDialog.show();
        }
        return listDialog;
    }

    private void showLoadingDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("请稍候");
        builder.content("压缩并上传中..");
        builder.progress(true, 0);
        builder.cancelable(false);
        // Stored in the static field so that FeedbackTask and onDestroy can dismiss it.
        loadingDialog = builder.show();
    }

    /**
     * Static and blocking; called from FeedbackTask.doInBackground. imgs is null for text-only
     * feedback.
     */
    public static String uploadFeedback(Map<String, File> imgs, String message) {
        Map<String, String> params = new HashMap<>();
        params.put("session_id", UserSession.getInstance().getSessionId());
        params.put("message", message);
        try {
            return HttpUtil.upload("https://driver-api.example/driverApi/site/feed-back", params, imgs);
        } catch (IOException e) {
            // An IOException becomes null, which onPostExecute reports as no network.
            return null;
        }
    }
}
