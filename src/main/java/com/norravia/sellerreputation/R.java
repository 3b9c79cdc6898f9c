package com.norravia.sellerreputation;

public final class R {
  private R() {}

  public static final class attr {
    public static int textSize = 2130969902;

    private attr() {}
  }

  public static final class color {
    public static int olx_feedback_bought_button_bg = 2131100608;

    public static int olx_rating_chip_background = 2131100649;

    public static int olx_rating_chip_text = 2131100650;

    public static int olx_grey3 = pl.tablica.R.color.olx_grey3;

    private color() {}
  }

  public static final class dimen {
    public static int olx_feedback_profile_border = 2131166067;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_question_mark = 2131231308;

    public static int ic_rating_none = 2131231317;

    public static int ic_thumb_down = 2131231366;

    public static int ic_thumbs_up = 2131231367;

    public static int olx_feedback_detailed_bg = 2131231554;

    public static int olx_feedback_pending_bg = 2131231560;

    public static int olx_feedback_profile_bg = 2131231561;

    public static int olx_ic_confetti = 2131231638;

    public static int olx_ic_copy = 2131231643;

    public static int olx_ic_o_noimg_with_padding = 2131231743;

    public static int olx_ic_rating = 2131231760;

    public static int olx_ic_rating_feedback_badge_bad = 2131231763;

    public static int olx_ic_x_noimg_with_padding = 2131231832;

    public static int olx_rating_bucket_icon_bg = 2131231853;

    public static int olx_rating_score_bg = 2131231854;

    public static int olx_rating_slider = 2131231855;

    public static int olx_rating_tip_bg = 2131231856;

    public static int olx_seller_box_bg = 2131231873;

    private drawable() {}
  }

  public static final class id {
    public static int action_cancel = 2131361944;

    public static int action_rate_seller = 2131361965;

    public static int adImageView = 2131361995;

    public static int adText = 2131362013;

    public static int arrowView = 2131362118;

    public static int badgeCount = 2131362157;

    public static int badgeDescription = 2131362158;

    public static int badgeIcon = 2131362159;

    public static int badgeView = 2131362161;

    public static int barrier = 2131362188;

    public static int boughtButton = 2131362223;

    public static int boughtTitle = 2131362224;

    public static int circleBg = 2131362461;

    public static int contentRecyclerView = 2131362680;

    public static int descView = 2131362816;

    public static int descriptionView = 2131362821;

    public static int divider = 2131362870;

    public static int divider1 = 2131362871;

    public static int emptyRatingView = 2131362992;

    public static int emptyView = 2131363001;

    public static int errorDesc = 2131363019;

    public static int errorImage = 2131363020;

    public static int errorTitle = 2131363026;

    public static int feedbackTitle = 2131363088;

    public static int filterGroup = 2131363102;

    public static int filterTitle = 2131363103;

    public static int guideline = 2131363219;

    public static int illustrationView = 2131363278;

    public static int imageContainer = 2131363280;

    public static int imgInfoBoxIcon = 2131363302;

    public static int improveText = 2131363307;

    public static int improveView = 2131363308;

    public static int latestReviewsTitle = 2131363475;

    public static int learnMoreButton = 2131363483;

    public static int loader_content = 2131363530;

    public static int negative = 2131363709;

    public static int newIndicator = 2131363718;

    public static int nextButton = 2131363721;

    public static int firstRatingView = pl.tablica.R.id.firstRatingView;

    public static int secondRatingView = pl.tablica.R.id.secondRatingView;

    public static int thirdRatingView = pl.tablica.R.id.thirdRatingView;

    public static int fourthRatingView = pl.tablica.R.id.fourthRatingView;

    public static int detailedRatingTitle = pl.tablica.R.id.detailedRatingTitle;

    public static int detailedRatingBad = pl.tablica.R.id.detailedRatingBad;

    public static int detailedRatingGood = pl.tablica.R.id.detailedRatingGood;

    public static int detailedRatingGreat = pl.tablica.R.id.detailedRatingGreat;

    public static int detailedRatingDesc = pl.tablica.R.id.detailedRatingDesc;

    public static int positive = 2131364021;

    public static int previewProfileButton = 2131364063;

    public static int profileImage = 2131364106;

    public static int progressBar = 2131364109;

    public static int progressView = 2131364114;

    public static int rateExperienceButton = 2131364160;

    public static int rateHelpButton = 2131364161;

    public static int ratingDescView = 2131364164;

    public static int ratingFace = 2131364165;

    public static int ratingHelpButton = 2131364166;

    public static int ratingIconView = 2131364168;

    public static int ratingSlider = 2131364169;

    public static int ratingText = 2131364170;

