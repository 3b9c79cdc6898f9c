package com.syletia.olx.monetization;

public final class R {
   private R() {}

   public static final class color {
      public static int monetization_blue = 2131100501;

      public static int capacity_chip_bg = 2131099726;

      public static int provider_icon_tint = 2131100757;

      public static int provider_label_color = 2131100758;

      public static int provider_label_secondary_color = 2131100759;

      public static int vas_bundle_labels_color = 2131101129;

      public static int vas_bundle_price_color = 2131101130;

      public static int vas_feature_color = 2131101131;

      public static int vas_feature_label_color = 2131101132;

      public static int vas_feature_option_bg = 2131101133;

      public static int vas_tick_tint = 2131101134;

      private color() {}
   }

   public static final class dimen {
      public static int monetization_features_height = 2131165844;

      public static int monetization_features_vertical_margin = 2131165845;

      private dimen() {}
   }

   public static final class drawable {
      public static int add_box = 2131230888;

      public static int confirmation_bg = 2131230988;

      public static int confirmation_error_bg = 2131230989;

      public static int confirmation_success_bg = 2131230990;

      public static int default_pager_dot = 2131230993;

      public static int divider = 2131231001;

      public static int feature_bonus_points = 2131231009;

      public static int feature_business_page = 2131231010;

      public static int feature_check = 2131231011;

      public static int feature_customized_ad = 2131231012;

      public static int feature_employer_panel = 2131231013;

      public static int feature_multi_sales = 2131231014;

      public static int feature_professional_business_page = 2131231015;

      public static int feature_refresh_ad = 2131231016;

      public static int ic_account = 2131231028;

      public static int ic_agent = 2131231033;

      public static int ic_beepul = 2131231062;

      public static int ic_bundle_maxi = 2131231071;

      public static int ic_bundle_midi = 2131231072;

      public static int ic_bundle_mini = 2131231073;

      public static int ic_card = 2131231086;

      public static int ic_click = 2131231097;

      public static int ic_document = 2131231123;

      public static int ic_easypay = 2131231127;

      public static int ic_econt = 2131231128;

      public static int ic_epay = 2131231133;

      public static int ic_exclamation = 2131231135;

      public static int ic_feature_unavailable = 2131231138;

      public static int ic_homepage = 2131231151;

      public static int ic_info = 2131231160;

      public static int ic_invoice = 2131231163;

      public static int ic_invoice_edit = 2131231164;

      public static int ic_lock = 2131231222;

      public static int ic_mbank = 2131231235;

      public static int ic_mbway = 2131231236;

      public static int ic_multibanco = 2131231246;

      public static int ic_no_packages = 2131231253;

      public static int ic_olx_lock_thin = 2131231265;

      public static int ic_packet = 2131231274;

      public static int ic_path = 2131231277;

      public static int ic_paybox = 2131231281;

      public static int ic_payme = 2131231282;

      public static int ic_paynet = 2131231284;

      public static int ic_paypal = 2131231285;

      public static int ic_payshop = 2131231286;

      public static int ic_payu = 2131231287;

      public static int ic_payu_offline = 2131231289;

      public static int ic_postpaid = 2131231300;

      public static int ic_privat_24 = 2131231301;

      public static int ic_proforma = 2131231303;

      public static int ic_qiwi_online = 2131231304;

      public static int ic_qiwi_terminal = 2131231305;

      public static int ic_refresh = 2131231319;

      public static int ic_sms = 2131231341;

      public static int ic_status = 2131231354;

      public static int ic_status_error = 2131231355;

      public static int ic_status_success = 2131231356;

      public static int ic_success = 2131231357;

      public static int ic_success_offline = 2131231359;

      public static int ic_sync = 2131231360;

      public static int ic_top_list = 2131231374;

      public static int ic_upay = 2131231383;

      public static int ic_vas_logo = 2131231385;

      public static int ic_wait = 2131231391;

