/*
 * Shows the signed-in user's shopping cart as a flat list of products grouped by store, and keeps
 * a running total for the items the user ticks. Four inner async tasks post the session id, plus a
 * cart id where needed, to list, variant-detail, edit and delete endpoints, then update the screen
 * in onPostExecute. Activity fields carry state between steps. Tapping an item stores its cart id
 * and quantity and clears the variant lists. LoadCartDetailTask then fills those lists and opens
 * the edit popup, and EditCartTask sends the chosen product code, cart id and quantity. A
 * successful edit or delete reloads the whole list, and submit hands the selected product codes
 * and counts to the order confirmation screen.
 */
package com.drarotra.driver.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.actvitys.ConfirmOrderActivity;
import com.drarotra.driver.adpters.ColorAdapter2;
import com.drarotra.driver.adpters.OnAddressItemClickListener;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import common.library.base.image.ImageLoader2;
import app.module.base.util.UserSession;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each load rebuilds cartItems and the adapter. Selection changes recompute the selected lists and
 * totals from scratch rather than adjusting them step by step.
 */
public class ShopCartActivity  extends BaseActivity {
   /**
    * These belong to this instance of the activity and are cancelled when it is destroyed. Each
    * start overwrites the reference. Only listTask is cancelled before it is replaced.
    */
   private LoadCartListTask listTask;
   private DeleteCartTask deleteTask;
   private EditCartTask editTask;
   private LoadCartDetailTask detailTask;
    /**
     * Injected by the view binding annotation, and onCreate calls initRefresh and autoRefresh on
     * it, so binding must be done before those calls or they fail on null.
     */
    @BindView(R.id.pull_to_refresh)
   PullToRefreshLayout pullToRefreshLayout;
    private TextView totalPriceView;
    private TextView submitButton;
    private TextView selectAllView;
    private TextView totalNumView;
    /**
     * Mirrors the select-all icon. Tapping select-all flips it, and the adapter's selection
     * callback overwrites it with the value it reports.
     */
    private boolean allSelected;
    private RecyclerView cartList;

    private CartAdapter cartAdapter;
    private  LinearLayout payLayout;
    private RelativeLayout cartHaveLayout;
    /**
     * One entry per product across all stores, in server order. The same list object is handed to
     * each CartAdapter, so clearing or appending here changes what the adapter shows after the
     * next notify.
     */
    private List<CartItem> cartItems = new ArrayList<>();
    /**
     * Rebuilt in full on every selection change and emptied on each list load, never patched one
     * item at a time.
     */
    private ArrayList<CartItem> selectedItems = new ArrayList<>();
    /**
     * Float sum of price times count over the selected items only.
     */
    private float totalPrice;
    /**
     * colorList, colorPics, colorNames, colorPrices, colorStocks and proNos are read by the same
     * index, one position per variant. They are cleared on an item tap and filled by
     * LoadCartDetailTask before the popup opens.
     */
    public ArrayList<String> colorList;
    /**
     * Paired by index with selectedNos: entry i is the count and entry i of selectedNos is the
     * product code of the i-th selected cart line.
     */
    public ArrayList<String> selectedNums = new ArrayList<>();
    public ArrayList<String> selectedNos = new ArrayList<>();
    public ArrayList<String> colorPics;
    public ArrayList<String> colorNames;
    public ArrayList<String> colorPrices;
    public ArrayList<String> colorStocks;
    public ArrayList<String> proNos;

    /**
     * String form of the last tapped or deleted item's cart id. The detail, edit and delete tasks
     * read it on their background thread, so it must be set before each task is executed.
     */
    String cartId;
    String buyType;
    /**
     * Variant position highlighted when the popup opens. If the response lacks default_key, it
     * keeps its previous value, which is 0 before any detail load.
     */
    int defaultIndex;
    /**
     * selectedPic through selectedProNo hold the variant currently shown in the popup.
     * selectedProNo is the value EditCartTask sends.
     */
    String selectedPic;
    String selectedName;
    String selectedPrice;
    String selectedStock;
    String selectedProNo;

