/*
 * Names each image resource id as a public static final int, and no two fields share a value;
 * values rise in declaration order. Most fields get their value where they are declared, which
 * makes them compile-time constants. Eight fields are blank finals assigned in the static block at
 * the end, so they are ordinary run-time reads instead. The class holds no state or behaviour
 * beyond these values.
 */
package com.drarotra.kuaiyun;

/**
 * Image resource ids
 */
public final class DrawableIds {

    /**
     * This field is initialized with a literal, so it is a compile-time constant. Classes compiled
     * against it copy the number into their own code, and a change here reaches them only after
     * they are recompiled. The same holds for every field that gets its value in its declaration.
     */
    public static final int app_head_text_charge = 2131689484;
    public static final int app_head_text_driver = 2131689485;
    /**
     * 购物logo
     */
    public static final int app_head_text_shop = 2131689486;
    public static final int app_icon_authentication = 2131689487;
    /**
     * 发布按钮
     */
    public static final int app_icon_release = 2131689488;
    /**
     * The _black and _white ids are separate values with nothing linking them, so a caller picks
     * one explicitly.
     */
    public static final int app_icon_return_black = 2131689489;
    public static final int app_icon_return_white = 2131689490;
    public static final int app_icon_yes = 2131689491;
    /**
     * 图片删除标识
     */
    public static final int app_img_delete = 2131689492;
    public static final int app_img_demo = 2131689493;
    /**
     * 图片上传标识
     */
    public static final int app_img_up = 2131689494;
    /**
     * 充电按钮
     */
    public static final int app_licationbar_charge_green = 2131689495;
    /**
     * 充电按钮
     */
    public static final int app_licationbar_charge_grey = 2131689496;
    /**
     * 车主按钮
     */
    public static final int app_licationbar_driver_green = 2131689497;
    /**
     * 车主按钮
     */
    public static final int app_licationbar_driver_grey = 2131689498;
    /**
     * 我的按钮
     */
    public static final int app_licationbar_my_green = 2131689499;
    /**
     * 我的按钮
     */
    public static final int app_licationbar_my_grey = 2131689500;
    /**
     * 购物按钮
     */
    public static final int app_licationbar_shop_green = 2131689501;
    /**
     * 购物按钮
     */
    public static final int app_licationbar_shop_grey = 2131689502;
    /**
     * app_list_arrow_black_b is its own id, one above this one, and is not derived from it.
     */
    public static final int app_list_arrow_black = 2131689503;
    public static final int app_list_arrow_black_b = 2131689504;
    /**
     * 列表选择标识
     */
    public static final int app_list_icon_choice_circular = 2131689505;
    public static final int app_list_icon_nochoice = 2131689506;
    /**
     * 支付宝支付
     */
    public static final int app_payment_icon_ailpay = 2131689507;
    /**
     * 结算中心
     */
    public static final int app_payment_icon_settlement = 2131689508;
    /**
     * 钱包
     */
    public static final int app_payment_icon_wallet = 2131689509;
    /**
     * 微信支付
     */
    public static final int app_payment_icon_wchat = 2131689510;
    /**
     * 购物车选中标识
     */
    public static final int app_shopping_icon_select = 2131689511;
    /**
     * 购物车未选中标识
     */
    public static final int app_shopping_icon_unchecked = 2131689512;
    /**
     * 最新版本弹出框的背景
     */
    public static final int app_toupdate_bg = 2131689513;
    /**
     * charge背景图片
     */
    public static final int charge_bg = 2131689517;
    /**
     * 充电桩图标
     */
    public static final int charge_icon_pile = 2131689518;
    /**
     * 充电服务选中标志
     */
    public static final int charge_icon_select = 2131689519;
    /**
     * 充电服务未选中标志
     */
    public static final int charge_icon_unchecked = 2131689520;
    /**
     * 优惠券选择标识
     */
    public static final int coupon_choice_icon_tick = 2131689525;
    /**
     * 导航图标
     */
    public static final int daohang = 2131689528;
    public static final int driver_home_icon_car = 2131689533;
    public static final int driver_home_icon_chargingstation = 2131689534;
    /**
     * 车主首页扫一扫标识
     */
    public static final int driver_home_icon_scan = 2131689535;
    public static final int driver_home_list_default = 2131689536;
    /**
     * 车主首页中间列表终点图标
     */
    public static final int driver_home_list_icon_end = 2131689537;
    public static final int driver_home_list_icon_money = 2131689538;
    /**
     * This field has no value in its declaration, unlike its neighbours; it and the five after it
     * are set in the static block. Because of that they are not constant expressions: they cannot
     * serve as switch case labels or annotation values, and each access reads the field once the
     * class is initialized.
     */
    public static final int driver_home_list_icon_pre;
    public static final int driver_home_list_icon_realtime;
    public static final int driver_home_list_icon_starting;
    public static final int driver_home_list_icon_starting_pre;
    public static final int driver_home_list_tag_carry;
    public static final int driver_home_list_tag_carry_pre;
    /**
     * 首页首行Banner引导图
     */
    public static final int home_banner_guide = 2131689547;
    /**
     * 首页充电图标
     */
    public static final int home_tab_icon_charge = 2131689549;
    /**
     * 首页联系图标
     */
    public static final int home_tab_icon_contact = 2131689550;
    public static final int home_tab_icon_cooperation = 2131689551;
    /**
     * 首页位置图标
     */
    public static final int home_tab_icon_map = 2131689552;
    /**
     * 首页泊车图标
     */
    public static final int home_tab_icon_parking = 2131689553;
    /**
     * 首页代修图标
     */
    public static final int home_tab_icon_repair = 2131689554;
    /**
     * 首页搜索图标
     */
    public static final int home_tab_icon_search = 2131689555;
    /**
     * 首页购物图标
     */
    public static final int home_tab_icon_shopping = 2131689556;
    public static final int ic_address_receive = 2131689560;
    /**
     * 用户地址起点标志
     */
    public static final int ic_address_sender = 2131689561;
    public static final int ic_ali = 2131689562;
    public static final int ic_call = 2131689570;
    public static final int ic_checkout_ok = 2131689580;
    /**
     * 客服图标
     */
    public static final int ic_customer = 2131689586;
    /**
     * 用户快递我的订单按钮
     */
    public static final int ic_express_order = 2131689590;
    /**
     * 用户快递接单按钮
     */
    public static final int ic_express_order_receive = 2131689591;
    public static final int ic_express_order_reserve = 2131689592;
    public static final int ic_express_order_sender = 2131689593;
    public static final int ic_launcher = 2131689604;
    /**
     * 地图汽车图标
     */
    public static final int ic_map_car = 2131689611;
    /**
     * ic_map_receive and ic_map_sender are also blank finals assigned in the static block, so the
     * limits noted for driver_home_list_icon_pre apply to them too.
     */
    public static final int ic_map_receive;
    public static final int ic_map_sender;
    /**
     * 导航
     */
    public static final int ic_navigation = 2131689615;
    /**
     * 钱包充值
     */
    public static final int ic_recharge = 2131689625;
    /**
     * 钱包箭头
     */
    public static final int ic_wallet_arrow = 2131689637;
    /**
     * 钱包充电图标
     */
    public static final int ic_wallet_charge = 2131689638;
    /**
     * 钱包车主图标
     */
    public static final int ic_wallet_driver = 2131689639;
    /**
     * 微信支付
     */
    public static final int ic_wechat = 2131689642;
    /**
     * 钱包提现按钮
     */
    public static final int ic_withdraw = 2131689643;
    /**
     * 资讯信息图标
     */
    public static final int logistics_icon_information = 2131689690;
    public static final int logistics_spot_green = 2131689691;
    /**
     * 灰色点图标
     */
    public static final int logistics_spot_grey = 2131689692;
    /**
     * 汽车图标
     */
    public static final int my_icon_car = 2131689695;
    /**
     * 卡券图标
     */
    public static final int my_icon_coupon = 2131689696;
    public static final int my_icon_customer = 2131689697;
    public static final int my_icon_friends = 2131689698;
    /**
     * 个人头像
     */
    public static final int my_icon_headportrait = 2131689699;
    /**
     * 积分图标
     */
    public static final int my_icon_integral = 2131689700;
    public static final int my_icon_list = 2131689701;
    /**
     * 设置图标
     */
    public static final int my_icon_setup = 2131689702;
    /**
     * 我的对应的店铺icon
     */
    public static final int my_icon_shop = 2131689703;
    /**
     * 钱包
     */
    public static final int my_icon_wallet = 2131689704;
    public static final int pin_left = 2131689705;
    /**
     * 默认的店铺图
     */
    public static final int shop_home_icon_default = 2131689710;
    public static final int start_charge = 2131689712;

    static {
        // Java requires each blank final to be assigned exactly once before class initialization
        // ends, so deleting one of these lines or assigning a field twice fails to compile. The
        // six values continue one apart from driver_home_list_icon_money.
        driver_home_list_icon_pre = 2131689539;
        driver_home_list_icon_realtime = 2131689540;
        driver_home_list_icon_starting = 2131689541;
        driver_home_list_icon_starting_pre = 2131689542;
        driver_home_list_tag_carry = 2131689543;
        driver_home_list_tag_carry_pre = 2131689544;
        // These two values sit one and two above ic_map_car, which keeps the declarations in
        // ascending order.
        ic_map_receive = 2131689612;
        ic_map_sender = 2131689613;
    }

}
