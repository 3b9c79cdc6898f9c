package com.norravia.delivery.pl.impl;

public final class R {

  private R() {
  }

  public static final class array {

    public static int invoiceCountries = 2130903043;

    private array() {
    }
  }

  public static final class attr {

    public static int operatorIcon = 2130969576;

    private attr() {
    }
  }

  public static final class color {

    public static int color_widget_size = 2131099738;

    public static int color_widget_size_info = 2131099739;

    private color() {
    }
  }

  public static final class drawable {

    public static int bg_blue_frame = 2131230909;

    public static int bg_bottomsheet_handle = 2131230910;

    public static int bg_delivery_status_label = 2131230911;

    public static int bg_gray_blue_selector = 2131230912;

    public static int bg_gray_frame = 2131230913;

    public static int bg_gray_frame_non_rounded = 2131230914;

    public static int bg_list_dot = 2131230915;

    public static int bg_olx_blue_light = 2131230919;

    public static int bg_olx_red_light = 2131230920;

    public static int bg_olx_teal_light = 2131230921;

    public static int bg_olx_token_checkout = 2131230922;

    public static int bg_olx_yellow_primary = 2131230923;

    public static int bg_tab_points_selected = 2131230924;

    public static int bg_tab_points_unselected = 2131230925;

    public static int ic_back_shape = 2131231057;

    public static int ic_buyer_delivery_confirmation_success = 2131231074;

    public static int ic_cluster_pin = 2131231103;

    public static int ic_confirmation = 2131231108;

    public static int ic_delivery_check = 2131231114;

    public static int ic_delivery_illustration = 2131231116;

    public static int ic_document_yellow = 2131231125;

    public static int ic_edit = 2131231129;

    public static int ic_edit_button = 2131231130;

    public static int ic_help_center = 2131231147;

    public static int ic_in_post = 2131231159;

    public static int ic_info_shape = 2131231161;

    public static int ic_logo_dpd = 2131231226;

    public static int ic_no_image = 2131231252;

    public static int ic_op_inpost = 2131231268;

    public static int ic_op_poczta = 2131231269;

    public static int ic_orlen_paczka = 2131231270;

    public static int ic_pay_ship_confirmation = 2131231279;

    public static int ic_pay_ship_optin = 2131231280;

    public static int ic_pin_inpost = 2131231293;

    public static int ic_pin_poczta = 2131231295;

    public static int ic_pin_ruch = 2131231296;

    public static int ic_poczta_polska = 2131231297;

    public static int ic_question_mark = 2131231308;

    public static int ic_seller_confirmation_step_payment = 2131231332;

    public static int ic_seller_confirmation_step_send_item = 2131231333;

    public static int ic_shape = 2131231337;

    public static int ic_tick_one = 2131231368;

    public static int ic_wand = 2131231393;

    public static int ico_olx_delivery = 2131231402;

    public static int ico_olx_delivery_pl = 2131231403;

    public static int loyalty_hub_confetti = 2131231427;

    public static int loyalty_hub_money = 2131231428;

    public static int loyalty_hub_token = 2131231429;

    public static int loyalty_hub_token_capped = 2131231430;

    public static int loyalty_hub_truck = 2131231431;

    public static int olx_feedback_icon_bg = 2131231559;

    public static int olx_grey_rectangle = 2131231563;

    public static int olx_ic_copy = 2131231643;

    public static int payu_logo = 2131231927;

    public static int tab_color_selector = 2131231995;

    private drawable() {
    }
  }

  public static final class id {

