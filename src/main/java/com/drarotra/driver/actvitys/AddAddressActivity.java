/*
 * Lets the user create, edit or delete a delivery address. onCreate reads address_id from the
 * launching Intent, where -1 means a new address, and for an existing address starts
 * LoadAddressTask to fill the form. The three-level region picker uses provinces, cities and
 * areas, which initAddressData builds once from the bundled province_data.json through
 * parseAddressJson. onClick checks the form and picks AddAddressTask or EditAddressTask by
 * addressId; each task posts keyN/valueN pairs plus the session id to a mall-order endpoint and
 * handles the reply on the UI thread. addressId must be set before any task runs, because every
 * task except the add task reads that field directly.
 */
package com.drarotra.driver.actvitys;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.JsonBean;
import com.drarotra.driver.mode.JsonFileReader;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.utils.MapUtils;
import com.drarotra.driver.utils.ViewUtils;
import com.drarotra.driver.widgets.MClearEditText;

import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新增或编辑配送地址
 */
public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.name)
    MClearEditText name;
    @BindView(R.id.iv_def)
    ImageView iv_def;
    /**
     * tv_delete is hidden for new addresses; t_region holds the region text that the picker writes
     * and the save step reads back.
     */
    @BindView(R.id.tv_delete)
    TextView tv_delete,t_region;
    @BindView(R.id.rl_region)
    RelativeLayout rl_region;
    @BindView(R.id.phone)
    MClearEditText phone,address;
    /**
     * Sent to the server as "1" or "0". It is recomputed from iv_def's selected state on every
     * save, so its starting value matters only until then.
     */
    String isDefault="0";
    /**
     * -1 is the Intent default and marks a new address; any other value is sent as address_id by
     * the load, edit and delete tasks.
     */
    int addressId;
    String  title2;
    private AddAddressTask addAddressTask;
    private LoadAddressTask loadAddressTask;
    private EditAddressTask   editAddressTask;
    private DeleteAddressTask  deleteAddressTask;
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_add_address);
    }
    /**
     * Filled from the Intent in onCreate; getStringArrayListExtra gives null when the extra is
     * absent.
     */
    ArrayList<String> selectedProNums=new ArrayList<>(),selectedProNos=new ArrayList<>();
    //解析后的数据
    private ArrayList<JsonBean> provinces = new ArrayList<>();//省
    /**
     * cities.get(i) holds the city names of provinces.get(i), matched by index.
     */
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();//市
    /**
     * areas.get(i).get(c) holds the areas of city c in province i; initAddressData puts at least
     * one entry in every inner list.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();//县或区
    //3个集合层级对应起来，关联起来
    private void initAddressData() {
        // Builds cities and areas to line up with provinces, so picker positions (i, c, d) map to
        // provinces.get(i), cities.get(i).get(c) and areas.get(i).get(c).get(d). Example: a
        // province whose two cities have areas [X, Y] and none gives the cities entry [city0,
        // city1] and the areas entry [[X, Y], [""]]. It appends to cities and areas, so it runs
        // once, from onCreate.
        String json = JsonFileReader.getJson(this, "province_data.json");//获取assets目录下的json文件数据
        // Unreadable or malformed file content gives an empty or partial list rather than an
        // exception, which leaves the picker with fewer provinces.
        ArrayList<JsonBean> jsonBean = parseAddressJson(json);//用Gson 转成实体

        //这里是解析过程，比较复杂，解析过程中要十分注意集合泛型的类型，层级关系的确定。
        /**
         * 选项选择器三级联动效果，数据包裹数据格式
         * [省1,省2,省3]  省对象
         * [省1:[市1,市2,市3]]  省 对象：省份 集合
         * [省1:[市1:[区1,区2,区3]]]   省 对象：市 对象 ：地区 集合
         * [省1:[市1:[区1,区2,区3],市2,市3]]  省 对象：市 对象：地区 集合
         */
        //添加省份数据
        provinces = jsonBean;
        //添加城市数据
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();//获取城市名
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null，导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The empty placeholder keeps every area list non-empty, so the picker's third
                    // index always resolves. The region text then ends with the city name.
                    city_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        city_AreaList.add(AreaName);//添加该城市的地区
                    }
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            // areas and cities are appended in the same pass, which keeps both lined up with
            // provinces one index at a time.
            areas.add(province_AreaList);
            cities.add(cityList);//添加城市数据
        }

    }
    /**
     * 限制特殊字符
     * @param editText
     */
    public static void applyTextFilters(EditText editText) {
        // A null field leaves the view without filters.
        if (editText == null) {
            return;
        }
        // setFilters replaces any filters already on the view with these two. Each one returns ""
        // to drop the whole inserted chunk, or null to accept it unchanged.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1,
                                       Spanned spanned, int i2, int i3) {
                //过滤表情符号
                Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                // The pattern runs on the whole source, not only start..end. find() rejects the
                // chunk if any character falls in the listed surrogate-pair or symbol ranges, so a
                // pasted sentence that holds one such symbol is dropped in full.
                Matcher emojiMatcher  = pattern.matcher(charSequence );
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        }, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                // The class lists ASCII punctuation along with full-width punctuation marks.
                Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#¥%……&*（）——+|{}【】‘；：”“’。，、？]");
                Matcher matcher = pattern.matcher(source.toString());
                // matches() needs the whole source to be a single character from the class. Typing
                // one listed symbol is blocked, while a multi-character paste that contains it
                // passes through.
                if (matcher.matches()) {
                    return "";
                }
                //不满足过滤规则时返回 null，保留输入
                return null;
            }
        }});
    }
    /**
     * 显示三级地区选择器
     */
    private void showRegionPicker() {
        //条件选择器
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            // The picker reports positions into the three aligned lists. The region is their plain
            // concatenation with no separator: positions (0, 1, 0) give the name of provinces[0] +
            // cities[0][1] + areas[0][1][0].
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                /*
                 * 返回的是三个集合数据里面对应的数据所在集合里的位置
                 */
                String region =provinces.get(options1).getPickerViewText()+cities
                        .get(options1).get(option2)
                        + areas.get(options1).get(option2).get(options3);//省份+城市+地区
                // Only the visible text changes here. The save step reads t_region back, so
                // whatever is shown is what gets sent.
                t_region.setText(region);
            }
        });
        pickerBuilder.setTitleText("请选择您所在的地区");
        pickerBuilder.setSubmitColor(Color.GRAY);//确定按钮文字颜色
        pickerBuilder.setCancelColor(Color.GRAY);//取消按钮文字颜色
        pickerBuilder.setContentTextSize(18);//设置滚轮的文字大小
        pickerBuilder.setOutSideCancelable(false);//点击弹窗外围时弹窗不消失
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = pickerBuilder.build();
        //设置条目数据
        pvOptions.setPicker(provinces, cities, areas);
        pvOptions.show();
    }

    /**
     * The annotation lists no ids. The binding class wires iv_def, tv_delete, rl_region and
     * page_skip_button to this method, so every case below can be reached.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.page_skip_button:
                // The text fields are trimmed, so input of only spaces counts as empty; the region
                // text is not trimmed.
                String nameStr = name.getText().toString().trim();
                String addressStr = address.getText().toString().trim();
                String phoneStr = phone.getText().toString().trim();
                String region = t_region.getText().toString();
                // isDefault is refreshed from the toggle before validation, so both tasks get the
                // current choice.
                if(iv_def.isSelected()){
                    isDefault="1";
                }else  isDefault="0";
                if (TextUtils.isEmpty(nameStr)|| TextUtils.isEmpty(addressStr)|| TextUtils.isEmpty(phoneStr)
                        ||TextUtils.isEmpty(region)) {
                    showToast("请补全正确信息");
                } else {
                   // The phone format is checked only after all four fields are non-empty;
                   // MapUtils decides what counts as a valid number.
                   if(MapUtils.isPhoneNumber(phoneStr)){
                       // -1 means the screen was opened without an address_id, so a new address is
                       // created; any other value updates the existing address.
                       if(addressId==-1){
                           addAddressTask=new AddAddressTask(nameStr,addressStr,phoneStr,region,isDefault);
                           addAddressTask.execute();
                       }else {
                           editAddressTask=new EditAddressTask(nameStr,addressStr,phoneStr,region,isDefault);
                           editAddressTask.execute();
                       }
                    }else {
                       showToast("请输入正确手机号");
                   }
                }
                break;
            case R.id.iv_def:
                // Flips the selection. Until save, the selected state is the only record of the
                // default choice.
                iv_def.setSelected(iv_def.isSelected()?false:true);
                break;
            case R.id.rl_region:
                //隐藏软键盘
                ViewUtils.hideKeyboard(this,rl_region);
                //三级联动地区选择
                showRegionPicker();
                break;
            case R.id.tv_delete:
              // Sends the current addressId. The button is hidden when addressId is -1, so this
              // case runs only with an id from the Intent.
              deleteAddressTask=new DeleteAddressTask();
              deleteAddressTask.execute();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound fields are used right after this call, so they must already be bound when it
        // returns.
        super.onCreate(savedInstanceState);
        applyTextFilters(name);
        applyTextFilters(phone);
        applyTextFilters(address);
        // Picker data loads synchronously here, before any click can open the picker.
        initAddressData();
        iv_def.setSelected(false);
        // Set before LoadAddressTask starts, because that task reads the field instead of taking
        // an argument.
        addressId=getIntent().getIntExtra("address_id",-1);
        title2=getIntent().getStringExtra("title");
        selectedProNums=getIntent().getStringArrayListExtra("selectedPro_numList");
        selectedProNos=getIntent().getStringArrayListExtra("selectedPro_noList");
        getIntent().getIntExtra("isMe",-1);
        setBackButton(null);
        setTitleText(title2);
        // Labels the top-bar button as save; its clicks reach onClick as page_skip_button.
        setSkipButton("保存",false);
        if(addressId!=-1) {
            loadAddressTask = new LoadAddressTask();
            loadAddressTask.execute();
        }
        // With no address to delete, the delete button is removed from the layout.
        if(addressId==-1)tv_delete.setVisibility(View.GONE);
    }

    /**
     * Each array element is turned into a JsonBean with Gson on its own. Any exception stops the
     * loop and returns the entries parsed so far: a bad third element leaves two, and input that
     * cannot be parsed as an array leaves none.
     */
    public ArrayList<JsonBean> parseAddressJson(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
    /**
     * 添加地址
     */
    private class AddAddressTask extends BaseAsyncTask<JSONObject, Void, JSONObject> {
        /**
         * Set only when the request throws. It is shown in place of a reply when doInBackground
         * returns null.
         */
        private String errorMessage = "";
        private String addressee; //收货人
        private String region; //地区
        private String address; //地址
        private String   isDefault; //是否默认地址
        private String   phone;
        /**
         * @param addressee 收货人
         * @param address 详细地址
         * @param phone 手机号
         * @param region  地区
         * @param isDefault 是否默认
         */
        public AddAddressTask(String addressee, String address, String phone, String region, String isDefault) {
            // The values are captured at click time, so later edits to the form don't change what
            // is sent.
            super(AddAddressActivity.this, null);
            this.addressee = addressee;
            this.phone=phone;
            this.address=address;
            this.region=region;
            this.isDefault=isDefault;
        }

        @Override
        protected JSONObject doInBackground(JSONObject... args) {

            try {
                // The server expects parallel keyN/valueN entries: keyN names a field and valueN
                // carries its value. accumulate behaves like put here because each value key is
                // new.
                JSONObject params = new JSONObject();
                //key
                params.put("key1", "addressee");
                params.put("key2", "phone");
                params.put("key3", "address");
                params.put("key4", "region");
                params.put("key5", "is_default");
                params.put("key6", "session_id");
                //value
                params.accumulate("value1", addressee);
                params.accumulate("value2", phone);
                params.accumulate("value3", address);
                params.accumulate("value4", region);
                params.accumulate("value5", isDefault);
                params.accumulate("value6",  UserSession.getInstance().getSessionId());
                return DriverApiClient.post("mall-order/add-address", params, false);
            } catch (Exception e) {
                // Any exception, including one from the post call, is reported with the same
                // no-network message.
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();

                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // A null result means doInBackground caught an exception, so errorMessage is already
            // set.
            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            // A data.code other than 0 is treated as an expired session; otherwise status decides
            // success.
            JSONObject data = result.optJSONObject("data");
            int code = data.optInt("code");
            if (code == 0) {
                int status = result.optInt("status");
                // A failed save returns without finish(), which keeps the form open for another
                // try.
                if (status != 1) {
                    showMessage("提交失败");
                    return;
                } else {
                    showMessage( "保存成功");

                }
            } else {
                showMessage("账号已过期");
                // After routing to login, the screen still closes through the finish() below.
                ARouter.getInstance().build("/user/login").navigation();
            }
            finish();
        }

    }
    /**
     * 修改地址
     */
    private class EditAddressTask extends BaseAsyncTask<JSONObject, Void, JSONObject> {
        private String errorMessage = "";
        private String addressee; //收货人
        private String region; //地区
        private String address; //地址
        private String   isDefault; //是否默认地址
        private String   phone;
        /**
         * @param addressee 收货人
         * @param address 详细地址
         * @param phone 手机号
         * @param region  地区
         * @param isDefault 是否默认
         */
        public EditAddressTask(String addressee, String address, String phone, String region, String isDefault) {
            super(AddAddressActivity.this, null);
            this.addressee = addressee;
            this.phone=phone;
            this.address=address;
            this.region=region;
            this.isDefault=isDefault;
        }


        @Override
        protected JSONObject doInBackground(JSONObject... args) {

            try {
                JSONObject params = new JSONObject();
                //key
                params.put("key1", "addressee");
                params.put("key2", "phone");
                params.put("key3", "address");
                params.put("key4", "region");
                params.put("key5", "is_default");
                params.put("key6", "session_id");
                // key7/value7 carries the edited address's id from the activity field. It is the
                // only parameter the add request lacks.
                params.put("key7", "address_id");

                //value
                params.accumulate("value1", addressee);
                params.accumulate("value2", phone);
                params.accumulate("value3", address);
                params.accumulate("value4", region);
                params.accumulate("value5", isDefault);
                params.accumulate("value6", UserSession.getInstance().getSessionId());
                params.accumulate("value7", addressId);
                return DriverApiClient.post("mall-order/edit-address", params, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();

                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            JSONObject data = result.optJSONObject("data");
            int code = data.optInt("code");
            if (code == 0) {
                int status = result.optInt("status");
                if (status != 1) {
                    showMessage("提交失败");
                    // As in the add task, only a failed status keeps the screen open; success and
                    // an expired session both reach finish().
                    return;
                } else {
                    showMessage( "修改成功");

                }
            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
            }
            finish();
        }

    }


    /**
     * 获取地址详情
     */
    private class LoadAddressTask extends BaseAsyncTask<JSONObject, Void, JSONObject> {
        private String errorMessage = "";

        public LoadAddressTask() {
            super(AddAddressActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(JSONObject... params) {
            try {
                // Asks for the stored fields of addressId; the reply's list object fills the form.
                JSONObject parameters = new JSONObject();
                //key
                parameters.put("key1", "address_id");
                parameters.put("key2", "session_id");
                //value
                parameters.accumulate("value1",addressId);
                parameters.accumulate("value2", UserSession.getInstance().getSessionId());
                return DriverApiClient.post("mall-order/get-address-detail", parameters, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            JSONObject data=result.optJSONObject("data");
            int code=data.optInt("code");
            if(code==0) {
                int status=result.optInt("status");
                if(status==1){
                    JSONObject jsonObject=result.optJSONObject("list");
                    String  addressee=jsonObject.optString("addressee");
                    name.setText(addressee);
                    String  addressStr=jsonObject.optString("address");
                    address.setText(addressStr);
                    String  region=jsonObject.optString("region");
                    t_region.setText(region);
                    String  phoneStr=jsonObject.optString("phone");
                    phone.setText(phoneStr);
                    // Only "1" selects the default toggle; any other value leaves the false state
                    // set in onCreate.
                    if(jsonObject.optString("is_default").equals("1"))
                        iv_def.setSelected(true);
                }else {
                    // A status other than 1 leaves the form empty and the screen open.
                    showMessage("提交失败");
                }
            }else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
                // An expired session closes the form, because nothing can be loaded.
                finish();
            }
        }

    }
    /**
     * 删除地址
     */
    public class DeleteAddressTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public DeleteAddressTask() {
            super(AddAddressActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                // Uses the same keyN/valueN scheme, with the session id placed first.
                JSONObject parameters = new JSONObject();
                //key
                parameters.put("key1", "session_id");
                   parameters.accumulate("value1",UserSession.getInstance().getSessionId());
                parameters.put("key2", "address_id");

                parameters.accumulate("value2",addressId);
                return DriverApiClient.post("mall-order/del-address", parameters, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }
        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            // This task does not read data.code. On failure it shows the server's info text and
            // leaves the screen open.
            int status=result.optInt("status");
            if(status==1){
                showMessage("删除成功");
                finish();
            }else
                showMessage(result.optString("info"));
        }
    }

}
