/*
 * Defines named int identifiers as public static final fields of a final class, so other code can
 * use a name in place of a raw number. Most fields get their value in the declaration, which makes
 * them compile-time constants that javac copies into each class that uses them. The rest are
 * declared blank and set once in the static initializer at the end, so reads of those go through
 * this class at run time. The values rise strictly in declaration order, which keeps every value
 * distinct, and the declarations follow the character-code order of the names. Nothing here
 * changes after class initialization.
 */
package app.merchant.databinding;

//@formatter:off

public final class ResourceIds {

    /**
     * Lowest value in the class. 0x7f0a0000 is 2131361792 in decimal, and the highest, z at
     * 0x7f0a0764, is 2131363684. Both are below Integer.MAX_VALUE (2147483647), so every value is
     * a positive int. The initializer is a constant expression, so javac writes 2131361792
     * directly into each caller. Changing it here does not reach a caller until that caller is
     * recompiled.
     */
    public static final int ALT = 0x7f0a0000;

    /**
     * Uppercase names come first because the names sort by character code, where 'A' to 'Z' (65 to
     * 90) come before '_' (95) and 'a' to 'z' (97 to 122). Reading a constant field like this one
     * from another class uses the inlined number and does not by itself cause ResourceIds to be
     * initialized.
     */
    public static final int BL_TR = 0x7f0a0001;

    /**
     * No field holds 0x7f0a0002, so the values jump from BL_TR's 0x7f0a0001 to 0x7f0a0003. A value
     * minus 0x7f0a0000 is therefore not a field's position: BOTTOM_TOP gives 3 but is the third
     * field, at index 2.
     */
    public static final int BOTTOM_TOP = 0x7f0a0003;

    public static final int BR_TL = 0x7f0a0004;

    /**
     * Sorts after BR_TL because 'R' (82) comes before 'a' (97). Its value 0x7f0a0005 is one above
     * BR_TL's 0x7f0a0004, matching that order.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0005;

    public static final int BaseQuickAdapter_dragging_support = 0x7f0a0006;

    public static final int BaseQuickAdapter_swiping_support = 0x7f0a0007;

    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0008;

    /**
     * Another gap: 0x7f0a0009 belongs to no field, so CTRL follows
     * BaseQuickAdapter_viewholder_support (0x7f0a0008) at 0x7f0a000a.
     */
    public static final int CTRL = 0x7f0a000a;

    public static final int FUNCTION = 0x7f0a000b;

    public static final int FixedBehind = 0x7f0a000c;

    public static final int FixedFront = 0x7f0a000d;

    public static final int LEFT_RIGHT = 0x7f0a000f;

    public static final int META = 0x7f0a0010;

    public static final int MatchLayout = 0x7f0a0011;

    public static final int RIGHT_LEFT = 0x7f0a0013;

    public static final int SHIFT = 0x7f0a0014;

    public static final int SYM = 0x7f0a0015;

    public static final int Scale = 0x7f0a0016;

    public static final int TL_BR = 0x7f0a0017;

    /**
     * TOP_BOTTOM, TR_BL and Translate show the case rule inside one prefix: "TR" sorts before "Tr"
     * since 'R' (82) is below 'r' (114), and their values 0x7f0a0019, 0x7f0a001a and 0x7f0a001b
     * follow the same order.
     */
    public static final int TOP_BOTTOM = 0x7f0a0019;

    public static final int TR_BL = 0x7f0a001a;

    public static final int Translate = 0x7f0a001b;

    public static final int accessibility_action_clickable_span = 0x7f0a0023;

    /**
     * The numbered fields start here at 0x7f0a0024 and run without gaps to _9 at 0x7f0a0043, one
     * value per suffix from 0 to 31.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0024;

    public static final int accessibility_custom_action_1 = 0x7f0a0025;

    /**
     * The suffixes are ordered as text, not as numbers. _1 (0x7f0a0025) is followed by _10
     * (0x7f0a0026) through _19 (0x7f0a002f), and only then by _2 (0x7f0a0030). So computing action
     * n as 0x7f0a0024 + n gives _10's value for n = 2, not _2's.
     */
    public static final int accessibility_custom_action_10 = 0x7f0a0026;

    public static final int accessibility_custom_action_11 = 0x7f0a0027;

    public static final int accessibility_custom_action_12 = 0x7f0a0028;

    public static final int accessibility_custom_action_13 = 0x7f0a0029;

    public static final int accessibility_custom_action_14 = 0x7f0a002a;

    public static final int accessibility_custom_action_15 = 0x7f0a002b;

    public static final int accessibility_custom_action_16 = 0x7f0a002c;

    public static final int accessibility_custom_action_17 = 0x7f0a002d;

    public static final int accessibility_custom_action_18 = 0x7f0a002e;

    public static final int accessibility_custom_action_19 = 0x7f0a002f;

    /**
     * Value 0x7f0a0030 is 12 above _0 (0x7f0a0024) although the suffix is 2. Eleven names
     * beginning with 1 (_1 and _10 to _19) sort ahead of it.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a0030;

    public static final int accessibility_custom_action_20 = 0x7f0a0031;

    public static final int accessibility_custom_action_21 = 0x7f0a0032;

    public static final int accessibility_custom_action_22 = 0x7f0a0033;

    public static final int accessibility_custom_action_23 = 0x7f0a0034;

    public static final int accessibility_custom_action_24 = 0x7f0a0035;

    public static final int accessibility_custom_action_25 = 0x7f0a0036;

    public static final int accessibility_custom_action_26 = 0x7f0a0037;

    public static final int accessibility_custom_action_27 = 0x7f0a0038;

    public static final int accessibility_custom_action_28 = 0x7f0a0039;

    public static final int accessibility_custom_action_29 = 0x7f0a003a;

    public static final int accessibility_custom_action_3 = 0x7f0a003b;

    public static final int accessibility_custom_action_30 = 0x7f0a003c;

    /**
     * Highest numbered suffix, and it still comes before _4 (0x7f0a003e) because "31" sorts before
     * "4" as text.
     */
    public static final int accessibility_custom_action_31 = 0x7f0a003d;