    // Names the given ids lack: their values are the app table's (pl.tablica.R).
    public static int costLabel = pl.tablica.R.id.costLabel;
    public static int invoiceHeadline = pl.tablica.R.id.invoiceHeadline;
    public static int priceBreakdownRecycler = pl.tablica.R.id.priceBreakdownRecycler;
    public static int sellerInfoCompose = pl.tablica.R.id.sellerInfoCompose;
    public static int textView10 = pl.tablica.R.id.textView10;
    public static int textView11 = pl.tablica.R.id.textView11;
    public static int textView7 = pl.tablica.R.id.textView7;
    public static int textView8 = pl.tablica.R.id.textView8;
    public static int textView9 = pl.tablica.R.id.textView9;
    public static int totalLabel = pl.tablica.R.id.totalLabel;
    public static int copyDataCheckbox = pl.tablica.R.id.copyDataCheckbox;
    public static int donation_ua_amounts = pl.tablica.R.id.donation_ua_amounts;
    public static int invoiceCheckbox = pl.tablica.R.id.invoiceCheckbox;
    public static int loyaltyHubBulletOne = pl.tablica.R.id.loyaltyHubBulletOne;
    public static int loyalty_hub_checkout_bullet_first = pl.tablica.R.id.loyalty_hub_checkout_bullet_first;
    public static int loyalty_hub_checkout_bullet_header_first = pl.tablica.R.id.loyalty_hub_checkout_bullet_header_first;
    public static int loyalty_hub_checkout_bullet_header_second = pl.tablica.R.id.loyalty_hub_checkout_bullet_header_second;
    public static int loyalty_hub_checkout_bullet_second = pl.tablica.R.id.loyalty_hub_checkout_bullet_second;
    public static int loyalty_hub_checkout_sheet_header = pl.tablica.R.id.loyalty_hub_checkout_sheet_header;
    public static int loyalty_hub_money = pl.tablica.R.id.loyalty_hub_money;
    public static int loyalty_hub_truck = pl.tablica.R.id.loyalty_hub_truck;
    public static int loyaltyHubBulletTwo = pl.tablica.R.id.loyaltyHubBulletTwo;
    public static int loyaltyHubBulletTwoDesc = pl.tablica.R.id.loyaltyHubBulletTwoDesc;
    public static int loyaltyHubHeader = pl.tablica.R.id.loyaltyHubHeader;
    public static int loyaltyHubOptInBorder = pl.tablica.R.id.loyaltyHubOptInBorder;
    public static int loyaltyHubOptInDesc = pl.tablica.R.id.loyaltyHubOptInDesc;
    public static int loyaltyHubOptInToken = pl.tablica.R.id.loyaltyHubOptInToken;
    public static int loyaltyHubTermsAndConditionsVariantB = pl.tablica.R.id.loyaltyHubTermsAndConditionsVariantB;
    public static int operatorDescription = pl.tablica.R.id.operatorDescription;
    public static int operatorLogo = pl.tablica.R.id.operatorLogo;
    public static int operatorOpeningHoursTitle = pl.tablica.R.id.operatorOpeningHoursTitle;
    public static int operatorTitle = pl.tablica.R.id.operatorTitle;
    public static int prePopulateAndSelectPointContainer = pl.tablica.R.id.prePopulateAndSelectPointContainer;
    public static int sd_safety_package_extras_title = pl.tablica.R.id.sd_safety_package_extras_title;
    public static int sd_safety_package_first = pl.tablica.R.id.sd_safety_package_first;
    public static int sd_safety_package_second = pl.tablica.R.id.sd_safety_package_second;
    public static int sd_shield = pl.tablica.R.id.sd_shield;
    public static int sd_tick_first = pl.tablica.R.id.sd_tick_first;
    public static int sd_tick_second = pl.tablica.R.id.sd_tick_second;
    public static int selectOperatorRadioButton = pl.tablica.R.id.selectOperatorRadioButton;
    public static int selectPickupPoint = pl.tablica.R.id.selectPickupPoint;
    public static int selectServicePointSubTitle = pl.tablica.R.id.selectServicePointSubTitle;
    public static int selectServicePointTitle = pl.tablica.R.id.selectServicePointTitle;
    public static int servicePointOperatorRecycler = pl.tablica.R.id.servicePointOperatorRecycler;

