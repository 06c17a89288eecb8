/*
 * Lists user comments for a product in a vertical RecyclerView. onCreateView binds the view with
 * ButterKnife and reads productId from the activity intent. onActivityCreated starts
 * LoadCommentsTask, which posts the session id and product id to the product-detail endpoint. On
 * success it builds one CarCommentModel per entry of the reply's "comment" array, each with its
 * own image list, and shows them. Any other status shows a message and routes to the login page.
 * onDestroyView cancels a running task and releases the bindings.
 */
package com.drarotra.driver.fragments.carstore;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.CarCommentAdapter;
import com.drarotra.driver.fragments.BasePayFragment;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.CarCommentModel;
import com.drarotra.driver.ui.BaseAsyncTask;

import app.module.base.util.UserSession;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentFragment extends BasePayFragment {
    /**
     * Rebuilt whenever it is null or no longer attached to listview, which covers a view recreated
     * with a new RecyclerView instance.
     */
    private CarCommentAdapter adapter;
    @BindView(R.id.listview)
    RecyclerView listview;
    private ArrayList<CarCommentModel> comments;
    /**
     * Holds the image list of the most recently parsed comment; a new list is made per comment so
     * each model keeps its own.
     */
    private ArrayList<String> commentImages;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls listview.
     */
    Unbinder unbinder;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    private LoadCommentsTask loadTask;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        unbinder = ButterKnife.bind(this,view);
        int carId = getActivity().getIntent().getIntExtra("",-1);
        productId = getActivity().getIntent().getStringExtra("");
        // Recreated with each view, so a rebuilt view starts empty until the task refills it.
        comments = new ArrayList<>();
        return view;
    }
    /**
     * Reuses the adapter only while listview still shows it; otherwise it builds a new adapter
     * with a vertical layout. The adapter receives commentImages as it stands after parsing, which
     * is the last comment's image list.
     */
    private void showComments(ArrayList<CarCommentModel> models){
        if(adapter == null || listview.getAdapter() != adapter) {
            adapter = new CarCommentAdapter(models,commentImages, getActivity());
            LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
            mManager.setOrientation(LinearLayoutManager.VERTICAL);
            listview.setLayoutManager(mManager);
            listview.setNestedScrollingEnabled(false);
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // The task is cancelled before unbinding because unbind sets listview to null, which
        // showComments would otherwise use. Clearing the field lets the next onActivityCreated
        // start a new task.
        if(loadTask != null){
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }
    /**
     * Written on the main thread in onCreateView and read by the task's background step.
     */
    String productId;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadTask = new LoadCommentsTask();
        loadTask.execute();
    }
    public class LoadCommentsTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public LoadCommentsTask(){
            super(CommentFragment.this.getActivity(), null);
        }

        /**
         * Sends the same two-pair request shape as the car detail screen: the session id first and
         * the product id second. Any exception yields null.
         */
        @Override
        protected JSONObject doInBackground(String... urls) {
            JSONObject request = new JSONObject();
            try {
                request.put("key1", "session_id");
                request.accumulate("value1", UserSession.getInstance().getSessionId());
                request.put("key2", "");
                request.accumulate("value2",productId);

                String ofCart = UserSession.getInstance().getSessionId() +"~~~~" + productId;

                JSONObject result = DriverApiClient.post("mall-product/get-product-detail", request, false);
                return result;
            } catch (Exception e) {
                errorMessage="";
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
            int status = result.optInt("status");

            // Any status other than 1, including a missing status (optInt gives 0), shows a
            // message and opens the "/user/login" route.
            if(status == 1){
                JSONObject listArray = result.optJSONObject("list");

                JSONArray commentImageList;
                // optJSONArray returns null when "comment" is absent or not an array; then nothing
                // is shown and no message appears.
                commentImageList = listArray.optJSONArray("comment");

                if (commentImageList != null) {
                    // 填充评论数据
                    for (int j = 0; j < commentImageList.length(); j++) {
                        // The try sits inside the loop, so a malformed entry is skipped and the
                        // remaining comments are still added.
                        try{
                            CarCommentModel model = new CarCommentModel();
                            JSONObject item = (JSONObject) commentImageList.get(j);
                            model.setHead_img(item.optString("head_img"));
                            model.setUser_name(item.optString("user_name"));
                            model.setPro_msg(item.optString(""));
                            model.setComment(item.optString("comment"));
                            model.setStar(item.optString("star"));

                            JSONArray comment_imgs = item.optJSONArray("comment_img");
                            commentImages = new ArrayList<>();
                            commentImages.clear();
                            String images = comment_imgs+"";
                            if (comment_imgs != null){
                                for (int i1=0;i1<comment_imgs.length();i1++){
                                    // Concatenating with an empty string turns each image entry
                                    // into text whatever its JSON type.
                                    String small_pic = comment_imgs.get(i1)+"";
                                    commentImages.add(small_pic);
                                }
                            }

                            model.setComment_img(commentImages);

                            comments.add(model);
                        }catch (JSONException ex){
                            ex.printStackTrace();
                        }
                    }
                    // Called once after the loop, so an empty "comment" array still sets up the
                    // list with no rows.
                    showComments(comments);
                }
            }else{
                showMessage("");
                ARouter.getInstance().build("/user/login").navigation();
            }
        }
    }
}