    public static final int accessibility_custom_action_4 = 0x7f0a003e;

    public static final int accessibility_custom_action_5 = 0x7f0a003f;

    public static final int accessibility_custom_action_6 = 0x7f0a0040;

    public static final int accessibility_custom_action_7 = 0x7f0a0041;

    public static final int accessibility_custom_action_8 = 0x7f0a0042;

    public static final int accessibility_custom_action_9 = 0x7f0a0043;

    /**
     * action0 comes before action_bar because '0' (48) is below '_' (95). No field holds
     * 0x7f0a0044, which lies between _9 and this value.
     */
    public static final int action0 = 0x7f0a0045;

    public static final int action_bar = 0x7f0a0046;

    public static final int action_bar_activity_content = 0x7f0a0047;

    public static final int action_bar_container = 0x7f0a0048;

    public static final int action_bar_root = 0x7f0a0049;

    public static final int action_bar_spinner = 0x7f0a004a;

    public static final int action_bar_subtitle = 0x7f0a004b;

    public static final int action_bar_title = 0x7f0a004c;

    public static final int action_container = 0x7f0a004d;

    public static final int action_context_bar = 0x7f0a004e;

    public static final int action_divider = 0x7f0a004f;

    public static final int action_image = 0x7f0a0050;

    public static final int action_menu_divider = 0x7f0a0051;

    public static final int action_menu_presenter = 0x7f0a0052;

    public static final int action_mode_bar = 0x7f0a0053;

    public static final int action_mode_bar_stub = 0x7f0a0054;

    public static final int action_mode_close_button = 0x7f0a0055;

    public static final int action_text = 0x7f0a0056;

    /**
     * actions comes after every action_ name because '_' (95) is below 's' (115), so its value
     * 0x7f0a0057 follows action_text's 0x7f0a0056.
     */
    public static final int actions = 0x7f0a0057;

    public static final int activity_chooser_view_content = 0x7f0a0058;

    public static final int add = 0x7f0a005a;

    /**
     * Declared without a value, so this is a blank final rather than a compile-time constant. The
     * static initializer below sets it to 0x7f0a005d. Code using it compiles to a field read, and
     * that read initializes this class first if needed. It cannot appear as a switch case label or
     * as an annotation element value, since both require constants. By contrast, case
     * ResourceIds.add: compiles.
     */
    public static final int address;

    public static final int address_detail;

    public static final int alertTitle = 0x7f0a0062;

    /**
     * Its value 0x7f0a0063, set below, lies between alertTitle (0x7f0a0062) and always
     * (0x7f0a006a). Blank fields and constant fields therefore share one ascending sequence.
     */
    public static final int ali_img;

    public static final int always = 0x7f0a006a;

    public static final int async = 0x7f0a006e;

    public static final int auto = 0x7f0a0071;

    public static final int automatic = 0x7f0a0073;

    public static final int back = 0x7f0a0076;

    /**
     * banner (0x7f0a007a, set below) comes before bannerContainer (0x7f0a007b), since a name sorts
     * ahead of any longer name that begins with it.
     */
    public static final int banner;

    public static final int bannerContainer = 0x7f0a007b;

    public static final int bannerDefaultImage = 0x7f0a007c;

    public static final int bannerTitle = 0x7f0a007d;

    public static final int bannerViewPager = 0x7f0a007e;

    public static final int base_toolbar = 0x7f0a0082;

    public static final int battery_capacity;

    public static final int battery_type;

    public static final int beginning = 0x7f0a0085;

    public static final int bicycle_type;

    public static final int blocking = 0x7f0a008d;

    public static final int bottom = 0x7f0a008e;

    public static final int bottomLine = 0x7f0a008f;

    /**
     * bottomLine (0x7f0a008f) and bottom_line (0x7f0a0091) are separate fields with different
     * values. Their order comes from 'L' (76) being below '_' (95), and 0x7f0a0090 falls between
     * them with no field.
     */
    public static final int bottom_line = 0x7f0a0091;

    public static final int brand;

    /**
     * btnCancel (0x7f0a009b) and btn_cancel (0x7f0a00a3) are different fields 8 apart. Using one
     * where the other is meant still compiles but yields a different number.
     */
    public static final int btnCancel = 0x7f0a009b;

    public static final int btnCheck = 0x7f0a009c;

    public static final int btnOk = 0x7f0a009d;

    public static final int btnSubmit = 0x7f0a009f;

    public static final int btn_cancel = 0x7f0a00a3;

    public static final int btn_commit = 0x7f0a00a5;

    public static final int btn_done = 0x7f0a00a9;

    public static final int business_license;

    public static final int buttonPanel = 0x7f0a00c0;

    public static final int button_grant_permission = 0x7f0a00c1;

    public static final int cameraView = 0x7f0a00ce;

    public static final int cancel_action = 0x7f0a00d1;

    public static final int capture_layout = 0x7f0a00d5;

    /**
     * The car_ fields are blank finals set in the static initializer, spanning 0x7f0a00d6 to
     * 0x7f0a00e9. Callers read them at run time, so a value changed in the static block reaches
     * callers without recompiling them.
     */
    public static final int car_authentication;

