/*
 * Defines a fixed table of named int constants and nothing else: there are no methods, no instance
 * state and no call order to follow. Names are sorted by character code, with uppercase letters
 * before lowercase ones and digits compared as text, and the values rise in that same order with
 * no repeats, so a name's position in the file matches the rank of its value. The values are not
 * contiguous, so no constant can be worked out from another by arithmetic. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it, and a changed
 * value takes effect there only after those classes are recompiled.
 */
package com.drarotra.kuaiyun;

/**
 * Declared final, so no subclass can add or shadow constants. Every member is static, so callers
 * read them as ViewIds.NAME without an instance. Because the values are distinct compile-time
 * constants, any mix of them can serve as case labels in one switch without a duplicate-label
 * compile error.
 */
public final class ViewIds {
  /**
   * This is the lowest value in the table: every later field is larger. A test such as value >=
   * ALT holds for every constant here, but it does not by itself show that a number is one of
   * them.
   */
  public static final int ALT = 2131361792;

  public static final int BL_TR = 2131361793;

  /**
   * The value 2131361795 skips 2131361794 after BL_TR, and no field here owns the skipped number.
   * Code that steps from one constant to the next by adding 1 can land on an unnamed value.
   */
  public static final int BOTTOM_TOP = 2131361795;

  public static final int BR_TL = 2131361796;

  /**
   * This sorts after BR_TL because uppercase R (code 82) comes before lowercase a (code 97). The
   * four BaseQuickAdapter_ fields take the consecutive values 2131361797 through 2131361800.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361797;

  public static final int BaseQuickAdapter_dragging_support = 2131361798;

  public static final int BaseQuickAdapter_swiping_support = 2131361799;

  public static final int BaseQuickAdapter_viewholder_support = 2131361800;

  public static final int CTRL = 2131361802;

  public static final int FUNCTION = 2131361803;

  public static final int FixedBehind = 2131361804;

  public static final int FixedFront = 2131361805;

  /**
   * LEFT_RIGHT is 2131361807 and RIGHT_LEFT is 2131361811, so swapping the two words gives a
   * different constant. The same holds for TOP_BOTTOM (2131361817) and BOTTOM_TOP (2131361795),
   * and for each TL_BR/BR_TL style pair.
   */
  public static final int LEFT_RIGHT = 2131361807;

  public static final int META = 2131361808;

  public static final int MatchLayout = 2131361809;

  public static final int RIGHT_LEFT = 2131361811;

  public static final int SHIFT = 2131361812;

  public static final int SYM = 2131361813;

  public static final int Scale = 2131361814;

  public static final int TL_BR = 2131361815;

  public static final int TOP_BOTTOM = 2131361817;

  public static final int TR_BL = 2131361818;

  public static final int Translate = 2131361819;

  /**
   * This is the first lowercase name. It jumps from Translate's 2131361819 to 2131361824, leaving
   * four unnamed values between the uppercase and lowercase runs.
   */
  public static final int accept_order = 2131361824;

  public static final int accessibility_action_clickable_span = 2131361827;

  /**
   * Starts a run of 32 consecutive values, 2131361828 to 2131361859, for the suffixes 0 to 31. The
   * run follows text order, not numeric order, so suffix N is not 2131361828 + N. For example,
   * 2131361828 + 2 = 2131361830 belongs to suffix 10, while suffix 2 is 2131361840.
   */
  public static final int accessibility_custom_action_0 = 2131361828;

  public static final int accessibility_custom_action_1 = 2131361829;

  public static final int accessibility_custom_action_10 = 2131361830;

  public static final int accessibility_custom_action_11 = 2131361831;

  public static final int accessibility_custom_action_12 = 2131361832;

  public static final int accessibility_custom_action_13 = 2131361833;

  public static final int accessibility_custom_action_14 = 2131361834;

  public static final int accessibility_custom_action_15 = 2131361835;

  public static final int accessibility_custom_action_16 = 2131361836;

  public static final int accessibility_custom_action_17 = 2131361837;

  public static final int accessibility_custom_action_18 = 2131361838;

  public static final int accessibility_custom_action_19 = 2131361839;

