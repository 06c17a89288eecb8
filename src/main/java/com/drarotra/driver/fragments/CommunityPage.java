/*
 * Shows a paged community feed in a pull-to-refresh list and lets the user post, like, comment on,
 * reply to and delete entries. Each action runs an AsyncTask that posts key/value pairs through
 * ApiClient and applies the JSON answer on the main thread to the shared communityList, then to
 * the ListBindingAdapter. Item buttons reach the fragment through CommunityItemAdapter listeners,
 * and comment-level actions arrive as EventBus events. Every answer is read as data.code (0 means
 * the session is valid), then status (1 means success). Any other code shows an expired-account
 * message and opens the login route.
 */
package com.drarotra.driver.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.PublishActvity;
import com.drarotra.driver.community.CommunityItemAdapter;
import com.drarotra.driver.model.CommentEvent;
import com.drarotra.driver.model.StringPair;
import com.drarotra.driver.http.ApiClient;
import com.drarotra.driver.mode.CommunityModel;
import com.drarotra.driver.mode.CommunityTalkMode;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.utils.MapUtils;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import app.module.base.util.UserSession;

import app.binding.adapter.ListBindingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A fragment that owns the feed rows, the list adapter and the network tasks, and keeps them in
 * step with each other.
 */
public class CommunityPage extends BasePayFragment {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView after the tasks are
     * cancelled.
     */
    Unbinder unbinder;

    /**
     * Rows are indexed by position here; the tasks find their row again by content id when the
     * answer arrives. Anything that reorders or removes entries must keep the adapter in step.
     */
    private List<CommunityModel> communityList = new ArrayList<>();

    /**
     * Next page to request. It starts at 1 and is reset to 1 only by the refresh callback refresh(). It
     * advances only after a status 1 list response, so loadMore() after a failed load asks for the same
     * page again.
     */
    private int page = 1;

    /**
     * Only one list load is kept at a time: refresh() and loadMore() cancel the previous one
     * before starting another.
     */
    private LoadListTask  contentListTask;
    /**
     * Row presenter; it renders each row and raises the delete, like and comment callbacks. It is
     * created with the fragment so its listeners can be set before it is wrapped by the adapter.
     */
    private CommunityItemAdapter presenter = new CommunityItemAdapter();

    /**
     * Built in initAdapter from presenter; each change to communityList must also reach it through
     * setItems or removeItem.
     */
    private ListBindingAdapter adapter;

    /**
     * Held so a new delete request can cancel an earlier one, and so GiveFavTask can tell whether
     * a delete is still running.
     */
    private DeleteContentTask deleteContentTask;

    /**
     * Only the latest like request is kept; a new like cancels the earlier one.
     */
    private GiveFavTask favTask;

    /**
     * The non-cancelable "deleting" dialog opened in showDeleteContentDialog; closed by
     * DeleteContentTask, or by GiveFavTask when no delete task is held.
     */
    private MaterialDialog progressDialog;
    /**
     * Needs listview to be bound, so it runs after ButterKnife.bind; the callbacks are attached to
     * presenter before the adapter is placed on the list.
     */
    private void initAdapter() {

        adapter = new ListBindingAdapter(presenter);
        setItemCallbacks();
        listview.setAdapter(adapter);

    }

    /**
     * Sends the user to the "/user/login" route when there is no session; otherwise it starts the
     * given activity from the supplied context.
     */
    private void startActivityIfLoggedIn(Context context, Class activityClass) {
        if (!SessionManager.isLoggedIn()) {
            ARouter.getInstance().build("/user/login").navigation();
        } else {
            context.startActivity(new Intent(context, activityClass));
        }
    }