    public static final int car_battery;

    public static final int car_battery_type;

    public static final int car_battery_voltage;

    public static final int car_brand;

    public static final int car_fold;

    public static final int car_mileage;

    public static final int car_model;

    public static final int car_money;

    public static final int car_name;

    public static final int car_pedal;

    public static final int car_speed;

    public static final int car_store;

    public static final int car_store_address;

    /**
     * The card_ names come after every car_ name because '_' (95) is below 'd' (100). Their values
     * start at 0x7f0a00ec, after car_store_address's 0x7f0a00e9.
     */
    public static final int card_front;

    public static final int card_number;

    public static final int card_reverse;

    public static final int cb_original = 0x7f0a0108;

    public static final int center = 0x7f0a010b;

    public static final int centerCrop = 0x7f0a010c;

    public static final int centerInside = 0x7f0a010d;

    public static final int center_crop = 0x7f0a010e;

    public static final int center_inside = 0x7f0a0110;

    public static final int changing = 0x7f0a0115;

    public static final int check = 0x7f0a011e;

    public static final int checkbox = 0x7f0a0120;

    public static final int checked = 0x7f0a0121;

    public static final int chronometer = 0x7f0a0126;

    public static final int circleIndicator = 0x7f0a0128;

    public static final int circular = 0x7f0a0129;

    public static final int collapseActionView = 0x7f0a0140;

    public static final int colors;

    public static final int confirm;

    public static final int container = 0x7f0a014b;

    /**
     * content (blank, 0x7f0a014c) falls between container (0x7f0a014b) and contentPanel
     * (0x7f0a014d). Mixing blank and constant fields in one run keeps the ascending order.
     */
    public static final int content;

    public static final int contentPanel = 0x7f0a014d;

    public static final int content_container = 0x7f0a014e;

    public static final int control = 0x7f0a0150;

    /**
     * control_Layout, with a capital L after the underscore, sits between control (0x7f0a0150) and
     * controls_shadow (0x7f0a0152) because '_' (95) sorts before 's' (115). Its value 0x7f0a0151
     * fills the slot between them.
     */
    public static final int control_Layout;

    public static final int controls_shadow = 0x7f0a0152;

    public static final int controls_wrapper = 0x7f0a0153;

    public static final int coordinator = 0x7f0a0154;

    public static final int courier_number;

    public static final int credit_code;

    public static final int crop_image = 0x7f0a016a;

    public static final int custom = 0x7f0a0170;

    public static final int customPanel = 0x7f0a0171;

    public static final int dataBinding = 0x7f0a0175;

    public static final int day = 0x7f0a0177;

    public static final int decor_content_parent = 0x7f0a017c;

    public static final int default_activity_button = 0x7f0a017d;

    public static final int deposit;

    public static final int design_bottom_sheet = 0x7f0a0180;

    public static final int design_menu_item_action_area = 0x7f0a0181;

    public static final int design_menu_item_action_area_stub = 0x7f0a0182;

    public static final int design_menu_item_text = 0x7f0a0183;

    public static final int design_navigation_view = 0x7f0a0184;

    /**
     * The detail_ run is entirely blank fields. Its values lie between design_navigation_view's
     * 0x7f0a0184 and dialog_button's 0x7f0a019b.
     */
    public static final int detail_address_address;

    public static final int detail_address_phone;

    public static final int detail_address_region;

    public static final int detail_buyer_msg;

    public static final int detail_car_color;

    public static final int detail_car_img;

    public static final int detail_car_number;

    public static final int detail_car_price;

    public static final int detail_car_title;

    public static final int detail_create_time;

    public static final int detail_logistics_fee;

    /**
     * detail_logistics_fee (0x7f0a018f) comes directly before this field (0x7f0a0190) because its
     * name is a prefix of this one.
     */
    public static final int detail_logistics_fee_layout;

    public static final int detail_money;

    public static final int detail_order_no;

    public static final int detail_pay_time;

    public static final int detail_pay_type;

    public static final int detail_recycler;

    public static final int detail_status;

    public static final int detail_total_fee;

    public static final int dialog_button = 0x7f0a019b;

    public static final int dialog_message = 0x7f0a01a4;

    public static final int dialog_negative = 0x7f0a01a5;

    public static final int dialog_positive = 0x7f0a01a7;

    public static final int disableHome = 0x7f0a01ad;

    public static final int distribution;

    public static final int done_cancel_bar = 0x7f0a01b4;

    public static final int drawable = 0x7f0a01b9;

    public static final int driver_license;

    public static final int dynamic = 0x7f0a01c2;

    public static final int edit_query = 0x7f0a01c4;

    public static final int end = 0x7f0a01c8;

    public static final int end_padder = 0x7f0a01c9;

    /**
     * endurance takes 0x7f0a01ca, one above end_padder's 0x7f0a01c9. 'u' (117) after "end" sorts
     * after '_' (95), and both sort after end itself.
     */
    public static final int endurance;

    public static final int expand_activities_button = 0x7f0a021b;

    public static final int expanded_menu = 0x7f0a021c;

    public static final int express_company;

    public static final int fee;

    public static final int fill = 0x7f0a0224;

    public static final int filled = 0x7f0a0227;

    public static final int first_image = 0x7f0a0228;

    public static final int fit_center = 0x7f0a0229;

    public static final int fit_end = 0x7f0a022a;

    public static final int fit_start = 0x7f0a022b;

    public static final int fit_xy = 0x7f0a022c;

    public static final int fixed = 0x7f0a022d;

    public static final int fl_container = 0x7f0a022f;

    public static final int fl_content_wrapper = 0x7f0a0230;

    public static final int folder_list = 0x7f0a0232;