      public static int ic_wrong = 2131231400;

      public static int olx_ic_search_no_results = 2131231778;

      public static int olx_ic_wallet = 2131231824;

      public static int oval_grey = 2131231920;

      public static int pay_offline_code_bg = 2131231925;

      public static int products_bg = 2131231941;

      public static int promo_points_bg = 2131231943;

      public static int provider_banner_bg = 2131231944;

      public static int provider_bg = 2131231945;

      public static int qiwi_phone_bg = 2131231946;

      public static int remove_box = 2131231959;

      public static int selected_dot = 2131231970;

      public static int selected_pager_dot = 2131231971;

      public static int tab_pager_selector = 2131231996;

      public static int tab_selector = 2131231997;

      public static int tag_discount = 2131231999;

      public static int variant_bg = 2131232012;

      public static int variant_discount_bg = 2131232013;

      public static int variant_suggestion_bg = 2131232014;

      private drawable() {}
   }

   public static final class id {
      public static int _amountLabel = 2131361832;

      public static int _barrierBottom = 2131361833;

      public static int _barrierTop = 2131361834;

      public static int _bottomContainer = 2131361835;

      public static int _chevron = 2131361836;

      public static int _codeLabel = 2131361837;

      public static int _divider = 2131361838;

      public static int _divider1 = 2131361839;

      public static int _divider2 = 2131361840;

      public static int _easypay = 2131361841;

      public static int _easypayData = 2131361842;

      public static int _entityLabel = 2131361843;

      public static int _icon = 2131361844;

      public static int _invoiceCompanyNameTitle = 2131361845;

      public static int _invoiceContentContainer = 2131361846;

      public static int _invoiceEmailTitle = 2131361847;

      public static int _invoiceFirstNameTitle = 2131361848;

      public static int _invoiceHeader = 2131361849;

      public static int _invoiceLastNameTitle = 2131361850;

      public static int _invoiceLegalInfo = 2131361851;

      public static int _invoiceLocationTitle = 2131361852;

      public static int _invoicePhoneTitle = 2131361853;

      public static int _invoiceRegistrationNoTitle = 2131361854;

      public static int _invoiceTypeSelectorTitle = 2131361855;

      public static int _invoiceVatNoTitle = 2131361856;

      public static int _mbWayData = 2131361857;

      public static int _multibancoData = 2131361858;

      public static int _multibancoSubtitle = 2131361859;

      public static int _multibancoTitle = 2131361860;

      public static int _payLimitLabel = 2131361861;

      public static int _payOfflineReferenceLabel = 2131361862;

      public static int _payOfflineSubtitle = 2131361863;

      public static int _payOfflineTitle = 2131361864;

      public static int _payshopData = 2131361865;

      public static int _payshopSubtitle = 2131361866;

      public static int _payshopTitle = 2131361867;

      public static int _qiwi_title = 2131361868;

      public static int _referenceLabel = 2131361869;

      public static int _scrollContainer = 2131361870;

      public static int _topUpHeaderDescription = 2131361871;

      public static int _topUpHeaderTitle = 2131361872;

      public static int action_cancel_flow = 2131361945;

      public static int adTitle = 2131362015;

      public static int app_bar = 2131362106;

      public static int barrier = 2131362188;

      public static int bonusValue = 2131362210;

      public static int businessType = 2131362284;

      public static int business_kyc_container = 2131362288;

      public static int buyAgainBanner = 2131362307;

      public static int capacitiesLabel = 2131362339;

      public static int capacitiesList = 2131362340;

      public static int capacitiesListBarrier = 2131362341;

      public static int capacitiesListExperiment = 2131362342;

      public static int capacityLabel = 2131362343;

      public static int categoryContainer = 2131362402;

      public static int categoryIcon = 2131362403;

      public static int categoryName = 2131362405;

      public static int categorySearchBar = 2131362406;