  /**
   * Suffix 2 comes after the ten suffixes 10 to 19 because comparison goes character by character,
   * and 1 < 2 is decided before length counts. Its value, 2131361840, is therefore 12 above suffix
   * 0 rather than 2.
   */
  public static final int accessibility_custom_action_2 = 2131361840;

  public static final int accessibility_custom_action_20 = 2131361841;

  public static final int accessibility_custom_action_21 = 2131361842;

  public static final int accessibility_custom_action_22 = 2131361843;

  public static final int accessibility_custom_action_23 = 2131361844;

  public static final int accessibility_custom_action_24 = 2131361845;

  public static final int accessibility_custom_action_25 = 2131361846;

  public static final int accessibility_custom_action_26 = 2131361847;

  public static final int accessibility_custom_action_27 = 2131361848;

  public static final int accessibility_custom_action_28 = 2131361849;

  public static final int accessibility_custom_action_29 = 2131361850;

  public static final int accessibility_custom_action_3 = 2131361851;

  public static final int accessibility_custom_action_30 = 2131361852;

  public static final int accessibility_custom_action_31 = 2131361853;

  public static final int accessibility_custom_action_4 = 2131361854;

  public static final int accessibility_custom_action_5 = 2131361855;

  public static final int accessibility_custom_action_6 = 2131361856;

  public static final int accessibility_custom_action_7 = 2131361857;

  public static final int accessibility_custom_action_8 = 2131361858;

  /**
   * Suffix 9 closes the run at 2131361859. The next field, action0, is 2131361861, so 2131361860
   * has no name here.
   */
  public static final int accessibility_custom_action_9 = 2131361859;

  public static final int action0 = 2131361861;

  public static final int action_bar = 2131361862;

  public static final int action_bar_activity_content = 2131361863;

  public static final int action_bar_container = 2131361864;

  public static final int action_bar_root = 2131361865;

  public static final int action_bar_spinner = 2131361866;

  public static final int action_bar_subtitle = 2131361867;

  public static final int action_bar_title = 2131361868;

  public static final int action_container = 2131361869;

  public static final int action_context_bar = 2131361870;

  public static final int action_divider = 2131361871;

  public static final int action_image = 2131361872;

  public static final int action_menu_divider = 2131361873;

  public static final int action_menu_presenter = 2131361874;

  public static final int action_mode_bar = 2131361875;

  public static final int action_mode_bar_stub = 2131361876;

  public static final int action_mode_close_button = 2131361877;

  public static final int action_text = 2131361878;

  public static final int actions = 2131361879;

  public static final int activity_chooser_view_content = 2131361880;

  public static final int add = 2131361882;

  public static final int alertTitle = 2131361890;

  public static final int always = 2131361898;

  public static final int async = 2131361902;

  public static final int auto = 2131361905;

  public static final int automatic = 2131361907;

  public static final int avatar = 2131361908;

  public static final int back = 2131361910;

  public static final int bannerContainer = 2131361915;

  public static final int bannerDefaultImage = 2131361916;

  public static final int bannerTitle = 2131361917;

  public static final int bannerViewPager = 2131361918;

  public static final int base_toolbar = 2131361922;

  public static final int beginning = 2131361925;

  public static final int bg_recycler = 2131361927;

  public static final int blocking = 2131361933;

  /**
   * bottom, bottomLine and bottom_line are three separate constants: 2131361934, 2131361935 and
   * 2131361937. bottomLine sorts before bottom_line because L (76) comes before underscore (95). A
   * comparison written with one spelling never matches another.
   */
  public static final int bottom = 2131361934;

  public static final int bottomLine = 2131361935;

  public static final int bottom_line = 2131361937;

  public static final int btnCancel = 2131361947;

  public static final int btnCheck = 2131361948;

  public static final int btnOk = 2131361949;

  public static final int btnSubmit = 2131361951;

  public static final int btn_cancel = 2131361955;

  public static final int btn_chargemoney = 2131361956;

  public static final int btn_commit = 2131361957;

  public static final int btn_done = 2131361961;

  public static final int btn_withdraw = 2131361981;

  public static final int buttonPanel = 2131361984;

  public static final int button_grant_permission = 2131361985;

  public static final int cameraView = 2131361998;

  public static final int cancel_action = 2131362001;

  public static final int capture_layout = 2131362005;