    public static final int forever = 0x7f0a0234;

    public static final int frame_layout_album_select = 0x7f0a0236;

    public static final int front = 0x7f0a0237;

    public static final int ghost_view = 0x7f0a023c;

    public static final int ghost_view_holder = 0x7f0a023d;

    public static final int glide_custom_view_target_tag = 0x7f0a0244;

    public static final int gone = 0x7f0a0246;

    public static final int grid_view_album_select = 0x7f0a0249;

    public static final int grid_view_image_select = 0x7f0a024a;

    public static final int group_divider = 0x7f0a024c;

    public static final int hardware = 0x7f0a0254;

    public static final int home = 0x7f0a025d;

    public static final int homeAsUp = 0x7f0a025e;

    public static final int horizontal = 0x7f0a026b;

    public static final int hour = 0x7f0a026d;

    public static final int ib_delete = 0x7f0a026e;

    public static final int icon = 0x7f0a026f;

    public static final int icon_group = 0x7f0a0270;

    public static final int id_recycler = 0x7f0a0272;

    public static final int ifRoom = 0x7f0a0274;

    public static final int image = 0x7f0a0275;

    public static final int image_flash = 0x7f0a0279;

    public static final int image_preview = 0x7f0a027a;

    public static final int image_switch = 0x7f0a027b;

    public static final int image_view_album_image = 0x7f0a027c;

    public static final int image_view_crop = 0x7f0a027d;

    public static final int image_view_image_select = 0x7f0a027e;

    public static final int image_view_logo = 0x7f0a027f;

    public static final int image_view_state_aspect_ratio = 0x7f0a0280;

    public static final int image_view_state_rotate = 0x7f0a0281;

    public static final int image_view_state_scale = 0x7f0a0282;

    public static final int indicatorInside = 0x7f0a029e;

    public static final int info = 0x7f0a02a0;

    public static final int insurance;

    public static final int invisible = 0x7f0a02a3;

    public static final int italic = 0x7f0a02a5;

    /**
     * The item_ blank fields run from 0x7f0a02a6 to 0x7f0a02d4 with no constant field between
     * them. The constant item_touch_helper_previous_elevation then continues at 0x7f0a02d5.
     */
    public static final int item_accept_station;

    public static final int item_car_delete;

    public static final int item_car_edit;

    public static final int item_car_endurance;

    public static final int item_car_img;

    public static final int item_car_info;

    public static final int item_car_money;

    public static final int item_car_name;

    public static final int item_car_speed;

    public static final int item_car_title;

    public static final int item_check;

    public static final int item_color;

    /**
     * item_image (0x7f0a02bb) and item_img (0x7f0a02bc) are distinct adjacent fields. 'a' (97) in
     * image sorts before 'g' (103) in img.
     */
    public static final int item_image;

    public static final int item_img;

    public static final int item_logistics_info;

    public static final int item_logistics_layout;

    public static final int item_logistics_line;

    public static final int item_logistics_time;

    public static final int item_pay_status;

    public static final int item_remove;

    public static final int item_shop_name;

    public static final int item_start_express;

    public static final int item_time;

    public static final int item_total_money;

    public static final int item_touch_helper_previous_elevation = 0x7f0a02d5;

    public static final int ivArrow = 0x7f0a02da;

    public static final int ivImage = 0x7f0a02db;

    public static final int ivPicture = 0x7f0a02dc;

    public static final int ivPlay = 0x7f0a02dd;

    public static final int iv_background = 0x7f0a02e6;

    public static final int iv_dot = 0x7f0a02fe;

    public static final int iv_icon = 0x7f0a0310;

    public static final int iv_photo = 0x7f0a0331;

    public static final int iv_play = 0x7f0a0332;

    public static final int iv_video = 0x7f0a0348;

    public static final int labeled = 0x7f0a034f;

    public static final int largeLabel = 0x7f0a0350;

    public static final int layout_aspect_ratio = 0x7f0a035c;

    public static final int layout_center = 0x7f0a035e;

    public static final int layout_rotate_wheel = 0x7f0a0360;

    public static final int layout_scale_wheel = 0x7f0a0361;

    public static final int left = 0x7f0a0365;

    public static final int left_back = 0x7f0a0366;

    public static final int license_tag;

    public static final int line1 = 0x7f0a036c;

    public static final int line3 = 0x7f0a036d;

    public static final int linear = 0x7f0a036e;

    public static final int listMode = 0x7f0a0370;

    public static final int list_item = 0x7f0a0372;

    public static final int ll_container = 0x7f0a038b;

    public static final int load_more_load_end_view = 0x7f0a03b5;

    public static final int load_more_load_fail_view = 0x7f0a03b6;

    public static final int load_more_loading_view = 0x7f0a03b7;

    public static final int loading = 0x7f0a03b8;

    public static final int loading_progress = 0x7f0a03b9;

    public static final int loading_text = 0x7f0a03ba;

    public static final int longImg = 0x7f0a03c0;

    public static final int lottie_layer_name = 0x7f0a03c2;

    /**
     * main_recycler, detail_recycler, id_recycler, picture_recycler and recycler are five separate
     * fields with five different values: 0x7f0a03d0, 0x7f0a0196, 0x7f0a0272, 0x7f0a0461 and
     * 0x7f0a04ca.
     */
    public static final int main_recycler;

    public static final int masked = 0x7f0a03d8;

    public static final int matrix = 0x7f0a03da;

    /**
     * max_speed (0x7f0a03db, set below) comes after matrix (0x7f0a03da) because 'x' (120) follows
     * 't' (116). It comes before md_buttonDefaultNegative (0x7f0a03dc) because 'a' is below 'd'.
     */
    public static final int max_speed;

