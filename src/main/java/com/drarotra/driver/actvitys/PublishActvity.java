/*
 * Collects text and up to nine images for a community post and uploads them. Images from the
 * picker or preview screen come back through onActivityResult into imageItems, which the grid
 * adapter shows. The publish button either uploads the text alone or first compresses each image
 * in turn, using a chain of PublishCompressRunnable and CompressListener objects that share one
 * queue, list and Handler. When the chain ends, a PublishTask sends session, text and files in the
 * background, and the response text decides which message is shown before the screen closes.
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

public class PublishActvity extends BaseActivity implements SelectedImageAdapter.OnImageItemClickListener {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the last batch returned by the picker or preview screen, and is read only inside
     * onActivityResult.
     */
    ArrayList<ImageItem> pickedImages = null;
    /**
     * Filled by CompressListener, mapping each compressed path to its file once every image is
     * done, then handed to PublishTask.
     */
    Map<String, File> imageFiles;
    /**
     * Public so CompressListener can read the trimmed text captured when publish was pressed.
     */
    public String content = "";
    private int maxImageCount = 9; // 允许选择图片最大数
    private SelectedImageAdapter imageAdapter;
    /**
     * The list the grid shows; it is changed in place and then passed to the adapter again with
     * setImages.
     */
    private ArrayList<ImageItem> imageItems;
    /**
     * Static so the compression callbacks can replace it; each new task cancels the one stored
     * here first.
     */
    static PublishTask currentTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("");
        setSkipButton("发表", false);
        ImagePicker.getInstance();
        initRecyclerView();
    }

    private void compressImages(List<String> paths) {
        // Shared by every runnable of this batch: clevers collects output paths, tasks is the FIFO
        // queue, and handler posts to the calling thread's looper.
        final ArrayList clevers = new ArrayList<>();

        final LinkedList<Runnable> tasks = new LinkedList<>();
        final Handler handler = new Handler();

        for (String path : paths) {
            Runnable runnable = new PublishCompressRunnable(PublishActvity.this, path, clevers, tasks, handler);
            tasks.add(runnable);
        }

        // Only the first runnable is posted here, and each success callback pops and posts the
        // next; the caller only gets here with at least one path, so pop has an element.
        handler.post(tasks.pop());

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.publish);
    }

    @OnClick({R.id.page_skip_button})
    public void onViewClicked() {
        content = edit.getText().toString().trim();
        // A post needs text or at least one image; text made only of whitespace counts as empty
        // after trim.
        if (imageItems.size() == 0 && content.equals("")) {
            showToast("输入文字或者选择图片");
            return;
        }

        // Paths are copied in grid order, and that order is the compression order.
        List<String> compressPicList = new ArrayList<>();
        for (int i = 0; i < imageItems.size(); i++) {
            compressPicList.add(i, imageItems.get(i).path);
        }

        if (compressPicList.size() > 0) {
            // The dialog cannot be cancelled, so the user waits until the task finishes or
            // compression fails.
            showProgressDialog();
            compressImages(compressPicList);
        } else {
            if (currentTask != null) {
                currentTask.cancel(true);
                currentTask = null;
            }
            // With no images, no files are passed, so nothing from an earlier compression is sent.
            currentTask = new PublishTask(null, content);
            currentTask.execute();

        }

    }

    class PublishTask extends BaseAsyncTask<Void, Void, String> {
        Map<String, File> imageFiles;
        private String content;

        public PublishTask(Map<String, File> imageFiles, String content) {
            super(PublishActvity.this, null);
            this.imageFiles = imageFiles;
            this.content = content;
        }

        @Override
        protected String doInBackground(Void... params) {

            // Runs off the main thread; a network IOException yields null.
            return uploadShareContent(imageFiles, content);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (result == null) {
                showMessage("暂无网络");
                return;
            }

            // The raw JSON text is searched, not parsed: code 0 with status 1 is success, code 0
            // with any other status is reported as a file size error, and any other code sends the
            // user to login. Matching the trailing comma or brace keeps status 10 from passing as
            // 1, while {"code":0,"status":1} matches.
            if (result.contains("\"code\":0")) {
                if (result.contains(",\"status\":1,") || result.contains(",\"status\":1}")) {
                    showMessage("发布成功");
                } else {
                    showMessage("上传文件大小不能超过1M");
                }
            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
            }

            // The screen closes after any server reply; a null reply returned earlier and leaves
            // it open.
            finish();


        }

    }

    /**
     * Static so PublishTask and onDestroy reach the same instance; it is set by showProgressDialog
     * and dismissed when the task finishes or the activity is destroyed.
     */
    private static MaterialDialog progressDialog;
    private void showProgressDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("请稍候");
        builder.content("压缩并上传中..");
        // Shows an indeterminate spinner, so the maximum of 0 plays no part.
        builder.progress(true, 0);
        builder.cancelable(false);
        progressDialog = builder.show();
    }
    private void initRecyclerView() {
        imageItems = new ArrayList<>();
        // The adapter is given the cap of nine; onItemClick treats position -1 from it as a
        // request to add images.
        imageAdapter = new SelectedImageAdapter(this, imageItems, maxImageCount);
        imageAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with result 1004 is a picker return and its images are appended;
        // request 101 with result 1005 is a preview return and replaces the whole list.
        if (resultCode == 1004) {//添加图片返回
            if (data == null || requestCode != 100) {
                return;
            }
            pickedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (pickedImages == null) {
                return;
            }
            imageItems.addAll(pickedImages);
        } else {//预览图片返回
            if (resultCode != 1005 || data == null || requestCode != 101) {
                return;
            }
            pickedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (pickedImages == null) {
                return;
            }
            imageItems.clear();
            imageItems.addAll(pickedImages);
        }
        imageAdapter.setImages(imageItems);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 opens the camera or album choice; any other position previews the current
        // images starting at that one.
        if (position == -1) {
            //打开选择
            List<String> permissionList = new ArrayList<>();
            permissionList.add("拍照");
            permissionList.add("相册");

            showPickerDialog(new ListDialog.ChoiceItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Both choices cap the selection at the free slots, for example 3 when 6
                    // images are already chosen; row 0 also sets the TAKE extra so the picker
                    // opens for the camera.
                    if (position == 0) {
                        ImagePicker.getInstance().setSelectLimit(maxImageCount - imageItems.size()); //本次可以选择的图片数
                        Intent intent = new Intent(PublishActvity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 100);
                    } else if (position == 1) {
                        ImagePicker.getInstance().setSelectLimit(maxImageCount - imageItems.size()); // 本次可以选择的图片数
                        Intent intent = new Intent(PublishActvity.this, ImageGridActivity.class);
                        startActivityForResult(intent, 100);
                    }
                }
            }, permissionList);

        } else {
            //打开预览
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            // Opened with request code 101, so its result goes to the replacing branch of
            // onActivityResult.
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getSelectedImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, 101);
        }
    }

    private ListDialog showPickerDialog(ListDialog.ChoiceItemClickListener listener, List<String> items) {
        ListDialog dialog = new ListDialog(PublishActvity.this, R.style.transparentFrameWindowStyle, listener, items);
        // Not shown once the activity is finishing; the dialog is returned either way.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Blocking call that sends the session ID and text as form fields with imageFiles attached,
     * which is null for text-only posts, and returns what HttpUtil.upload returns, or null on
     * IOException.
     */
    public static String uploadShareContent(Map<String, File> imageFiles, String word) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("session_id", UserSession.getInstance().getSessionId());
        params.put("word", word);

        String response = null;
        try {
            response = HttpUtil.upload("https://app.example/api/community/share-content", params, imageFiles);
        } catch (IOException e) {
            response = null;

        }
        return response;
    }

    @Override
    protected void onDestroy() {
        // The static task and dialog are cleared here so neither outlives this activity.
        if (currentTask != null){
            currentTask.cancel(true);
            currentTask = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        super.onDestroy();
    }
}
