/*
 * Defines a table of named int constants and nothing else: there are no methods and no
 * initialization logic. Every field is public static final with a literal value, so each is a
 * compile-time constant that javac copies into any class that reads it. A value changed here
 * without recompiling those classes leaves them holding the old number. Names appear in ascending
 * code-point order, and values rise strictly in the same order, so all are distinct and can serve
 * as switch case labels or int map keys without collisions.
 */
package app.databinding;

/**
 * Being final, the class cannot be subclassed. With no explicit constructor the compiler's default
 * one exists, but an instance carries no data because every member is static.
 */
public final class ColorIds {
    /**
     * The first block runs from 2131099648 to 2131099677 with no gaps: thirty fields on thirty
     * consecutive values. That holds only inside this block; the gaps further down mean a value
     * cannot be derived from a field's position in the whole table.
     */
    public static final int _000000 = 2131099648;
    public static final int _0091FF = 2131099649;
    public static final int _00FF06 = 2131099650;
    public static final int _1A000000 = 2131099651;
    public static final int _1EA6FE = 2131099652;
    public static final int _2CCA6E = 2131099653;
    public static final int _333333 = 2131099654;
    public static final int _363C60 = 2131099655;
    public static final int _3C3C3C = 2131099656;
    public static final int _424A73 = 2131099657;
    public static final int _48D38E = 2131099658;
    public static final int _4DFFFFFF = 2131099659;
    public static final int _646464 = 2131099660;
    public static final int _7FF0F0F0 = 2131099661;
    public static final int _858585 = 2131099662;
    public static final int _969696 = 2131099663;
    public static final int _B4B4B4 = 2131099664;
    public static final int _C8C8C8 = 2131099665;
    public static final int _D6D7D8 = 2131099666;
    public static final int _E02020 = 2131099667;
    public static final int _E6E6E6 = 2131099668;
    public static final int _EFEFEF = 2131099669;
    public static final int _F08437 = 2131099670;
    public static final int _F0F0F0 = 2131099671;
    public static final int _F19A06 = 2131099672;
    public static final int _F7B500 = 2131099673;
    public static final int _FA6400 = 2131099674;
    /**
     * _a6a6a6 sorts after _FA6400 because uppercase letters come before lowercase ones in
     * code-point order, and the values follow that same order.
     */
    public static final int _a6a6a6 = 2131099675;
    public static final int _cc66749E = 2131099676;
    /**
     * _f08437 and _F08437 are separate fields because Java identifiers are case sensitive. They
     * hold 2131099677 and 2131099670, so swapping one spelling for the other changes the number a
     * caller gets.
     */
    public static final int _f08437 = 2131099677;
    /**
     * The abc_ fields take the next twenty-five values, 2131099678 through 2131099702, with no
     * gap. accent_material_dark and accent_material_light then continue straight on to 2131099704.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099678;
    public static final int abc_background_cache_hint_selector_material_light = 2131099679;
    public static final int abc_btn_colored_borderless_text_material = 2131099680;
    public static final int abc_btn_colored_text_material = 2131099681;
    public static final int abc_color_highlight_material = 2131099682;
    public static final int abc_decor_view_status_guard = 2131099683;
    public static final int abc_decor_view_status_guard_light = 2131099684;
    public static final int abc_hint_foreground_material_dark = 2131099685;
    public static final int abc_hint_foreground_material_light = 2131099686;
    public static final int abc_primary_text_disable_only_material_dark = 2131099687;
    public static final int abc_primary_text_disable_only_material_light = 2131099688;
    public static final int abc_primary_text_material_dark = 2131099689;
    public static final int abc_primary_text_material_light = 2131099690;
    public static final int abc_search_url_text = 2131099691;
    public static final int abc_search_url_text_normal = 2131099692;
    public static final int abc_search_url_text_pressed = 2131099693;
    public static final int abc_search_url_text_selected = 2131099694;
    public static final int abc_secondary_text_material_dark = 2131099695;
    public static final int abc_secondary_text_material_light = 2131099696;
    public static final int abc_tint_btn_checkable = 2131099697;
    public static final int abc_tint_default = 2131099698;
    public static final int abc_tint_edittext = 2131099699;
    public static final int abc_tint_seek_thumb = 2131099700;
    public static final int abc_tint_spinner = 2131099701;
    public static final int abc_tint_switch_track = 2131099702;
    public static final int accent_material_dark = 2131099703;
    public static final int accent_material_light = 2131099704;
    /**
     * The first gap falls here: 2131099705 is skipped, so this field holds 2131099706. No field in
     * the class holds a skipped value, so a number such as 2131099705 cannot be turned back into a
     * name by searching this table.
     */
    public static final int androidx_core_ripple_material_light = 2131099706;
    public static final int androidx_core_secondary_text_default_material_light = 2131099707;
    /**
     * One more value, 2131099708, is skipped between the previous field and this one.
     */
    public static final int background_floating_material_dark = 2131099709;
    public static final int background_floating_material_light = 2131099710;
    public static final int background_material_dark = 2131099711;
    public static final int background_material_light = 2131099712;
    /**
     * Five values, 2131099713 through 2131099717, are skipped before this field.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099718;
    public static final int bright_foreground_disabled_material_light = 2131099719;
    public static final int bright_foreground_inverse_material_dark = 2131099720;
    public static final int bright_foreground_inverse_material_light = 2131099721;
    public static final int bright_foreground_material_dark = 2131099722;
    public static final int bright_foreground_material_light = 2131099723;
    public static final int button_material_dark = 2131099724;
    public static final int button_material_light = 2131099725;
    public static final int cardview_dark_background = 2131099726;
    public static final int cardview_light_background = 2131099727;
    public static final int cardview_shadow_end_color = 2131099728;
    public static final int cardview_shadow_start_color = 2131099729;
    /**
     * 2131099730 is skipped after cardview_shadow_start_color. The three color fields that follow
     * are consecutive.
     */
    public static final int colorAccent = 2131099731;
    public static final int colorPrimary = 2131099732;
    public static final int colorPrimaryDark = 2131099733;
    /**
     * This is the widest gap in the table. After colorPrimaryDark at 2131099733, this field jumps
     * to 2131099795, leaving the sixty-one values from 2131099734 through 2131099794 without a
     * field.
     */
    public static final int crop__button_bar = 2131099795;
    public static final int crop__button_text = 2131099796;
    public static final int crop__selector_focused = 2131099797;
    public static final int crop__selector_pressed = 2131099798;
    public static final int design_bottom_navigation_shadow_color = 2131099799;
    public static final int design_default_color_primary = 2131099800;
    public static final int design_default_color_primary_dark = 2131099801;
    public static final int design_error = 2131099802;
    public static final int design_fab_shadow_end_color = 2131099803;
    public static final int design_fab_shadow_mid_color = 2131099804;
    public static final int design_fab_shadow_start_color = 2131099805;
    public static final int design_fab_stroke_end_inner_color = 2131099806;
    public static final int design_fab_stroke_end_outer_color = 2131099807;
    public static final int design_fab_stroke_top_inner_color = 2131099808;
    public static final int design_fab_stroke_top_outer_color = 2131099809;
    public static final int design_snackbar_background_color = 2131099810;
    public static final int design_tint_password_toggle = 2131099811;
    /**
     * 2131099812 and 2131099813 are skipped after design_tint_password_toggle.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099814;
    public static final int dim_foreground_disabled_material_light = 2131099815;
    public static final int dim_foreground_material_dark = 2131099816;
    public static final int dim_foreground_material_light = 2131099817;
    /**
     * 2131099818 and 2131099819 are skipped here.
     */
    public static final int error_color_material_dark = 2131099820;
    public static final int error_color_material_light = 2131099821;
    public static final int foreground_material_dark = 2131099822;
    public static final int foreground_material_light = 2131099823;
    /**
     * Fourteen values, 2131099824 through 2131099837, are skipped before this field.
     */
    public static final int highlighted_text_material_dark = 2131099838;
    public static final int highlighted_text_material_light = 2131099839;
    /**
     * Twenty-three values, 2131099840 through 2131099862, are skipped. From here the material_ and
     * md_ fields run consecutively up to 2131099881.
     */
    public static final int material_blue_grey_800 = 2131099863;
    public static final int material_blue_grey_900 = 2131099864;
    public static final int material_blue_grey_950 = 2131099865;
    public static final int material_deep_teal_200 = 2131099866;
    public static final int material_deep_teal_500 = 2131099867;
    public static final int material_grey_100 = 2131099868;
    public static final int material_grey_300 = 2131099869;
    /**
     * material_grey_50 sits between _300 and _600 because names are ordered character by
     * character, not numerically: '5' falls between '3' and '6'.
     */
    public static final int material_grey_50 = 2131099870;
    public static final int material_grey_600 = 2131099871;
    public static final int material_grey_800 = 2131099872;
    public static final int material_grey_850 = 2131099873;
    public static final int material_grey_900 = 2131099874;
    public static final int md_btn_selected = 2131099875;
    public static final int md_btn_selected_dark = 2131099876;
    public static final int md_divider_black = 2131099877;
    public static final int md_divider_white = 2131099878;
    public static final int md_edittext_error = 2131099879;
    public static final int md_material_blue_600 = 2131099880;
    public static final int md_material_blue_800 = 2131099881;
    /**
     * 2131099882 is skipped. The mtrl_ and multiple_image_select_ fields then run without a gap up
     * to 2131099919.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099883;
    public static final int mtrl_bottom_nav_item_tint = 2131099884;
    public static final int mtrl_btn_bg_color_disabled = 2131099885;
    public static final int mtrl_btn_bg_color_selector = 2131099886;
    public static final int mtrl_btn_ripple_color = 2131099887;
    public static final int mtrl_btn_stroke_color_selector = 2131099888;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099889;
    public static final int mtrl_btn_text_color_disabled = 2131099890;
    public static final int mtrl_btn_text_color_selector = 2131099891;
    public static final int mtrl_btn_transparent_bg_color = 2131099892;
    public static final int mtrl_chip_background_color = 2131099893;
    public static final int mtrl_chip_close_icon_tint = 2131099894;
    public static final int mtrl_chip_ripple_color = 2131099895;
    public static final int mtrl_chip_text_color = 2131099896;
    public static final int mtrl_fab_ripple_color = 2131099897;
    public static final int mtrl_scrim_color = 2131099898;
    public static final int mtrl_tabs_colored_ripple_color = 2131099899;
    public static final int mtrl_tabs_icon_color_selector = 2131099900;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099901;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099902;
    public static final int mtrl_tabs_ripple_color = 2131099903;
    /**
     * mtrl_text_btn_text_color_selector precedes the mtrl_textinput_ fields because '_' has a
     * lower code point than 'i'.
     */
    public static final int mtrl_text_btn_text_color_selector = 2131099904;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099905;
    public static final int mtrl_textinput_disabled_color = 2131099906;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099907;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099908;
    public static final int multiple_image_select_accent = 2131099909;
    public static final int multiple_image_select_albumTextBackground = 2131099910;
    public static final int multiple_image_select_buttonText = 2131099911;
    public static final int multiple_image_select_divider = 2131099912;
    public static final int multiple_image_select_imageSelectBackground = 2131099913;
    public static final int multiple_image_select_primary = 2131099914;
    public static final int multiple_image_select_primaryDark = 2131099915;
    public static final int multiple_image_select_primaryLight = 2131099916;
    public static final int multiple_image_select_primaryText = 2131099917;
    public static final int multiple_image_select_secondaryText = 2131099918;
    public static final int multiple_image_select_toolbarPrimaryText = 2131099919;
    /**
     * Five values, 2131099920 through 2131099924, are skipped before the notification_ fields.
     */
    public static final int notification_action_color_filter = 2131099925;
    public static final int notification_icon_bg_color = 2131099926;
    public static final int notification_material_background_media_default_color = 2131099927;
    /**
     * 2131099928 is skipped. The pickerview_ fields and then the picture_ fields run consecutively
     * from 2131099929 to 2131099975.
     */
    public static final int pickerview_bgColor_default = 2131099929;
    public static final int pickerview_bgColor_overlay = 2131099930;
    /**
     * pickerview_bg_topbar follows the two bgColor_ fields because uppercase 'C' has a lower code
     * point than '_'.
     */
    public static final int pickerview_bg_topbar = 2131099931;
    public static final int pickerview_timebtn_nor = 2131099932;
    public static final int pickerview_timebtn_pre = 2131099933;
    public static final int pickerview_topbar_title = 2131099934;
    public static final int pickerview_wheelview_textcolor_center = 2131099935;
    public static final int pickerview_wheelview_textcolor_divider = 2131099936;
    public static final int pickerview_wheelview_textcolor_out = 2131099937;
    public static final int picture_color_20 = 2131099938;
    public static final int picture_color_20c064 = 2131099939;
    public static final int picture_color_394a3e = 2131099940;
    public static final int picture_color_4d = 2131099941;
    public static final int picture_color_4e4d4e = 2131099942;
    public static final int picture_color_529BeA = 2131099943;
    public static final int picture_color_53575e = 2131099944;
    public static final int picture_color_70 = 2131099945;
    public static final int picture_color_80 = 2131099946;
    public static final int picture_color_9b = 2131099947;
    public static final int picture_color_a83 = 2131099948;
    public static final int picture_color_aab2bd = 2131099949;
    public static final int picture_color_ba3 = 2131099950;
    public static final int picture_color_bfe85d = 2131099951;
    public static final int picture_color_black = 2131099952;
    public static final int picture_color_blue = 2131099953;
    public static final int picture_color_e = 2131099954;
    public static final int picture_color_e0ff6100 = 2131099955;
    public static final int picture_color_eb = 2131099956;
    public static final int picture_color_ec = 2131099957;
    public static final int picture_color_f0 = 2131099958;
    public static final int picture_color_f2 = 2131099959;
    public static final int picture_color_fa = 2131099960;
    public static final int picture_color_fa632d = 2131099961;
    public static final int picture_color_ff572e = 2131099962;
    public static final int picture_color_ffd042 = 2131099963;
    public static final int picture_color_ffe85d = 2131099964;
    public static final int picture_color_grey = 2131099965;
    public static final int picture_color_grey_3e = 2131099966;
    public static final int picture_color_half_grey = 2131099967;
    public static final int picture_color_half_white = 2131099968;
    public static final int picture_color_light_grey = 2131099969;
    public static final int picture_color_transparent = 2131099970;
    public static final int picture_color_transparent_e0db = 2131099971;
    public static final int picture_color_transparent_white = 2131099972;
    public static final int picture_color_white = 2131099973;
    public static final int picture_list_text_color = 2131099974;
    public static final int picture_preview_text_color = 2131099975;
    /**
     * Three values, 2131099976 through 2131099978, are skipped before this field.
     */
    public static final int primary_dark_material_dark = 2131099979;
    public static final int primary_dark_material_light = 2131099980;
    public static final int primary_material_dark = 2131099981;
    public static final int primary_material_light = 2131099982;
    public static final int primary_text_default_material_dark = 2131099983;
    public static final int primary_text_default_material_light = 2131099984;
    public static final int primary_text_disabled_material_dark = 2131099985;
    public static final int primary_text_disabled_material_light = 2131099986;
    /**
     * Four values, 2131099987 through 2131099990, are skipped here.
     */
    public static final int ripple_material_dark = 2131099991;
    public static final int ripple_material_light = 2131099992;
    public static final int secondary_text_default_material_dark = 2131099993;
    public static final int secondary_text_default_material_light = 2131099994;
    public static final int secondary_text_disabled_material_dark = 2131099995;
    public static final int secondary_text_disabled_material_light = 2131099996;
    /**
     * 2131099997 through 2131099999 are skipped, so this is the first field to reach 2131100000.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100000;
    public static final int switch_thumb_disabled_material_light = 2131100001;
    public static final int switch_thumb_material_dark = 2131100002;
    public static final int switch_thumb_material_light = 2131100003;
    public static final int switch_thumb_normal_material_dark = 2131100004;
    public static final int switch_thumb_normal_material_light = 2131100005;
    /**
     * Nineteen values, 2131100006 through 2131100024, are skipped before this field.
     */
    public static final int tooltip_background_dark = 2131100025;
    public static final int tooltip_background_light = 2131100026;
    /**
     * 2131100027 through 2131100029 are skipped. transparent and the ucrop_ fields then run
     * consecutively from 2131100030 to 2131100057.
     */
    public static final int transparent = 2131100030;
    public static final int ucrop_color_active_aspect_ratio = 2131100031;
    public static final int ucrop_color_active_controls_color = 2131100032;
    public static final int ucrop_color_ba3 = 2131100033;
    public static final int ucrop_color_black = 2131100034;
    public static final int ucrop_color_blaze_orange = 2131100035;
    public static final int ucrop_color_crop_background = 2131100036;
    public static final int ucrop_color_default_crop_frame = 2131100037;
    public static final int ucrop_color_default_crop_grid = 2131100038;
    public static final int ucrop_color_default_dimmed = 2131100039;
    public static final int ucrop_color_default_logo = 2131100040;
    public static final int ucrop_color_ebony_clay = 2131100041;
    public static final int ucrop_color_ec = 2131100042;
    public static final int ucrop_color_heather = 2131100043;
    public static final int ucrop_color_inactive_aspect_ratio = 2131100044;
    public static final int ucrop_color_inactive_controls_color = 2131100045;
    public static final int ucrop_color_progress_wheel_line = 2131100046;
    public static final int ucrop_color_statusbar = 2131100047;
    public static final int ucrop_color_toolbar = 2131100048;
    public static final int ucrop_color_toolbar_widget = 2131100049;
    public static final int ucrop_color_white = 2131100050;
    public static final int ucrop_color_widget = 2131100051;
    public static final int ucrop_color_widget_active = 2131100052;
    public static final int ucrop_color_widget_background = 2131100053;
    public static final int ucrop_color_widget_rotate_angle = 2131100054;
    public static final int ucrop_color_widget_rotate_mid_line = 2131100055;
    public static final int ucrop_color_widget_text = 2131100056;
    public static final int ucrop_scale_text_view_selector = 2131100057;
    /**
     * This last and largest value follows a skip of 2131100058 through 2131100060. From 2131099648
     * down to 2131100061 the table spans 414 values but declares 262 fields, so exactly 152 values
     * go unclaimed: the sum of the gaps noted above.
     */
    public static final int white = 2131100061;
}
