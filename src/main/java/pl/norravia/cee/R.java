package pl.norravia.cee;

public final class R {

	public static final class id {
		private id() {
		}
		
		public static int stockTitle=2131364529;
		public static int street=2131364531;
		public static int streetTitle=2131364538;
		public static int streetValue=2131364539;
		public static int subTitle=2131364541;
		public static int submit=2131364551;
		public static int submitContainer=2131364553;
		public static int subtext=2131364555;
		public static int subtitle=2131364556;
		public static int subtitleTxt=2131364558;
		public static int success_container=2131364559;
		public static int success_screen_layout=2131364560;
		public static int suggestionParams=2131364564;
		public static int suggestionsList=2131364569;
		public static int summary=2131364571;
		public static int summaryContainer=2131364572;
		public static int summaryDelimiter=2131364573;
		public static int summaryPayment=2131364574;
		public static int surname=2131364577;
		public static int surnameDelimiter=2131364578;
		public static int surnameLabel=2131364580;
		public static int surnameValue=2131364582;
		public static int swipeRefresh=2131364589;
		public static int swipeRefreshLayout=2131364590;
		public static int tab=2131364594;
		public static int tab_layout=2131364596;
		public static int tagsView=2131364614;
		public static int takePhoto=2131364615;
		public static int takeRateDelimiter=2131364616;
		public static int takeRateFeeDisclaimer=2131364617;
		public static int takeRateFeeV3Delimiter=2131364618;
		public static int takeRateFeeV3Group=2131364619;
		public static int takeRateFeeV3InfoBtn=2131364620;
		public static int takeRateFeeV3Label=2131364621;
		public static int takeRateFeeV3Value=2131364622;
		public static int takeRateFixedFeeDelimiter=2131364623;
		public static int takeRateFixedFeeGroup=2131364624;
		public static int takeRateFixedFeeInfoBtn=2131364625;
		public static int takeRateFixedFeeLabel=2131364626;
		public static int takeRateFixedFeeValue=2131364627;
		public static int takeRateGroup=2131364628;
		public static int takeRateInfoBtn=2131364629;
		public static int takeRateLabel=2131364630;
		public static int takeRateValue=2131364631;
		public static int take_picture=2131364632;
		public static int termsAndRules=2131364635;
		public static int text=2131364640;
		public static int text_download_error=2131364658;
		public static int text_expander=2131364659;
		public static int text_expander_msg=2131364660;
		public static int text_input_layout=2131364663;
		public static int text_is_online=2131364665;
		public static int text_privileges=2131364666;
		public static int text_user_created=2131364667;
		public static int text_user_status=2131364668;
		public static int title=2131364697;
		public static int titleToolbar=2131364701;
		public static int titleView=2131364702;
		public static int toolbar=2131364707;
		public static int toolbarLayout=2131364708;
		public static int toolbar_actionbar=2131364709;
		public static int toolbar_container=2131364710;
		public static int tooltipIcon=2131364713;
		public static int topDelimiter=2131364715;
		public static int topView=2131364722;
		public static int totalCount=2131364724;
		public static int totalLabel=2131364725;
		public static int totalPriceValue=2131364726;
		public static int totalTitle=2131364727;
		public static int totalValue=2131364728;
		public static int total_label=2131364729;
		public static int tr_terms_and_rules_start=2131364731;
		public static int tr_terms_of_user=2131364732;
		public static int trackerPanelButton=2131364733;
		public static int trackerPanelSwitch=2131364734;
		public static int transactionList=2131364739;
		public static int triggerNameEditText=2131364752;
		public static int triggerPushButton=2131364753;
		public static int tvAdsCount=2131364754;
		public static int tvExpandable=2131364761;
		public static int txtTou=2131364851;
		public static int uaPayLogo=2131364854;
		public static int updateButton=2131364861;
		public static int updatedDate=2131364863;
		public static int userAdsChevron=2131364868;
		public static int userAdsListContainer=2131364869;
		public static int userAdsText=2131364870;
		public static int userName=2131364871;
		public static int userRowViewHolder=2131364872;
		public static int user_map_container=2131364873;
		public static int user_phone_number=2131364874;
		public static int verification_code=2131364931;
		public static int verification_code_error_message=2131364932;
		public static int verifiedVisa=2131364933;
		public static int view=2131364937;
		public static int viewTypeSortingBar=2131364944;
		public static int view_data=2131364947;
		public static int view_holder=2131364948;
		public static int view_my_location=2131364955;
		public static int view_pager_image=2131364957;
		public static int view_pager_location_body_text=2131364958;
		public static int view_pager_location_title_text=2131364959;
		public static int view_pager_welcome_body_text=2131364960;
		public static int view_pager_welcome_image=2131364961;
		public static int view_pager_welcome_title_text=2131364962;
		public static int viewpager_id_base=2131364973;
		public static int views_container=2131364974;
		public static int waiting=2131364984;
		public static int walletAmount=2131364985;
		public static int walletDescription=2131364986;
		public static int walletTitle=2131364987;
		public static int warningIcon=2131364990;
		public static int warningText=2131364992;
		public static int waybill=2131364993;
		public static int waybillNumber=2131364994;
		public static int webButton=2131364995;
		public static int webView=2131364996;
		public static int weightContainer=2131364999;
		public static int weightInfo=2131365000;
		public static int weightList=2131365001;
		public static int weightTitle=2131365002;
		public static int welcomeImage=2131365003;
		public static int welcomeText=2131365004;
		public static int welcome_arrow_end=2131365005;
		public static int welcome_arrow_start=2131365006;
		public static int welcome_pager=2131365007;
		public static int welcome_pager_image=2131365008;
		public static int welcome_tab_layout=2131365009;
		public static int whatSellerSeeDescription=2131365011;
		public static int whatSellerSeeTitle=2131365012;
		public static int whatsNext=2131365013;
		public static int whatsappCheckbox=2131365014;
	}

