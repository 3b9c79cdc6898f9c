/*
 * Holds the integer ids that Android data binding uses to name layout variables and observable
 * properties, so calls such as a binding's setVariable(int, Object) or an observable's
 * notifyPropertyChanged(int) can say which variable or property they mean by number. Every id
 * names exactly one variable name, and no two names here share a value. Java inlines these
 * compile-time constants into the classes that read them, so renumbering an id leaves
 * already-built classes holding the old number until they are rebuilt.
 */
package com.norravia.delivery.pl.impl;

/**
 * Has no instance state; every member is a public static final int read directly through the
 * class.
 */
public class BR {
    /**
     * The first twelve ids go to names starting with an uppercase letter, because in ASCII 'O'
     * (79) sorts before '_' (95) and every lowercase letter. For example, OnAdClicked is 1 while
     * onAdClicked is 70: the two differ only in case, so they are separate identifiers and need
     * separate ids.
     */
    public static final int OnAdClicked = 1;
    public static final int OnAttachmentDeleteClicked = 2;
    public static final int OnEducationEditClicked = 3;
    public static final int OnExperienceEditClicked = 4;
    public static final int OnJobDeleteClicked = 5;
    public static final int OnJobEditClicked = 6;
    public static final int OnLanguageEditClicked = 7;
    /**
     * The doubled "ClickedClicked" is part of the variable name itself; it has id 8, while
     * onNoDrivingLicenceClicked is a different variable with id 122, and code must pass the id of
     * the exact name the layout declares.
     */
    public static final int OnNoDrivingLicenceClickedClicked = 8;
    public static final int OnNoExperienceClickedClicked = 9;
    public static final int OnNoLanguageClickedClicked = 10;
    public static final int OnSkillDeleteClicked = 11;
    public static final int OnSkillEditClicked = 12;
    /**
     * Data binding reserves property id 0 to mean that every property changed, so
     * notifyPropertyChanged(BR._all) or notifyChange() makes each bound expression read its value
     * again; no other name here may take 0.
     */
    public static final int _all = 0;
    /**
     * The lowercase names continue the sequence at 13, one past the last uppercase id (12), in
     * ASCII order, and run without a gap up to workingHoursList at 205.
     */
    public static final int acceptClicked = 13;
    public static final int acceptanceInfo = 14;
    public static final int adHeader = 15;
    public static final int adHeaderUI = 16;
    public static final int adModel = 17;
    public static final int address = 18;
    public static final int addressUI = 19;
    public static final int applicationStatus = 20;
    public static final int attachment = 21;
    public static final int businessInvoiceDataIsEmpty = 22;
    public static final int canSelectAndSubmit = 23;
    public static final int canSubmit = 24;
    public static final int card = 25;
    public static final int cardClicked = 26;
    public static final int cardModel = 27;
    public static final int checkRecommendationsClicked = 28;
    public static final int clickListener = 29;
    public static final int clickableItem = 30;
    public static final int contractType = 31;
    public static final int contractTypesList = 32;
    public static final int copyFromShippingAddress = 33;
    public static final int cost = 34;
    public static final int countryCode = 35;
    public static final int cpViewModel = 36;
    public static final int currentStep = 37;
    public static final int data = 38;
    public static final int displayServiceFeeInvoiceBusiness = 39;
    public static final int displayServiceFeeInvoicePrivate = 40;
    public static final int distanceSuggestion = 41;
    public static final int drivingLicence = 42;
    public static final int drivingLicencesList = 43;
    public static final int editMode = 44;
    public static final int education = 45;
    public static final int emptyState = 46;
    public static final int experience = 47;
    public static final int extraStatusInfo = 48;
    public static final int filter = 49;
    public static final int filteredItems = 50;
    public static final int inPostClickableItem = 51;
    public static final int isCv = 52;
    public static final int isEditMode = 53;
    public static final int isError = 54;
    public static final int isLoading = 55;
    public static final int isProfileNotCompleted = 56;
    public static final int isSeller = 57;
    public static final int isVisible = 58;
    public static final int jobApplication = 59;
    public static final int jobTitle = 60;
    public static final int jobsApplication = 61;
    public static final int kycViewModel = 62;
    public static final int language = 63;
    public static final int linkAction = 64;
    public static final int listLabel = 65;
    public static final int loadingHasIssues = 66;
    public static final int locale = 67;
    public static final int monthlyTokenCapReachedLoyalty = 68;
    public static final int onAcceptButtonClicked = 69;
    /**
     * The binding decides which variable to set purely by the number. Passing 70 here targets
     * onAdClicked; passing OnAdClicked's 1 instead targets the other variable, and setVariable
     * returns false if the layout declares no variable with that id.
     */
    public static final int onAdClicked = 70;
    public static final int onAddAttachmentsClick = 71;
    public static final int onAddButtonClicked = 72;
    public static final int onAddCvClicked = 73;
    public static final int onAttachCVClick = 74;
    public static final int onAttachCpClick = 75;
    public static final int onAttachmentsRefreshClick = 76;
    public static final int onCallButtonClick = 77;
    public static final int onCancelApplicationClick = 78;
    public static final int onCancelButtonClicked = 79;
    public static final int onCancelClick = 80;
    public static final int onCancelClicked = 81;
    public static final int onCancelJobsApplicationClick = 82;
    public static final int onCancelOrderClick = 83;
    /**
     * onClick (84) and onClicked (85) are neighbouring but distinct variables, as are
     * onCancelClick (80) and onCancelClicked (81); a layout that declares one is not reached
     * through the id of the other.
     */
    public static final int onClick = 84;
    public static final int onClicked = 85;
    public static final int onCloseButtonClicked = 86;
    public static final int onCloseClicked = 87;
    public static final int onCloseHintButtonClicked = 88;
    public static final int onCloseHintClicked = 89;
    public static final int onConfirmClick = 90;
    public static final int onConfirmClicked = 91;
    public static final int onCopyTrackingClicked = 92;
    public static final int onCounterPartPhoneClick = 93;
    public static final int onDeleteButtonClicked = 94;
    public static final int onDeleteClicked = 95;
    public static final int onDeleteCvClicked = 96;
    public static final int onDetailsClicked = 97;
    public static final int onDisabledCallButtonClick = 98;
    public static final int onDisabledWriteButtonClick = 99;
    public static final int onDismissClicked = 100;
    public static final int onDoneClicked = 101;
    public static final int onDownloadPostLabel = 102;
    public static final int onEditDropoffPointClick = 103;
    public static final int onEditKYCDetailsClick = 104;
    public static final int onEditPersonalDetailsClick = 105;
    public static final int onEmailSettingChoosed = 106;
    public static final int onEmptyButtonClicked = 107;
    public static final int onHelpClicked = 108;
    public static final int onHelpPage = 109;
    public static final int onImproveLinkClicked = 110;
    public static final int onInfoClicked = 111;
    public static final int onItemPriceInfoClicked = 112;
    public static final int onKycButtonClicked = 113;
    public static final int onLearnMoreClicked = 114;
    public static final int onMessageButtonClick = 115;
    public static final int onMoreInfoClicked = 116;
    public static final int onMyApplicationsClicked = 117;
    public static final int onNavigateToDeliveryOverviewClick = 118;
    public static final int onNavigationIconClick = 119;
    public static final int onNegativeFilterClicked = 120;
    public static final int onNextClicked = 121;
    public static final int onNoDrivingLicenceClicked = 122;
    public static final int onNoExperienceClicked = 123;
    public static final int onNoLanguageClicked = 124;
    public static final int onOpenCandidateProfileClick = 125;
    public static final int onOpenTrackingUrl = 126;
    public static final int onOpeningHoursClick = 127;
    public static final int onPositiveFilterClicked = 128;
    public static final int onPushSettingChoosed = 129;
    public static final int onRatingClicked = 130;
    public static final int onReceiptClicked = 131;
    public static final int onRequestServiceFeeInvoice = 132;
    public static final int onRetry = 133;
    public static final int onRetryClicked = 134;
    public static final int onSaveButtonClicked = 135;
    public static final int onSettingChoosed = 136;
    public static final int onShareClick = 137;
    public static final int onSubmitClicked = 138;
    public static final int onSupportClicked = 139;
    public static final int onToggleLayoutClick = 140;
    public static final int onUpdateClicked = 141;
    public static final int onUploadAttachmentClicked = 142;
    public static final int onUploadCvClicked = 143;
    public static final int onViewCategoriesClicked = 144;
    public static final int openHours = 145;
    public static final int openPrivacyPoliticsWebsiteClicked = 146;
    public static final int openTnc = 147;
    public static final int overviewClickListener = 148;
    public static final int paramController = 149;
    public static final int parametersController = 150;
    public static final int paymentMethod = 151;
    public static final int pickDate = 152;
    public static final int pointsFromTransaction = 153;
    public static final int privateInvoiceDataIsEmpty = 154;
    public static final int profileClicked = 155;
    public static final int rating = 156;
    public static final int recommendation = 157;
    public static final int refresh = 158;
    public static final int review = 159;
    public static final int saveDataConsent = 160;
    public static final int scrollToPosition = 161;
    public static final int searchHint = 162;
    public static final int selectedItem = 163;
    public static final int selectedOperatorIsInPost = 164;
    public static final int selectedOperatorIsRuch = 165;
    public static final int seller = 166;
    public static final int sellerPrivateInvoiceSelected = 167;
    public static final int sellerTypeIsPrivate = 168;
    public static final int shippingLabel = 169;
    public static final int shippingMethod = 170;
    public static final int shippingMethodConfig = 171;
    public static final int shippingModel = 172;
    /**
     * shouldValidate, shouldValidateInPost and shouldValidateRest are separate properties with ids
     * 173, 174 and 175. Notifying one refreshes only the expressions that read that property; only
     * _all refreshes them all together.
     */
    public static final int shouldValidate = 173;
    public static final int shouldValidateInPost = 174;
    public static final int shouldValidateRest = 175;
    public static final int shouldValidateServiceFeeInvoiceBusiness = 176;
    public static final int shouldValidateServiceFeeInvoicePrivate = 177;
    public static final int showHelpButton = 178;
    public static final int showOldRatingShutdownInfo = 179;
    public static final int showOpenHours = 180;
    public static final int skill = 181;
    public static final int stepsCount = 182;
    public static final int subtitle = 183;
    public static final int sunsetData = 184;
    public static final int takeRateFeeV3InfoClicked = 185;
    public static final int takeRateFixedFeeInfoClicked = 186;
    public static final int takeRateInfoClicked = 187;
    public static final int tncClickableItem = 188;
    public static final int transaction = 189;
    public static final int transactionCallback = 190;
    public static final int transactionType = 191;
    public static final int transactionUtil = 192;
    public static final int uiState = 193;
    public static final int userIsSeller = 194;
    public static final int username = 195;
    public static final int validator = 196;
    public static final int variantDtokensEarnedLoyalty = 197;
    public static final int variantDtokensNotEarnedLoyalty = 198;
    public static final int variantEtokensEarnedLoyalty = 199;
    /**
     * viewModel, viewmodel and vm are three different variable names, with ids 200, 202 and 203. A
     * layout that declares vm is set only through BR.vm; passing BR.viewModel, which is 200, would
     * not set it.
     */
    public static final int viewModel = 200;
    /**
     * viewModelPref sits between viewModel and viewmodel. It shares viewModel's prefix, so the
     * shorter name comes first, and both precede viewmodel because at index 4 'M' is 77 and 'm' is
     * 109.
     */
    public static final int viewModelPref = 201;
    public static final int viewmodel = 202;
    public static final int vm = 203;
    public static final int workingHours = 204;
    public static final int workingHoursList = 205;
    // Variables of the checkout's bindings that the ids above lack.
    public static final int loyaltyHubDoOptIn = 206;
    /**
     * These names break the alphabetical run: loyaltyHubOptInClickListener would sort among the
     * l's near 65, yet it is 207. Adding them after 205 leaves every earlier id unchanged, so
     * classes holding inlined copies of those numbers still match.
     */
    public static final int loyaltyHubOptInClickListener = 207;
    /**
     * onEditClick (208) is separate from onEditDropoffPointClick (103), onEditKYCDetailsClick
     * (104) and onEditPersonalDetailsClick (105); the shared prefix has no effect on how ids are
     * matched.
     */
    public static final int onEditClick = 208;
    public static final int operator = 209;
    /**
     * variantIdValue takes 210, the next free number after operator at 209. Reusing any existing
     * value would make setVariable or notifyPropertyChanged act on whichever variable already owns
     * that number.
     */
    public static final int variantIdValue = 210;
    // The bad-rating sheet's close callback.
    public static final int onCloseListener = 211;
}