    public static int acceptBtn = 2131361879;

    public static int acceptTncCheckbox = 2131361884;

    public static int acceptTncError = 2131361885;

    public static int adImage = 2131361993;

    public static int adLocationDate = 2131361999;

    public static int adPrice = 2131362006;

    public static int adTitle = 2131362015;

    public static int addressDescription = 2131362053;

    public static int addressDivider = 2131362054;

    public static int addressGrid = 2131362055;

    public static int addressLabel = 2131362056;

    public static int addressTitle = 2131362058;

    public static int appBar = 2131362100;

    public static int appUpdateErrorMessage = 2131362104;

    public static int appUpdateErrorView = 2131362105;

    public static int app_bar = 2131362106;

    public static int bVersionItemOkBtn = 2131362143;

    public static int bVersionItemProblemBtn = 2131362144;

    public static int bankAccountHint = 2131362162;

    public static int bankAccountInput = 2131362163;

    public static int bankAccountInputLayout = 2131362164;

    public static int bankAccountNotice = 2131362165;

    public static int bankAccountPrefix = 2131362166;

    public static int bottomContainer = 2131362215;

    public static int breakdownContainer = 2131362235;

    public static int btnOk = 2131362257;

    public static int btnReport = 2131362260;

    public static int buildingFlatNumberContainer = 2131362278;

    public static int buildingNumberInput = 2131362279;

    public static int buildingNumberInputLabel = 2131362280;

    public static int buildingNumberInputLayout = 2131362281;

    public static int buldingFlatLabels = 2131362282;

    public static int buyerInformation = 2131362312;

    public static int buyerLabel = 2131362313;

    public static int cancelOrder = 2131362327;

    public static int cityInput = 2131362465;

    public static int cityInputLabel = 2131362466;

    public static int cityInputLayout = 2131362467;

    public static int clickableArea = 2131362477;

    public static int close = 2131362481;

    public static int closeButton = 2131362483;

    public static int cod_form = 2131362498;

    public static int collapsingToolbar = 2131362503;

    public static int companyNameInput = 2131362616;

    public static int companyNameInputLabel = 2131362617;

    public static int companyNameInputLayout = 2131362618;

    public static int confirm = 2131362639;

    public static int confirmButton = 2131362642;

    public static int contactLabel = 2131362668;

    public static int content = 2131362673;

    public static int contentError = 2131362677;

    public static int copyFromShippingAddressLabel = 2131362695;

    public static int copyFromShippingAddressSwitch = 2131362696;

    public static int countryInput = 2131362704;

    public static int countryLabel = 2131362705;

    public static int cta = 2131362720;

    public static int custom_loading_imageView = 2131362736;

    public static int dateOfBirthError = 2131362754;

    public static int dateOfBirthErrorIcon = 2131362755;

    public static int dateOfBirthErrorUnderscore = 2131362756;

    public static int dateOfBirthHint = 2131362757;

    public static int dateOfBirthNotice = 2131362758;

    public static int datePicker = 2131362759;

    public static int day = 2131362761;

    public static int deliveryConfirmationActionsContainer = 2131362778;

    public static int deliveryConfirmationActionsContainerUnderEachOther = 2131362779;

    public static int deliveryIcon = 2131362785;

    public static int deliveryMethodAndAddress = 2131362787;

    public static int deliveryMethodContainer = 2131362788;

    public static int details = 2131362828;

    public static int divider = 2131362870;

    public static int downloadPostingLabel = 2131362893;

    public static int dropoffData = 2131362922;

    public static int dropoffPointDivider = 2131362923;

    public static int dropoffPointLabel = 2131362924;

    public static int editAddressDetails = 2131362938;

    public static int editDropoffPoint = 2131362943;

    public static int editInvoiceDetails = 2131362947;

    public static int editKycDetails = 2131362948;

    public static int editPersonalDetails = 2131362952;

    public static int emailInput = 2131362969;