  /**
   * cb_original is 2131362056, 51 above capture_layout's 2131362005. Large stretches of numbers
   * between neighbouring names belong to no field in this class.
   */
  public static final int cb_original = 2131362056;

  public static final int center = 2131362059;

  /**
   * centerCrop (2131362060) and center_crop (2131362062) are different constants, as are
   * centerInside (2131362061) and center_inside (2131362064). Both camel-case forms come first
   * because C (67) and I (73) sort before underscore (95).
   */
  public static final int centerCrop = 2131362060;

  public static final int centerInside = 2131362061;

  public static final int center_crop = 2131362062;

  public static final int center_inside = 2131362064;

  public static final int changing = 2131362069;

  public static final int check = 2131362078;

  public static final int checkbox = 2131362080;

  public static final int checked = 2131362081;

  public static final int chronometer = 2131362086;

  public static final int circleIndicator = 2131362088;

  public static final int circular = 2131362089;

  public static final int city = 2131362090;

  public static final int collapseActionView = 2131362112;

  public static final int contact = 2131362122;

  public static final int container = 2131362123;

  public static final int content = 2131362124;

  public static final int contentPanel = 2131362125;

  public static final int content_container = 2131362126;

  public static final int control = 2131362128;

  public static final int controls_shadow = 2131362130;

  public static final int controls_wrapper = 2131362131;

  public static final int coordinator = 2131362132;

  public static final int countdown = 2131362133;

  public static final int crop_image = 2131362154;

  public static final int custom = 2131362160;

  public static final int customPanel = 2131362161;

  public static final int customer_layout = 2131362162;

  public static final int dataBinding = 2131362165;

  public static final int day = 2131362167;

  public static final int decor_content_parent = 2131362172;

  public static final int default_activity_button = 2131362173;

  public static final int design_bottom_sheet = 2131362176;

  public static final int design_menu_item_action_area = 2131362177;

  public static final int design_menu_item_action_area_stub = 2131362178;

  public static final int design_menu_item_text = 2131362179;

  public static final int design_navigation_view = 2131362180;

  public static final int dialog_button = 2131362203;

  public static final int dialog_message = 2131362212;

  public static final int dialog_negative = 2131362213;

  public static final int dialog_positive = 2131362215;

  public static final int disableHome = 2131362221;

  public static final int done_cancel_bar = 2131362228;

  public static final int drawable = 2131362233;

  public static final int dynamic = 2131362242;

  public static final int edit_query = 2131362244;

  public static final int end = 2131362248;

  public static final int end_padder = 2131362249;

  /**
   * expand_activities_button is 2131362331, 82 above end_padder's 2131362249. It is one of the
   * widest jumps between neighbours in the table.
   */
  public static final int expand_activities_button = 2131362331;

  public static final int expanded_menu = 2131362332;

  public static final int fill = 2131362340;

  public static final int filled = 2131362343;

  public static final int first_image = 2131362344;

  public static final int fit_center = 2131362345;

  public static final int fit_end = 2131362346;

  public static final int fit_start = 2131362347;

  public static final int fit_xy = 2131362348;

  public static final int fixed = 2131362349;

  public static final int fl_container = 2131362351;

  public static final int fl_content_wrapper = 2131362352;

  public static final int folder_list = 2131362354;

  public static final int forever = 2131362356;

  public static final int frame_layout_album_select = 2131362358;

  public static final int front = 2131362359;

  public static final int ghost_view = 2131362364;

  public static final int ghost_view_holder = 2131362365;

  public static final int glide_custom_view_target_tag = 2131362372;

  public static final int gone = 2131362374;

  public static final int grid_view_album_select = 2131362377;

  public static final int grid_view_image_select = 2131362378;

  public static final int group_divider = 2131362380;

  public static final int hardware = 2131362388;

  public static final int home = 2131362397;

  public static final int homeAsUp = 2131362398;

  public static final int horizontal = 2131362411;

  public static final int hour = 2131362413;

  public static final int ib_delete = 2131362414;

  public static final int icon = 2131362415;

  public static final int icon_group = 2131362416;

  /**
   * id_recycler (2131362418), recycler (2131363018), bg_recycler (2131361927) and picture_recycler
   * (2131362913) are four unrelated values. The shared word in the names does not place them near
   * each other numerically.
   */
  public static final int id_recycler = 2131362418;

