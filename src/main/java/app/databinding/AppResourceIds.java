/*
 * Holds a flat table of named int constants whose values rise in declaration order but skip some
 * numbers. Most fields have initializers, so Java treats them as constant variables and inlines
 * them into any class that reads them. Five are blank finals given their values in the static
 * initializer. Reads of those five go through this class at run time and trigger its
 * initialization.
 */
package app.databinding;

public final class AppResourceIds {
  /**
   * Neighbouring names in this first run differ by 1; for example, app_head_text_shop is
   * app_head_text_charge plus 2.
   */
  public static final int app_head_text_charge = 2131689484;

  public static final int app_head_text_driver = 2131689485;

  public static final int app_head_text_shop = 2131689486;

  public static final int app_icon_authentication = 2131689487;

  public static final int app_icon_release = 2131689488;

  public static final int app_icon_return_black = 2131689489;

  public static final int app_icon_return_white = 2131689490;

  public static final int app_icon_yes = 2131689491;

  public static final int app_img_delete = 2131689492;

  public static final int app_img_demo = 2131689493;

  public static final int app_img_up = 2131689494;

  public static final int app_licationbar_charge_green = 2131689495;

  public static final int app_licationbar_charge_grey = 2131689496;

  public static final int app_licationbar_driver_green = 2131689497;

  public static final int app_licationbar_driver_grey = 2131689498;

  public static final int app_licationbar_my_green = 2131689499;

  public static final int app_licationbar_my_grey = 2131689500;

  public static final int app_licationbar_shop_green = 2131689501;

  public static final int app_licationbar_shop_grey = 2131689502;

  public static final int app_list_arrow_black = 2131689503;

  public static final int app_list_arrow_black_b = 2131689504;

  public static final int app_list_icon_choice_circular = 2131689505;

  public static final int app_list_icon_nochoice = 2131689506;

  /**
   * Blank final with no initializer here. Java requires the static block below to assign it
   * exactly once; a missing or second assignment fails to compile.
   */
  public static final int app_payment_icon_ailpay;

  public static final int app_payment_icon_settlement = 2131689508;

  /**
   * Also assigned in the static block, to 2131689509, one above app_payment_icon_settlement's
   * 2131689508.
   */
  public static final int app_payment_icon_wallet;

  public static final int app_payment_icon_wchat;

  /**
   * Being a blank final, this is not a compile-time constant and cannot be used as a switch case
   * label, unlike the initialized fields.
   */
  public static final int app_shopping_icon_select;

  public static final int app_shopping_icon_unchecked;

  /**
   * 2131689513 is followed by charge_bg at 2131689517, skipping the three values 2131689514 to
   * 2131689516.
   */
  public static final int app_toupdate_bg = 2131689513;

  /**
   * From here the sequence has wider gaps; for example, charge_icon_unchecked at 2131689520 is
   * followed by coupon_choice_icon_tick at 2131689525.
   */
  public static final int charge_bg = 2131689517;

  public static final int charge_icon_pile = 2131689518;

  public static final int charge_icon_select = 2131689519;

  public static final int charge_icon_unchecked = 2131689520;

  public static final int coupon_choice_icon_tick = 2131689525;

  public static final int daohang = 2131689528;

  public static final int driver_home_icon_car = 2131689533;

  public static final int driver_home_icon_chargingstation = 2131689534;

  public static final int driver_home_icon_scan = 2131689535;

  public static final int driver_home_list_default = 2131689536;

  public static final int driver_home_list_icon_end = 2131689537;

  public static final int driver_home_list_icon_money = 2131689538;

  public static final int driver_home_list_icon_pre = 2131689539;

  public static final int driver_home_list_icon_realtime = 2131689540;

  public static final int driver_home_list_icon_starting = 2131689541;

  public static final int driver_home_list_icon_starting_pre = 2131689542;

  public static final int driver_home_list_tag_carry = 2131689543;

  public static final int driver_home_list_tag_carry_pre = 2131689544;

  public static final int home_banner_guide = 2131689547;

  public static final int home_tab_icon_charge = 2131689549;

  public static final int home_tab_icon_contact = 2131689550;

  public static final int home_tab_icon_cooperation = 2131689551;

  public static final int home_tab_icon_map = 2131689552;

  public static final int home_tab_icon_parking = 2131689553;

  public static final int home_tab_icon_repair = 2131689554;

  public static final int home_tab_icon_search = 2131689555;

  public static final int home_tab_icon_shopping = 2131689556;

  public static final int ic_address_receive = 2131689560;

  public static final int ic_address_sender = 2131689561;

  public static final int ic_ali = 2131689562;

  public static final int ic_call = 2131689570;

  public static final int ic_checkout_ok = 2131689580;

  public static final int ic_customer = 2131689586;

  public static final int ic_express_order = 2131689590;

  public static final int ic_express_order_receive = 2131689591;

  public static final int ic_express_order_reserve = 2131689592;

  public static final int ic_express_order_sender = 2131689593;

  /**
   * Every value in the table is distinct, so no two names compare equal.
   */
  public static final int ic_launcher = 2131689604;

  public static final int ic_map_car = 2131689611;

  public static final int ic_map_receive = 2131689612;

  public static final int ic_map_sender = 2131689613;

  public static final int ic_navigation = 2131689615;

  public static final int ic_recharge = 2131689625;

  public static final int ic_wallet_arrow = 2131689637;

  public static final int ic_wallet_charge = 2131689638;

  public static final int ic_wallet_driver = 2131689639;

  public static final int ic_wechat = 2131689642;

  public static final int ic_withdraw = 2131689643;

  public static final int logistics_icon_information = 2131689690;

  public static final int logistics_spot_green = 2131689691;

  public static final int logistics_spot_grey = 2131689692;

  public static final int my_icon_car = 2131689695;

  public static final int my_icon_coupon = 2131689696;

  public static final int my_icon_customer = 2131689697;

  public static final int my_icon_friends = 2131689698;

  public static final int my_icon_headportrait = 2131689699;

  public static final int my_icon_integral = 2131689700;

  public static final int my_icon_list = 2131689701;

  public static final int my_icon_setup = 2131689702;

  public static final int my_icon_shop = 2131689703;

  public static final int my_icon_wallet = 2131689704;

  public static final int pin_left = 2131689705;

  public static final int shop_home_icon_default = 2131689710;

  /**
   * Last and highest value in the table.
   */
  public static final int start_charge = 2131689712;

  static {
    // Fills the slot between app_list_icon_nochoice (2131689506) and app_payment_icon_settlement
    // (2131689508), so the ascending order holds for the blank finals too.
    app_payment_icon_ailpay = 2131689507;
    app_payment_icon_wallet = 2131689509;
    app_payment_icon_wchat = 2131689510;
    // These two take 2131689511 and 2131689512, continuing the run up to app_toupdate_bg at
    // 2131689513.
    app_shopping_icon_select = 2131689511;
    app_shopping_icon_unchecked = 2131689512;
  }
}