    public static final int md_buttonDefaultNegative = 0x7f0a03dc;

    public static final int md_buttonDefaultNeutral = 0x7f0a03dd;

    public static final int md_buttonDefaultPositive = 0x7f0a03de;

    public static final int md_content = 0x7f0a03df;

    public static final int md_contentListViewFrame = 0x7f0a03e0;

    public static final int md_contentRecyclerView = 0x7f0a03e1;

    public static final int md_contentScrollView = 0x7f0a03e2;

    public static final int md_control = 0x7f0a03e3;

    public static final int md_customViewFrame = 0x7f0a03e4;

    public static final int md_icon = 0x7f0a03e5;

    public static final int md_label = 0x7f0a03e6;

    public static final int md_minMax = 0x7f0a03e7;

    public static final int md_promptCheckbox = 0x7f0a03e8;

    public static final int md_root = 0x7f0a03e9;

    public static final int md_title = 0x7f0a03ea;

    public static final int md_titleFrame = 0x7f0a03eb;

    public static final int media_actions = 0x7f0a03ec;

    public static final int menu_crop = 0x7f0a03ed;

    public static final int menu_item_add_image = 0x7f0a03ee;

    public static final int menu_loader = 0x7f0a03ef;

    public static final int message = 0x7f0a03f0;

    public static final int middle = 0x7f0a03f1;

    public static final int min = 0x7f0a03f2;

    public static final int mini = 0x7f0a03f4;

    public static final int mixed = 0x7f0a03f5;

    public static final int model;

    public static final int month = 0x7f0a0400;

    public static final int mtrl_child_content_container = 0x7f0a0402;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0a0403;

    public static final int multiply = 0x7f0a0404;

    public static final int musicSeekBar = 0x7f0a0405;

    public static final int name;

    public static final int nav_controller_view_tag = 0x7f0a0408;

    public static final int navigation_header_container = 0x7f0a040c;

    public static final int never = 0x7f0a0412;

    public static final int none = 0x7f0a041a;

    public static final int normal = 0x7f0a041b;

    public static final int notification_background = 0x7f0a041c;

    public static final int notification_main_column = 0x7f0a041d;

    public static final int notification_main_column_container = 0x7f0a041e;

    public static final int numIndicator = 0x7f0a0421;

    public static final int numIndicatorInside = 0x7f0a0422;

    public static final int off = 0x7f0a0427;

    public static final int on = 0x7f0a042b;

    public static final int onAttachStateChangeListener = 0x7f0a042c;

    public static final int onDateChanged = 0x7f0a042d;

    public static final int options1 = 0x7f0a0432;

    public static final int options2 = 0x7f0a0433;

    public static final int options3 = 0x7f0a0434;

    public static final int optionspicker = 0x7f0a0435;

    public static final int order_no;

    public static final int outline = 0x7f0a0445;

    public static final int outmost_container = 0x7f0a0447;

    public static final int packed = 0x7f0a044e;

    public static final int parallax = 0x7f0a0453;

    public static final int parent = 0x7f0a0454;

    public static final int parentPanel = 0x7f0a0455;

    public static final int parent_matrix = 0x7f0a0456;

    public static final int percent = 0x7f0a045a;

    public static final int phone;

    public static final int pictureLeftBack = 0x7f0a045f;

    public static final int picture_id_preview = 0x7f0a0460;

    public static final int picture_recycler = 0x7f0a0461;

    public static final int picture_right = 0x7f0a0462;

    public static final int picture_send = 0x7f0a0463;

    public static final int picture_title = 0x7f0a0464;

    public static final int picture_tvMediaNum = 0x7f0a0465;

    public static final int picture_tv_cancel = 0x7f0a0466;

    public static final int picture_tv_ok = 0x7f0a0467;

    public static final int picture_tv_photo = 0x7f0a0468;

    public static final int picture_tv_video = 0x7f0a0469;

    public static final int pin = 0x7f0a046a;

    public static final int preview_image = 0x7f0a0473;

    public static final int preview_pager = 0x7f0a0474;

    public static final int price;

    public static final int progress_bar_album_select = 0x7f0a0480;

    public static final int progress_bar_image_select = 0x7f0a0481;

    public static final int progress_circular = 0x7f0a0482;

    public static final int progress_horizontal = 0x7f0a0483;

    public static final int publish;

    public static final int radial = 0x7f0a0498;

    public static final int radio = 0x7f0a0499;

    /**
     * The four rb_ fields are consecutive, 0x7f0a04bb to 0x7f0a04be. All fold entries come before
     * pedal entries ('f' 102 before 'p' 112), and within each, false comes before true ('f' before
     * 't').
     */
    public static final int rb_is_fold_false;

    public static final int rb_is_fold_true;

    public static final int rb_is_pedal_false;

    public static final int rb_is_pedal_true;

    public static final int recycler;

    public static final int refresh = 0x7f0a04cd;

    public static final int restart = 0x7f0a04df;

    public static final int reverse = 0x7f0a04e1;

    /**
     * rg_is_fold (0x7f0a04e2) and rg_is_pedal (0x7f0a04e3) sit after reverse (0x7f0a04e1) and
     * before right (0x7f0a04e4), since 'e' < 'g' < 'i'.
     */
    public static final int rg_is_fold;

    public static final int rg_is_pedal;

    public static final int right = 0x7f0a04e4;

    public static final int right_icon = 0x7f0a04e5;

    public static final int right_side = 0x7f0a04e7;

    public static final int rlAlbum = 0x7f0a04e8;

    public static final int rlSeekBar = 0x7f0a04e9;