    public static int emailInputLayout = 2131362970;

    public static int emailLabel = 2131362971;

    public static int emailNotice = 2131362973;

    public static int emptyActionButton = 2131362982;

    public static int emptyMessage = 2131362987;

    public static int emptyStateView = 2131362998;

    public static int errorDesc = 2131363019;

    public static int errorImage = 2131363020;

    public static int errorMessage = 2131363023;

    public static int errorTitle = 2131363026;

    public static int errorView = 2131363027;

    public static int externalAppButtonLabel = 2131363056;

    public static int firstNameInput = 2131363111;

    public static int firstNameInputLayout = 2131363112;

    public static int firstNameInputServiceFee = 2131363113;

    public static int firstNameInputServiceFeeLayout = 2131363114;

    public static int firstNameLabel = 2131363115;

    public static int flatNumberInput = 2131363133;

    public static int flatNumberInputLabel = 2131363134;

    public static int flatNumberInputLayout = 2131363135;

    public static int guideHalf = 2131363216;

    public static int guideOneThird = 2131363217;

    public static int handle = 2131363224;

    public static int houseAndFlatNumber = 2131363250;

    public static int ibanInput = 2131363267;

    public static int ibanInputLayout = 2131363268;

    public static int imageView = 2131363282;

    public static int imageView2 = 2131363284;

    public static int imgInfoBoxIcon = 2131363302;

    public static int infoText2 = 2131363314;

    public static int infoText3 = 2131363315;

    public static int instructionLabel = 2131363322;

    public static int instructionLabelContainer = 2131363323;

    public static int invoiceBanner = 2131363334;

    public static int invoiceGrid = 2131363351;

    public static int invoiceLabel = 2131363352;

    public static int itemOkBtn = 2131363377;

    public static int itemProblemBtn = 2131363382;

    public static int kycBanner = 2131363444;

    public static int kycButton = 2131363445;

    public static int kycButtonDescription = 2131363446;

    public static int kycDivider = 2131363447;

    public static int kycGrid = 2131363448;

    public static int kycInfo = 2131363449;

    public static int kycTransferDetails = 2131363450;

    public static int kyc_dob = 2131363452;

    public static int kyc_iban = 2131363453;

    public static int labelless_description = 2131363458;

    public static int labelless_icon = 2131363459;

    public static int labelless_title = 2131363460;

    public static int lastNameInput = 2131363469;

    public static int lastNameInputLayout = 2131363470;

    public static int lastNameInputServiceFee = 2131363471;

    public static int lastNameInputServiceFeeLayout = 2131363472;

    public static int lastNameLabel = 2131363473;

    public static int line = 2131363498;

    public static int loyalty_hub_rewards_info_desc = 2131363554;

    public static int loyalty_hub_rewards_info_header = 2131363555;

    public static int loyalty_hub_rewards_info_points_from_transaction = 2131363556;

    public static int loyalty_hub_token = 2131363557;

    public static int month = 2131363640;

    public static int multipleOrdersContainer = 2131363684;

    public static int multipleOrdersDesc = 2131363685;

    public static int multipleOrdersSwitch = 2131363686;

    public static int openingHoursTitle = 2131363781;

    public static int openingHoursValue = 2131363782;

    public static int orderInformation = 2131363785;

    public static int orderTitle = 2131363786;

    public static int paymentBreakdownLabel = 2131363921;

    public static int paymentDetails = 2131363922;

    public static int payoutGrid = 2131363935;

    public static int payuLogo = 2131363938;

    public static int payu_data = 2131363939;

    public static int payu_form = 2131363940;

    public static int personalDataGrid = 2131363948;

    public static int personalDataLabel = 2131363949;

    public static int phoneNumberInput = 2131363958;

    public static int phoneNumberInputLayout = 2131363959;

    public static int phoneNumberLabel = 2131363960;

    public static int phoneNumberNotice = 2131363962;

    public static int phoneNumberPrefix = 2131363963;

