/*
 * Lists the user's shipping addresses and reloads them on every resume, so an address added or
 * edited on AddAddressActivity shows up on return. load cancels the previous list task before
 * starting a new one. Both tasks post the session id to DriverApiClient as numbered key/value
 * pairs. The activity owns the addresses list, which the adapter displays. The list task's
 * onPostExecute clears and refills that list and then notifies the adapter, and a successful
 * delete calls load again.
 */
package com.drarotra.driver.actvitys;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.adpters.AddressAdapter;
import com.drarotra.driver.adpters.OnAddressItemClickListener;
import com.drarotra.driver.adpters.OnDeleteClickListener;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.AddressMode;
import com.drarotra.driver.ui.BaseAsyncTask;

import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shipping addresses (mall-order/get-address-list). Opened for a result, a tapped address goes
 * back as the extras address_id, addressee, phone, address and region; otherwise it opens the
 * edit screen. A swiped row can be deleted, and the bottom button adds an address.
 */
public class HarvestAddressActivity extends BaseActivity {

    /**
     * The adapter holds this same list object, so it has to be cleared and refilled in place
     * rather than replaced; notifyDataSetChanged then redraws it.
     */
    private final List<AddressMode> addresses = new ArrayList<>();
    private AddressAdapter adapter;
    /**
     * The most recent list request, kept so a later load or onDestroy can cancel it.
     */
    private LoadAddressListTask loadTask;

    @Override
    public void setLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(addresses, this);
        adapter.setOnAddressItemClickListener(new OnAddressItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds check ignores a position that no longer exists once the list has been
                // refilled.
                if (position >= 0 && position < addresses.size()) {
                    choose(addresses.get(position));
                }
            }
        });
        adapter.setOnDeleteClickListener(new OnDeleteClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < addresses.size()) {
                    // The id is read now; the list refreshes only if the server answers with
                    // status 1.
                    new DeleteTask(addresses.get(position).getAddress_id()).execute();
                }
            }
        });
        list.setAdapter(adapter);
        // Zero height with weight 1 makes the list take the leftover space, keeping the add button
        // at the bottom.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView add = new TextView(this);
        add.setText("添加收货地址");
        add.setGravity(Gravity.CENTER);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        add.setPadding(pad, pad, pad, pad);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HarvestAddressActivity.this, AddAddressActivity.class).putExtra("title", "添加收货地址"));
            }
        });
        root.addView(add);
        setContentView(root);
        setTitle("收货地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first display as well as on return from the add/edit screen.
        load();
    }

    private void load() {
        if (loadTask != null) {
            // The older request is cancelled before a new one starts, so only one list task is
            // tracked at a time.
            loadTask.cancel(true);
        }
        loadTask = new LoadAddressListTask();
        loadTask.execute();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDestroy();
    }

    private void choose(AddressMode address) {
        // getCallingActivity is non-null only when this screen was started for a result. A plain
        // start turns the tap into editing that address.
        if (getCallingActivity() == null) {
            startActivity(new Intent(this, AddAddressActivity.class)
                    .putExtra("address_id", address.getAddress_id()).putExtra("title", "编辑收货地址"));
            return;
        }
        Intent data = new Intent();
        data.putExtra("address_id", address.getAddress_id());
        data.putExtra("addressee", address.getAddressee());
        data.putExtra("phone", address.getPhone());
        data.putExtra("address", address.getAddress());
        data.putExtra("region", address.getRegion());
        // The caller receives RESULT_OK together with the five address extras.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private class LoadAddressListTask extends BaseAsyncTask<String, Void, JSONObject> {
        /**
         * Stays empty unless doInBackground catches an exception.
         */
        private String errorMessage = "";

        LoadAddressListTask() {
            super(HarvestAddressActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                JSONObject params = new JSONObject();
                // The API takes numbered pairs: key1 names the field and value1 carries its value.
                // accumulate on a key not yet present behaves like put.
                params.put("key1", "session_id");
                params.accumulate("value1", UserSession.getInstance().getSessionId());
                return DriverApiClient.post("mall-order/get-address-list", params, false);
            } catch (Exception e) {
                // Every exception, including one from building the JSON, is reported as the
                // no-network message.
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
            // A "data" object whose code is not 0 is treated as an expired session: the login
            // route opens and this screen closes. A response without "data" is processed normally.
            if (data != null && data.optInt("code") != 0) {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
                finish();
                return;
            }
            // The list is cleared even when status is not 1, so a failed reload shows an empty
            // list and the empty-list message.
            addresses.clear();
            JSONArray list = result.optJSONArray("list");
            if (result.optInt("status") == 1 && list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject json = list.optJSONObject(i);
                    AddressMode address = new AddressMode();
                    // The id is taken from "address_id", falling back to "id", and then to 0 if
                    // both are missing.
                    address.setAddress_id(json.optInt("address_id", json.optInt("id")));
                    address.setAddressee(json.optString("addressee"));
                    address.setPhone(json.optString("phone"));
                    address.setRegion(json.optString("region"));
                    address.setAddress(json.optString("address"));
                    address.setIs_default(json.optString("is_default"));
                    addresses.add(address);
                }
            }
            adapter.notifyDataSetChanged();
            if (addresses.isEmpty()) {
                showMessage("暂无收货地址");
            }
        }
    }

    private class DeleteTask extends BaseAsyncTask<String, Void, JSONObject> {
        /**
         * Captured when the task is built, so refilling the list afterwards cannot change which
         * address is deleted.
         */
        private final int addressId;
        private String errorMessage = "";

        DeleteTask(int addressId) {
            super(HarvestAddressActivity.this, null);
            this.addressId = addressId;
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                JSONObject params = new JSONObject();
                params.put("key1", "session_id");
                params.accumulate("value1", UserSession.getInstance().getSessionId());
                params.put("key2", "address_id");
                // The second pair follows the same numbering: key2 names address_id and value2
                // holds the id.
                params.accumulate("value2", addressId);
                return DriverApiClient.post("mall-order/del-address", params, false);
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
            if (result.optInt("status") == 1) {
                showMessage("删除成功");
                load();
            } else {
                // On failure the server's own "info" text is shown and the list is not reloaded.
                showMessage(result.optString("info"));
            }
        }
    }
}
