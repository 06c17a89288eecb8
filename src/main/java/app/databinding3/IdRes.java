/*
 * Gives this module its own names for sixteen view ids, each equal to the R.id entry of the same
 * name. If a layout renames or drops one of those ids, this class stops compiling.
 */
package app.databinding3;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class IdRes {
    /**
     * Each of these fields must match an id that the app's layouts declare under R.id.
     */
    public static final int auth = R.id.auth;
    public static final int avatar = R.id.avatar;
    public static final int car_store_layout = R.id.car_store_layout;
    public static final int item_money = R.id.item_money;
    public static final int item_order_no = R.id.item_order_no;
    public static final int item_order_receive = R.id.item_order_receive;
    public static final int item_order_send = R.id.item_order_send;
    public static final int item_order_time = R.id.item_order_time;
    public static final int item_order_type_img = R.id.item_order_type_img;
    public static final int item_send_name = R.id.item_send_name;
    public static final int line = R.id.line;
    public static final int mine_header = R.id.mine_header;
    public static final int nickname = R.id.nickname;
    public static final int phone = R.id.phone;
    public static final int status = R.id.status;
    public static final int wallet_order_layout = R.id.wallet_order_layout;
}