    public static int ratingTitle = 2131364171;

    public static int ratingView = 2131364172;

    public static int refreshBtn = 2131364183;

    public static int reviewInfo = 2131364227;

    public static int reviewText = 2131364228;

    public static int rootView = 2131364235;

    public static int scoreView = 2131364268;

    public static int scrollView = 2131364275;

    public static int sellerProfileView = 2131364367;

    public static int sendProgress = 2131364385;

    public static int shutdownBanner = 2131364424;

    public static int shutdownBannerCloseButton = 2131364425;

    public static int shutdownBannerIcon = 2131364426;

    public static int shutdownBannerLearnMoreCta = 2131364427;

    public static int shutdownBannerText = 2131364428;

    public static int shutdownInfo = 2131364429;

    public static int sliderView = 2131364445;

    public static int textInputCharCount = 2131364646;

    public static int textInputField = 2131364648;

    public static int titleView = 2131364702;

    public static int toolbar = 2131364707;

    public static int tvAns1 = 2131364755;

    public static int tvAns2 = 2131364756;

    public static int tvAns3 = 2131364757;

    public static int tvAns4 = 2131364758;

    public static int tvAns5 = 2131364759;

    public static int txt_read_more = 2131364852;

    public static int unboughtButton = 2131364856;

    public static int userName = 2131364871;

    public static int viewPager = 2131364942;

    public static int visibilityText = 2131364978;

    private id() {}
  }

  public static final class layout {
    public static int activity_badge_achieved = 2131558433;

    public static int activity_feedback = 2131558450;

    public static int activity_improve_rating = 2131558451;

    public static int activity_srt_deeplinking = 2131558463;

    public static int badge_info_ad_view = 2131558491;

    public static int badge_info_profile_view = 2131558492;

    public static int badge_view = 2131558493;

    public static int fragment_badge_achieved = 2131558665;

    public static int fragment_feedback_bought = 2131558682;

    public static int fragment_feedback_rating = 2131558683;

    public static int fragment_feedback_text = 2131558684;

    public static int fragment_feedback_welcome = 2131558685;

    public static int fragment_feedback_detailed_rating = pl.tablica.R.layout.fragment_feedback_detailed_rating;

    public static int view_feedback_detailed_rating = pl.tablica.R.layout.view_feedback_detailed_rating;

    public static int fragment_rating_dashboard = 2131558737;

    public static int view_error = 2131559081;

    public static int view_rating_bucket = 2131559085;

    public static int view_rating_bucket_experiment = 2131559086;

    public static int view_rating_dashboard_header_detail = 2131559087;

    public static int view_rating_dashboard_review_empty = 2131559088;

    public static int view_rating_dashboard_review_header = 2131559089;

    public static int view_rating_empty_detail = 2131559090;

    public static int view_rating_progress = 2131559091;

    public static int view_rating_shutdown_banner = 2131559092;

    public static int view_rating_summary = 2131559093;

    public static int view_review = 2131559097;

    private layout() {}
  }

  public static final class menu {
    public static int menu_feedback = 2131689480;

    public static int menu_seller_feedback_debug = 2131689483;

    private menu() {}
  }

  public static final class string {
    public static int rm_old_rating_help_url = 2132022314;

    public static int rm_old_rating_shutdown_help_url = 2132022315;

    public static int rm_rating_help_url = 2132022370;

    public static int srt_badge_help_url = 2132023210;

    public static int srt_badge_delivery_description = pl.tablica.R.string.srt_badge_delivery_description;

    public static int rm_rating_uuid_copied = pl.tablica.R.string.rm_rating_uuid_copied;

    public static int srt_feedback_contact_url = 2132023224;

    public static int srt_feedback_help_url = 2132023233;

    public static int srt_rate_seller_debug = 2132023269;

    public static int srt_rating_categories_url = 2132023270;

    public static int srt_rating_improve_url = 2132023279;

    private string() {}
  }

  public static final class style {
    public static int Theme_Olx_FeedbackBought = 2132083669;

    public static int Theme_Olx_RatingDashboard = 2132083671;

    public static int Widget_Olx_ChipGroup_Rating = 2132084210;

    public static int Widget_Olx_Chip_Rating = 2132084208;

    private style() {}
  }

  public static final class styleable {
    public static int BadgeView_textSize = 0;

    public static int[] BadgeView = {
      2130969902
    };

    public static int[] FeedbackDetailedRatingView = pl.tablica.R.styleable.FeedbackDetailedRatingView;

    public static int FeedbackDetailedRatingView_title = pl.tablica.R.styleable.FeedbackDetailedRatingView_title;

    private styleable() {}
  }
}