    public static final int rl_bottom = 0x7f0a04ff;

    public static final int rootView = 0x7f0a052b;

    public static final int rootViewBg = 0x7f0a052c;

    public static final int rotate_scroll_wheel = 0x7f0a052d;

    public static final int rv_gallery = 0x7f0a0539;

    public static final int rv_topbar = 0x7f0a0544;

    public static final int save_non_transition_alpha = 0x7f0a0549;

    public static final int save_overlay_view = 0x7f0a054a;

    public static final int scale_scroll_wheel = 0x7f0a054b;

    public static final int screen = 0x7f0a054c;

    public static final int scrollIndicatorDown = 0x7f0a054e;

    public static final int scrollIndicatorUp = 0x7f0a054f;

    public static final int scrollView = 0x7f0a0550;

    public static final int scrollable = 0x7f0a0552;

    public static final int search_badge = 0x7f0a0555;

    public static final int search_bar = 0x7f0a0556;

    public static final int search_button = 0x7f0a0557;

    public static final int search_close_btn = 0x7f0a0559;

    public static final int search_edit_frame = 0x7f0a055a;

    public static final int search_go_btn = 0x7f0a055b;

    public static final int search_mag_icon = 0x7f0a055d;

    public static final int search_plate = 0x7f0a055e;

    public static final int search_src_text = 0x7f0a055f;

    public static final int search_voice_btn = 0x7f0a0560;

    public static final int second = 0x7f0a0561;

    public static final int select_bar_layout = 0x7f0a0562;

    public static final int select_dialog_listview = 0x7f0a0563;

    public static final int selected = 0x7f0a0564;

    /**
     * shipper_name (0x7f0a0572) comes before shop_name (0x7f0a0573) because 'i' (105) is below 'o'
     * (111).
     */
    public static final int shipper_name;

    public static final int shop_name;

    public static final int shortcut = 0x7f0a0574;

    public static final int showCustom = 0x7f0a0575;

    public static final int showHome = 0x7f0a0576;

    public static final int showTitle = 0x7f0a0577;

    public static final int smallLabel = 0x7f0a057d;

    public static final int snackbar_action = 0x7f0a057f;

    public static final int snackbar_text = 0x7f0a0580;

    public static final int software = 0x7f0a0584;

    public static final int spacer = 0x7f0a0585;

    public static final int split_action_bar = 0x7f0a0589;

    public static final int spread = 0x7f0a058a;

    public static final int spread_inside = 0x7f0a058b;

    public static final int src_atop = 0x7f0a058c;

    public static final int src_in = 0x7f0a058d;

    public static final int src_over = 0x7f0a058e;

    public static final int start = 0x7f0a059a;

    public static final int state_aspect_ratio = 0x7f0a059e;

    public static final int state_rotate = 0x7f0a05a0;

    public static final int state_scale = 0x7f0a05a1;

    public static final int status_bar_latest_event_content = 0x7f0a05a6;

    public static final int store_photos;

    public static final int stretch = 0x7f0a05ac;

    public static final int submenuarrow = 0x7f0a05ae;

    public static final int submit = 0x7f0a05af;

    public static final int submit_area = 0x7f0a05b0;

    public static final int surfaceView = 0x7f0a05b2;

    public static final int sweep = 0x7f0a05b3;

    public static final int tabMode = 0x7f0a05bb;

    /**
     * tablayout (0x7f0a05bc) falls after tabMode (0x7f0a05bb) because 'M' (77) is below 'l' (108).
     * It falls before tag_accessibility_actions (0x7f0a05bd) because 'b' is below 'g'.
     */
    public static final int tablayout;

    public static final int tag_accessibility_actions = 0x7f0a05bd;

    public static final int tag_accessibility_clickable_spans = 0x7f0a05be;

    public static final int tag_accessibility_heading = 0x7f0a05bf;

    public static final int tag_accessibility_pane_title = 0x7f0a05c0;

    public static final int tag_screen_reader_focusable = 0x7f0a05c2;

    public static final int tag_transition_group = 0x7f0a05c3;

    public static final int tag_unhandled_key_event_manager = 0x7f0a05c4;

    public static final int tag_unhandled_key_listeners = 0x7f0a05c5;

    public static final int text = 0x7f0a05ca;

    public static final int text2 = 0x7f0a05cb;

    public static final int textSpacerNoButtons = 0x7f0a05cc;

    public static final int textSpacerNoTitle = 0x7f0a05cd;

    public static final int textWatcher = 0x7f0a05d2;

    public static final int text_input_password_toggle = 0x7f0a05d3;

    public static final int text_view_album_name = 0x7f0a05d4;

    public static final int text_view_crop = 0x7f0a05d5;

    public static final int text_view_error = 0x7f0a05d6;

    public static final int text_view_request_permission = 0x7f0a05d7;

    public static final int text_view_rotate = 0x7f0a05d8;

    public static final int text_view_scale = 0x7f0a05d9;

    public static final int textinput_counter = 0x7f0a05da;

    public static final int textinput_error = 0x7f0a05db;

    public static final int textinput_helper_text = 0x7f0a05dc;

    public static final int textureView = 0x7f0a05dd;

    public static final int time = 0x7f0a05de;

    public static final int timepicker = 0x7f0a05e0;

    public static final int title = 0x7f0a05e3;

    public static final int titleDividerNoCustom = 0x7f0a05e4;

    public static final int titleView = 0x7f0a05e7;

    public static final int titleViewBg = 0x7f0a05e8;

    /**
     * title_layout (0x7f0a05ed) follows titleViewBg (0x7f0a05e8) because 'V' (86) is below '_'
     * (95), and it precedes title_template (0x7f0a05f3) because 'l' is below 't'.
     */
    public static final int title_layout;