      public static int changeTo = 2131362438;

      public static int chevron = 2131362452;

      public static int chooseCta = 2131362453;

      public static int chosenZone = 2131362457;

      public static int city = 2131362464;

      public static int cityInput = 2131362465;

      public static int cityLayout = 2131362468;

      public static int cityTitle = 2131362470;

      public static int close = 2131362481;

      public static int closeButton = 2131362483;

      public static int collapsingToolbar = 2131362503;

      public static int company = 2131362614;

      public static int companyChoice = 2131362615;

      public static int companyTitle = 2131362619;

      public static int composableContent = 2131362633;

      public static int composeVariantCategories = 2131362634;

      public static int composeVariantFeaturesInfo = 2131362635;

      public static int container = 2131362671;

      public static int content = 2131362673;

      public static int contentContainer = 2131362675;

      public static int country = 2131362702;

      public static int countryChooser = 2131362703;

      public static int countryLabel = 2131362705;

      public static int countryTitle = 2131362706;

      public static int ctaBarrier = 2131362721;

      public static int desc = 2131362812;

      public static int desc1 = 2131362813;

      public static int desc2 = 2131362814;

      public static int desc3 = 2131362815;

      public static int description = 2131362817;

      public static int descriptions = 2131362822;

      public static int discountTag = 2131362860;

      public static int discountedTotalPrice = 2131362863;

      public static int divider = 2131362870;

      public static int durationLabel = 2131362929;

      public static int easypayOffline = 2131362934;

      public static int easypayOfflineMessage = 2131362935;

      public static int editButton = 2131362939;

      public static int emptyPacketAvailableCapacities = 2131362989;

      public static int emptyPacketHeader = 2131362990;

      public static int emptyPacketSetAdsButton = 2131362991;

      public static int emptySearchHeader = 2131362993;

      public static int emptySearchIcon = 2131362994;

      public static int emptySearchMessage = 2131362995;

      public static int emptySearchPlaceholder = 2131362996;

      public static int expandableDesc = 2131363036;

      public static int expandedViews = 2131363037;

      public static int extendBottom = 2131363049;

      public static int extendBottomSubtitle = 2131363050;

      public static int extendBottomTitle = 2131363051;

      public static int extendTop = 2131363052;

      public static int extendTopSubtitle = 2131363053;

      public static int extendTopTitle = 2131363054;

      public static int featureBenefits = 2131363071;

      public static int featureImage = 2131363072;

      public static int featureInfo = 2131363073;

      public static int featureLabel = 2131363074;

      public static int featureLeft = 2131363075;

      public static int featureRight = 2131363076;

      public static int featureTitle = 2131363077;

      public static int featuresButton = 2131363078;

      public static int featuresContainer = 2131363079;

      public static int featuresIndicator = 2131363080;

      public static int featuresMoreAboutButton = 2131363081;

      public static int featuresToggle = 2131363082;

      public static int featuresViewPager = 2131363083;

      public static int foo = 2131363145;

      public static int groupItems = 2131363198;

      public static int guideEnd = 2131363215;

      public static int guideStart = 2131363218;

      public static int handle = 2131363224;

      public static int icon = 2131363269;

      public static int image = 2131363279;

      public static int infoFilledList = 2131363312;

      public static int invoiceAddress = 2131363331;

      public static int invoiceAddressLayout = 2131363332;

      public static int invoiceAddressTitle = 2131363333;

      public static int invoiceBanner = 2131363334;

      public static int invoiceBusinessGroup = 2131363335;

      public static int invoiceBusinessType = 2131363336;

      public static int invoiceChangeDetails = 2131363337;

      public static int invoiceCheckbox = 2131363338;

      public static int invoiceCompanyName = 2131363339;

      public static int invoiceCompanyNameLayout = 2131363340;

      public static int invoiceCompanyNamePrefix = 2131363341;

      public static int invoiceContentContainer = 2131363342;