  public static final int ifRoom = 2131362420;

  public static final int image = 2131362421;

  public static final int image_flash = 2131362425;

  public static final int image_preview = 2131362426;

  public static final int image_switch = 2131362427;

  public static final int image_view_album_image = 2131362428;

  public static final int image_view_crop = 2131362429;

  public static final int image_view_image_select = 2131362430;

  public static final int image_view_logo = 2131362431;

  public static final int image_view_state_aspect_ratio = 2131362432;

  public static final int image_view_state_rotate = 2131362433;

  public static final int image_view_state_scale = 2131362434;

  public static final int indicatorInside = 2131362462;

  public static final int info = 2131362464;

  public static final int invisible = 2131362467;

  public static final int italic = 2131362469;

  public static final int item_touch_helper_previous_elevation = 2131362517;

  /**
   * ivArrow, ivImage, ivPicture and ivPlay hold the consecutive values 2131362522 to 2131362525.
   * ivPlay and iv_play (2131362610) differ by 85, so the two spellings are not interchangeable.
   */
  public static final int ivArrow = 2131362522;

  public static final int ivImage = 2131362523;

  public static final int ivPicture = 2131362524;

  public static final int ivPlay = 2131362525;

  public static final int iv_background = 2131362534;

  public static final int iv_dot = 2131362558;

  public static final int iv_icon = 2131362576;

  public static final int iv_photo = 2131362609;

  public static final int iv_play = 2131362610;

  public static final int iv_video = 2131362632;

  public static final int labeled = 2131362639;

  public static final int largeLabel = 2131362640;

  public static final int layout_aspect_ratio = 2131362652;

  public static final int layout_center = 2131362654;

  public static final int layout_rotate_wheel = 2131362656;

  public static final int layout_scale_wheel = 2131362657;

  public static final int left = 2131362661;

  public static final int left_back = 2131362662;

  public static final int line1 = 2131362668;

  public static final int line3 = 2131362669;

  public static final int linear = 2131362670;

  public static final int listMode = 2131362672;

  public static final int list_item = 2131362674;

  public static final int ll_container = 2131362699;

  public static final int load_more_load_end_view = 2131362741;

  public static final int load_more_load_fail_view = 2131362742;

  public static final int load_more_loading_view = 2131362743;

  public static final int loading = 2131362744;

  public static final int loading_progress = 2131362745;

  public static final int loading_text = 2131362746;

  public static final int longImg = 2131362752;

  public static final int lottie_layer_name = 2131362754;

  public static final int map_view = 2131362771;

  public static final int masked = 2131362776;

  public static final int matrix = 2131362778;

  /**
   * The md_ fields form one unbroken run of 16 values, 2131362780 to 2131362795. Adding a name
   * inside this prefix with a value that keeps the sort order is impossible without renumbering,
   * because there are no free numbers inside the run.
   */
  public static final int md_buttonDefaultNegative = 2131362780;

  public static final int md_buttonDefaultNeutral = 2131362781;

  public static final int md_buttonDefaultPositive = 2131362782;

  public static final int md_content = 2131362783;

  public static final int md_contentListViewFrame = 2131362784;

  public static final int md_contentRecyclerView = 2131362785;

  public static final int md_contentScrollView = 2131362786;

  public static final int md_control = 2131362787;

  public static final int md_customViewFrame = 2131362788;

  public static final int md_icon = 2131362789;

  public static final int md_label = 2131362790;

  public static final int md_minMax = 2131362791;

  public static final int md_promptCheckbox = 2131362792;

  public static final int md_root = 2131362793;

  public static final int md_title = 2131362794;

  public static final int md_titleFrame = 2131362795;

  public static final int media_actions = 2131362796;

  public static final int menu_crop = 2131362797;

  public static final int menu_item_add_image = 2131362798;

  public static final int menu_loader = 2131362799;

  public static final int message = 2131362800;

  public static final int middle = 2131362801;

  public static final int min = 2131362802;

  public static final int mini = 2131362804;

  public static final int mixed = 2131362805;

  public static final int money = 2131362812;

  public static final int month = 2131362816;

  public static final int mtrl_child_content_container = 2131362818;

