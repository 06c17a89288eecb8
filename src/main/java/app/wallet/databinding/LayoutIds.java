package app.wallet.databinding;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class LayoutIds {
    public static final int balance = R.id.balance;
    public static final int deposit = R.id.deposit;
    public static final int money = R.id.money;
    public static final int recycler = R.id.recycler;
    public static final int right_img = R.id.right_img;
    public static final int status = R.id.status;
}