      public static int invoiceData = 2131363343;

      public static int invoiceDetails = 2131363344;

      public static int invoiceEmail = 2131363345;

      public static int invoiceEmailLayout = 2131363346;

      public static int invoiceFirstName = 2131363347;

      public static int invoiceFirstNameLayout = 2131363348;

      public static int invoiceForm = 2131363349;

      public static int invoiceFormGroup = 2131363350;

      public static int invoiceLastName = 2131363353;

      public static int invoiceLastNameLayout = 2131363354;

      public static int invoiceLoading = 2131363355;

      public static int invoiceLocation = 2131363356;

      public static int invoiceLocationLayout = 2131363357;

      public static int invoicePhone = 2131363358;

      public static int invoicePhoneLayout = 2131363359;

      public static int invoicePrivateType = 2131363360;

      public static int invoiceRegistrationNo = 2131363361;

      public static int invoiceRegistrationNoLayout = 2131363362;

      public static int invoiceRegistrationNoPostfix = 2131363363;

      public static int invoiceRegistrationNoPrefix1 = 2131363364;

      public static int invoiceRegistrationNoPrefix2 = 2131363365;

      public static int invoiceSubmitButton = 2131363366;

      public static int invoiceTitle = 2131363367;

      public static int invoiceTypeSelector = 2131363368;

      public static int invoiceVatNo = 2131363369;

      public static int invoiceVatNoLayout = 2131363370;

      public static int invoiceVatNoPrefix = 2131363371;

      public static int itemContainer = 2131363375;

      public static int item_1_1_badge = 2131363384;

      public static int item_1_1_text = 2131363385;

      public static int item_1_2_badge = 2131363386;

      public static int item_1_2_text = 2131363387;

      public static int item_1_3_badge = 2131363388;

      public static int item_1_3_text = 2131363389;

      public static int item_1_4_badge = 2131363390;

      public static int item_1_4_text = 2131363391;

      public static int item_1_4_text_underline = 2131363392;

      public static int item_2_1_badge = 2131363396;

      public static int item_2_1_text = 2131363397;

      public static int loadIndicator = 2131363529;

      public static int loading = 2131363531;

      public static int mainList = 2131363567;

      public static int mbWayDescription = 2131363607;

      public static int mbWayOffline = 2131363608;

      public static int mbWayTitle = 2131363609;

      public static int megaDescription = 2131363614;

      public static int megaGroupItems = 2131363615;

      public static int megaName = 2131363616;

      public static int megaSubDescriptions = 2131363617;

      public static int megaType = 2131363618;

      public static int middleType = 2131363627;

      public static int monetization_discounted_tag = 2131363631;

      public static int monetization_empty_tag = 2131363632;

      public static int monetization_features_button_tag = 2131363633;

      public static int monetization_features_container_tag = 2131363634;

      public static int monetization_features_more_about_button_tag = 2131363635;

      public static int monetization_regular_tag = 2131363636;

      public static int multibancoDescription = 2131363681;

      public static int multibancoOffline = 2131363682;

      public static int name = 2131363693;

      public static int nameInput = 2131363694;

      public static int nameLabel = 2131363695;

      public static int nameLayout = 2131363696;

      public static int nameTitle = 2131363697;

      public static int nip = 2131363724;

      public static int nipInput = 2131363725;

      public static int nipLabel = 2131363726;

      public static int nipLayout = 2131363727;

      public static int nipTitle = 2131363728;

      public static int packetHeader = 2131363865;

      public static int packetTotalPrice = 2131363866;

      public static int packetUnitPrice = 2131363867;

      public static int pageIndicator = 2131363868;

      public static int payAdTitle = 2131363906;

      public static int payOfflineAmount = 2131363909;

      public static int payOfflineCode = 2131363910;

      public static int payOfflineEntity = 2131363911;

      public static int payOfflineFooter = 2131363912;