  public static final int mtrl_internal_children_alpha_tag = 2131362819;

  public static final int multiply = 2131362820;

  public static final int musicSeekBar = 2131362821;

  public static final int nav_controller_view_tag = 2131362824;

  public static final int navigation_header_container = 2131362828;

  public static final int need_help = 2131362831;

  public static final int never = 2131362834;

  public static final int none = 2131362842;

  public static final int normal = 2131362843;

  public static final int notification_background = 2131362844;

  public static final int notification_main_column = 2131362845;

  public static final int notification_main_column_container = 2131362846;

  public static final int numIndicator = 2131362849;

  public static final int numIndicatorInside = 2131362850;

  public static final int off = 2131362855;

  public static final int on = 2131362859;

  public static final int onAttachStateChangeListener = 2131362860;

  public static final int onDateChanged = 2131362861;

  /**
   * options1, options2 and options3 are 2131362866 to 2131362868. optionspicker follows at
   * 2131362869 because the digit characters (codes 49 to 51) sort before p (112).
   */
  public static final int options1 = 2131362866;

  public static final int options2 = 2131362867;

  public static final int options3 = 2131362868;

  public static final int optionspicker = 2131362869;

  public static final int order_no = 2131362875;

  public static final int order_remark = 2131362878;

  public static final int order_sender_info = 2131362879;

  public static final int order_time = 2131362880;

  public static final int order_type_img = 2131362881;

  public static final int outline = 2131362885;

  public static final int outmost_container = 2131362887;

  public static final int over_mileage = 2131362889;

  public static final int over_mileage_cost = 2131362890;

  public static final int packed = 2131362894;

  public static final int parallax = 2131362899;

  public static final int parent = 2131362900;

  public static final int parentPanel = 2131362901;

  public static final int parent_matrix = 2131362902;

  public static final int percent = 2131362906;

  public static final int pictureLeftBack = 2131362911;

  public static final int picture_id_preview = 2131362912;

  public static final int picture_recycler = 2131362913;

  public static final int picture_right = 2131362914;

  public static final int picture_send = 2131362915;

  public static final int picture_title = 2131362916;

  public static final int picture_tvMediaNum = 2131362917;

  public static final int picture_tv_cancel = 2131362918;

  public static final int picture_tv_ok = 2131362919;

  public static final int picture_tv_photo = 2131362920;

  public static final int picture_tv_video = 2131362921;

  public static final int pin = 2131362922;

  public static final int preview_image = 2131362931;

  public static final int preview_pager = 2131362932;

  public static final int progress_bar_album_select = 2131362944;

  public static final int progress_bar_image_select = 2131362945;

  public static final int progress_circular = 2131362946;

  public static final int progress_horizontal = 2131362947;

  public static final int radial = 2131362968;

  public static final int radio = 2131362969;

  public static final int receive_address = 2131363013;

  public static final int receive_address_info = 2131363014;

  public static final int receive_layout = 2131363015;

  public static final int recycler = 2131363018;

  public static final int refresh = 2131363021;

  public static final int remark = 2131363035;

  public static final int remark_layout = 2131363036;

  public static final int restart = 2131363039;

  public static final int reverse = 2131363041;

  public static final int right = 2131363044;

  public static final int right_icon = 2131363045;

  public static final int right_side = 2131363047;

  public static final int rlAlbum = 2131363048;

  public static final int rlSeekBar = 2131363049;

  public static final int rl_bottom = 2131363071;

  public static final int rootView = 2131363115;

  public static final int rootViewBg = 2131363116;

  public static final int rotate_scroll_wheel = 2131363117;

  public static final int rv_gallery = 2131363129;

  public static final int rv_topbar = 2131363140;

  public static final int save_non_transition_alpha = 2131363145;

  public static final int save_overlay_view = 2131363146;

  public static final int scale_scroll_wheel = 2131363147;

  public static final int screen = 2131363148;

  public static final int scrollIndicatorDown = 2131363150;

  public static final int scrollIndicatorUp = 2131363151;

  public static final int scrollView = 2131363152;

  public static final int scrollable = 2131363154;

  public static final int search_badge = 2131363157;

  public static final int search_bar = 2131363158;

  public static final int search_button = 2131363159;

