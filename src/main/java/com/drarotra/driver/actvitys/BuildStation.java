/*
 * Screen for submitting a station partnership request. onCreate installs input filters on the four
 * text fields, and a tap on the ok view validates name, phone and address before starting an
 * ApplyStationTask. The task posts the values plus the current session id to station/apply-station
 * in doInBackground, then in onPostExecute hides the progress bar and shows a message chosen from
 * the response. Only one task is kept, in the static applyTask field, and a new submission or
 * onDestroy cancels it before replacing or clearing it.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.http.ApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.utils.MapUtils;
import com.drarotra.driver.widgets.MClearEditText;

import app.module.base.util.UserSession;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

@Route(path = "/main/buildStation")
public class BuildStation extends BaseActivity {

    @BindView(R.id.name)
    MClearEditText name;
    @BindView(R.id.phone)
    MClearEditText phone;
    @BindView(R.id.address)
    MClearEditText address;
    @BindView(R.id.othertext)
    EditText othertext;
    @BindView(R.id.bar)
    ProgressBar bar;
    /**
     * Static, so it is shared by every BuildStation instance rather than owned by one; it is null
     * when no submission is pending.
     */
    private static ApplyStationTask applyTask = null;

    @Override
    public void setLayout() {
        setContentView(R.layout.buildstation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("合作建站");
        addInputFilters(name);
        addInputFilters(phone);
        addInputFilters(address);
        addInputFilters(othertext);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending submission and clears the shared reference so a later screen does
        // not see this one's task.
        if (applyTask != null) {
            applyTask.cancel(true);
            applyTask = null;
        }
        super.onDestroy();
    }

    /**
     * 添加过滤表情和特殊字符功能
     *
     * @param editText 要添加过滤的输入框
     */
    public static void addInputFilters(EditText editText) {
        if (editText == null) {
            return;
        }
        // setFilters replaces any filters the field already had, such as a length limit from the
        // layout; the two filters are applied in array order on each edit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any match anywhere in the inserted text drops the whole insertion by returning
                // an empty string, while returning null keeps the text unchanged.
                Pattern emoji = Pattern.compile(
                        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        }, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                String stringFilter = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#¥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(stringFilter);
                Matcher matcher = pattern.matcher(charSequence.toString());
                // matches() requires the entire inserted text to be one listed character, so
                // typing "#" alone is dropped but pasting "a#b" passes this filter.
                if (matcher.matches()) {
                    return "";
                }
                return null;
            }
        }
        });
    }

    @OnClick({R.id.name, R.id.phone, R.id.address, R.id.othertext, R.id.ok})
    public void onViewClicked(View v) {
        // The four input fields are also bound to this handler, but only the ok view triggers any
        // work.
        if (v.getId() == R.id.ok) {
            String snames = name.getText().toString().trim();
            String stel = phone.getText().toString().trim();
            String sadds = address.getText().toString().trim();
            String snote = othertext.getText().toString().trim();

            String tips = "";

            // Note is optional; the other three must be non-blank after trimming, and this check
            // runs before the phone format check.
            if (TextUtils.isEmpty(snames) || TextUtils.isEmpty(stel) || TextUtils.isEmpty(sadds)) {
                tips = "请补全正确信息";
                showToast(tips);
                return;
            }
            if (!MapUtils.isPhoneNumber(stel)) {
                tips = "请输入正确手机号";
                showToast(tips);
                return;
            }

            // A task still pending is cancelled so at most one request is outstanding; the bar is
            // hidden and then shown again for the new task.
            if (applyTask != null) {
                applyTask.cancel(true);
                applyTask = null;
                bar.setVisibility(View.GONE);
            }
            applyTask = new ApplyStationTask(snames, stel, sadds, snote);
            applyTask.execute();
            bar.setVisibility(View.VISIBLE);
        }
    }

    private class ApplyStationTask extends BaseAsyncTask<JSONObject, Void, JSONObject> {
        private String stationName;
        private String stationAddress;
        private String stationPhone;
        private String note;

        private String msg = "";

        public ApplyStationTask(String stationName, String stationPhone, String stationAddress, String note) {
            super(BuildStation.this, null);
            this.stationName = stationName;
            this.stationPhone = stationPhone;
            this.stationAddress = stationAddress;
            this.note = note;
        }

        @Override
        protected JSONObject doInBackground(JSONObject... params) {
            JSONObject resultJson = null;

            try {
                // Each keyN names the field held in valueN, e.g. key2 "phone" pairs with value2
                // holding the phone text. accumulate on a key not yet present stores the value as
                // put would.
                JSONObject json = new JSONObject();
                json.put("key1", "username");
                json.put("key2", "phone");
                json.put("key3", "address");
                json.put("key4", "note");
                json.put("key5", "session_id");

                json.accumulate("value1", stationName);
                json.accumulate("value2", stationPhone);
                json.accumulate("value3", stationAddress);
                json.accumulate("value4", note);
                json.accumulate("value5", UserSession.getInstance().getSessionId());

                resultJson = ApiClient.post("station/apply-station", json, false);
            } catch (Exception e) {
                msg = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return resultJson;
        }

        @Override
        protected void onPostExecute(JSONObject obj) {
            super.onPostExecute(obj);
            bar.setVisibility(View.GONE);

            if (obj == null) {
                showMessage(msg);
                return;
            }

            JSONObject data = obj.optJSONObject("data");
            // A missing data object or a code of 0 lets status decide the outcome: {"status":1}
            // shows success and finishes, and any other status shows failure and keeps the screen
            // open. A non-zero code, e.g. {"data":{"code":2}}, opens the login route and finishes
            // this screen.
            if (data == null || data.optInt("code") == 0) {
                if (obj.optInt("status") == 1) {
                    showMessage("提交成功");
                } else {
                    showMessage("提交失败");
                    return;
                }
            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
            }
            finish();
        }
    }
}