      public static int payOfflineIcon = 2131363913;

      public static int payOfflineLimit = 2131363914;

      public static int payOfflineReference = 2131363915;

      public static int payOfflineSubtitle = 2131363916;

      public static int payOfflineTitle = 2131363917;

      public static int payTheRestContainer = 2131363918;

      public static int payTheRestGroup = 2131363919;

      public static int payTheRestLabel = 2131363920;

      public static int paymentDisclaimer = 2131363923;

      public static int paynetOffline = 2131363934;

      public static int payshopDescription = 2131363936;

      public static int payshopOffline = 2131363937;

      public static int pickPaymentMethodContainer = 2131363983;

      public static int pickPaymentMethodLabel = 2131363984;

      public static int pointsApplied = 2131364010;

      public static int pointsAvailable = 2131364011;

      public static int pointsSwitch = 2131364013;

      public static int pointsWarning = 2131364015;

      public static int postalCode = 2131364033;

      public static int postalCodeInput = 2131364034;

      public static int postalCodeLayout = 2131364035;

      public static int postalCodeTitle = 2131364036;

      public static int premiumType = 2131364060;

      public static int primaryCta = 2131364083;

      public static int privateChoice = 2131364085;

      public static int productCapacity = 2131364088;

      public static int productPrice = 2131364089;

      public static int productRegularPrice = 2131364090;

      public static int productSubtitle = 2131364091;

      public static int productTitle = 2131364092;

      public static int productsContainer = 2131364094;

      public static int progressWheel = 2131364115;

      public static int promoPointsContainer = 2131364121;

      public static int promoPointsItem = 2131364122;

      public static int providerBalance = 2131364123;

      public static int providerExtraInfo = 2131364124;

      public static int providerIcon = 2131364125;

      public static int providerItem = 2131364126;

      public static int providerName = 2131364127;

      public static int qiwiOffline = 2131364140;

      public static int qiwiPhoneCta = 2131364141;

      public static int qiwiPhoneInput = 2131364142;

      public static int qiwiWalletBanner = 2131364143;

      public static int qiwiYourPhoneNumber = 2131364144;

      public static int readLess = 2131364174;

      public static int readMore = 2131364175;

      public static int saveButton = 2131364257;

      public static int secondaryCta = 2131364344;

      public static int selectedVariantTitle = 2131364353;

      public static int sellerTypeChoiceGroup = 2131364373;

      public static int separator = 2131364389;

      public static int showUaFundsUaDisclaimer = 2131364421;

      public static int street = 2131364531;

      public static int streetInput = 2131364532;

      public static int streetLayout = 2131364534;

      public static int streetTitle = 2131364538;

      public static int submitButton = 2131364552;

      public static int suggestionCard = 2131364561;

      public static int suggestionCta = 2131364563;

      public static int suggestionSubtitle = 2131364565;

      public static int suggestionTitle = 2131364566;

      public static int text1 = 2131364641;

      public static int tick = 2131364690;

      public static int title = 2131364697;

      public static int toolbar = 2131364707;

      public static int topUpDisclaimerFirstSectionTitle = 2131364717;

      public static int topUpDisclaimerSecondSectionTitle = 2131364718;

      public static int topUpFundsInfo = 2131364719;

      public static int topUpList = 2131364720;

      public static int topUpValue = 2131364721;

      public static int topView = 2131364722;

      public static int typeRadioGroup = 2131364853;

      public static int variantCard = 2131364876;

      public static int variantCategories = 2131364877;

      public static int variantCategoriesBarrier = 2131364878;

      public static int variantCategoriesExperiment = 2131364879;

      public static int variantDiscountPercent = 2131364880;

      public static int variantFeatures = 2131364881;

      public static int variantFeaturesCollapsed = 2131364882;

      public static int variantFeaturesInfo = 2131364883;

      public static int variantHistoricallyLowestPrice = 2131364884;

