package com.solrarel.advertising.baxterandroid;

public final class R {
  private R() {}

  public static final class attr {
    public static int paddingBottom_afterLoad = 2130969583;

    public static int paddingEnd_afterLoad = 2130969585;

    public static int paddingStart_afterLoad = 2130969590;

    public static int paddingTop_afterLoad = 2130969593;

    public static int padding_afterLoad = 2130969594;

    private attr() {}
  }

  public static final class color {
    public static int baxter_alice_blue = 2131099697;

    public static int baxter_mariner = 2131099698;

    public static int baxter_material_nordic = 2131099699;

    public static int baxter_nordic = 2131099700;

    public static int baxter_nordic_neutral = 2131099701;

    public static int baxter_ruby = 2131099702;

    public static int baxter_surfie_green = 2131099703;

    public static int baxter_vivid_navy = 2131099704;

    public static int baxter_white = 2131099705;

    private color() {}
  }

  public static final class dimen {
    public static int baxter_banner_max_height = 2131165272;

    public static int baxter_font_12 = 2131165273;

    public static int baxter_font_14 = 2131165274;

    public static int baxter_font_16 = 2131165275;

    public static int baxter_font_8 = 2131165276;

    public static int baxter_module_0 = 2131165277;

    public static int baxter_module_1 = 2131165278;

    public static int baxter_module_12 = 2131165279;

    public static int baxter_module_16 = 2131165280;

    public static int baxter_module_2 = 2131165281;

    public static int baxter_module_20 = 2131165282;

    public static int baxter_module_200 = 2131165283;

    public static int baxter_module_28 = 2131165284;

    public static int baxter_module_4 = 2131165285;

    public static int baxter_module_52 = 2131165286;

    public static int baxter_module_8 = 2131165287;

    private dimen() {}
  }

  public static final class drawable {
    public static int ad_card_border = 2131230881;

    public static int rounded_corner_dark = 2131231963;

    private drawable() {}
  }

  public static final class id {
    public static int adAppIcon = 2131361973;

    public static int adBtnCallToAction = 2131361977;

    public static int adImageBanner = 2131361994;

    public static int adMedia = 2131362002;

    public static int adRatingBar = 2131362007;

    public static int adTextLink = 2131362014;

    public static int adTvAdvertiser = 2131362017;

    public static int adTvBadge = 2131362018;

    public static int adTvBody = 2131362019;

    public static int adTvHeadline = 2131362020;

    public static int adVideoMedia = 2131362021;

    public static int barrierGroup1Bottom = 2131362190;

    public static int barrierMedia = 2131362191;

    public static int cl_label = 2131362471;

    public static int cl_label_container = 2131362472;

    public static int customAdAppIcon = 2131362724;

    public static int customAdBtnCallToAction = 2131362725;

    public static int customAdMedia = 2131362726;

    public static int customAdTvAdvertiser = 2131362727;

    public static int customAdTvBody = 2131362728;

    public static int customAdTvHeadline = 2131362729;

    public static int customNativeUnifiedAd = 2131362731;

    public static int nativeUnifiedAd = 2131363699;

    public static int tag_hash = 2131364603;

    public static int tag_provider = 2131364607;

    public static int tv_value = 2131364830;

    private id() {}
  }

  public static final class layout {
    public static int baxter_native_template_view = 2131558496;

    public static int custom_ad_label = 2131558594;

    public static int custom_unified_adview = 2131558596;

    public static int custom_video_only_adview = 2131558597;

    public static int native_unified_adview = 2131558876;

    private layout() {}
  }

  public static final class string {
    public static int ad = 2132017238;

    public static int adlabel_default_value = 2132017399;

    public static int app_name = 2132017430;

    private string() {}
  }

  public static final class style {
    public static int Advertising_BodyText = 2132082688;

    public static int Advertising_Button_Outline = 2132082689;

    public static int Advertising_HeaderStyle = 2132082690;

    public static int Advertising_NormalText = 2132082691;

    public static int Advertising_RatingBarStyle = 2132082692;

    public static int Advertising_SubTextAllCaps = 2132082693;

    public static int Advertising_TextViewStyle = 2132082694;

    public static int Advertising_Video_CTAButton = 2132082695;

    public static int ImageViewStyle = 2132083178;

    public static int RatingBar = 2132083282;

    private style() {}
  }

  public static final class styleable {
    public static int BaxterAdView_paddingBottom_afterLoad = 0;

    public static int BaxterAdView_paddingEnd_afterLoad = 1;

    public static int BaxterAdView_paddingStart_afterLoad = 2;

    public static int BaxterAdView_paddingTop_afterLoad = 3;

    public static int BaxterAdView_padding_afterLoad = 4;

    public static int[] BaxterAdView = new int[] {
      2130969583,
      2130969585,
      2130969590,
      2130969593,
      2130969594
    };

    private styleable() {}
  }

  public static final class xml {
    public static int network_security_config = 2132213764;

    private xml() {}
  }
}