    /**
     * Each callback gets only a content id from the row and finds the matching index in
     * communityList. That index is passed along, but each task looks the row up again by content
     * id when its answer arrives.
     */
    private void setItemCallbacks() {
        // 绑定各种回调 set your callbacks
        presenter.setOnDeleteListener(new CommunityItemAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final int content_id) {
                // Scans every row instead of stopping at the first match, so each row with this
                // content id gets its own confirmation dialog.
                for (int i = 0; i < communityList.size(); i++) {
                    if (content_id == communityList.get(i).getContent_id()) {
                        // Cancels a delete request still in flight before asking to confirm the
                        // new one.
                        if (deleteContentTask != null) {
                            deleteContentTask.cancel(true);
                            deleteContentTask = null;
                        }
                        showDeleteContentDialog(content_id, i);
                    }
                }
            }
        });
        // A like starts at once, with no confirmation; the row's count and liked flag change only
        // after the server answers with status 1.
        presenter.setOnZanListener(new CommunityItemAdapter.OnZanListener() {
            @Override
            public void onZan(final int content_id) {
                for (int i = 0; i < communityList.size(); i++) {
                    if (content_id == communityList.get(i).getContent_id()) {
                        // Only one like request runs at a time; an earlier one is cancelled and
                        // dropped.
                        if (favTask != null) {
                            favTask.cancel(true);
                            favTask = null;
                        }
                        final int pos = i;
                        favTask = new GiveFavTask(content_id, pos);
                        favTask.execute();

                    }
                }
            }
        });
        // Starts a reply to the entry itself. "0" is passed as the target comment id, whereas
        // talkEventBus passes the id of a specific comment.
        presenter.setOnTalkListener(new CommunityItemAdapter.OnTalkListener() {
            @Override
            public void onTalk(final int content_id) {
                for (int i = 0; i < communityList.size(); i++) {
                    if (content_id == communityList.get(i).getContent_id()) {
                        final int pos = i;
                        // The content id int becomes a string by concatenation, e.g. 42 + "" gives
                        // "42", which is the form CommentTask and findRow compare against.
                        showReplyDialog("回复" + communityList.get(i).getNick_name(), pos, communityList.get(i).getContent_id() + "", "0");

                    }
                }

            }
        });
    }

    /**
     * Asks the user to confirm removing a single comment. Only the positive button acts, by
     * starting a DeleteCommentTask; the neutral and negative branches do nothing.
     */
    private void showDeleteCommentDialog(final String content_id, final String comment_id, final int pos) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("删除评论");

        builder.content("将删除此条评论");

        builder.positiveText("确定");
        builder.negativeText("取消");

        // onAny fires for every button, so the branches choose the action by which button was
        // pressed.
        builder.onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (which == DialogAction.NEUTRAL) {
                } else if (which == DialogAction.POSITIVE) {
                    new DeleteCommentTask(content_id, comment_id, pos)
                            .execute();
                } else if (which == DialogAction.NEGATIVE) {
                }
            }
        });

        builder.show();
    }

    /**
     * Builds a text-input dialog whose accepted text becomes a CommentTask for contentId.
     * toCommentId names the comment being answered ("0" from onTalk), and positon is only a
     * starting index.
     */
    private void showReplyDialog(String title, final int positon, final String contentId, final String toCommentId) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);


        builder.inputType(64);
        builder.widgetColor(Color.GREEN);
        // The library limits the input to between 1 and 200 characters and shows the counter in
        // the given color when the length is outside that range.
        builder.inputRange(1, 200, R.color.line_color);

        // Input is passed through MapUtils.filterInput before sending, so the server receives the
        // filtered text, not the raw input.
        builder.input("输入回复", "", new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                String content = MapUtils.filterInput(input.toString());
                new CommentTask(contentId, toCommentId, content, positon)
                        .execute();
            }
        });
        // After any button press, the positive button is disabled while the field holds 200 or
        // more characters, and enabled otherwise.
        builder.onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (dialog.getInputEditText().length() >= 200) {
                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                } else {
                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                }
            }
        });

        builder.show();
    }

    // Rebinds the row only when it is currently visible on screen
    private void refreshItem(int position) {
        // Async tasks can finish after the view is torn down and unbound, leaving listview null;
        // in that case there is nothing to redraw.
        if (listview == null) {
            return;
        }
        int firstPosition = listview.getFirstVisiblePosition();
        int lastPosition = listview.getLastVisiblePosition();
        if (position >= firstPosition && position <= lastPosition) {
            // Child views are counted from the first visible row. For example, with rows 5–9 on
            // screen, position 7 is child 2; passing that child as convertView lets getView rebind
            // it in place.
            View convertView = listview.getChildAt(position - firstPosition);
            adapter.getView(position, convertView, listview);
        }
    }

    /**
     * Matches by string so that both int and string content ids can be used: the row's int id is
     * turned into text, e.g. 42 becomes "42". Returns -1 when no row has the id, for example after
     * a refresh cleared the list.
     */
    private int findRow(String contentId) {
        for (int i = 0; i < communityList.size(); i++) {
            if (contentId.equals(communityList.get(i).getContent_id() + "")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Asks for confirmation before deleting an entry. On the positive button it starts the request
     * and shows the progress dialog; the other buttons do nothing.
     */
    private void showDeleteContentDialog(final int content_id, final int pos) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("删除动态");

        builder.content("将删除此条动态");

        builder.positiveText("确定");
        builder.negativeText("取消");

        builder.onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (which == DialogAction.NEUTRAL) {
                } else if (which == DialogAction.POSITIVE) {
                    // Kept in the field so onDelete and onDestroyView can cancel it, and so
                    // GiveFavTask can tell a delete is pending.
                    deleteContentTask = new DeleteContentTask(content_id, pos);
                    deleteContentTask.execute();
                    // The dialog is shown in the same main-thread callback that starts the task.
                    // The task's onPostExecute also runs on the main thread, so progressDialog is
                    // already set when that result arrives.
                    MaterialDialog.Builder progressbuilder = new MaterialDialog.Builder(getActivity());
                    progressbuilder.title("请稍候");
                    progressbuilder.content("删除中..");
                    progressbuilder.progress(true, 0);
                    progressbuilder.cancelable(false);
                    progressDialog = progressbuilder.show();


                } else if (which == DialogAction.NEGATIVE) {
                }
            }
        });

        builder.show();
    }

    private void initRefresh() {
        // refresh() starts over: it empties the list and adapter, drops any pending load, and sets page
        // back to 1. loadMore() keeps the rows and page, so the next load appends to them.
        pullToRefreshLayout.setRefreshListener(new com.jwenfeng.library.pulltorefresh.BaseRefreshListener() {
            @Override
            public void refresh() {
                // The adapter is told about the cleared list at once, so old rows vanish before
                // the first page comes back.
                communityList.clear();
                adapter.setItems(communityList);
                if (contentListTask != null) {
                    contentListTask.cancel(true);
                    contentListTask = null;
                }
                page = 1;
                contentListTask = new LoadListTask();
                contentListTask.execute();
            }

            @Override
            public void loadMore() {
                if (contentListTask != null) {
                    contentListTask.cancel(true);
                    contentListTask = null;
                }
                contentListTask = new LoadListTask();
                contentListTask.execute();
            }
        });
    }


    /**
     * Closes the hosting activity instead of popping this fragment.
     */
    @OnClick(R.id.back)
    void back() {
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Sets up the views and starts the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.act_community, container,false);
        // Binding has to come first, because initAdapter and initRefresh use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        initRefresh();
        // Runs after initRefresh so the refresh listener already exists to load page 1.
        pullToRefreshLayout.autoRefresh();
        // Registered here and unregistered in onDestroyView, so comment events are handled only
        // while the view exists.
        EventBus.getDefault().register(this);
        return view;

    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops later events from opening dialogs on a view that is going
        // away.
        EventBus.getDefault().unregister(this);
        // Cancels the three tasks held in fields, so their answers are not applied to the views
        // about to be unbound.
        if (contentListTask != null) {
            contentListTask.cancel(true);
            contentListTask = null;
        }
        if (deleteContentTask != null) {
            deleteContentTask.cancel(true);
            deleteContentTask = null;
        }
        if (favTask != null) {
            favTask.cancel(true);
            favTask = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Publishing requires a session; without one the login route is opened instead.
     */
    @OnClick(R.id.publish)
    public void onViewClicked() {
        startActivityIfLoggedIn(getActivity(), PublishActvity.class);
    }

    /**
     * Handles a reply request for a comment on the main thread. The reply dialog opens for each
     * row whose content id matches the event's content id, with the comment id as the target.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void talkEventBus(final CommentEvent commentEvent) {
        System.out.println(commentEvent.getContentId() + " pppp  " + commentEvent.getCommentId() + "  pppp " + commentEvent.getNickName());
        for (int i = 0; i < communityList.size(); i++) {
            if (commentEvent.getContentId().equals(communityList.get(i).getContent_id() + "")) {
                showReplyDialog("回复" + commentEvent.getNickName(), i, commentEvent.getContentId(), commentEvent.getCommentId());
            }
        }
    }

    /**
     * Handles a comment-delete request. The pair carries the content id first and the comment id
     * second; a confirmation dialog opens for each matching row.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void talkdelEventBus(final  StringPair StringPair) {
        for (int i = 0; i < communityList.size(); i++) {
            if (StringPair.getFirst().equals(communityList.get(i).getContent_id() + "")) {
                showDeleteCommentDialog(StringPair.getFirst(), StringPair.getSecond(), i);
            }
        }
    }

    /**
     * Posts a comment or reply, then replaces the entry's comment list with the one the server
     * returns.
     */
    public class CommentTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";
        private String contentId;
        private String toCommentId;
        private String content;

        private int position;

        /**
         * Position is the index at the time the dialog was shown; onPostExecute replaces it with a
         * fresh lookup.
         */
        public CommentTask(String contentId, String toCommentId, String content, int position) {
            super(getActivity(), null);
            this.contentId = contentId;
            this.content = content;
            this.toCommentId = toCommentId;
            this.position = position;

        }


        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject postBody = new JSONObject();


            // Each parameter is sent as a keyN/valueN pair naming the field and its value.
            // accumulate on a key not yet present stores the value as is, so each valueN holds a
            // single value.
            try {
                postBody.put("key1", "session_id");
                postBody.accumulate("value1", UserSession.getInstance()
                        .getSessionId());
                postBody.put("key2", "content_id");
                postBody.accumulate("value2", contentId);
                postBody.put("key3", "content");
                postBody.accumulate("value3", content);
                postBody.put("key4", "to_comment_id");
                postBody.accumulate("value4", toCommentId);
                String sessionStr = UserSession.getInstance()
                        .getSessionId() +"~~~~" +"content_id:" +contentId +"~~~~"+ "content:" +content+"~~~~"+ "to_comment_id:" +toCommentId;
                // Any exception, network or JSON, leaves errorMessage set and returns null, which
                // onPostExecute reports.
                return ApiClient.postWithImages("community/comment", postBody, null);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final JSONObject backBody) {
            super.onPostExecute(backBody);


            System.out.println(backBody + "vvvvvvvv");
            // A null body means doInBackground failed, so the message it stored is shown.
            if (backBody == null) {
                showMessage(errorMessage);
                return;
            }

            // Code 0 means the session was accepted; any other code is handled as an expired login
            // at the end.
            int code = backBody
                    .optJSONObject("data")
                    .optInt("code");

            if (code == 0) {
                int status = backBody.optInt("status");
                if (status == 1) {

                    JSONArray list2 = backBody.optJSONArray("list");
                    // The list may have been refreshed or shortened while the request ran, so the
                    // row is found again by content id. If it is gone (-1), the answer is dropped.
                    position = findRow(contentId);
                    if (position < 0) {
                        return;
                    }
                    // Clears the old list before setting a new one, because the row may still hold
                    // that old object.
                    if (communityList.get(position).getTalklist() != null) {
                        communityList.get(position).getTalklist().clear();
                    }
                    List<CommunityTalkMode> talkList = new ArrayList<>();
                    // The server answers with the entry's whole comment list, not just the new
                    // comment, so the loop rebuilds it in full.
                    for (int j = 0; j < list2.length(); j++) {

                        JSONObject data2 = list2.optJSONObject(j);
                        CommunityTalkMode talkMode = new CommunityTalkMode();
                        talkMode.setNick_name(data2.optString("nick_name"));
                        talkMode.setAddtime(data2.optString("addtime"));
                        talkMode.setComment_id(data2.optString("comment_id"));
                        talkMode.setContent(data2.optString("content"));
                        talkMode.setContent_id(data2.optString("content_id"));
                        talkMode.setIs_owner_comment(data2.optInt("is_owner_comment"));
                        talkMode.setLevel(data2.optInt("level"));
                        talkMode.setRoot(data2.optString("root"));
                        talkMode.setTo_user_id(data2.optString("to_user_id"));
                        talkMode.setUser_id(data2.optString("user_id"));
                        talkMode.setTo_nick_name(data2.optString("to_nick_name"));
                        talkMode.setTo_comment_id(data2.optString("to_comment_id"));
                        talkMode.setTime(data2.optString("time"));

                        talkList.add(talkMode);
                    }
                    communityList.get(position).setTalklist(talkList);

                    // A successful comment only ever turns the comment flag on; it is never
                    // cleared here.
                    if (talkList.size() > 0) {
                        communityList.get(position).setHavetalk(true);
                    }

                    refreshItem(position);
                } else {
                    // Status 2 and 3 get their own messages; any other status not equal to 1 uses
                    // the generic failure text.
                    String errorInfo = "评论失败";
                    if (status == 2) {
                        errorInfo = "评论不能为空";
                    } else if (status == 3) {
                        errorInfo = "自己不能评论自己";
                    } else {
                        errorInfo = "评论失败";
                    }
                    showMessage(errorInfo);
                }

            } else {
                // Shows the expired message and opens the login route; the fragment itself stays
                // open.
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();

            }
        }
    }

    /**
     * Deletes one comment and, like CommentTask, replaces the entry's comment list with the list
     * the server returns afterwards.
     */
    public class DeleteCommentTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";
        private String contentId;
        private String commentId;

        private int position;

        public DeleteCommentTask(String contentId, String commentId, int position) {
            super(getActivity(), null);
            this.contentId = contentId;
            this.commentId = commentId;
            this.position = position;

        }


        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject postBody = new JSONObject();


            try {
                postBody.put("key1", "session_id");
                postBody.accumulate("value1", UserSession.getInstance()
                        .getSessionId());
                postBody.put("key2", "content_id");
                postBody.accumulate("value2", contentId);
                postBody.put("key3", "comment_id");
                postBody.accumulate("value3", commentId);

                return ApiClient.postWithImages("community/del-comment", postBody, null);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final JSONObject backBody) {
            super.onPostExecute(backBody);


            System.out.println(backBody + "ffffff");
            if (backBody == null) {
                showMessage(errorMessage);
                return;
            }


            System.out.println(backBody + "ffffff");

            int code = backBody
                    .optJSONObject("data")
                    .optInt("code");

            if (code == 0) {
                int status = backBody.optInt("status");
                if (status == 1) {

                    JSONArray list2 = backBody.optJSONArray("list");
                    // The index stored at dialog time may be stale, so the row is found again by
                    // content id, and the answer is dropped if the row is gone.
                    position = findRow(contentId);
                    if (position < 0) {
                        return;
                    }
                    if (communityList.get(position).getTalklist() != null) {
                        communityList.get(position).getTalklist().clear();
                    }
                    List<CommunityTalkMode> talkList = new ArrayList<>();
                    for (int j = 0; j < list2.length(); j++) {

                        JSONObject data2 = list2.optJSONObject(j);
                        CommunityTalkMode talkMode = new CommunityTalkMode();
                        talkMode.setNick_name(data2.optString("nick_name"));
                        talkMode.setAddtime(data2.optString("addtime"));
                        talkMode.setComment_id(data2.optString("comment_id"));
                        talkMode.setContent(data2.optString("content"));
                        talkMode.setContent_id(data2.optString("content_id"));
                        talkMode.setIs_owner_comment(data2.optInt("is_owner_comment"));
                        talkMode.setLevel(data2.optInt("level"));
                        talkMode.setRoot(data2.optString("root"));
                        talkMode.setTo_user_id(data2.optString("to_user_id"));
                        talkMode.setUser_id(data2.optString("user_id"));
                        talkMode.setTo_nick_name(data2.optString("to_nick_name"));
                        talkMode.setTo_comment_id(data2.optString("to_comment_id"));
                        talkMode.setTime(data2.optString("time"));

                        talkList.add(talkMode);
                    }
                    communityList.get(position).setTalklist(talkList);

                    // The comment flag is cleared only when no comments are left. A non-empty
                    // answer leaves the flag as it was.
                    if (talkList.size() == 0) {
                        communityList.get(position).setHavetalk(false);
                    }

                    refreshItem(position);
                } else {
                    String errorInfo = "删除失败";
                    showMessage(errorInfo);
                }


            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();

            }
        }
    }

    /**
     * Sends a like for one entry. On success the row takes the server's count and is marked as
     * liked.
     */
    public class GiveFavTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";
        private int contentId;
        private int position;

        public GiveFavTask(int contentId, int position) {
            super(getActivity(), null);
            this.contentId = contentId;
            this.position = position;
        }


        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject postBody = new JSONObject();


            try {
                postBody.put("key1", "session_id");
                postBody.accumulate("value1", UserSession.getInstance()
                        .getSessionId());
                postBody.put("key2", "content_id");
                postBody.accumulate("value2", contentId);

                return ApiClient.postWithImages("community/give-fav", postBody, null);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final JSONObject backBody) {
            super.onPostExecute(backBody);
            if (backBody == null) {
                showMessage(errorMessage);
                return;
            }
            // Closes the delete progress dialog only when no delete task is held; while a delete
            // is pending, DeleteContentTask closes it.
            if (progressDialog != null && deleteContentTask == null) {
                progressDialog.dismiss();
            }

            int code = backBody
                    .optJSONObject("data")
                    .optInt("code");

            if (code == 0) {
                int status = backBody.optInt("status");
                if (status == 1) {

                    // contentId is an int here, so it is turned into text for findRow, e.g. 42
                    // becomes "42".
                    position = findRow(contentId + "");
                    if (position < 0) {
                        return;
                    }
                    // The count comes from the server answer, not from adding one locally, so the
                    // shown number matches the server.
                    communityList.get(position).setCount(backBody.optInt("count"));
                    communityList.get(position).setIszan(1);
                    refreshItem(position);
                }else {
                    showMessage(backBody.optString("info"));
                }

            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();

            }
        }
    }

    /**
     * Deletes a whole entry. On success it removes the row from both communityList and the
     * adapter.
     */
    public class DeleteContentTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";
        private int contentId;
        private int position;

        public DeleteContentTask(int contentId, int position) {
            super(getActivity(), null);
            this.contentId = contentId;
            this.position = position;
        }


        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject postBody = new JSONObject();


            try {
                postBody.put("key1", "session_id");
                postBody.accumulate("value1", UserSession.getInstance()
                        .getSessionId());
                postBody.put("key2", "content_id");
                postBody.accumulate("value2", contentId);


                return ApiClient.postWithImages("community/del-content", postBody, null);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final JSONObject backBody) {
            super.onPostExecute(backBody);


            // The progress dialog is not cancelable, so close it on every outcome
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (backBody == null) {
                showMessage(errorMessage);
                return;
            }

            int code = backBody
                    .optJSONObject("data")
                    .optInt("code");

            if (code == 0) {
                int status = backBody.optInt("status");
                if (status == 1) {
                    showMessage("删除成功");

                    // Looked up again because a refresh may have cleared or reordered the list
                    // while the request ran. If the row is not found, only the success message is
                    // shown.
                    position = findRow(contentId + "");
                    if (position < 0) {
                        return;
                    }
                    // Removes the same index from both the list and the adapter so they stay
                    // aligned.
                    communityList.remove(position);
                    adapter.removeItem(position);
                } else {
                    showMessage("删除失败");
                }
            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();

            }
        }
    }

    /**
     * Loads page `page` of the feed and appends its entries to communityList.
     */
    public class LoadListTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public LoadListTask() {
            super(getActivity(), null);
        }


        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject postBody = new JSONObject();


            try {
                postBody.put("key1", "page");
                // Reads the shared page field when the request runs, so the page sent is the one
                // current at that moment, not when the task was created.
                postBody.accumulate("value1", page);

                postBody.put("key2", "session_id");
                postBody.accumulate("value2", UserSession.getInstance()
                        .getSessionId());

                // Unlike the action tasks, this uses ApiClient.post with a false flag and no
                // images argument.
                return ApiClient.post("community/get-content-list", postBody, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final JSONObject backBody) {
            super.onPostExecute(backBody);
            System.out.println(backBody + "nnnnnnnn");
            // Both indicators are stopped before any result check, so the spinner ends on failure
            // too, whether it was a refresh or a load-more.
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            if (backBody == null) {
                showMessage(errorMessage);
                return;
            }

            int code = backBody
                    .optJSONObject("data")
                    .optInt("code");

            if (code == 0) {
                int status = backBody.optInt("status");
                if (status == 1) {
                    // The page advances only on status 1; a code-0 answer with another status
                    // changes nothing and shows no message.
                    page++;
                    JSONArray list1 = backBody.optJSONArray("list");

                    for (int i = 0; i < list1.length(); i++) {
                        JSONObject data = list1.optJSONObject(i);
                        CommunityModel community = new CommunityModel();


                        community.setNick_name(data.optString("nick_name"));
                        community.setAddtime(data.optString("addtime"));
                        community.setAvatar_src(data.optString("avatar_src"));
                        community.setContent_id(data.optInt("content_id"));
                        community.setWord(data.optString("word"));
                        community.setCount(data.optInt("count"));
                        community.setIszan(data.optInt("gave"));

                        // Stores an empty string when is_own is 0 and a delete label otherwise;
                        // the row uses that label for its delete control.
                        community.setIsown(data.optInt("is_own")==0?"":"删除");

                        // Each array element is read with opt(j).toString(), so non-string
                        // elements are stored as their JSON text. An entry without the array keeps
                        // whatever image list CommunityModel starts with.
                        if (data.optJSONArray("image") != null) {
                            List<String> strList = new ArrayList<String>();
                            for (int j = 0; j < data.optJSONArray("image").length(); j++) {
                                strList.add(data.optJSONArray("image").opt(j).toString());
                            }
                            community.setImage(strList);
                        }

                        if (data.optJSONArray("pic_original") != null) {
                            List<String> strList2 = new ArrayList<String>();
                            for (int k = 0; k < data.optJSONArray("pic_original").length(); k++) {
                                strList2.add(data.optJSONArray("pic_original").opt(k).toString());
                            }
                            community.setPic_original(strList2);
                        }
                        // The comment flag is set only when the entry has a comment array: true if
                        // it has at least one comment, false if it is empty.
                        if (data.optJSONArray("comment") != null) {
                            List<CommunityTalkMode> talkList = new ArrayList<>();
                            JSONArray list2 = data.optJSONArray("comment");
                            if (list2.length() > 0) {
                                community.setHavetalk(true);
                            } else {
                                community.setHavetalk(false);
                            }
                            for (int j = 0; j < list2.length(); j++) {

                                JSONObject data2 = list2.optJSONObject(j);
                                CommunityTalkMode talkMode = new CommunityTalkMode();
                                talkMode.setNick_name(data2.optString("nick_name"));
                                talkMode.setAddtime(data2.optString("addtime"));
                                talkMode.setComment_id(data2.optString("comment_id"));
                                talkMode.setContent(data2.optString("content"));
                                talkMode.setContent_id(data2.optString("content_id"));
                                talkMode.setIs_owner_comment(data2.optInt("is_owner_comment"));
                                talkMode.setLevel(data2.optInt("level"));
                                talkMode.setRoot(data2.optString("root"));
                                talkMode.setTo_user_id(data2.optString("to_user_id"));
                                talkMode.setUser_id(data2.optString("user_id"));
                                talkMode.setTo_nick_name(data2.optString("to_nick_name"));
                                talkMode.setTo_comment_id(data2.optString("to_comment_id"));
                                talkMode.setTime(data2.optString("time"));

                                talkList.add(talkMode);
                            }
                            community.setTalklist(talkList);
                        }
                        communityList.add(community);
                    }
                    // The whole accumulated list is handed back to the adapter, so page 2 shows
                    // after page 1 rather than replacing it.
                    adapter.setItems(communityList);
                }
            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();

            }
        }
    }

}