  public static final int search_close_btn = 2131363161;

  public static final int search_edit_frame = 2131363162;

  public static final int search_go_btn = 2131363163;

  public static final int search_mag_icon = 2131363165;

  public static final int search_plate = 2131363166;

  public static final int search_src_text = 2131363167;

  public static final int search_voice_btn = 2131363168;

  public static final int second = 2131363169;

  public static final int select_bar_layout = 2131363170;

  public static final int select_dialog_listview = 2131363171;

  public static final int selected = 2131363172;

  public static final int send_address = 2131363175;

  public static final int send_address_img = 2131363176;

  public static final int send_address_info = 2131363177;

  public static final int send_name = 2131363178;

  public static final int sender_layout = 2131363179;

  public static final int shortcut = 2131363188;

  public static final int showCustom = 2131363189;

  public static final int showHome = 2131363190;

  public static final int showTitle = 2131363191;

  public static final int smallLabel = 2131363197;

  public static final int snackbar_action = 2131363199;

  public static final int snackbar_text = 2131363200;

  public static final int software = 2131363204;

  public static final int spacer = 2131363205;

  public static final int split_action_bar = 2131363209;

  public static final int spread = 2131363210;

  public static final int spread_inside = 2131363211;

  public static final int src_atop = 2131363212;

  public static final int src_in = 2131363213;

  public static final int src_over = 2131363214;

  public static final int start = 2131363226;

  public static final int start_mileage = 2131363227;

  public static final int start_mileage_cost = 2131363228;

  public static final int state_aspect_ratio = 2131363230;

  public static final int state_rotate = 2131363232;

  public static final int state_scale = 2131363233;

  public static final int status_bar_latest_event_content = 2131363238;

  public static final int stretch = 2131363244;

  public static final int submenuarrow = 2131363246;

  public static final int submit_area = 2131363248;

  public static final int surfaceView = 2131363250;

  public static final int sweep = 2131363251;

  public static final int tabMode = 2131363259;

  /**
   * The four tag_accessibility_ fields run from 2131363261 to 2131363264. 2131363265 is skipped
   * before tag_screen_reader_focusable at 2131363266.
   */
  public static final int tag_accessibility_actions = 2131363261;

  public static final int tag_accessibility_clickable_spans = 2131363262;

  public static final int tag_accessibility_heading = 2131363263;

  public static final int tag_accessibility_pane_title = 2131363264;

  public static final int tag_screen_reader_focusable = 2131363266;

  public static final int tag_transition_group = 2131363267;

  public static final int tag_unhandled_key_event_manager = 2131363268;

  public static final int tag_unhandled_key_listeners = 2131363269;

  public static final int text = 2131363274;

  public static final int text2 = 2131363275;

  public static final int textSpacerNoButtons = 2131363276;

  public static final int textSpacerNoTitle = 2131363277;

  public static final int textWatcher = 2131363282;

  public static final int text_input_password_toggle = 2131363283;

  public static final int text_view_album_name = 2131363284;

  public static final int text_view_crop = 2131363285;

  public static final int text_view_error = 2131363286;

  public static final int text_view_request_permission = 2131363287;

  public static final int text_view_rotate = 2131363288;

  public static final int text_view_scale = 2131363289;

  public static final int textinput_counter = 2131363290;

  public static final int textinput_error = 2131363291;

  public static final int textinput_helper_text = 2131363292;

  public static final int textureView = 2131363293;

  public static final int time = 2131363294;

  public static final int timepicker = 2131363296;

  /**
   * title (2131363299), tvTitle (2131363343), toolbar_title (2131363321), tx_title (2131363590)
   * and picture_title (2131362916) are five distinct values. Matching on one never matches the
   * others.
   */
  public static final int title = 2131363299;

  public static final int titleDividerNoCustom = 2131363300;

  public static final int titleView = 2131363303;

  public static final int titleViewBg = 2131363304;

  public static final int title_template = 2131363315;

  public static final int toolbar = 2131363320;

  public static final int toolbar_title = 2131363321;

  public static final int top = 2131363322;

  public static final int topPanel = 2131363323;

  public static final int top_line = 2131363325;

  public static final int total_count = 2131363328;

  public static final int total_money = 2131363329;

  public static final int total_time = 2131363330;