	public static final class menu {
		private menu() {
		}
		
		public static int ad_list_filter_only=2131689472;
		public static int main=2131689474;
		public static int menu_ad_details=2131689475;
		public static int menu_ad_gallery=2131689476;
		public static int menu_categories_filtering=2131689477;
		public static int menu_filtering=2131689481;
		public static int menu_my_olx=2131689482;
		public static int menu_user_ads_list=2131689484;
		public static int photo_chooser=2131689488;
	}

	public static final class mipmap {
		private mipmap() {
		}
		
		public static int ic_launcher=2131755009;
		public static int ic_launcher_holidays=2131755010;
		public static int ic_launcher_round=2131755011;
		public static int ic_launcher_round_holidays=2131755012;
	}

	public static final class integer {
		private integer() {
		}
		
		public static int answer_body_max_length=2131427330;
		public static int answer_body_min_length=2131427331;
		public static int flip_anim_length=2131427345;
		public static int flip_anim_length_half=2131427346;
		public static int google_play_services_version_reference=2131427348;
		public static int phone_max_length=2131427409;
		public static int post_ad_max_desc_length=2131427410;
		public static int post_ad_max_photos=2131427411;
		public static int post_ad_max_title_length=2131427412;
		public static int post_ad_min_desc_length=2131427413;
		public static int post_ad_min_desc_line=2131427414;
		public static int post_ad_min_title_length=2131427415;
		public static int post_ad_validator_max_person_length=2131427416;
		public static int post_ad_validator_min_desc_length=2131427417;
		public static int post_ad_validator_min_title_length=2131427418;
	}

	public static final class layout {
		private layout() {
		}
		