    public static int pointAddress = 2131364006;

    public static int pointTitle = 2131364008;

    public static int postingMethod = 2131364038;

    public static int priceBreakdownRecyclerBuyer = 2131364070;

    public static int priceBreakdownRecyclerSeller = 2131364071;

    public static int priceCost = 2131364073;

    public static int priceLabel = 2131364076;

    public static int proceedButton = 2131364087;

    public static int progress = 2131364108;

    public static int progressBar = 2131364109;

    public static int progressbar = 2131364120;

    public static int ratingIcon = 2131364167;

    public static int recipientDetailsHeader = 2131364177;

    public static int refreshBtn = 2131364183;

    public static int refreshOrders = 2131364184;

    public static int refreshTransaction = 2131364185;

    public static int rejectBtn = 2131364190;

    public static int rejectionModal = 2131364195;

    public static int rememberDataConsent = 2131364199;

    public static int requestDeliveryButton = 2131364210;

    public static int safetyPackage = 2131364248;

    public static int scrollView2 = 2131364276;

    public static int scrollable = 2131364277;

    public static int scrollview = 2131364279;

    public static int secondaryLabel = 2131364345;

    public static int secureNotice = 2131364346;

    public static int sellerActionsContainer = 2131364360;

    public static int sellerEarningContainer = 2131364365;

    public static int sellerTakeRateDivider = 2131364371;

    public static int sellerTakeRate_invoice_optional_switch = 2131364372;

    public static int seller_confirmation_inpost = 2131364374;

    public static int seller_confirmation_legal = 2131364375;

    public static int seller_take_rate_info_desc = 2131364382;

    public static int seller_take_rate_info_label = 2131364383;

    public static int separator = 2131364389;

    public static int service_fee_invoice_seller_form = 2131364392;

    public static int shipmentMethodLabel = 2131364405;

    public static int shipmentMethodValue = 2131364406;

    public static int slash = 2131364441;

    public static int slashDM = 2131364442;

    public static int slashMY = 2131364443;

    public static int statusLabel = 2131364510;

    public static int step = 2131364513;

    public static int step1Description = 2131364514;

    public static int step1Dot = 2131364515;

    public static int step1Image = 2131364516;

    public static int step1Label = 2131364517;

    public static int step1Title = 2131364518;

    public static int step2Description = 2131364519;

    public static int step2Dot = 2131364520;

    public static int step2Image = 2131364521;

    public static int step2Label = 2131364522;

    public static int step2Title = 2131364523;

    public static int stepLabelBarrrier = 2131364524;

    public static int stepsPager = 2131364525;

    public static int streetLabel = 2131364533;

    public static int streetNameInput = 2131364535;

    public static int streetNameInputLayout = 2131364536;

    public static int streetNotice = 2131364537;

    public static int subtitle = 2131364556;

    public static int supportIcon = 2131364575;

    public static int swipeToRefresh = 2131364591;

    public static int tabs = 2131364597;

    public static int termsAndConditions = 2131364634;

    public static int textInputEditTextWatcher = 2131364647;

    public static int textView2 = 2131364654;

    public static int textView5 = 2131364655;

    public static int title = 2131364697;

    public static int titleLinkIndicator = 2131364699;

    public static int toolbar = 2131364707;

    public static int trackingContainer = 2131364735;

    public static int trackingIcon = 2131364736;

    public static int trackingNumber = 2131364737;

    public static int trackingTitle = 2131364738;

    public static int transactionsRecycler = 2131364740;

    public static int txtDescription = 2131364845;

    public static int txtHeader = 2131364846;

    public static int txtOkDescription = 2131364847;

    public static int txtOkTitle = 2131364848;

    public static int txtSuccessDescription = 2131364849;

    public static int txtTitle = 2131364850;

    public static int updateTitle = 2131364862;

    public static int validateKyc = 2131364875;

    public static int vatNumberInput = 2131364898;

