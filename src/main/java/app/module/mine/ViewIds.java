/*
 * Gives this module its own names for sixteen view ids, each equal to the R.id entry of the same
 * name. Code in the mine screens can refer to these fields instead of importing R.
 */
package app.module.mine;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class ViewIds {
    public static final int car_img = R.id.car_img;
    public static final int car_no = R.id.car_no;
    public static final int car_type = R.id.car_type;
    public static final int card_front_img = R.id.card_front_img;
    public static final int card_reverse = R.id.card_reverse;
    public static final int city = R.id.city;
    public static final int driver_front_img = R.id.driver_front_img;
    public static final int driver_reverse_img = R.id.driver_reverse_img;
    public static final int length = R.id.length;
    public static final int license_front_img = R.id.license_front_img;
    public static final int license_reverse_img = R.id.license_reverse_img;
    public static final int plate_type = R.id.plate_type;
    /**
     * Other holders may name the same id, and because each one copies R.id, all of them hold the
     * same value.
     */
    public static final int recycler = R.id.recycler;
    public static final int tablayout = R.id.tablayout;
    public static final int viewpager = R.id.viewpager;
    public static final int weight = R.id.weight;
}