    public static final int title_template = 0x7f0a05f3;

    public static final int toolbar = 0x7f0a05f8;

    public static final int toolbar_title = 0x7f0a05f9;

    public static final int top = 0x7f0a05fa;

    public static final int topPanel = 0x7f0a05fb;

    public static final int top_line = 0x7f0a05fd;

    public static final int touch_outside = 0x7f0a0604;

    public static final int transition_current_scene = 0x7f0a0606;

    public static final int transition_layout_save = 0x7f0a0607;

    public static final int transition_position = 0x7f0a0608;

    public static final int transition_scene_layoutid_cache = 0x7f0a0609;

    public static final int transition_transform = 0x7f0a060a;

    public static final int tvCamera = 0x7f0a060c;

    public static final int tvCheck = 0x7f0a060d;

    public static final int tvMediaNum = 0x7f0a060e;

    public static final int tvTitle = 0x7f0a060f;

    /**
     * tvTitle (0x7f0a060f) precedes this field because 'T' (84) is below '_' (95). Within the tv_
     * run, capitalised suffixes such as PlayPause, Quit and Stop come before lowercase ones like
     * tv_confirm (0x7f0a064a).
     */
    public static final int tv_PlayPause = 0x7f0a0629;

    public static final int tv_Quit = 0x7f0a062a;

    public static final int tv_Stop = 0x7f0a062d;

    public static final int tv_confirm = 0x7f0a064a;

    public static final int tv_content = 0x7f0a064b;

    public static final int tv_duration = 0x7f0a0661;

    public static final int tv_empty = 0x7f0a0662;

    public static final int tv_folder_name = 0x7f0a066a;

    public static final int tv_gif = 0x7f0a066d;

    public static final int tv_isGif = 0x7f0a0678;

    public static final int tv_long_chart = 0x7f0a067f;

    public static final int tv_msg = 0x7f0a0685;

    public static final int tv_musicStatus = 0x7f0a0686;

    public static final int tv_musicTime = 0x7f0a0687;

    public static final int tv_musicTotal = 0x7f0a0688;

    public static final int tv_ok = 0x7f0a0692;

    public static final int tv_prompt = 0x7f0a06a2;

    public static final int tv_selected = 0x7f0a06b3;

    public static final int tv_sign = 0x7f0a06bb;

    public static final int ucrop = 0x7f0a070f;

    public static final int ucrop_frame = 0x7f0a0710;

    public static final int ucrop_photobox = 0x7f0a0711;

    public static final int unchecked = 0x7f0a0712;

    public static final int uniform = 0x7f0a0713;

    public static final int unlabeled = 0x7f0a0714;

    public static final int up = 0x7f0a0717;

    public static final int update_img = 0x7f0a0718;

    public static final int update_later = 0x7f0a0719;

    public static final int update_message = 0x7f0a071a;

    public static final int upload = 0x7f0a071c;

    public static final int useLogo = 0x7f0a071e;

    public static final int video = 0x7f0a072f;

    public static final int video_line = 0x7f0a0730;

    public static final int video_play_preview = 0x7f0a0731;

    public static final int video_view = 0x7f0a0732;

    public static final int viewBorder = 0x7f0a0737;

    public static final int view_alpha = 0x7f0a0738;

    public static final int view_count_tag = 0x7f0a0739;

    public static final int view_index_tag = 0x7f0a073a;

    public static final int view_indicator = 0x7f0a073b;

    public static final int view_offset_helper = 0x7f0a073c;

    public static final int view_overlay = 0x7f0a073d;

    public static final int view_tag = 0x7f0a0742;

    /**
     * view_tag (0x7f0a0742) precedes viewpager (0x7f0a0743, set below) because '_' (95) is below
     * 'p' (112).
     */
    public static final int viewpager;

    public static final int visible = 0x7f0a0745;

    /**
     * voltage (0x7f0a0746) is a separate field from car_battery_voltage (0x7f0a00d9), so the two
     * never compare equal.
     */
    public static final int voltage;

    public static final int webview = 0x7f0a074d;

    public static final int wechat_img;

    public static final int withText = 0x7f0a0756;

    public static final int wrap = 0x7f0a0759;

    public static final int wrap_content = 0x7f0a075a;

    public static final int wrapper_controls = 0x7f0a075b;

    public static final int wrapper_reset_rotate = 0x7f0a075c;

    public static final int wrapper_rotate_by_angle = 0x7f0a075d;

    public static final int wrapper_states = 0x7f0a075e;

    public static final int year = 0x7f0a0761;

