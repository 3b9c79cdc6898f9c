package com.norravia.cyrolia.impl;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int animatedSrc = 2130968665;
        public static int primaryProgressTextColor = 2130969632;
        public static int progressStyle = 2130969637;
        public static int progressTextVisible = 2130969638;
        public static int progressTint = 2130969639;
        public static int secondaryProgressTextColor = 2130969687;
    }

    public static final class color {
        private color() {
        }

        public static int ds_color_black = 2131099839;
        public static int ds_color_blue_03 = 2131099840;
        public static int ds_color_grey_05 = 2131099841;
        public static int ds_widget_breadcrumb_color = 2131099842;
        public static int ds_widget_choose_color = 2131099843;
        public static int green_900 = 2131099852;
        public static int grey_200 = 2131099853;
        public static int olx_black = 2131100562;
        public static int olx_black_day = 2131100563;
        public static int olx_black_night = 2131100564;
        public static int olx_blue_bg_dark = 2131100565;
        public static int olx_blue_bg_dark_day = 2131100566;
        public static int olx_blue_bg_dark_night = 2131100567;
        public static int olx_blue_bg_light = 2131100568;
        public static int olx_blue_bg_light_day = 2131100569;
        public static int olx_blue_bg_light_night = 2131100570;
        public static int olx_blue_dark = 2131100571;
        public static int olx_blue_dark_day = 2131100572;
        public static int olx_blue_dark_night = 2131100573;
        public static int olx_blue_light = 2131100574;
        public static int olx_blue_light_day = 2131100575;
        public static int olx_blue_light_night = 2131100576;
        public static int olx_blue_primary = 2131100577;
        public static int olx_blue_primary_day = 2131100578;
        public static int olx_blue_primary_night = 2131100579;
        public static int olx_blue_tint_dark = 2131100580;
        public static int olx_blue_tint_dark_day = 2131100581;
        public static int olx_blue_tint_dark_night = 2131100582;
        public static int olx_blue_tint_light = 2131100583;
        public static int olx_blue_tint_light_day = 2131100584;
        public static int olx_blue_tint_light_night = 2131100585;
        public static int olx_charcoal = 2131100595;
        public static int olx_charcoal_day = 2131100596;
        public static int olx_charcoal_night = 2131100597;
        public static int olx_grey1 = 2131100609;
        public static int olx_grey1_day = 2131100610;
        public static int olx_grey1_night = 2131100611;
        public static int olx_grey1_opaque = 2131100612;
        public static int olx_grey1_opaque_day = 2131100613;
        public static int olx_grey1_opaque_night = 2131100614;
        public static int olx_grey2 = 2131100615;
        public static int olx_grey2_day = 2131100616;
        public static int olx_grey2_night = 2131100617;
        public static int olx_grey2_opaque = 2131100618;
        public static int olx_grey2_opaque_day = 2131100619;
        public static int olx_grey2_opaque_night = 2131100620;
        public static int olx_grey3 = 2131100621;
        public static int olx_grey3_day = 2131100622;
        public static int olx_grey3_night = 2131100623;
        public static int olx_grey3_opaque = 2131100624;
        public static int olx_grey3_opaque_day = 2131100625;
        public static int olx_grey3_opaque_night = 2131100626;
        public static int olx_grey4 = 2131100627;
        public static int olx_grey4_day = 2131100628;
        public static int olx_grey4_night = 2131100629;
        public static int olx_grey4_opaque = 2131100630;
        public static int olx_grey4_opaque_day = 2131100631;
        public static int olx_grey4_opaque_night = 2131100632;
        public static int olx_grey5 = 2131100633;
        public static int olx_grey5_day = 2131100634;
        public static int olx_grey5_night = 2131100635;
        public static int olx_grey5_opaque = 2131100636;
        public static int olx_grey5_opaque_day = 2131100637;
        public static int olx_grey5_opaque_night = 2131100638;
        public static int olx_ice_blue = 2131100639;
        public static int olx_ice_blue_day = 2131100640;
        public static int olx_ice_blue_night = 2131100641;
        public static int olx_jobs_visited_ad = 2131100642;
        public static int olx_light_haze = 2131100643;
        public static int olx_light_haze_day = 2131100644;
        public static int olx_light_haze_night = 2131100645;
        public static int olx_no_action_bar_navigation_bar_color = 2131100646;
        public static int olx_push_icon_color = 2131100648;
        public static int olx_red = 2131100651;
        public static int olx_red_bg = 2131100652;
        public static int olx_red_bg_dark = 2131100653;
        public static int olx_red_bg_dark_day = 2131100654;
        public static int olx_red_bg_dark_night = 2131100655;
        public static int olx_red_bg_day = 2131100656;
        public static int olx_red_bg_light = 2131100657;
        public static int olx_red_bg_light_day = 2131100658;
        public static int olx_red_bg_light_night = 2131100659;
        public static int olx_red_bg_night = 2131100660;
        public static int olx_red_dark = 2131100661;
        public static int olx_red_dark_day = 2131100662;
        public static int olx_red_dark_night = 2131100663;
        public static int olx_red_day = 2131100664;
        public static int olx_red_light = 2131100665;
        public static int olx_red_light_day = 2131100666;
        public static int olx_red_light_night = 2131100667;
        public static int olx_red_night = 2131100668;
        public static int olx_red_primary = 2131100669;
        public static int olx_red_primary_day = 2131100670;
        public static int olx_red_primary_night = 2131100671;
        public static int olx_red_tint_dark = 2131100672;
        public static int olx_red_tint_dark_day = 2131100673;
        public static int olx_red_tint_dark_night = 2131100674;
        public static int olx_red_tint_light = 2131100675;
        public static int olx_red_tint_light_day = 2131100676;
        public static int olx_red_tint_light_night = 2131100677;
        public static int olx_teal_bg_dark = 2131100681;
        public static int olx_teal_bg_dark_day = 2131100682;
        public static int olx_teal_bg_dark_night = 2131100683;
        public static int olx_teal_bg_light = 2131100684;
        public static int olx_teal_bg_light_day = 2131100685;
        public static int olx_teal_bg_light_night = 2131100686;
        public static int olx_teal_dark = 2131100687;
        public static int olx_teal_dark_day = 2131100688;
        public static int olx_teal_dark_night = 2131100689;
        public static int olx_teal_light = 2131100690;
        public static int olx_teal_light_day = 2131100691;
        public static int olx_teal_light_night = 2131100692;
        public static int olx_teal_primary = 2131100693;
        public static int olx_teal_primary_day = 2131100694;
        public static int olx_teal_primary_night = 2131100695;
        public static int olx_teal_tint_dark = 2131100696;
        public static int olx_teal_tint_dark_day = 2131100697;
        public static int olx_teal_tint_dark_night = 2131100698;
        public static int olx_teal_tint_light = 2131100699;
        public static int olx_teal_tint_light_day = 2131100700;
        public static int olx_teal_tint_light_night = 2131100701;
        public static int olx_transparent_grey = 2131100703;
        public static int olx_transparent_white_50prc = 2131100704;
        public static int olx_white = 2131100705;
        public static int olx_white_day = 2131100706;
        public static int olx_white_night = 2131100707;
        public static int olx_yellow_bg_dark = 2131100708;
        public static int olx_yellow_bg_dark_day = 2131100709;
        public static int olx_yellow_bg_dark_night = 2131100710;
        public static int olx_yellow_bg_light = 2131100711;
        public static int olx_yellow_bg_light_day = 2131100712;
        public static int olx_yellow_bg_light_night = 2131100713;
        public static int olx_yellow_dark = 2131100714;
        public static int olx_yellow_dark_day = 2131100715;
        public static int olx_yellow_dark_night = 2131100716;
        public static int olx_yellow_light = 2131100717;
        public static int olx_yellow_light_day = 2131100718;
        public static int olx_yellow_light_night = 2131100719;
        public static int olx_yellow_primary = 2131100720;
        public static int olx_yellow_primary_day = 2131100721;
        public static int olx_yellow_primary_night = 2131100722;
        public static int olx_yellow_tint_dark = 2131100723;
        public static int olx_yellow_tint_dark_day = 2131100724;
        public static int olx_yellow_tint_dark_night = 2131100725;
        public static int olx_yellow_tint_light = 2131100726;
        public static int olx_yellow_tint_light_day = 2131100727;
        public static int olx_yellow_tint_light_night = 2131100728;
        public static int red_800 = 2131101105;
        public static int teal_tint = 2131101120;
        public static int widget_label_color = 2131101140;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int ds_space_s = 2131165395;
        public static int ds_space_xl = 2131165396;
        public static int ds_space_xs = 2131165397;
        public static int ds_space_xxs = 2131165398;
        public static int ds_space_xxxs = 2131165399;
        public static int fab_margin = 2131165400;
        public static int widget_min_height = 2131166276;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_arrow_down = 2131231043;
        public static int ic_arrow_up = 2131231050;
        public static int ic_chevron_down = 2131231093;
        public static int ic_chevron_up = 2131231094;
        public static int ic_delivery = 2131231113;
        public static int ic_free_returns = 2131231141;
        public static int ic_icon_chevron = 2131231154;
        public static int ic_icon_close = 2131231155;
        public static int ic_icon_navigation_chevron_left = 2131231156;
        public static int ic_icon_navigation_chevron_right = 2131231157;
        public static int ic_icon_navigation_close = 2131231158;
        public static int ic_launcher_background = 2131231213;
        public static int ic_launcher_foreground = 2131231214;
        public static int ic_months = 2131231240;
        public static int ic_no_delivery = 2131231251;
        public static int ic_part_number_hint = 2131231276;
        public static int ic_payment = 2131231283;
        public static int ic_shape = 2131231337;
        public static int ic_shape_cb = 2131231338;
        public static int ic_tick_one = 2131231368;
        public static int ic_umbrella = 2131231381;
        public static int item_divider = 2131231411;
        public static int layout_bg = 2131231414;
        public static int layout_btn_bg = 2131231415;
        public static int olx_anim_big_o = 2131231516;
        public static int olx_anim_big_x = 2131231517;
        public static int olx_anim_three_dots = 2131231518;
        public static int olx_ic_chevron_right_thin = 2131231627;
        public static int olx_ic_delivery_thin = 2131231650;
        public static int olx_ic_error = 2131231665;
        public static int olx_ic_like_filled = 2131231695;
        public static int olx_ic_like_thick = 2131231697;
        public static int olx_ic_tick_activated = 2131231806;
        public static int olx_ic_x_noimg = 2131231830;
        public static int olx_progressbar_progress_dark = 2131231846;
        public static int olx_progressbar_progress_grey = 2131231847;
        public static int olx_progressbar_progress_light_green = 2131231848;
        public static int olx_progressbar_progress_white = 2131231849;
    }

    public static final class id {
        private id() {
        }

        public static int add = 2131362032;
        public static int bigO = 2131362202;
        public static int bigRandom = 2131362203;
        public static int bigX = 2131362204;
        public static int body = 2131362209;
        public static int bottomContainer = 2131362215;
        public static int breadcrumb = 2131362231;
        public static int breadcrumb_button = 2131362232;
        public static int breadcrumb_extended_view = 2131362233;
        public static int breadcrumb_view = 2131362234;
        public static int button_second = 2131362304;
        public static int change_selection = 2131362439;
        public static int clearBtn = 2131362473;
        public static int close_button = 2131362488;
        public static int close_dialog_button = 2131362490;
        public static int compatibility_button = 2131362622;
        public static int container = 2131362671;
        public static int contents = 2131362681;
        public static int edit = 2131362937;
        public static int edit_input_field = 2131362956;
        public static int element_text = 2131362967;
        public static int errorLabel = 2131363021;
        public static int errorMsg = 2131363024;
        public static int headerTextView = 2131363226;
        public static int inputLayout = 2131363316;
        public static int inputText = 2131363318;
        public static int itemTextView = 2131363383;
        public static int item_next_button = 2131363408;
        public static int item_selected_logo = 2131363409;
        public static int layoutHint = 2131363477;
        public static int layoutPartNumberExists = 2131363478;
        public static int layoutResults = 2131363479;
        public static int layoutSearch = 2131363480;
        public static int layoutUnhappy = 2131363481;
        public static int list_elements = 2131363516;
        public static int message = 2131363620;
        public static int partBrand = 2131363888;
        public static int partBrand_text = 2131363889;
        public static int partInfo = 2131363890;
        public static int partInfo_text = 2131363891;
        public static int partNumberExisting = 2131363892;
        public static int partNumber_text = 2131363893;
        public static int pick_form_list_button = 2131363985;
        public static int remove = 2131364200;
        public static int result = 2131364212;
        public static int results_list = 2131364218;
        public static int search_view = 2131364338;
        public static int selected_value_view = 2131364357;
        public static int sendProgress = 2131364385;
        public static int suggestionContainer = 2131364562;
        public static int textview_disclaimer = 2131364675;
        public static int textview_hint = 2131364676;
        public static int textview_results_title = 2131364678;
        public static int textview_second = 2131364679;
        public static int textview_title = 2131364684;
        public static int textview_unhappy = 2131364685;
        public static int threeDots = 2131364689;
        public static int title = 2131364697;
        public static int toolbar = 2131364707;
        public static int toolbar_title = 2131364711;
    }

    public static final class layout {
        private layout() {
        }

        public static int compatibility_layout = 2131558566;
        public static int design_system_holder_layout = 2131558615;
        public static int expandable_header = 2131558645;
        public static int expandable_item = 2131558646;
        public static int fragment_adcompatibility = 2131558663;
        public static int fragment_dialog = 2131558679;
        public static int fragment_second = 2131558741;
        public static int fragment_tree_all_options_navigation_step_layout = 2131558746;
        public static int fragment_tree_navigation_step_layout = 2131558747;
        public static int part_number_layout = 2131558969;
        public static int result = 2131559038;
        public static int search_index_layout = 2131559043;
        public static int select_tree_breadcrumb_layout = 2131559047;
        public static int select_tree_extended_view_layout = 2131559048;
        public static int select_tree_view_layout = 2131559049;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_clear_text = 2131755008;
        public static int ic_launcher = 2131755009;
        public static int ic_launcher_round = 2131755011;
    }

    public static final class string {
        private string() {
        }

        public static int action_settings = 2132017235;
        public static int add_anyway = 2132017391;
        public static int all = 2132017419;
        public static int cancel_item = 2132017650;
        public static int choose = 2132017804;
        public static int close_button = 2132017835;
        public static int compatibility_disclaimer = 2132017876;
        public static int compatible_vehicles = 2132017877;
        public static int dialog_fragment_label = 2132019163;
        public static int donor_vehicle_edit = 2132020071;
        public static int donor_vehicle_generation = 2132020072;
        public static int donor_vehicle_legend_1 = 2132020073;
        public static int donor_vehicle_legend_2 = 2132020074;
        public static int donor_vehicle_mark = 2132020075;
        public static int donor_vehicle_model = 2132020076;
        public static int edit_item = 2132020186;
        public static int empty_textbox_label = 2132020204;
        public static int hello_blank_fragment = 2132020428;
        public static int next_item = 2132021689;
        public static int part_number = 2132021959;
        public static int part_number_confirmation = 2132021960;
        public static int part_number_hint = 2132021961;
        public static int part_number_legend = 2132021962;
        public static int part_number_lookup_fail = 2132021963;
        public static int part_number_no_match = 2132021964;
        public static int part_number_not_found = 2132021965;
        public static int part_number_partial_match = 2132021966;
        public static int part_number_placeholder = 2132021967;
        public static int parts = 2132021970;
        public static int parts_change = 2132021972;
        public static int parts_compatibility_ad_page_title = 2132021973;
        public static int parts_compatibility_description = 2132021974;
        public static int parts_compatibility_donor = 2132021975;
        public static int parts_compatibility_information = 2132021977;
        public static int parts_compatibility_legend = 2132021978;
        public static int parts_compatibility_oem = 2132021979;
        public static int parts_compatibility_part_number = 2132021980;
        public static int parts_compatibility_reference_manufacturer = 2132021981;
        public static int parts_compatibility_search_list = 2132021982;
        public static int parts_compatibility_select_car_search = 2132021983;
        public static int parts_compatibility_title = 2132021984;
        public static int parts_pick_from_the_list = 2132021986;
        public static int parts_section_change = 2132021988;
        public static int previous_item = 2132022153;
        public static int remove_item = 2132022233;
        public static int save_item = 2132022487;
        public static int search_index_legend = 2132022985;
        public static int see_compatible_vehicles = 2132023010;
        public static int select = 2132023016;
        public static int which_part_is_this = 2132023885;
    }

    public static final class style {
        private style() {
        }

        public static int BreadcrumbStyle = 2132083169;
        public static int DialogThemeDay = 2132083173;
        public static int DialogThemeNight = 2132083174;
        public static int Theme_motorsapp = 2132083678;
        public static int Theme_motorsapp_AppBarOverlay = 2132083679;
        public static int Theme_motorsapp_NoActionBar = 2132083680;
        public static int Theme_motorsapp_PopupOverlay = 2132083681;
        public static int WidgetChooseParentStyle = 2132084273;
        public static int WidgetChooseStyle = 2132084274;
        public static int WidgetErrorParentStyle = 2132084275;
        public static int WidgetErrorStyle = 2132084276;
        public static int WidgetLabelParentStyle = 2132084277;
        public static int WidgetLabelStyle = 2132084278;
        public static int WidgetSelectTreeBreadcrumbStyle = 2132084279;
        public static int WidgetSelectTreeButtonStyle = 2132084280;
        public static int WidgetSelectTreeHolderStyle = 2132084281;
        public static int WidgetTreeInputParentStyle = 2132084282;
        public static int WidgetTreeInputStyle = 2132084283;
        public static int Widget_Olx_ProgressBar_Horizontal = 2132084228;
        public static int Widget_Olx_ProgressBar_Horizontal_Dark = 2132084229;
        public static int Widget_Olx_ProgressBar_Horizontal_Grey = 2132084230;
        public static int Widget_Olx_ProgressBar_Horizontal_LightGreen = 2132084231;
        public static int Widget_Olx_ProgressBar_Horizontal_White = 2132084232;
        public static int Widget_Olx_ProgressBar_Typing = 2132084233;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] OlxAnimatedImageView = {2130968665};
        public static int OlxAnimatedImageView_animatedSrc;

        public static int[] OlxIndefiniteProgressBar = {2130969637, 2130969639};
        public static int OlxIndefiniteProgressBar_progressStyle;
        public static int OlxIndefiniteProgressBar_progressTint = 1;

        public static int[] OlxProgressBar = {2130969632, 2130969638, 2130969687};
        public static int OlxProgressBar_primaryProgressTextColor;
        public static int OlxProgressBar_progressTextVisible = 1;
        public static int OlxProgressBar_secondaryProgressTextColor = 2;
    }
}