    public static int vatNumberInputLabel = 2131364899;

    public static int vatNumberInputLayout = 2131364900;

    public static int viewError = 2131364941;

    public static int viewTopHandle = 2131364943;

    public static int viewpager = 2131364972;

    public static int webViewFragment = 2131364997;

    public static int webview = 2131364998;

    public static int wrapperInfo = 2131365028;

    public static int year = 2131365031;

    public static int yourTransferDetails = 2131365034;

    public static int zipAndCity = 2131365036;

    public static int zipAndCityInputs = 2131365037;

    public static int zipAndCityLabels = 2131365038;

    public static int zipInput = 2131365039;

    public static int zipInputLabel = 2131365040;

    public static int zipInputLayout = 2131365041;

    private id() {
    }
  }

  public static final class integer {

    public static int post_code_length = 2131427419;

    private integer() {
    }
  }

  public static final class layout {

    // Names the given ids lack: their values are the app table's (pl.tablica.R).
    public static int activity_checkout = pl.tablica.R.layout.activity_checkout;
    public static int activity_checkout_confirmation = pl.tablica.R.layout.activity_checkout_confirmation;
    public static int activity_checkout_success = pl.tablica.R.layout.activity_checkout_success;
    public static int content_checkout = pl.tablica.R.layout.content_checkout;
    public static int content_checkout_confirmation = pl.tablica.R.layout.content_checkout_confirmation;
    public static int loyalty_hub_rewards_join = pl.tablica.R.layout.loyalty_hub_rewards_join;
    public static int loyalty_hub_sheet = pl.tablica.R.layout.loyalty_hub_sheet;
    public static int row_service_point_operator_active = pl.tablica.R.layout.row_service_point_operator_active;
    public static int row_service_point_operator_inactive = pl.tablica.R.layout.row_service_point_operator_inactive;
    public static int safety_package_extras = pl.tablica.R.layout.safety_package_extras;

    public static int activity_buyer_delivery_confirmation_success = 2131558435;

    public static int activity_confirmation_success = 2131558440;

    public static int activity_delivery_details = 2131558442;

    public static int activity_delivery_overview = 2131558444;

    public static int activity_seller_confirmation_v2 = 2131558461;

    public static int activity_success_confirmation_v2 = 2131558467;

    public static int activity_web_view = 2131558474;

    public static int content_confirm_order_summary_v2 = 2131558579;

    public static int content_confirmation_personal_data = 2131558580;

    public static int content_delivery_details = 2131558582;

    public static int dialog_delivery_confirmation = 2131558623;

    public static int dialog_delivery_rejection = 2131558624;

    public static int dialog_delivery_safe_deal_info = 2131558625;

    public static int dialog_reject_order = 2131558631;

    public static int fragment_ad_ask_for_delivery = 2131558656;

    public static int fragment_kyc_data = 2131558688;

    public static int fragment_overview_list = 2131558709;

    public static int fragment_seller_confirmation_personal_data = 2131558742;

    public static int fragment_seller_confirmation_summary_v2 = 2131558743;

    public static int item_price = 2131558788;

    public static int layout_error_page = 2131558799;

    public static int layout_payu_tier1_form = 2131558801;

    public static int layout_user_form_alt = 2131558803;

    public static int layout_user_form_v2 = 2131558804;

    public static int loyalty_hub_rewards_info = 2131558822;

    public static int partial_ad_header = 2131558978;

    public static int partial_ad_header_v2 = 2131558979;

    public static int progress = 2131559023;

    public static int row_transaction = 2131559040;

    public static int seller_take_rate_info = 2131559050;

    public static int service_fee_invoice_form = 2131559055;

    public static int service_fee_invoice_seller_form = 2131559056;

    private layout() {
    }
  }

  public static final class styleable {

    public static int OperatorWidget_operatorIcon = 0;

    public static int[] OperatorWidget = { 2130969576 };

    private styleable() {
    }
  }
}