    /**
     * Last and highest value: 0x7f0a0764 is 1892 above ALT's 0x7f0a0000. Because of the gaps, the
     * class holds fewer fields than the 1893 values in that span.
     */
    public static final int z = 0x7f0a0764;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Java requires each blank final above to be assigned exactly once before this initializer
        // ends. Deleting a line here, or assigning the same field twice, fails to compile. The
        // assignments follow declaration order, starting with address at 0x7f0a005d.
        address = 0x7f0a005d;
        address_detail = 0x7f0a005e;
        ali_img = 0x7f0a0063;
        banner = 0x7f0a007a;
        battery_capacity = 0x7f0a0083;
        battery_type = 0x7f0a0084;
        bicycle_type = 0x7f0a0088;
        brand = 0x7f0a0092;
        business_license = 0x7f0a00bf;
        // These values fill holes left by the constant fields. capture_layout holds 0x7f0a00d5 and
        // cb_original 0x7f0a0108, and the car_ and card_ assignments here use 0x7f0a00d6 to
        // 0x7f0a00ef between them.
        car_authentication = 0x7f0a00d6;
        car_battery = 0x7f0a00d7;
        car_battery_type = 0x7f0a00d8;
        car_battery_voltage = 0x7f0a00d9;
        car_brand = 0x7f0a00da;
        car_fold = 0x7f0a00dc;
        car_mileage = 0x7f0a00df;
        car_model = 0x7f0a00e0;
        car_money = 0x7f0a00e1;
        car_name = 0x7f0a00e2;
        car_pedal = 0x7f0a00e4;
        car_speed = 0x7f0a00e7;
        car_store = 0x7f0a00e8;
        car_store_address = 0x7f0a00e9;
        card_front = 0x7f0a00ec;
        card_number = 0x7f0a00ee;
        card_reverse = 0x7f0a00ef;
        colors = 0x7f0a0144;
        confirm = 0x7f0a0149;
        // javac does not check that values are distinct. Here uniqueness holds because each value
        // fits its sorted slot, as content's 0x7f0a014c does between container's 0x7f0a014b and
        // contentPanel's 0x7f0a014d.
        content = 0x7f0a014c;
        control_Layout = 0x7f0a0151;
        courier_number = 0x7f0a0157;
        credit_code = 0x7f0a0169;
        deposit = 0x7f0a017f;
        // The detail_ assignments step by one from 0x7f0a0185 up to detail_pay_type's 0x7f0a0194.
        // detail_recycler then jumps to 0x7f0a0196, skipping 0x7f0a0195.
        detail_address_address = 0x7f0a0185;
        detail_address_phone = 0x7f0a0186;
        detail_address_region = 0x7f0a0187;
        detail_buyer_msg = 0x7f0a0188;
        detail_car_color = 0x7f0a0189;
        detail_car_img = 0x7f0a018a;
        detail_car_number = 0x7f0a018b;
        detail_car_price = 0x7f0a018c;
        detail_car_title = 0x7f0a018d;
        detail_create_time = 0x7f0a018e;
        detail_logistics_fee = 0x7f0a018f;
        detail_logistics_fee_layout = 0x7f0a0190;
        detail_money = 0x7f0a0191;
        detail_order_no = 0x7f0a0192;
        detail_pay_time = 0x7f0a0193;
        detail_pay_type = 0x7f0a0194;
        detail_recycler = 0x7f0a0196;
        detail_status = 0x7f0a0197;
        detail_total_fee = 0x7f0a0198;
        distribution = 0x7f0a01af;
        driver_license = 0x7f0a01bc;
        endurance = 0x7f0a01ca;
        express_company = 0x7f0a021d;
        fee = 0x7f0a0222;
        insurance = 0x7f0a02a2;
        // The item_ assignments begin at 0x7f0a02a6, directly after italic's 0x7f0a02a5, and end
        // with item_total_money at 0x7f0a02d4.
        item_accept_station = 0x7f0a02a6;
        item_car_delete = 0x7f0a02a7;
        item_car_edit = 0x7f0a02a8;
        item_car_endurance = 0x7f0a02a9;
        item_car_img = 0x7f0a02aa;
        item_car_info = 0x7f0a02ab;
        item_car_money = 0x7f0a02ac;
        item_car_name = 0x7f0a02ad;
        item_car_speed = 0x7f0a02ae;
        item_car_title = 0x7f0a02af;
        item_check = 0x7f0a02b0;
        item_color = 0x7f0a02b1;
        item_image = 0x7f0a02bb;
        item_img = 0x7f0a02bc;
        item_logistics_info = 0x7f0a02bf;
        item_logistics_layout = 0x7f0a02c0;
        item_logistics_line = 0x7f0a02c1;
        item_logistics_time = 0x7f0a02c2;
        item_pay_status = 0x7f0a02ca;
        item_remove = 0x7f0a02cf;
        item_shop_name = 0x7f0a02d1;
        item_start_express = 0x7f0a02d2;
        item_time = 0x7f0a02d3;
        item_total_money = 0x7f0a02d4;
        license_tag = 0x7f0a036a;
        main_recycler = 0x7f0a03d0;
        max_speed = 0x7f0a03db;
        model = 0x7f0a03fb;
        // Because this value is stored at run time, other classes see 0x7f0a0407 in name only
        // after this initializer has run. JVM class initialization makes an ordinary read from
        // another class wait for that.
        name = 0x7f0a0407;
        order_no = 0x7f0a043b;
        phone = 0x7f0a045d;
        price = 0x7f0a0475;
        publish = 0x7f0a048b;
        // The four rb_ values are assigned as one consecutive block, 0x7f0a04bb to 0x7f0a04be,
        // before recycler's 0x7f0a04ca.
        rb_is_fold_false = 0x7f0a04bb;
        rb_is_fold_true = 0x7f0a04bc;
        rb_is_pedal_false = 0x7f0a04bd;
        rb_is_pedal_true = 0x7f0a04be;
        recycler = 0x7f0a04ca;
        rg_is_fold = 0x7f0a04e2;
        rg_is_pedal = 0x7f0a04e3;
        shipper_name = 0x7f0a0572;
        shop_name = 0x7f0a0573;
        store_photos = 0x7f0a05ab;
        tablayout = 0x7f0a05bc;
        title_layout = 0x7f0a05ed;
        viewpager = 0x7f0a0743;
        voltage = 0x7f0a0746;
        // Last assignment in the initializer. 0x7f0a074e falls between webview (0x7f0a074d) and
        // withText (0x7f0a0756), keeping the ascending order through to the end.
        wechat_img = 0x7f0a074e;
    }

}
//@formatter:on