      public static int variantOriginalPrice = 2131364885;

      public static int variantPrice = 2131364886;

      public static int variantTakeRate = 2131364887;

      public static int variantTakeRateActionButton = 2131364888;

      public static int variantTakeRateCommissionHint = 2131364889;

      public static int variantTakeRateCommissionInfo = 2131364890;

      public static int variantTakeRateCommissionLabel = 2131364891;

      public static int variantTypeSelector = 2131364892;

      public static int variantUnitPrice = 2131364893;

      public static int variantUnitPriceBarrier = 2131364894;

      public static int variantUnitPriceExperiment = 2131364895;

      public static int variantZone = 2131364896;

      public static int warningBanner = 2131364988;

      public static int warningInfoLabel = 2131364991;

      public static int yourLocation = 2131365033;

      public static int zoneName = 2131365042;

      private id() {}
   }

   public static final class layout {
      public static int activate_activity = 2131558428;

      public static int app_bar = 2131558487;

      public static int capacity_chip_item = 2131558501;

      public static int categories_activity = 2131558532;

      public static int categories_fragment = 2131558533;

      public static int category_item = 2131558534;

      public static int change_zone_fragment = 2131558535;

      public static int confirmation_extend_fragment = 2131558567;

      public static int confirmation_offline_fragment = 2131558568;

      public static int dialog_variant_descriptions = 2131558636;

      public static int easypay_offline = 2131558642;

      public static int empty_packet = 2131558643;

      public static int feature_description = 2131558648;

      public static int feature_item = 2131558649;

      public static int features_button = 2131558650;

      public static int features_container = 2131558651;

      public static int features_fragment = 2131558652;

      public static int features_more_about_button = 2131558653;

      public static int fragment_feature_explanation = 2131558681;

      public static int invoice_banner = 2131558757;

      public static int invoice_drop_down_item = 2131558758;

      public static int invoice_expandable_description = 2131558759;

      public static int invoice_fragment = 2131558760;

      public static int invoice_pl_filled_info_list = 2131558761;

      public static int invoice_pl_fragment = 2131558762;

      public static int invoice_pl_private_seller_info = 2131558763;

      public static int item_vas_explanation = 2131558793;

      public static int loading_screen = 2131558818;

      public static int mbway_offline = 2131558842;

      public static int multibanco_offline = 2131558875;

      public static int packages_activity = 2131558966;

      public static int packet_discount_header = 2131558967;

      public static int packet_header = 2131558968;

      public static int pay_activity = 2131558993;

      public static int pay_fragment = 2131558994;

      public static int paynet_offline = 2131558995;

      public static int payshop_offline = 2131558996;

      public static int product_item = 2131559022;

      public static int promo_points_item = 2131559025;

      public static int promote_ad_activity = 2131559026;

      public static int provider_item = 2131559027;

      public static int qiwi_offline = 2131559028;

      public static int qiwi_wallet_banner = 2131559029;

      public static int radio_group_warning = 2131559030;

      public static int single_variant_fragment = 2131559059;

      public static int subcategories_fragment = 2131559061;

      public static int subcategory_item = 2131559063;

      public static int subcategory_mega_desc_item = 2131559064;

      public static int subcategory_mega_item = 2131559065;

      public static int top_up_fragment = 2131559072;

      public static int top_up_item = 2131559073;

      public static int transaction_status_activity = 2131559074;

      public static int variant_card = 2131559077;

      public static int variant_card_take_rate = 2131559078;

      public static int variant_feature = 2131559079;

      public static int variants_fragment = 2131559080;

      public static int zone_item = 2131559098;

      public static int zones_fragment = 2131559099;

      private layout() {}
   }

   public static final class menu {
      public static int monetization_menu = 2131689485;

      private menu() {}
   }

   public static final class style {
      public static int MenuItemTextAppearance = 2132083209;

      private style() {}
   }
}
