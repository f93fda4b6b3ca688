package com.allevo.clicker;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int order_btn_scale = 0x7f010045;

    public static int start_btn_scale = 0x7f010050;
  }

  public static final class array {
    private array() {}

    public static int time_arr = 0x7f030000;
  }

  public static final class color {
    private color() {}

    public static int app_color_theme_1 = 0x7f06001d;

    public static int bg_yellow = 0x7f060022;

    public static int black = 0x7f060023;

    public static int bottom_navigation_title_color_selector = 0x7f060024;

    public static int bottom_navigator_background = 0x7f060025;

    public static int colorAccent = 0x7f06003c;

    public static int colorAccentDisable = 0x7f06003d;

    public static int colorPrimary = 0x7f06003e;

    public static int colorPrimaryDark = 0x7f06003f;

    public static int custom_color = 0x7f060040;

    public static int default_text_color = 0x7f060041;

    public static int disable_text_color = 0x7f06006c;

    public static int gray = 0x7f060072;

    public static int green = 0x7f060073;

    public static int material_blue_500 = 0x7f060076;

    public static int material_blue_grey_50 = 0x7f060077;

    public static int material_blue_grey_500 = 0x7f060078;

    public static int material_red_500 = 0x7f060090;

    public static int point_circle_outline = 0x7f0600d2;

    public static int red = 0x7f060107;

    public static int summary = 0x7f06010e;

    public static int textColorPrimary = 0x7f060117;

    public static int textDarkDisabled = 0x7f060118;

    public static int transparent = 0x7f06011b;

    public static int white = 0x7f060165;

    public static int widget_color = 0x7f060166;

    public static int widget_text_color = 0x7f060167;

    public static int windowBackground = 0x7f060168;
  }

  public static final class dimen {
    private dimen() {}

    public static int big_text_size = 0x7f070050;

    public static int cardview_compat_inset_shadow = 0x7f070051;

    public static int cardview_default_elevation = 0x7f070052;

    public static int cardview_default_radius = 0x7f070053;

    public static int compat_button_inset_horizontal_material = 0x7f070055;

    public static int compat_button_inset_vertical_material = 0x7f070056;

    public static int compat_button_padding_horizontal_material = 0x7f070057;

    public static int compat_button_padding_vertical_material = 0x7f070058;

    public static int compat_control_corner_material = 0x7f070059;

    public static int compat_notification_large_icon_max_height = 0x7f07005a;

    public static int compat_notification_large_icon_max_width = 0x7f07005b;

    public static int design_appbar_elevation = 0x7f07005d;

    public static int design_bottom_navigation_active_item_max_width = 0x7f07005e;

    public static int design_bottom_navigation_active_item_min_width = 0x7f07005f;

    public static int design_bottom_navigation_active_text_size = 0x7f070060;

    public static int design_bottom_navigation_elevation = 0x7f070061;

    public static int design_bottom_navigation_height = 0x7f070062;

    public static int design_bottom_navigation_icon_size = 0x7f070063;

    public static int design_bottom_navigation_item_max_width = 0x7f070064;

    public static int design_bottom_navigation_item_min_width = 0x7f070065;

    public static int design_bottom_navigation_margin = 0x7f070067;

    public static int design_bottom_navigation_shadow_height = 0x7f070068;

    public static int design_bottom_navigation_text_size = 0x7f070069;

    public static int design_bottom_sheet_modal_elevation = 0x7f07006b;

    public static int design_bottom_sheet_peek_height_min = 0x7f07006c;

    public static int design_fab_border_width = 0x7f07006d;

    public static int design_fab_elevation = 0x7f07006e;

    public static int design_fab_image_size = 0x7f07006f;

    public static int design_fab_size_mini = 0x7f070070;

    public static int design_fab_size_normal = 0x7f070071;

    public static int design_fab_translation_z_hovered_focused = 0x7f070072;

    public static int design_fab_translation_z_pressed = 0x7f070073;

    public static int design_navigation_elevation = 0x7f070074;

    public static int design_navigation_icon_padding = 0x7f070075;

    public static int design_navigation_icon_size = 0x7f070076;

    public static int design_navigation_item_horizontal_padding = 0x7f070077;

    public static int design_navigation_item_icon_padding = 0x7f070078;

    public static int design_navigation_max_width = 0x7f070079;

    public static int design_navigation_padding_bottom = 0x7f07007a;

    public static int design_navigation_separator_vertical_padding = 0x7f07007b;

    public static int design_snackbar_action_inline_max_width = 0x7f07007c;

    public static int design_snackbar_background_corner_radius = 0x7f07007e;

    public static int design_snackbar_elevation = 0x7f07007f;

    public static int design_snackbar_extra_spacing_horizontal = 0x7f070080;

    public static int design_snackbar_max_width = 0x7f070081;

    public static int design_snackbar_min_width = 0x7f070082;

    public static int design_snackbar_padding_horizontal = 0x7f070083;

    public static int design_snackbar_padding_vertical = 0x7f070084;

    public static int design_snackbar_padding_vertical_2lines = 0x7f070085;

    public static int design_snackbar_text_size = 0x7f070086;

    public static int design_tab_max_width = 0x7f070087;

    public static int design_tab_scrollable_min_width = 0x7f070088;

    public static int design_tab_text_size = 0x7f070089;

    public static int design_tab_text_size_2line = 0x7f07008a;

    public static int design_textinput_caption_translate_y = 0x7f07008b;

    public static int disabled_alpha_material_dark = 0x7f07008c;

    public static int disabled_alpha_material_light = 0x7f07008d;

    public static int fastscroll_default_thickness = 0x7f07008e;

    public static int fastscroll_margin = 0x7f07008f;

    public static int fastscroll_minimum_range = 0x7f070090;

    public static int highlight_alpha_material_colored = 0x7f070091;

    public static int highlight_alpha_material_dark = 0x7f070092;

    public static int highlight_alpha_material_light = 0x7f070093;

    public static int hint_alpha_material_dark = 0x7f070094;

    public static int hint_alpha_material_light = 0x7f070095;

    public static int hint_pressed_alpha_material_dark = 0x7f070096;

    public static int hint_pressed_alpha_material_light = 0x7f070097;

    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f070098;

    public static int item_touch_helper_swipe_escape_max_velocity = 0x7f070099;

    public static int item_touch_helper_swipe_escape_velocity = 0x7f07009a;

    public static int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0700c5;

    public static int mtrl_bottomappbar_fab_cradle_margin = 0x7f0700c7;

    public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0700c8;

    public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0700c9;

    public static int mtrl_bottomappbar_height = 0x7f0700ca;

    public static int mtrl_btn_corner_radius = 0x7f0700cb;

    public static int mtrl_btn_dialog_btn_min_width = 0x7f0700cc;

    public static int mtrl_btn_disabled_elevation = 0x7f0700cd;

    public static int mtrl_btn_disabled_z = 0x7f0700ce;

    public static int mtrl_btn_elevation = 0x7f0700cf;

    public static int mtrl_btn_focused_z = 0x7f0700d0;

    public static int mtrl_btn_hovered_z = 0x7f0700d1;

    public static int mtrl_btn_icon_btn_padding_left = 0x7f0700d2;

    public static int mtrl_btn_icon_padding = 0x7f0700d3;

    public static int mtrl_btn_inset = 0x7f0700d4;

    public static int mtrl_btn_letter_spacing = 0x7f0700d5;

    public static int mtrl_btn_padding_bottom = 0x7f0700d6;

    public static int mtrl_btn_padding_left = 0x7f0700d7;

    public static int mtrl_btn_padding_right = 0x7f0700d8;

    public static int mtrl_btn_padding_top = 0x7f0700d9;

    public static int mtrl_btn_pressed_z = 0x7f0700da;

    public static int mtrl_btn_stroke_size = 0x7f0700dc;

    public static int mtrl_btn_text_btn_icon_padding = 0x7f0700dd;

    public static int mtrl_btn_text_btn_padding_left = 0x7f0700de;

    public static int mtrl_btn_text_btn_padding_right = 0x7f0700df;

    public static int mtrl_btn_text_size = 0x7f0700e0;

    public static int mtrl_btn_z = 0x7f0700e1;

    public static int mtrl_card_elevation = 0x7f070110;

    public static int mtrl_card_spacing = 0x7f070111;

    public static int mtrl_chip_pressed_translation_z = 0x7f070112;

    public static int mtrl_chip_text_size = 0x7f070113;

    public static int mtrl_fab_elevation = 0x7f070129;

    public static int mtrl_fab_translation_z_hovered_focused = 0x7f07012b;

    public static int mtrl_fab_translation_z_pressed = 0x7f07012c;

    public static int mtrl_navigation_elevation = 0x7f070137;

    public static int mtrl_navigation_item_horizontal_padding = 0x7f070138;

    public static int mtrl_navigation_item_icon_padding = 0x7f070139;

    public static int mtrl_snackbar_background_corner_radius = 0x7f070159;

    public static int mtrl_snackbar_margin = 0x7f07015b;

    public static int mtrl_textinput_box_corner_radius_medium = 0x7f07015f;

    public static int mtrl_textinput_box_corner_radius_small = 0x7f070160;

    public static int mtrl_textinput_box_label_cutout_padding = 0x7f070161;

    public static int mtrl_textinput_box_stroke_width_default = 0x7f070162;

    public static int mtrl_textinput_box_stroke_width_focused = 0x7f070163;

    public static int mtrl_textinput_outline_box_expanded_padding = 0x7f070166;

    public static int mtrl_toolbar_default_height = 0x7f070168;

    public static int normal_text_size = 0x7f07016f;

    public static int notification_action_icon_size = 0x7f070170;

    public static int notification_action_text_size = 0x7f070171;

    public static int notification_big_circle_margin = 0x7f070172;

    public static int notification_content_margin_start = 0x7f070173;

    public static int notification_large_icon_height = 0x7f070174;

    public static int notification_large_icon_width = 0x7f070175;

    public static int notification_main_column_padding_top = 0x7f070176;

    public static int notification_media_narrow_margin = 0x7f070177;

    public static int notification_right_icon_size = 0x7f070178;

    public static int notification_right_side_padding_top = 0x7f070179;

    public static int notification_small_icon_background_padding = 0x7f07017a;

    public static int notification_small_icon_size_as_large = 0x7f07017b;

    public static int notification_subtext_size = 0x7f07017c;

    public static int notification_top_pad = 0x7f07017d;

    public static int notification_top_pad_large_text = 0x7f07017e;

    public static int small_text_size = 0x7f070194;

    public static int tooltip_corner_radius = 0x7f07019a;

    public static int tooltip_horizontal_padding = 0x7f07019b;

    public static int tooltip_margin = 0x7f07019c;

    public static int tooltip_precise_anchor_extra_offset = 0x7f07019d;

    public static int tooltip_precise_anchor_threshold = 0x7f07019e;

    public static int tooltip_vertical_padding = 0x7f07019f;

    public static int tooltip_y_offset_non_touch = 0x7f0701a0;

    public static int tooltip_y_offset_touch = 0x7f0701a1;

    public static int very_big_text_size = 0x7f0701a7;

    public static int very_small_text_size = 0x7f0701a8;

    public static int very_very_big_text_size = 0x7f0701a9;

    public static int very_very_small_text_size = 0x7f0701aa;
  }

  public static final class drawable {
    private drawable() {}

    public static int ad_icon = 0x7f08005d;

    public static int alipay_icon = 0x7f08005e;

    public static int bg_active_button = 0x7f080061;

    public static int bg_circle = 0x7f080062;

    public static int bg_feedback_input = 0x7f080063;

    public static int bg_get_code_selected = 0x7f080064;

    public static int bg_get_code_selector = 0x7f080065;

    public static int bg_get_code_unselected = 0x7f080066;

    public static int bg_login_btn_selected = 0x7f080067;

    public static int bg_login_btn_selector = 0x7f080068;

    public static int bg_login_btn_unselected = 0x7f080069;

    public static int bg_outline_button = 0x7f08006a;

    public static int bg_pay_method_selected = 0x7f08006b;

    public static int bg_pay_method_selector = 0x7f08006c;

    public static int bg_pay_method_unselected = 0x7f08006d;

    public static int bg_point_circle = 0x7f08006e;

    public static int btn_bg_selected = 0x7f08006f;

    public static int btn_bg_selector = 0x7f080070;

    public static int btn_bg_unselected = 0x7f080071;

    public static int button_blue_corner = 0x7f08007a;

    public static int check = 0x7f08007b;

    public static int circle_btn_bg = 0x7f08007c;

    public static int custom_cursor = 0x7f08007d;

    public static int feedback_submit_btn_selected = 0x7f080085;

    public static int feedback_submit_btn_selector = 0x7f080086;

    public static int feedback_submit_btn_unselected = 0x7f080087;

    public static int ic_baseline_add_circle_outline_24 = 0x7f080088;

    public static int ic_baseline_build_24 = 0x7f080089;

    public static int ic_baseline_close_24 = 0x7f08008a;

    public static int ic_baseline_delete_forever_24 = 0x7f08008b;

    public static int ic_baseline_edit_24 = 0x7f08008c;

    public static int ic_baseline_home_24 = 0x7f08008d;

    public static int ic_baseline_pause_circle_outline_24 = 0x7f08008e;

    public static int ic_baseline_play_circle_outline_24 = 0x7f08008f;

    public static int ic_baseline_remove_circle_outline_24 = 0x7f080090;

    public static int ic_baseline_remove_red_eye_24 = 0x7f080091;

    public static int ic_baseline_replay_24 = 0x7f080092;

    public static int ic_baseline_save_24 = 0x7f080093;

    public static int ic_baseline_settings_24 = 0x7f080094;

    public static int ic_baseline_zoom_in_map_24 = 0x7f080095;

    public static int ic_baseline_zoom_out_map_24 = 0x7f080096;

    public static int ic_click_large = 0x7f080097;

    public static int ic_click_medium = 0x7f080098;

    public static int ic_click_small = 0x7f080099;

    public static int ic_go_icon = 0x7f08009b;

    public static int ic_hide_icon = 0x7f08009c;

    public static int ic_launcher_background = 0x7f08009e;

    public static int ic_record_icon_24dp = 0x7f0800a3;

    public static int ic_right_arrow_primary_color = 0x7f0800a4;

    public static int input_close_icon = 0x7f0800a5;

    public static int limit_icon = 0x7f0800a6;

    public static int menu_bg = 0x7f0800b4;

    public static int return_icon = 0x7f0800ec;

    public static int ring_btn_bg = 0x7f0800ed;

    public static int save_btn_bg = 0x7f0800ee;

    public static int seek_bar_progress = 0x7f0800ef;

    public static int seek_bar_thumb = 0x7f0800f0;

    public static int shape_privacy_popup_dialog_middle_border = 0x7f0800f1;

    public static int shape_privacy_popup_dialog_top_border = 0x7f0800f2;

    public static int stable_icon = 0x7f0800f3;

    public static int star_selected_icon_24dp = 0x7f0800f4;

    public static int star_unselected_icon_24dp = 0x7f0800f5;

    public static int time_icon = 0x7f0800f7;

    public static int uncheck = 0x7f080196;

    public static int vip_banner = 0x7f080197;

    public static int vip_head_icon = 0x7f080198;

    public static int vip_icon = 0x7f080199;

    public static int vip_tag_icon = 0x7f08019a;

    public static int web_explorer_progress = 0x7f08019b;

    public static int wechat_icon = 0x7f08019c;

    public static int white_card_dialog_bg = 0x7f08019d;
  }

  public static final class id {
    private id() {}

    public static int accessibility_btn = 0x7f090010;

    public static int agree = 0x7f090046;

    public static int agreement = 0x7f090047;

    public static int app_setting = 0x7f09004e;

    public static int btnActiveAccessibilityService = 0x7f09005d;

    public static int btnActiveSystemAlertWindowPermission = 0x7f09005e;

    public static int btnAllowAlwaysRunBackgroundService = 0x7f09005f;

    public static int btnCancel = 0x7f090060;

    public static int btnClose = 0x7f090061;

    public static int btnLanguage = 0x7f090062;

    public static int btnOrder = 0x7f090063;

    public static int btnResetAllSettings = 0x7f090064;

    public static int btnSave = 0x7f090065;

    public static int btnSubmit = 0x7f090066;

    public static int btn_10s = 0x7f090067;

    public static int btn_30s = 0x7f090068;

    public static int btn_5s = 0x7f090069;

    public static int btn_click = 0x7f09006a;

    public static int btn_get_code = 0x7f09006b;

    public static int btn_login = 0x7f09006c;

    public static int btn_replay = 0x7f09006d;

    public static int button = 0x7f09006e;

    public static int cancel = 0x7f090071;

    public static int cancelAccount = 0x7f090072;

    public static int cbBeforeStartDelay = 0x7f090076;

    public static int cbHideTargetedViews = 0x7f090077;

    public static int cbShowDeleteButton = 0x7f090078;

    public static int cbShowDragButton = 0x7f090079;

    public static int cbShowExitButton = 0x7f09007a;

    public static int cbShowHomeButton = 0x7f09007b;

    public static int cbShowOrderNumber = 0x7f09007c;

    public static int cbShowSettingsButton = 0x7f09007d;

    public static int cbShowTargetControllerButton = 0x7f09007e;

    public static int cbTaskRandomDelayDuration = 0x7f09007f;

    public static int code_input = 0x7f090093;

    public static int container = 0x7f090097;

    public static int content = 0x7f090098;

    public static int count_down_time = 0x7f09009d;

    public static int count_down_time_text = 0x7f09009e;

    public static int disagree = 0x7f0900b7;

    public static int edtBeforeStartDelayValue = 0x7f0900c5;

    public static int edtIntervalValue = 0x7f0900c6;

    public static int edtNewConfigName = 0x7f0900c7;

    public static int edtNewName = 0x7f0900c8;

    public static int edtNumberCycle = 0x7f0900c9;

    public static int edtSwipeIntervalValue = 0x7f0900ca;

    public static int edtTaskRandomDelayDuration = 0x7f0900cb;

    public static int feedback = 0x7f0900da;

    public static int feedbackInput = 0x7f0900db;

    public static int function = 0x7f0900e5;

    public static int function_introduction = 0x7f0900e6;

    public static int home = 0x7f0900fb;

    public static int hoursPicker = 0x7f0900ff;

    public static int ignoreBatter = 0x7f090104;

    public static int iv1 = 0x7f09010d;

    public static int iv2 = 0x7f09010e;

    public static int ivAdd = 0x7f09010f;

    public static int ivBack = 0x7f090110;

    public static int ivCheck = 0x7f090111;

    public static int ivClear = 0x7f090112;

    public static int ivClose = 0x7f090113;

    public static int ivDelete = 0x7f090114;

    public static int ivDrag = 0x7f090115;

    public static int ivHome = 0x7f090116;

    public static int ivPlay = 0x7f090117;

    public static int ivRecord = 0x7f090118;

    public static int ivRename = 0x7f090119;

    public static int ivSave = 0x7f09011a;

    public static int ivSettings = 0x7f09011b;

    public static int ivStart = 0x7f09011c;

    public static int ivUserVipTag = 0x7f09011d;

    public static int ivViewTargetController = 0x7f09011e;

    public static int ivVip = 0x7f09011f;

    public static int linHomeItem = 0x7f09012c;

    public static int linSaveConfig = 0x7f09012d;

    public static int llUserInfo = 0x7f090135;

    public static int ll_btn = 0x7f090136;

    public static int main = 0x7f090138;

    public static int minutesPicker = 0x7f090153;

    public static int ok = 0x7f09017c;

    public static int overlay_btn = 0x7f090180;

    public static int p = 0x7f090181;

    public static int permission_container = 0x7f09018d;

    public static int phone_input = 0x7f09018f;

    public static int privacy = 0x7f090193;

    public static int progress_bar = 0x7f090195;

    public static int qq_group = 0x7f0901ae;

    public static int rd1 = 0x7f0901b1;

    public static int rd2 = 0x7f0901b2;

    public static int rd3 = 0x7f0901b3;

    public static int rdgStopCondition = 0x7f0901b4;

    public static int relMenuParent = 0x7f0901b6;

    public static int relTargetParent = 0x7f0901b7;

    public static int rvProducts = 0x7f0901c0;

    public static int rvSavedConfig = 0x7f0901c1;

    public static int saved_config = 0x7f0901c4;

    public static int secondsPicker = 0x7f0901d7;

    public static int seekBarMenuSize = 0x7f0901d8;

    public static int seekBarTargetSize = 0x7f0901d9;

    public static int setting = 0x7f0901dd;

    public static int shareApp = 0x7f0901de;

    public static int share_app = 0x7f0901df;

    public static int speed_test = 0x7f0901ed;

    public static int spinnerBeforeStartDelayUnit = 0x7f0901ee;

    public static int spinnerIntervalUnit = 0x7f0901ef;

    public static int spinnerTaskRandomDelayDuration = 0x7f0901f0;

    public static int splash_container = 0x7f0901f1;

    public static int star1 = 0x7f0901fb;

    public static int star2 = 0x7f0901fc;

    public static int star3 = 0x7f0901fd;

    public static int star4 = 0x7f0901fe;

    public static int star5 = 0x7f0901ff;

    public static int start = 0x7f090200;

    public static int start_card = 0x7f090204;

    public static int start_container = 0x7f090205;

    public static int stream = 0x7f09020a;

    public static int title = 0x7f090232;

    public static int title_tv = 0x7f090236;

    public static int toolbar = 0x7f090238;

    public static int topbar = 0x7f09023b;

    public static int topbar_set_button = 0x7f09023c;

    public static int topbar_vip_button = 0x7f09023d;

    public static int trouble_shoot = 0x7f090247;

    public static int tvAgreement = 0x7f09025c;

    public static int tvConfigName = 0x7f09025d;

    public static int tvDebugLog = 0x7f09025e;

    public static int tvDelayTime = 0x7f09025f;

    public static int tvEmpty = 0x7f090260;

    public static int tvHome = 0x7f090261;

    public static int tvHours = 0x7f090262;

    public static int tvInterval = 0x7f090263;

    public static int tvLanguage = 0x7f090264;

    public static int tvLength = 0x7f090265;

    public static int tvLimitTime = 0x7f090266;

    public static int tvLoadSavedConfigs = 0x7f090267;

    public static int tvLogout = 0x7f090268;

    public static int tvMilliseconds = 0x7f090269;

    public static int tvMinutes = 0x7f09026a;

    public static int tvName = 0x7f09026b;

    public static int tvNotAcceptCode = 0x7f09026c;

    public static int tvPrice = 0x7f09026d;

    public static int tvPrivacy = 0x7f09026e;

    public static int tvRecommendClick = 0x7f09026f;

    public static int tvRecommendSwipeDuration = 0x7f090270;

    public static int tvSeconds = 0x7f090271;

    public static int tvStop = 0x7f090272;

    public static int tvStopCondition = 0x7f090273;

    public static int tvStopConditionDebugLog = 0x7f090274;

    public static int tvSwipeDuration = 0x7f090275;

    public static int tvTargetNumber = 0x7f090276;

    public static int tvTimeDisplay = 0x7f090277;

    public static int tvUser = 0x7f090278;

    public static int tvVersion = 0x7f090279;

    public static int tvVipAgreement = 0x7f09027a;

    public static int tvVipDes = 0x7f09027b;

    public static int tvVipTime = 0x7f09027c;

    public static int tv_average = 0x7f090282;

    public static int tv_best = 0x7f090283;

    public static int tv_mode = 0x7f090286;

    public static int txt_course = 0x7f090289;

    public static int type1 = 0x7f09028a;

    public static int type2 = 0x7f09028b;

    public static int webview_container = 0x7f09029a;
  }

  public static final class layout {
    private layout() {}

    public static int activity_click_speed_test = 0x7f0c001c;

    public static int activity_feedback = 0x7f0c001d;

    public static int activity_function_setting = 0x7f0c001e;

    public static int activity_guide = 0x7f0c001f;

    public static int activity_help = 0x7f0c0020;

    public static int activity_login = 0x7f0c0021;

    public static int activity_main = 0x7f0c0022;

    public static int activity_main_new = 0x7f0c00ae;

    public static int activity_new_setting = 0x7f0c00af;

    public static int activity_saved_configs = 0x7f0c0023;

    public static int activity_settings = 0x7f0c0024;

    public static int activity_splash = 0x7f0c0025;

    public static int activity_trouble_shooting = 0x7f0c0026;

    public static int activity_vip = 0x7f0c0027;

    public static int activity_web = 0x7f0c0028;

    public static int config_item = 0x7f0c0029;

    public static int count_down_time_layout = 0x7f0c002a;

    public static int debug_log_layout = 0x7f0c002c;

    public static int dialog_change_config_name = 0x7f0c003c;

    public static int dialog_saved_configs = 0x7f0c003e;

    public static int fragment_empty_page = 0x7f0c003f;

    public static int fragment_function = 0x7f0c0040;

    public static int fragment_home_page = 0x7f0c0041;

    public static int fragment_more_action_page = 0x7f0c0042;

    public static int fragment_setting_page = 0x7f0c0043;

    public static int item_vip_product = 0x7f0c0044;

    public static int layout_confirm_cancel = 0x7f0c0045;

    public static int layout_five_star = 0x7f0c0046;

    public static int layout_main_pop = 0x7f0c0047;

    public static int layout_open_vip = 0x7f0c0048;

    public static int layout_reward_confirm = 0x7f0c0049;

    public static int menu_in_settings_large_layout = 0x7f0c0059;

    public static int menu_in_settings_medium_layout = 0x7f0c005a;

    public static int menu_in_settings_small_layout = 0x7f0c005b;

    public static int menu_large_layout = 0x7f0c005c;

    public static int menu_medium_layout = 0x7f0c005d;

    public static int menu_small_layout = 0x7f0c005e;

    public static int new_settings_outside_dialog = 0x7f0c007b;

    public static int settings_for_click_dialog = 0x7f0c0092;

    public static int settings_for_swipe_dialog = 0x7f0c0093;

    public static int spinner_custom_item = 0x7f0c0094;

    public static int timer_picker_dialog = 0x7f0c00a4;

    public static int widget_layout = 0x7f0c00ad;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_navigation = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_foreground = 0x7f0e0001;

    public static int ic_launcher_round = 0x7f0e0002;
  }

  public static final class string {
    private string() {}

    public static int accessibility_service_description = 0x7f11001b;

    public static int according_to_the_order_number = 0x7f11001c;

    public static int according_to_the_order_number_des = 0x7f11001d;

    public static int add_more_target = 0x7f11001e;

    public static int add_permission_and_accessiblity = 0x7f11001f;

    public static int advanced = 0x7f110020;

    public static int agree = 0x7f110021;

    public static int allow = 0x7f110022;

    public static int already_opened = 0x7f110023;

    public static int api_domain = 0x7f110025;

    public static int app_name = 0x7f110026;

    public static int app_setting = 0x7f110027;

    public static int before_start_delay = 0x7f110029;

    public static int before_start_delay_error = 0x7f11002a;

    public static int bugly_id = 0x7f11002d;

    public static int cancel = 0x7f11002e;

    public static int click_me = 0x7f110034;

    public static int click_widget = 0x7f110035;

    public static int close = 0x7f110036;

    public static int close_auto_clicker = 0x7f110037;

    public static int collapse_menu_controller = 0x7f110038;

    public static int company = 0x7f110039;

    public static int config_name_can_not_empty = 0x7f11003a;

    public static int config_save_successful = 0x7f11003b;

    public static int confirm = 0x7f11003c;

    public static int copy_success = 0x7f11003d;

    public static int course_page = 0x7f11003e;

    public static int coyp_right = 0x7f11003f;

    public static int csj_app_id = 0x7f110040;

    public static int delay_time_for_next_click = 0x7f110041;

    public static int delay_time_for_next_swipe = 0x7f110042;

    public static int delete = 0x7f110043;

    public static int disagree = 0x7f110044;

    public static int do_not_have_any_widgets_to_delete = 0x7f110045;

    public static int do_you_want_to_delete_this_item = 0x7f110046;

    public static int do_you_want_to_reset_all_settings = 0x7f110047;

    public static int do_you_want_to_stop = 0x7f110048;

    public static int done = 0x7f110049;

    public static int enable = 0x7f11004a;

    public static int error = 0x7f11004b;

    public static int expand_menu_controller = 0x7f11004d;

    public static int feedback = 0x7f110051;

    public static int feedback_hint = 0x7f110052;

    public static int feedback_submit = 0x7f110053;

    public static int finish_resetting_all_your_settings = 0x7f110054;

    public static int first_page = 0x7f110055;

    public static int five_star = 0x7f110056;

    public static int friendly_reminder = 0x7f110057;

    public static int function_introduce = 0x7f110058;

    public static int function_page = 0x7f110059;

    public static int function_setting = 0x7f11005a;

    public static int go_to_home = 0x7f11005b;

    public static int hide_targeted_views_while_auto_clicking = 0x7f11005d;

    public static int hold_to_drag_menu = 0x7f11005e;

    public static int home = 0x7f11005f;

    public static int hyfwxy = 0x7f110060;

    public static int if_auto_clicker_do_not_work_in_your_device = 0x7f110062;

    public static int ignore_battery = 0x7f110063;

    public static int interaction_id = 0x7f110064;

    public static int interval = 0x7f110065;

    public static int language = 0x7f110067;

    public static int large = 0x7f110068;

    public static int limit_time = 0x7f110069;

    public static int list_is_empty = 0x7f11006a;

    public static int long_press_hint = 0x7f11006d;

    public static int maximum_allowed_only = 0x7f11007d;

    public static int medium = 0x7f11007e;

    public static int menu_item = 0x7f11007f;

    public static int menu_size = 0x7f110080;

    public static int milliseconds = 0x7f110081;

    public static int missing_accessibility_settings_message = 0x7f110082;

    public static int more_action = 0x7f110083;

    public static int msg_should_be_bigger_than_or_equal_to = 0x7f110084;

    public static int navigation_error_info = 0x7f1100a8;

    public static int network_err = 0x7f1100a9;

    public static int new_name = 0x7f1100aa;

    public static int newer_guide = 0x7f1100ab;

    public static int number_of_cycles = 0x7f1100ac;

    public static int ok = 0x7f1100ad;

    public static int open = 0x7f1100ae;

    public static int open_accessibility_setting = 0x7f1100af;

    public static int open_overlay_setting = 0x7f1100b0;

    public static int open_saved_configs = 0x7f1100b1;

    public static int open_vip_hint = 0x7f1100b2;

    public static int panel_usage_move = 0x7f1100b3;

    public static int permisson_tips = 0x7f1100b9;

    public static int press_once_again_to_exit = 0x7f1100ba;

    public static int privacy = 0x7f1100bb;

    public static int privacy_url = 0x7f1100bc;

    public static int qq_group = 0x7f1100bf;

    public static int qq_number = 0x7f1101b4;

    public static int qsmx_app_id = 0x7f1100c0;

    public static int re_enable = 0x7f1100c1;

    public static int recall = 0x7f1100c2;

    public static int recommended_time_greater_than_300 = 0x7f1100c3;

    public static int recommended_time_greater_than_50 = 0x7f1100c4;

    public static int remember_hold_add_button = 0x7f1100c5;

    public static int remove_the_last_added_widget = 0x7f1100c6;

    public static int request_link = 0x7f1100c7;

    public static int reset_all_settings = 0x7f1100c8;

    public static int restart_device = 0x7f1100c9;

    public static int reward_id = 0x7f1100ca;

    public static int reward_tips = 0x7f1100cb;

    public static int reward_watch_tips = 0x7f1100cc;

    public static int run_error = 0x7f1100cd;

    public static int run_to_infinity = 0x7f1100ce;

    public static int save = 0x7f1100cf;

    public static int save_configuration = 0x7f1100d0;

    public static int saved_configs = 0x7f1100d1;

    public static int score_tips = 0x7f1100d2;

    public static int selected_star = 0x7f1100d4;

    public static int service_start_error = 0x7f1100d5;

    public static int setting_page = 0x7f1100d6;

    public static int share = 0x7f1100d7;

    public static int share_app = 0x7f1100d8;

    public static int show_delete_button_in_the_menu = 0x7f1100d9;

    public static int show_drag_button_in_menu = 0x7f1100da;

    public static int show_exit_button_in_the_menu = 0x7f1100db;

    public static int show_hide_target_controller = 0x7f1100dc;

    public static int show_home_button_in_menu = 0x7f1100dd;

    public static int show_settings_button_in_menu = 0x7f1100de;

    public static int show_vision_button_in_menu = 0x7f1100df;

    public static int small = 0x7f1100e0;

    public static int sometime_the_app_is_killed_by_system = 0x7f1100e1;

    public static int speed_test = 0x7f1100e2;

    public static int speed_test_average = 0x7f1100e3;

    public static int speed_test_best = 0x7f1100e4;

    public static int speed_test_mode = 0x7f1100e5;

    public static int speed_test_unit = 0x7f1100e6;

    public static int splash_id = 0x7f1100e7;

    public static int start = 0x7f1100e8;

    public static int start_auto_clicker = 0x7f1100e9;

    public static int start_record_instruction = 0x7f1100ea;

    public static int stop = 0x7f1100ec;

    public static int stop_auto_clicker = 0x7f1100ed;

    public static int stream_id = 0x7f1100ee;

    public static int swipe_duration = 0x7f1100ef;

    public static int swipe_end_point = 0x7f1100f0;

    public static int swipe_on_accessibilityservice = 0x7f1100f1;

    public static int swipe_on_system_alert_window_permission = 0x7f1100f2;

    public static int swipe_start_point = 0x7f1100f3;

    public static int swipe_widget = 0x7f1100f4;

    public static int tap_to_settings = 0x7f1100f5;

    public static int target = 0x7f1100f6;

    public static int target_size = 0x7f1100f7;

    public static int task_random_delay_duration = 0x7f1100f8;

    public static int task_random_delay_duration_des = 0x7f1100f9;

    public static int thank_feedback = 0x7f1100fa;

    public static int the_condition_to_stop_auto_click = 0x7f1100fb;

    public static int the_swipe_duration_can_work_good = 0x7f1100fc;

    public static int the_time_between_ech_click = 0x7f1100fd;

    public static int the_time_from_start_to_end_each_swipe = 0x7f1100fe;

    public static int this_config_name_already_exists = 0x7f1100ff;

    public static int this_feature_restricted_by_your_device = 0x7f110100;

    public static int tip_when_the_auto_clicker_do_not_work = 0x7f110101;

    public static int tips = 0x7f110102;

    public static int trouble_shooting = 0x7f110103;

    public static int tutorial = 0x7f1101a3;

    public static int txt_course = 0x7f1101a4;

    public static int um_id = 0x7f1101a5;

    public static int user_agreement = 0x7f1101a6;

    public static int user_agreement_url = 0x7f1101a7;

    public static int version_info = 0x7f1101a8;

    public static int vip_agreement = 0x7f1101a9;

    public static int vip_service_description = 0x7f1101aa;

    public static int wxApiKey = 0x7f1101ab;

    public static int wxAppId = 0x7f1101ac;

    public static int wxPartnerId = 0x7f1101ad;

    public static int wxSecretKey = 0x7f1101ae;

    public static int you_need_add_at_least_one_widget_to_run = 0x7f1101af;

    public static int you_need_add_at_least_one_widget_to_save = 0x7f1101b0;

    public static int you_need_system_alert_window_permission = 0x7f1101b1;

    public static int your_device_is_running_low_on_memory = 0x7f1101b2;

    public static int your_device_requires_to_re_enable_accessibility_service = 0x7f1101b3;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f12000c;

    public static int CustomCheckBoxStyle = 0x7f1200f0;

    public static int MyOutsideDialog = 0x7f120112;

    public static int MyOutsideDialogWhite = 0x7f120113;

    public static int setting_spinner = 0x7f12033a;
  }

  public static final class xml {
    private xml() {}

    public static int config = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;

    public static int file_paths = 0x7f140002;

    public static int network_security_config = 0x7f140003;
  }
}