  public static final int touch_outside = 2131363332;

  public static final int transition_current_scene = 2131363334;

  public static final int transition_layout_save = 2131363335;

  public static final int transition_position = 2131363336;

  public static final int transition_scene_layoutid_cache = 2131363337;

  public static final int transition_transform = 2131363338;

  public static final int tvCamera = 2131363340;

  public static final int tvCheck = 2131363341;

  public static final int tvMediaNum = 2131363342;

  public static final int tvTitle = 2131363343;

  /**
   * tv_PlayPause (2131363369) comes before tv_confirm (2131363402) because uppercase P (80) sorts
   * before lowercase c (99). tv_Quit is 2131363370 and tv_Stop is 2131363373, so 2131363371 and
   * 2131363372 have no field here.
   */
  public static final int tv_PlayPause = 2131363369;

  public static final int tv_Quit = 2131363370;

  public static final int tv_Stop = 2131363373;

  public static final int tv_confirm = 2131363402;

  public static final int tv_content = 2131363403;

  public static final int tv_duration = 2131363425;

  public static final int tv_empty = 2131363426;

  public static final int tv_folder_name = 2131363434;

  public static final int tv_gif = 2131363437;

  public static final int tv_isGif = 2131363448;

  public static final int tv_long_chart = 2131363455;

  public static final int tv_msg = 2131363461;

  public static final int tv_musicStatus = 2131363462;

  public static final int tv_musicTime = 2131363463;

  public static final int tv_musicTotal = 2131363464;

  /**
   * tv_ok (2131363474), btnOk (2131361949) and picture_tv_ok (2131362919) are separate constants.
   * Each one compares equal only to itself.
   */
  public static final int tv_ok = 2131363474;

  public static final int tv_prompt = 2131363490;

  public static final int tv_selected = 2131363507;

  public static final int tv_sign = 2131363515;

  /**
   * tx_content is 2131363588, 73 above tv_sign at 2131363515. The numbers between them have no
   * name in this class.
   */
  public static final int tx_content = 2131363588;

  public static final int tx_title = 2131363590;

  /**
   * ucrop, ucrop_frame and ucrop_photobox take 2131363599 to 2131363601. A name that is a prefix
   * of another sorts first, so the shorter one gets the lower value, just as wrap (2131363673)
   * comes before wrap_content (2131363674).
   */
  public static final int ucrop = 2131363599;

  public static final int ucrop_frame = 2131363600;

  public static final int ucrop_photobox = 2131363601;

  public static final int unchecked = 2131363602;

  public static final int uniform = 2131363603;

  public static final int unlabeled = 2131363604;

  public static final int up = 2131363607;

  public static final int update_img = 2131363608;

  public static final int update_later = 2131363609;

  public static final int update_message = 2131363610;

  public static final int useLogo = 2131363614;

  public static final int video = 2131363631;

  public static final int video_line = 2131363632;

  public static final int video_play_preview = 2131363633;

  public static final int video_view = 2131363634;

  public static final int viewBorder = 2131363639;

  public static final int view_alpha = 2131363640;

  public static final int view_count_tag = 2131363641;

  public static final int view_index_tag = 2131363642;

  public static final int view_indicator = 2131363643;

  public static final int view_offset_helper = 2131363644;

  public static final int view_overlay = 2131363645;

  public static final int view_tag = 2131363650;

  public static final int visible = 2131363653;

  public static final int webview = 2131363661;

  public static final int withText = 2131363670;

  public static final int wrap = 2131363673;

  public static final int wrap_content = 2131363674;

  /**
   * The four wrapper_ fields are consecutive, from 2131363675 to 2131363678. year follows at
   * 2131363681 after two unnamed values.
   */
  public static final int wrapper_controls = 2131363675;

  public static final int wrapper_reset_rotate = 2131363676;

  public static final int wrapper_rotate_by_angle = 2131363677;

  public static final int wrapper_states = 2131363678;

  public static final int year = 2131363681;

  /**
   * This is the highest value, 2131363684, which is 1892 above ALT, so the whole table fits in a
   * span of 1893 numbers while naming only a few hundred of them. All values stay positive int
   * values, 16119963 below Integer.MAX_VALUE.
   */
  public static final int z = 2131363684;
}
