/*
 * Refund application screen. It shows the product passed in through the intent and lets the user
 * attach photos, pick refund or return, and enter a reason and an amount. With photos attached,
 * submitting shows a blocking progress dialog and compresses the photos one at a time through
 * CompressImageTask and CompressImageCallback, and the last success starts RefundUploadTask.
 * Without photos the upload starts at once. uploadTask and loadingDialog are static so the
 * callback and the task can reach them, and onDestroy cancels and clears both. The server reply
 * decides whether the screen closes, stays open or sends the user to login.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.drarotra.driver.widgets.MClearEditText;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import common.library.base.image.ImageLoader2;
import app.module.base.util.UserSession;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RefundActivity extends BaseActivity implements SelectedImageAdapter.OnImageItemClickListener {

    @BindView(R.id.iv_small_pic)
    ImageView iv_small_pic;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_refund)
    ImageView iv_refund;
    @BindView(R.id.sales_return)
    ImageView sales_return;
    @BindView(R.id.reson)
    MClearEditText reson;
    @BindView(R.id.prince)
    MClearEditText prince;
    @BindView(R.id.tv_max)
    TextView tv_max;

    /**
     * Sent unchanged as pro_no; read from the pro_no intent extra.
     */
    String proNo;
    String title4;
    /**
     * Filled from the amount field at submit time and sent as refund_price.
     */
    String money = "";
    String color;
    String productPrice;
    String proPic;
    String sum;
    /**
     * Caps the picker: the select limit is this minus the photos already chosen.
     */
    private int maxImageCount = 2;
    private SelectedImageAdapter imageAdapter;
    private ArrayList<ImageItem> selectedImages;
    String orderId;
    /**
     * Trimmed text from the reason field, captured when the submit button is pressed.
     */
    public String reason = "";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * "1" means refund and "2" means return; the two option rows switch it, and "1" is the
     * default.
     */
    String refundType = "1";
    /**
     * Static so RefundUploadTask can dismiss it; it stays null on the no-photo path, where no
     * dialog is shown.
     */
    private static MaterialDialog loadingDialog;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_refund2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> images;
        // 1004 comes back from the picker (request 100) and adds to the list; 1005 comes from the
        // preview (request 101) and replaces the list, since the preview can remove items. Any
        // other result code returns without refreshing the adapter.
        if (resultCode == 1004) {//相片选择
            if (data == null || requestCode != 100)
                return;
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            extraImages = images;
            if (extraImages == null)
                return;
            selectedImages.addAll(extraImages);

        } else if (resultCode == 1005) {//相片查看
            if (data == null || requestCode != 101)
                return;
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            extraImages = images;
            if (extraImages == null)
                return;
            // Clears before refilling because the preview returns the full remaining set, not a
            // difference.
            selectedImages.clear();
            selectedImages.addAll(extraImages);

        } else {
            return;
        }
        // The same list object was given to the adapter in initRecyclerView; setImages is still
        // called so it redraws.
        imageAdapter.setImages(selectedImages);
    }

    ArrayList<ImageItem> extraImages = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("申请退款");
        proNo = getIntent().getStringExtra("pro_no");
        orderId = getIntent().getStringExtra("order_id");
        title4 = getIntent().getStringExtra("title");
        color = getIntent().getStringExtra("color");
        productPrice = getIntent().getStringExtra("price");
        proPic = getIntent().getStringExtra("pro_pic");
        sum = getIntent().getStringExtra("sum");
        // sum is shown as the upper bound and reused as the amount hint; it isn't checked against
        // the entered amount here.
        tv_max.setText("最多" + sum + "元");
        prince.setHint(sum);
        tv_title.setText(title4);
        tv_type.setText(color);
        tv_price.setText(productPrice);
        ImageLoader2.getInstance().display(this, proPic, iv_small_pic,
                getResources().getDrawable(R.drawable.yatulogo), 90, 90);

        ImagePicker.getInstance();
        // Creates selectedImages, so it must run before any click or activity result touches that
        // list.
        initRecyclerView();
    }

    /**
     * Static and shared with CompressImageCallback; every place that starts an upload cancels the
     * previous one first, so only the latest upload delivers a result.
     */
    static RefundUploadTask uploadTask;

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending onPostExecute from calling finish or showMessage on a
        // destroyed screen.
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

    /**
     * Path-to-file map set by CompressImageCallback after the last compression and passed to the
     * upload.
     */
    Map<String, File> imageFiles;

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 opens the camera/album chooser; any other position opens the preview at that
        // image.
        if (position == -1) {
            final List<String> nameList = new ArrayList<>();
            nameList.add("拍照");
            nameList.add("相册");
            showPickerDialog(new ListDialog.ChoiceItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            // Example: with 1 of 2 photos chosen the limit becomes 2 - 1 = 1.
                            ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
                            Intent takeIntent = new Intent(RefundActivity.this, ImageGridActivity.class);
                            takeIntent.putExtra("TAKE", true);
                            // The camera uses request code 100, like the album path, so both
                            // results go to the 1004 branch of onActivityResult.
                            startActivityForResult(takeIntent, 100);
                            break;
                        case 1:
                            ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
                            Intent intent = new Intent(RefundActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, 100);
                            break;
                    }
                }
            }, nameList);
        } else {
            Intent intent = new Intent(RefundActivity.this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getSelectedImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            // Request code 101 pairs with result code 1005 in onActivityResult.
            startActivityForResult(intent, 101);
        }

    }

    private void initRecyclerView() {
        selectedImages = new ArrayList<>();
        // The adapter shares the selectedImages list and receives maxImageCount.
        imageAdapter = new SelectedImageAdapter(this, selectedImages, maxImageCount);
        imageAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);
    }

    private ListDialog showPickerDialog(ListDialog.ChoiceItemClickListener listener, List<String> nameList) {
        ListDialog mListDialog = new ListDialog(this, R.style.transparentFrameWindowStyle, listener, nameList);
        // The dialog is only shown while the activity isn't finishing, but it is returned either
        // way.
        if (!isFinishing()) {
            mListDialog.show();
        }
        return mListDialog;
    }

    /**
     * Builds the form fields with the current session id and posts them with the image map through
     * HttpUtil.upload. imageFiles is null when no photos were chosen. An IOException is swallowed
     * and yields null, which onPostExecute reports as no network. The method runs on the task's
     * background thread.
     */
    public static String uploadRefund(Map<String, File> imageFiles, String proNo, String reason,
                                      String orderId, String refundType, String refundPrice) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("session_id", UserSession.getInstance().getSessionId());
        dataMap.put("pro_no", proNo);
        dataMap.put("refund_reason", reason);
        dataMap.put("order_id", orderId);
        dataMap.put("refund_type", refundType);
        dataMap.put("refund_price", refundPrice);
        String result = null;
        try {
            result = HttpUtil.upload("https://shop-api.example/driverApi/mall-order/apply-refund", dataMap, imageFiles);
        } catch (IOException e) {

        }
        return result;
    }

    /**
     * An inner class, so onPostExecute can call the activity's showMessage and finish. It copies
     * every value at construction, so edits to the form after submitting don't change a running
     * upload.
     */
    class RefundUploadTask extends BaseAsyncTask<Void, Void, String> {
        Map<String, File> imageFiles;
        private String proNo;
        private String reason;
        private String orderId;
        private String refundType;
        private String refundPrice;

        public RefundUploadTask(Map<String, File> imageFiles, String proNo, String reason,
                                String orderId, String refundType, String refundPrice) {
            super(RefundActivity.this, null);
            this.imageFiles = imageFiles;
            this.proNo = proNo;
            this.reason = reason;
            this.orderId = orderId;
            this.refundType = refundType;
            this.refundPrice = refundPrice;
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadRefund(imageFiles, proNo, reason, orderId, refundType, refundPrice);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The null check covers the no-photo path, where showProgressDialog was never called.
            if (loadingDialog != null)
                loadingDialog.dismiss();
            if (result == null) {
                showMessage("暂无网络");
                return;
            }
            // The reply is matched as text, not parsed. "code":0 together with ,"status":1, or ,"status":1} means
            // success. code 0 with another status shows failure and keeps the form open. Any other
            // code is treated as an expired session and opens login.
            if (result.contains("\"code\":0")) {
                // Example: {"code":0,"data":{"id":5,"status":1}} matches the ,"status":1} form and
                // counts as success, but {"code":0,"data":{"status":1}} matches neither form
                // because no comma precedes status, so it shows failure.
                if (result.contains(",\"status\":1,") || result.contains(",\"status\":1}")) {
                    showMessage("申请成功");
                } else {
                    showMessage("申请失败");
                    return;
                }
            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
            }
            // Reached after success or the expired-session branch; a failed application returns
            // early and leaves the form open.
            finish();

        }
    }

    /**
     * Queues one CompressImageTask per path, in list order, all sharing the queue, result list and
     * Handler, then posts the first one. The Handler binds to the calling thread's looper, the
     * main thread here, so every task and every later post runs there. Callers must pass at least
     * one path, because pop on an empty LinkedList throws NoSuchElementException.
     */
    private void compressAndUpload(List<String> imagePaths) {
        LinkedList<Runnable> tasks = new LinkedList();
        ArrayList<String> compressedPaths = new ArrayList<>();
        Handler handler = new Handler();
        for (String path : imagePaths) {
            // Tasks are queued before any runs, so each callback can pop the next one from the
            // same list.
            tasks.add(new CompressImageTask(this, path, compressedPaths, tasks, handler));
        }
        handler.post(tasks.pop());
    }

    private void showProgressDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("请稍候");
        builder.content("压缩并上传中..");
        // An indeterminate spinner that can't be cancelled; it is closed only by onPostExecute or
        // onDestroy.
        builder.progress(true, 0);
        builder.cancelable(false);
        // The dialog is kept statically so the upload task can dismiss it after the reply.
        loadingDialog = builder.show();

    }

    @OnClick({R.id.btn_refund, R.id.rl_refund, R.id.rl_sales_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refund:
                reason = reson.getText().toString().trim();
                money = prince.getText().toString().trim();
                // When reason, amount and photos are all empty, the prompt asks for text or a
                // picture; otherwise a missing amount alone is still refused, so an amount is
                // always required.
                if (selectedImages.size() == 0 && reason.equals("") && money.equals("")) {
                    showToast("输入文字或者选择图片");
                    return;
                }
                if (money.equals("")) {
                    showToast("输入退款金额");
                    return;
                }
                List<String> imagePaths = new ArrayList<>();
                for (int i = 0; i < selectedImages.size(); i++) {
                    // Inserting at index i keeps the paths in the same order as selectedImages.
                    imagePaths.add(i, selectedImages.get(i).path);
                }

                // With photos, the upload starts from CompressImageCallback once compression ends.
                // Without photos, it starts here with no files, so nothing from an earlier
                // compressed upload is sent.
                if (imagePaths.size() > 0) {
                    // The dialog opens before compression so the screen is blocked for the whole
                    // compress-and-upload sequence.
                    showProgressDialog();
                    compressAndUpload(imagePaths);
                } else {
                    // Cancels any earlier upload so two replies can't both act on this screen.
                    if (uploadTask != null) {
                        uploadTask.cancel(true);
                        uploadTask = null;
                    }
                    uploadTask = new RefundUploadTask(null, proNo, reason, orderId, refundType, money);
                    uploadTask.execute();
                }
                break;
            case R.id.rl_refund:
                iv_refund.setBackgroundResource(R.drawable.refund_seleted);
                sales_return.setBackgroundResource(R.drawable.refund_unselected);
                // The two rows act as a pair: each click swaps both images and sets the type.
                refundType = "1";
                break;
            case R.id.rl_sales_return:
                iv_refund.setBackgroundResource(R.drawable.refund_unselected);
                sales_return.setBackgroundResource(R.drawable.refund_seleted);
                refundType = "2";
                break;
        }
    }
}