		public static int activity_ad_preview=2131558429;
		public static int activity_advert=2131558430;
		public static int activity_advert_single=2131558431;
		public static int activity_app_update=2131558432;
		public static int activity_bottom_navigation=2131558434;
		public static int activity_buyer_purchase_detailst_details=2131558436;
		public static int activity_delivery_config=2131558441;
		public static int activity_delivery_intro_for_seller=2131558443;
		public static int activity_delivery_payment_details=2131558445;
		public static int activity_delivery_purchase_completed=2131558446;
		public static int activity_delivery_secure_look_up=2131558447;
		public static int activity_delivery_secure_view=2131558448;
		public static int activity_delivery_transaction_summary=2131558449;
		public static int activity_location_chooser=2131558452;
		public static int activity_map_location_chooser=2131558453;
		public static int activity_new_ad_photos=2131558455;
		public static int activity_pay_in_installments=2131558456;
		public static int activity_pending_transaction=2131558457;
		public static int activity_postad=2131558458;
		public static int activity_simple_content=2131558462;
		public static int activity_startup=2131558464;
		public static int activity_success=2131558466;
		public static int activity_transaction_accept=2131558469;
		public static int activity_transaction_completed=2131558470;
		public static int activity_transaction_details=2131558471;
		public static int activity_transaction_list=2131558472;
		public static int activity_transaction_list_status_item=2131558473;
		public static int activity_welcome_screen=2131558475;
		public static int ad_param_business_tag=2131558476;
		public static int ad_param_delivery=2131558477;
		public static int ad_param_tag=2131558478;
		public static int ad_preview_main_content=2131558479;
		public static int ad_view_container=2131558480;
		public static int advertisement_ad_view=2131558482;
		public static int adview_calculator=2131558483;
		public static int attach_cv_row=2131558488;
		public static int autocomplete_spinner_item=2131558490;
		public static int base_activity_back=2131558494;
		public static int baxter_ad_tile=2131558495;
		public static int business_user_ads_list_contact=2131558499;
		public static int business_user_ads_list_header=2131558500;
		public static int card_list_item_with_icon=2131558514;
		public static int card_list_item_with_icon_dropdown=2131558515;
		public static int contact_form=2131558571;
		public static int contact_form_conversations_limit_warning_card=2131558572;
		public static int contact_form_light=2131558573;
		public static int contact_form_login_safety=2131558574;
		public static int contact_form_login_safety_light=2131558575;
		public static int contact_form_phone_limit=2131558576;
		public static int contact_form_phone_limit_darker=2131558577;
		public static int contact_form_phone_limit_explanation=2131558578;
		public static int content_empty=2131558583;
		public static int content_empty_buyer_safedeal=2131558584;
		public static int content_loading=2131558585;
		public static int content_no_messages=2131558586;
		public static int continue_with_buttons=2131558592;
		public static int conversations_limit_dialog_fragment=2131558593;
		public static int cv_row=2131558598;
		public static int delivery_ad_post=2131558600;
		public static int delivery_button=2131558601;
		public static int dialog_discount=2131558626;
		public static int dialog_multilist=2131558629;
		public static int dialog_progress=2131558630;
		public static int dialog_safedeal_confirm=2131558632;
		public static int dialog_safedeal_delete_card=2131558633;
		public static int dialog_safedeal_reject=2131558634;
		public static int dialog_safedeal_seller_change_card=2131558635;
		public static int dialog_verify_user_code=2131558637;
		public static int dialog_verify_user_phone_verified=2131558638;
		public static int dialog_verify_user_restricted=2131558639;
		public static int dialog_verify_user_sms=2131558640;
		public static int dialog_verify_user_verified=2131558641;
		public static int error_layout_compact=2131558644;
		public static int fragment_acceptance_rate=2131558654;
		public static int fragment_ad=2131558655;
		public static int fragment_ad_chat_bar=2131558657;
		public static int fragment_ad_empty=2131558658;
		public static int fragment_ad_loading=2131558659;
		public static int fragment_ad_preview=2131558660;
		public static int fragment_ad_section_image_pager=2131558661;
		public static int fragment_ad_section_seller=2131558662;
		public static int fragment_base_ads_list=2131558666;
		public static int fragment_business_about=2131558667;
		public static int fragment_business_user_ads=2131558668;
		public static int fragment_card_managment=2131558669;
		public static int fragment_category_pick_dialog=2131558670;
		public static int fragment_chat_container=2131558671;
		public static int fragment_delivery_add_card=2131558672;
		public static int fragment_delivery_card_dropdown=2131558673;
		public static int fragment_delivery_provider_config=2131558674;
		public static int fragment_delivery_transaction_contact=2131558675;
		public static int fragment_delivery_transaction_summary=2131558676;
		public static int fragment_delivery_ua_courier_details=2131558677;
		public static int fragment_dev_settings=2131558678;
		public static int fragment_empty_listing_result=2131558680;
		public static int fragment_funds_explanation=2131558686;
		public static int fragment_gallery=2131558687;
		public static int fragment_location_view_pager=2131558691;
		public static int fragment_login_wall_detail=2131558692;
		public static int fragment_map_location_search=2131558693;
		public static int fragment_navigation_drawer=2131558696;
		public static int fragment_new_ad_photo_full=2131558697;
		public static int fragment_obs_tab=2131558699;
		public static int fragment_partner_bottom_bar=2131558710;
		public static int fragment_payments_list_empty=2131558711;
		public static int fragment_photo=2131558712;
		public static int fragment_photo_chooser=2131558713;
		public static int fragment_post_ad=2131558717;
		public static int fragment_post_ad_photo=2131558718;
		public static int fragment_postad_googlemap=2131558719;
		public static int fragment_postad_success=2131558720;
		public static int fragment_request_result=2131558739;
		public static int fragment_safedeal=2131558740;
		public static int fragment_settings_delete_account=2131558744;
		public static int fragment_transaction_list=2131558745;
		public static int fragment_web=2131558749;
		public static int fragment_welcome_view_pager=2131558750;
		public static int grid_selection=2131558751;
		public static int input_spinner_item=2131558754;
		public static int installments_sipnner_item=2131558755;
		public static int installments_spinner_dropdown_item=2131558756;
		public static int item_ad_details_photo_container=2131558764;
		public static int item_ad_suggested=2131558766;
		public static int item_delivery_card_management=2131558772;
		public static int item_delivery_payment_method=2131558773;
		public static int item_delivery_provider_config=2131558774;
		public static int item_delivery_provider_info=2131558775;
		public static int item_delivery_provider_info_variant=2131558776;
		public static int item_safedeal_cardview=2131558790;
		public static int item_safedeal_weight=2131558791;
		public static int list_map_item_search=2131558813;
		public static int listitem_my_location=2131558814;
		public static int listitem_search_location=2131558815;
		public static int loading=2131558816;
		public static int loading_progress=2131558817;
		public static int loading_with_bigx=2131558819;
		public static int location_suggestions_row=2131558820;
		public static int network_error=2131558877;
		public static int no_photo_container=2131558878;
		public static int olx_ad_menu_favourite_actionview=2131558894;
		public static int olx_ad_menu_favourite_actionview_experiment=2131558895;
		public static int olx_homefeed_view_searchbar=2131558902;
		public static int olx_searchresult_fragment=2131558910;
		public static int partial_ad_card_title_and_urgent=2131558970;
		public static int partial_ad_details_bottom_bar=2131558971;
		public static int partial_ad_details_discount_badge=2131558972;
		public static int partial_ad_details_discount_banner=2131558973;
		public static int partial_ad_details_job=2131558974;
		public static int partial_ad_details_price_and_title=2131558975;
		public static int partial_ad_details_report_ad=2131558976;
		public static int partial_ad_fragment_user_details=2131558977;
		public static int partial_ad_inactive=2131558980;
		public static int partial_ad_medical_warning=2131558981;
		public static int partial_ad_message=2131558982;
		public static int partial_ad_olx_delivery_btn=2131558983;
		public static int partial_ad_preview_params_and_description=2131558984;
		public static int partial_ad_preview_user_row=2131558985;
		public static int partial_delivery_acceptance_rate_compact=2131558986;
		public static int partial_delivery_acceptance_rate_details=2131558987;
		public static int partial_delivery_secure_payment_info=2131558988;
		public static int partial_user_map_position=2131558992;
		public static int postad_contact_fields=2131559021;
		public static int radioitem_abuse=2131559031;
		public static int recommended_jobs_ad_item=2131559032;
		public static int request_result=2131559036;
		public static int request_result_navigation_buttons=2131559037;
		public static int scrollitem_photo=2131559041;
		public static int scrollitem_photo_add=2131559042;
		public static int simple_list_item_with_icon_multiple_choice=2131559057;
		public static int sort_popup_layout=2131559060;
		public static int subcategory_filtering_item=2131559062;
		public static int tab_layout=2131559070;
		public static int term_of_service=2131559071;
		public static int ua_delivery_banner=2131559075;
		public static int user_ads_content_empty=2131559076;
		public static int view_feedback_dialog=2131559082;
		public static int view_pager_location_screen=2131559083;
		public static int view_pager_welcome_screen=2131559084;
		public static int view_recommended_ads=2131559094;
		public static int view_recommended_ads_job=2131559095;
		public static int view_recommended_ads_jobs_vertical=2131559096;
	}
	
	public static final class navigation{
		private navigation() {
		}
		
		public static int chat=2131820544;
		public static int favorite=2131820545;
		public static int home=2131820546;
		
	}

}