    /**
     * Set from the tapped item's count and changed by the popup's plus and minus buttons, then
     * sent by EditCartTask.
     */
    private int quantity = 1;
    TextView quantityView;
    /**
     * Pull-down and pull-up do the same thing: they reload the whole cart, with no paging.
     * Clearing cartItems before the request lets the response append into an empty list instead of
     * adding duplicate rows.
     */
    private void initRefresh() {
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                cartItems.clear();
                // Cancelling the running load keeps two responses from both appending into
                // cartItems, because a cancelled AsyncTask skips onPostExecute.
                if (listTask != null) {
                    listTask.cancel(true);
                    listTask = null;
                }
                listTask = new LoadCartListTask();
                listTask.execute();
            }
            @Override
            public void loadMore() {
                cartItems.clear();
                if (listTask != null) {
                    listTask.cancel(true);
                    listTask = null;
                }
                listTask = new LoadCartListTask();
                listTask.execute();
            }
        });
    }

    /**
     * Always two decimals, for example 12.5 gives "12.50" and 3 gives "3.00".
     */
    public static String formatPrice(double price) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_shop_cart);
    }

    /**
     * Marks type 1 (header) on the first item of each run of equal consecutive store ids and type
     * 2 on the rest. For store ids 5, 5, 7, 5 the types become 1, 2, 1, 1, so only adjacent items
     * share a header. An empty list is left untouched.
     */
    public static void markGroupHeaders(List<CartItem> cartItems) {
        if (cartItems.size()>0) {
            cartItems.get(0).setItemType(1);
            for (int i = 1; i < cartItems.size(); i++) {
                if (cartItems.get(i).getStoreId() == cartItems.get(i - 1).getStoreId()) {  // 如果当前组和前一个组相同，标记为 normal
                    cartItems.get(i).setItemType(2);
                } else {  // 如果当前组与前一个组不同，标记为 header
                    cartItems.get(i).setItemType(1);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("购物车");
        colorList = new ArrayList<>();
        colorPics = new ArrayList<>();
        colorNames = new ArrayList<>();
        colorPrices = new ArrayList<>();
        colorStocks = new ArrayList<>();
        proNos = new ArrayList<>();
      this.selectAllView = (TextView)findViewById(R.id.tv_shopcart_addselect);
      this.totalPriceView = (TextView)findViewById(R.id.tv_shopcart_totalprice);
      this.totalNumView = (TextView)findViewById(R.id.tv_shopcart_totalnum);
      this.cartHaveLayout = (RelativeLayout)findViewById(R.id.rl_shopcart_have);
      this.cartList = (RecyclerView)findViewById(R.id.rlv_shopcart);
      this.payLayout = (LinearLayout)findViewById(R.id.ll_pay);
      this.submitButton = (TextView)findViewById(R.id.tv_shopcart_submit);
      submitButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // Going on requires at least one selected line and a non-empty cart. Otherwise a
              // toast is shown and nothing is started.
              if (selectedNums.size()==0||selectedNos.size()==0||cartItems.size()==0){
                  showToast("暂无商品");
              }else {
                  // Passes the parallel code and count lists with flag 1, then finishes this
                  // activity, so this cart instance is gone when the confirm screen is left.
                  Intent intent = new Intent(ShopCartActivity.this,
                          ConfirmOrderActivity.class);
                  intent.putExtra("selectedPro_numList", selectedNums);
                  intent.putExtra("flag",1);
                  int a = selectedNums.size();
                  intent.putExtra("selectedPro_noList", selectedNos);
                  startActivity(intent);
                  finish();
              }
        }
      });
    // onResume repeats this pair, so a load starts on every return to the foreground as well as
    // here.
    initRefresh();
    pullToRefreshLayout.autoRefresh();

        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This flips the item and store flags, redraws, and rebuilds the selected lists and
                // the totals.
                allSelected  = !allSelected ;
                 // Item and store flags are set to the same value, so every store header matches
                 // the select-all state.
                 if (allSelected ) {
                    Drawable drawable = getResources().getDrawable(R.drawable.shopcart_selected);
                    selectAllView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    for (int i = 0; i < cartItems.size(); i++) {
                        cartItems.get(i).setSelected(true);
                        cartItems.get(i).setStoreSelected(true);

                    }
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.shopcart_unselected);
                    selectAllView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    for (int i = 0; i < cartItems.size(); i++) {
                        cartItems.get(i).setSelected(false);
                        cartItems.get(i).setStoreSelected(false);
                    }
                }
                 cartAdapter.notifyDataSetChanged();
                 selectedItems.clear();
                 selectedNos.clear();
                 selectedNums.clear();
                 int a = 0;
                 float b = 0f;
                 // Recounts from cartItems rather than from the flags just set. With 12.5 × 2 and
                 // 3.0 × 1 selected, b is 28.0, the total shows "28.00" and the count shows 2,
                 // counting cart lines rather than units.
                 for (int j = 0; j < cartItems.size(); j++) {
                     if (cartItems.get(j).isSelected()) {
                         // The double price is turned into a float through its string form, so the
                         // sum is kept in float precision.
                         b += Float.parseFloat(String.valueOf(cartItems.get(j).getProPrice())) * cartItems.get(j).getProNum();
                         a++;
                         selectedItems.add(cartItems.get(j));
                         selectedNos.add(cartItems.get(j).getProNo());
                         selectedNums.add(String.valueOf(cartItems.get(j).getProNum()));
                     }
                 }
                 totalPrice = b;
                 totalPriceView.setText("总价：¥ " + formatPrice(b));
                 totalNumView.setText("共" + a + "件商品");
            }
        });

    }
    /**
     * Builds the variant and quantity editor. It requires the variant lists to be filled and
     * defaultIndex to be a valid index into all of them, otherwise the get calls throw. The popup
     * is shown at the bottom of the window, anchored on the title view, and focusable so it takes
     * touches.
     */
    private void showEditPopup() {
        PopupWindow popupWindow = new PopupWindow();
        View alertcardView = LayoutInflater.from(this).inflate(R.layout.pop_edit_shop,null,false);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(alertcardView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // 显示 PopupWindow
        popupWindow.showAtLocation((View) findViewById(R.id.title), Gravity.BOTTOM, 0, 0);

        ImageView colorPic = alertcardView.findViewById(R.id.color_pic);
        TextView selectedMsg = alertcardView.findViewById(R.id.selected_msg);
        TextView stock = alertcardView.findViewById(R.id.stock);
        TextView price = alertcardView.findViewById(R.id.price);
        // Reassigned on each popup so the plus and minus handlers update the view of the popup now
        // showing.
        quantityView = alertcardView.findViewById(R.id.tv_num);
        // quantity is set from the cart item when the item is tapped, so the popup opens with
        // that item's quantity.
        quantityView.setText(String.valueOf(quantity));

        RecyclerView listView = alertcardView.findViewById(R.id.listview);
        ColorAdapter2 colorAdapter =  new ColorAdapter2(colorList, (Activity) alertcardView.getContext());
        // Highlights and shows the default variant before any tap, so the selected fields are
        // valid even if the user only changes the quantity.
        colorAdapter.setSelectedIndex(defaultIndex);
        selectedPic = colorPics.get(defaultIndex);
        selectedName = colorNames.get(defaultIndex);
        selectedPrice = colorPrices.get(defaultIndex);
        selectedStock = colorStocks.get(defaultIndex);
        selectedProNo = proNos.get(defaultIndex);
        ImageLoader2.getInstance().loadImage(alertcardView.getContext(),
                selectedPic, colorPic, alertcardView.getContext().getResources().getDrawable(R.drawable.yatulogo));
        selectedMsg.setText(selectedName + "+ "+buyType);
        price.setText(selectedPrice);
        stock.setText(selectedStock);
        // A variant tap rewrites every selected field from the same index, so the product code
        // sent by EditCartTask always matches the picture, price and stock shown.
        colorAdapter.setListener(new OnAddressItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                colorAdapter.setSelectedIndex(position);
                 selectedPic = colorPics.get(position);
                 selectedName = colorNames.get(position);
                 selectedPrice = colorPrices.get(position);
                 selectedStock = colorStocks.get(position);
                 selectedProNo = proNos.get(position);
                ImageLoader2.getInstance().loadImage(alertcardView.getContext(),
                        selectedPic, colorPic, alertcardView.getContext().getResources().getDrawable(R.drawable.yatulogo));
                selectedMsg.setText(selectedName + "+ "+buyType);
                price.setText(selectedPrice);
                stock.setText(selectedStock);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(alertcardView.getContext());
        // Variants scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(colorAdapter);

        alertcardView.findViewById(R.id.tv_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //加号
        alertcardView.findViewById(R.id.iv_increase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quantity++;
                quantityView.setText(String.valueOf(quantity));
            }
        });

        //减号
        alertcardView.findViewById(R.id.iv_deincrease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never drops below 1. At 1, presses of minus do nothing.
                if (quantity > 1) {
                    quantity--;
                    quantityView.setText(String.valueOf(quantity));
                }
            }
        });

        //修改
        alertcardView.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The task reads selectedProNo, cartId and quantity from the fields when it runs.
                // The popup closes at once without waiting for the reply.
                editTask = new EditCartTask();
                editTask.execute();
                popupWindow.dismiss();
            }
        });

        alertcardView.findViewById(R.id.iv_fork).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initRefresh();
        pullToRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        if (listTask != null) listTask.cancel(true);
        if (deleteTask != null) deleteTask.cancel(true);
        if (editTask != null) editTask.cancel(true);
        if (detailTask != null) detailTask.cancel(true);
        super.onDestroy();
    }



    /**
     * Fetches the cart, flattens each store's products into CartItems, rebuilds the adapter and
     * its listeners, and marks store headers.
     */
    public class LoadCartListTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public LoadCartListTask() {
            super(ShopCartActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try{
                JSONObject postDataParams = new JSONObject();
                // Parameters go as numbered key and value pairs. accumulate on a key not yet
                // present stores the value just as put would.
                postDataParams.put("key1", "session_id");
                postDataParams.accumulate("value1", UserSession.getInstance().getSessionId());
                    String b = UserSession.getInstance().getSessionId();
                 return DriverApiClient.post("mall-product/get-shop-cart-list",postDataParams,false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(final JSONObject data) {

            super.onPostExecute(data);

            // Both indicators are stopped whichever gesture started the load.
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            // The old selection refers to item objects this load replaces, so it is dropped before
            // parsing.
            selectedItems.clear();
            selectedNos.clear();
            selectedNums.clear();
            if (data == null) {
                showMessage(errorMessage);
                return;
            }

           // Status 1 means success. "list" holds one object per store, each with a "pro_msg"
           // array, and every product becomes a CartItem that repeats its store's name and id.
           if (data.optInt("status") ==1) {
               JSONArray result = data.optJSONArray("list");
               for (int k = 0; k<result.length();k++){
                   JSONObject object = result.optJSONObject(k);
                   JSONArray list = object.optJSONArray("pro_msg");
                   for (int i = 0;i<list.length();i++){
                       CartItem item = new CartItem();

                       item.setStoreName(object.optString("store_name"));
                       item.setStoreId(object.optInt("store_id"));
                       JSONObject object1 = list.optJSONObject(i);
                       item.setCartId(object1.optInt("cart_id"));
                       item.setProNum(object1.optInt("pro_num"));
                       item.setProTitle(object1.optString("pro_title"));
                       item.setProPrice(object1.optDouble("pro_price"));
                       item.setProColor(object1.optString("pro_color"));
                       item.setProNo(object1.optString("pro_no"));
                       item.setProPic(object1.optString("pro_pic"));
                       item.setSaleType(object1.optString("sale_type"));
                       String proNo= object1.optString("pro_pic");
                       cartItems.add(item);
                   }
                   // This runs inside the store loop, so a fresh adapter over the shared cartItems
                   // is set once per store and the last one stays. An empty store list leaves the
                   // previous adapter, if any, in place.
                   cartList.setLayoutManager(new LinearLayoutManager(ShopCartActivity.this));
                    cartAdapter = new CartAdapter(ShopCartActivity.this,cartItems);
                    cartList.setAdapter(cartAdapter);
                   // The position indexes cartItems directly, so it relies on the adapter rows
                   // matching that list one to one.
                   cartAdapter.setOnItemPositionClickListener(new CartAdapter.OnItemPositionClickListener() {
                       @Override
                       public void onItemPositionClick(View view, int position, int id) {
                           cartId = String.valueOf(cartItems.get(position).getCartId());
                           deleteTask = new DeleteCartTask();
                           deleteTask.execute();
                       }
                   });
                   // The flag the adapter passes sets allSelected and the icon. The totals are
                   // then rebuilt by scanning each item's own selected flag.
                   cartAdapter.setOnSelectionChangedListener(new CartAdapter.OnSelectionChangedListener() {
                       @Override
                       public void onSelectionChanged(boolean selected) {
                           allSelected  = selected;
                           if (allSelected ) {
                               Drawable drawable = getResources().getDrawable(R.drawable.shopcart_selected);
                               selectAllView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                           } else {
                               Drawable drawable = getResources().getDrawable(R.drawable.shopcart_unselected);
                               selectAllView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                           }

                           totalPrice = 0;
                           selectedItems.clear();
                           selectedNos.clear();
                           selectedNums.clear();
                           int a =0;
                           float b=0f;

                           for (int j=0;j<cartItems.size();j++){
                               if (cartItems.get(j).isSelected()){
                                   b += Float.parseFloat(String.valueOf(cartItems.get(j).getProPrice()))*cartItems.get(j).getProNum();
                                   a++;
                                   selectedItems.add(cartItems.get(j));
                                   selectedNos.add(cartItems.get(j).getProNo());
                                   selectedNums.add(String.valueOf(cartItems.get(j).getProNum()));
                               }
                           }
                         String c = String.valueOf(cartItems.size());
                           // An empty cart shows fixed zero texts instead of the formatted sum.
                           if (cartItems.size() ==0){
                               totalPriceView.setText("总价：¥ 0.0" );
                               totalNumView.setText("共0件商品");
                           }else {
                               totalPrice = b;
                               totalPriceView.setText("总价：¥ " + formatPrice(b));
                               totalNumView.setText("共" + a + "件商品");
                           }

                       }
                   });
                   // Called after each store's items are appended, so the last call covers the
                   // whole list.
                   markGroupHeaders(cartItems);
               }
            } else {
                showMessage("暂无数据");
            }

            // Item taps are wired only when an adapter exists. A tap records the cart id and
            // count, empties the variant lists so the detail response does not append to old
            // entries, and then starts the detail request.
            if (cartAdapter!=null) {
                cartAdapter.notifyDataSetChanged();
                cartAdapter.setOnItemClickListener(new OnAddressItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        cartId = String.valueOf(cartItems.get(position).getCartId());
                        quantity = cartItems.get(position).getProNum();
                        colorList.clear();
                        colorPics.clear();
                        colorNames.clear();
                        colorPrices.clear();
                        colorStocks.clear();
                        proNos.clear();
                        detailTask = new LoadCartDetailTask();
                        detailTask.execute();
                    }
                });
            }

        }
    }

    /**
     * Fetches the tapped item's variants using cartId. On success it fills the parallel variant
     * lists and opens the edit popup.
     */
    public class LoadCartDetailTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public LoadCartDetailTask() {
            super(ShopCartActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try{
                JSONObject postDataParams = new JSONObject();
                postDataParams.put("key1", "session_id");
                postDataParams.accumulate("value1", UserSession.getInstance().getSessionId());
                postDataParams.put("key2","cart_id");
                postDataParams.accumulate("value2",cartId);
                return DriverApiClient.post("mall-product/get-shop-cart-pro-sub",postDataParams,false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(final JSONObject data) {

            super.onPostExecute(data);

            if (data == null) {
                showMessage(errorMessage);
                return;
            }

            if (data.optInt("status") ==1) {
                // "list" here is a single object, not an array. buy_type_str is shown after the
                // variant name in the popup.
                JSONObject result = data.optJSONObject("list");
                buyType = result.optString("buy_type_str");
                try {
                    defaultIndex= result.getInt("default_key");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try{
                    // Each array is read in its own try block, so a missing key leaves only that
                    // list empty and the others still load. Values become strings through
                    // concatenation with "".
                    JSONArray colorArr = result.getJSONArray("color");
                    for (int g = 0; g < colorArr.length(); g++) {
                        colorList.add(colorArr.get(g)+"");
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                try{
                    JSONArray colorPicArr = result.getJSONArray("color_pic");
                    String l = String.valueOf(colorPicArr);
                    for (int q = 0; q < colorPicArr.length(); q++) {
                        colorPics.add(colorPicArr.get(q)+"");
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                try{
                    JSONArray colorPicArr = result.getJSONArray("color_pic");
                    String l = String.valueOf(colorPicArr);
                    for (int q = 0; q < colorPicArr.length(); q++) {
                        colorPics.add(colorPicArr.get(q)+"");
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                try{
                    JSONArray colorNameArr = result.getJSONArray("color_name");
                    for (int w = 0; w < colorNameArr.length(); w++) {
                        colorNames.add((String) colorNameArr.get(w));
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                try{
                    JSONArray colorPriceArr = result.getJSONArray("color_price");
                    String l = String.valueOf(colorPriceArr);
                    for (int d = 0; d < colorPriceArr.length(); d++) {
                        colorPrices.add(colorPriceArr.get(d)+"");
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                try{
                    JSONArray colorStockArr = result.getJSONArray("color_stock");
                    String l = String.valueOf(colorStockArr);
                    for (int d = 0; d < colorStockArr.length(); d++) {
                        colorStocks.add(colorStockArr.get(d) + "");
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }

                try{
                    JSONArray colorPNoArr = result.getJSONArray("pro_no");
                    String l = String.valueOf(colorPNoArr);
                    for (int d = 0; d < colorPNoArr.length(); d++) {
                        proNos.add(colorPNoArr.get(d) + "");
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                // The popup opens only after every list has been filled, because showEditPopup
                // reads them all at defaultIndex.
                showEditPopup();
            } else {
                showMessage("暂无数据");
            }

        }
    }

    /**
     * Sends the chosen variant code, cart id and new quantity. On success it reloads the whole
     * list.
     */
    public class EditCartTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";
        public EditCartTask() {
            super(ShopCartActivity.this, null);
        }
        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                JSONObject postDataParams = new JSONObject();
                postDataParams.put("key1", "session_id");
                postDataParams.accumulate("value1", UserSession.getInstance().getSessionId());
                postDataParams.put("key2", "pro_no");
                postDataParams.accumulate("value2", selectedProNo);
                postDataParams.put("key3", "cart_id");
                postDataParams.accumulate("value3", cartId);
                postDataParams.put("key4","num");
                // Sent as a number rather than a string, unlike cartId.
                postDataParams.accumulate("value4",quantity);
                return DriverApiClient.post("mall-product/edit-shop-cart-pro", postDataParams, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(final JSONObject data) {
            super.onPostExecute(data);
            if (data == null) {
                showMessage(errorMessage);
                return;
            }
           if (data.optInt("status") ==1){
                showMessage("修改成功");
               initRefresh();
               pullToRefreshLayout.autoRefresh();
            }else {
               // On failure the server's "info" text is shown as is.
               showMessage(data.optString("info"));
           }
        }
    }

    /**
     * Removes the cart line whose id is in cartId, then reloads the list.
     */
    public class DeleteCartTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";
        public DeleteCartTask() {
            super(ShopCartActivity.this, null);
        }
           @Override
        protected JSONObject doInBackground(String... params) {
            try {
                JSONObject postDataParams = new JSONObject();
                postDataParams.put("key1", "session_id");
                postDataParams.accumulate("value1", UserSession.getInstance().getSessionId());
                postDataParams.put("key2", "cart_id");
                postDataParams.accumulate("value2", cartId);
                return DriverApiClient.post("mall-product/del-shop-cart-pro", postDataParams, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(final JSONObject data) {
            super.onPostExecute(data);
            if (data == null) {
                showMessage(errorMessage);
                return;
            }
            if (data.optInt("status") ==1){
                showMessage("删除成功");
                // The reload goes through the same refresh path as a pull, which clears cartItems
                // and refetches it.
                initRefresh();
                pullToRefreshLayout.autoRefresh();
                if (cartItems.size() ==0){
                    totalPriceView.setText("总价：¥ 0.0" );
                    totalNumView.setText("共0件商品");
                }
            }else {
                showMessage("删除失败");
            }
        }
    }
}
