/*
 * Lets the user rate and comment on each product of an order, optionally with photos, and sends
 * all ratings in one upload. onCreate starts LoadEvaluateTask, which posts the session and order
 * id and turns each entry of the reply's "list" into an EvaluateMode row shown in a vertical
 * RecyclerView. The adapter reports the active row through onPositionSelected, and image picker
 * results in onActivityResult are attached to that row. Tapping the title bar's right button first
 * fills comments, stars and productNos from the rows, then submitEvaluation reads them by index
 * into a multipart form and closes the screen when the request ends.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.EvaluateAdapter;
import com.drarotra.driver.adpters.OnPositionSelectedListener;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.EvaluateMode;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;

import app.module.base.util.UserSession;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import com.drarotra.core.http.ServerRedirect;

public class MallEvaluateActivity extends BaseActivity implements OnPositionSelectedListener {

    @BindView(R.id.rv_evaluate)
    RecyclerView          rv_evaluate;
    /**
     * Rows shown by the adapter, filled in place by LoadEvaluateTask; row i matches index i of
     * comments, stars and productNos and the i in the form field names.
     */
    ArrayList<EvaluateMode> evaluateList = new ArrayList<>();
    private EvaluateAdapter  adapter;
    /**
     * Last row index reported by the adapter; onActivityResult adds or replaces images on this
     * row, so it must be set before the picker returns.
     */
    int                      selectedPosition;
    private ArrayList<ImageItem> tempImageList;
    private LoadEvaluateTask                  loadTask;
    /**
     * comments, stars and productNos are parallel lists, cleared and rebuilt on every submit tap
     * so their indexes match evaluateList.
     */
    List<String>                              comments        = new ArrayList<>();
    List<String>                              stars           = new ArrayList<>();
    List<String>                              productNos      = new ArrayList<>();
    String                                    orderId;
    private static final MediaType            pngMediaType    = MediaType.parse("image/png");

    ArrayList<ImageItem> images    = null;
    List<String>         imagePath = null;
    private MaterialDialog progressDialog;

    /**
     * The adapter and layout manager are created only on the first call; later calls just notify,
     * which works because the adapter was given this same list instance, which is changed in
     * place.
     */
    private void refreshEvaluateList(ArrayList<EvaluateMode> evaluateList) {
        if (adapter == null) {
            adapter = new EvaluateAdapter(evaluateList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_evaluate.setLayoutManager(linearLayoutManager);
            rv_evaluate.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two result paths: code 1004 from request 100 appends the picked images to the selected
        // row, and code 1005 from request 101 replaces that row's images with the returned list.
        // Any other pair, or a missing intent, returns without a refresh.
        if (resultCode == 1004) {
            if (data == null || requestCode != 100) {
                return;
            }
            // The unchecked cast assumes the picker puts an ArrayList of ImageItem under this key.
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                evaluateList.get(selectedPosition).getSelImageList().addAll(images);
            }
        } else {
            if (resultCode != 1005 || data == null || requestCode != 101) {
                return;
            }
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (images == null) {
                return;
            }
            // Clear, then add, so the row ends up holding exactly the returned list, with no
            // duplicates of images it already had.
            evaluateList.get(selectedPosition).getSelImageList().clear();
            evaluateList.get(selectedPosition).getSelImageList().addAll(images);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_mall_evaluate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("评价");
        setSkipButton("发表", false);
        ImagePicker.getInstance();
        // The listener is set through a static method on the adapter class, so row selection
        // callbacks reach this activity's onPositionSelected.
        EvaluateAdapter.setSelectionListener(this);
        // The same order id is used for the product query and as the order_id form field on
        // submit.
        orderId = getIntent().getStringExtra("order_id");
        loadTask = new LoadEvaluateTask();
        loadTask.execute();
    }

    @Override
    public void onPositionSelected(int position) {
        selectedPosition = position;
    }

    public class LoadEvaluateTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public LoadEvaluateTask() {
            super(MallEvaluateActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                JSONObject msg = new JSONObject();
                // Parameters travel as paired entries, key1 with value1 and key2 with value2;
                // accumulate on a new key stores the value as a plain put would.
                msg.put("key1", "session_id");
                msg.put("key2", "order_id");
                msg.accumulate("value1", UserSession.getInstance().getSessionId());
                UserSession.getInstance().getSessionId();
                msg.accumulate("value2", orderId);
                return DriverApiClient.post("mall-product/product-comment-page", msg, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            // Status 1 means the product list is present; any other status shows a no-data message
            // and adds no rows.
            if (result.optInt("status") == 1) {
                JSONArray data = result.optJSONArray("list");
                for (int i = 0; i < data.length(); i++) {
                    // Each row gets its own new image list, so photos picked for one product never
                    // appear under another.
                    tempImageList = new ArrayList<>();
                    JSONObject evaluate = data.optJSONObject(i);
                    EvaluateMode evaluateMode = new EvaluateMode();
                    evaluateMode.setTitle(evaluate.optString("pro_title"));
                    evaluateMode.setImg(evaluate.optString("pro_pic"));
                    evaluateMode.setPro_no(evaluate.optString("pro_no"));
                    evaluateMode.setSelImageList(tempImageList);
                    evaluateList.add(evaluateMode);
                }
                refreshEvaluateList(evaluateList);
            } else {
                showMessage("暂无数据");
            }
        }
    }

    @OnClick(R.id.page_skip_button)
    public void onViewClicked() {
        // The dialog is not cancelable and is dismissed only in the network callbacks in
        // submitEvaluation.
        showLoadingDialog();
        comments.clear();
        for (int i = 0; i < evaluateList.size(); i++) {
            // A missing comment is sent as a single space.
            comments.add(evaluateList.get(i).getMessage() == null ? " " : evaluateList.get(i).getMessage());
        }
        stars.clear();
        for (int i = 0; i < evaluateList.size(); i++) {
            // An unrated row, star 0, is sent as "5"; a row rated 3 is sent as "3".
            stars.add(evaluateList.get(i).getStart() == 0 ? "5" : evaluateList.get(i).getStart() + "");
        }
        productNos.clear();
        for (int i = 0; i < evaluateList.size(); i++) {
            productNos.add(evaluateList.get(i).getPro_no());
        }
        submitEvaluation();
    }

    private void showLoadingDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("请稍候");
        builder.content("评价中..");
        builder.progress(true, 0);
        builder.cancelable(false);
        progressDialog = builder.show();
    }

    /**
     * Form layout: for row i, each image becomes a part named comment_img_i[] with its file name
     * and a PNG media type; then order_id and session_id; then pro_no[i], star[i] and comment[i].
     * For two rows where the first has two images, that gives comment_img_0[] twice, then
     * order_id, session_id, pro_no[0], star[0], comment[0], pro_no[1], star[1], comment[1].
     */
    private void submitEvaluation() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (int i = 0; i < evaluateList.size(); i++) {
            List<String> imagePaths = new ArrayList<>();
            // imagePath is rebuilt for each row and filled at index y, so get(y) returns the path
            // just added.
            imagePath = new ArrayList<>();
            for (int y = 0; y < evaluateList.get(i).getSelImageList().size(); y++) {
                imagePath.add(y, evaluateList.get(i).getSelImageList().get(y).path);
                File file = new File(imagePath.get(y));
                String str = "comment_img_"+i+"[]";
                builder.addFormDataPart(str, file.getName(), RequestBody.create(pngMediaType, file));
            }
        }
        String session = UserSession.getInstance().getSessionId();
        builder.addFormDataPart("order_id", orderId);
        builder.addFormDataPart("session_id", session);
        for (int i = 0; i < evaluateList.size(); i++) {
            builder.addFormDataPart("pro_no["+i+"]", productNos.get(i));
            builder.addFormDataPart("star["+i+"]", stars.get(i));
            builder.addFormDataPart("comment["+i+"]", comments.get(i));
        }

        MultipartBody requestBody = builder.build();

        Request request = new Request.Builder().url("http://api.example/api/mall-product/comment-product").post(requestBody).build();
        // A new client is built for each submit, with the ServerRedirect interceptor applied to
        // this request.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerRedirect()).build();
        // enqueue runs the call on an OkHttp worker thread, so every callback switches to the main
        // thread before it touches the dialog or finishes the activity.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    showToast("评价失败");
                    finish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                // Only a 2xx status counts as success; on every path the activity finishes, so
                // each screen submits once.
                if (response.isSuccessful()) {
                    runOnUiThread(() -> {
                        progressDialog.dismiss();
                        showToast("评价成功");
                        finish();
                    });
                } else {
                    runOnUiThread(() -> {
                        progressDialog.dismiss();
                        showToast("评价失败");
                        finish();
                    });
                }
            }
        });



    }
}
