package com.norravia.delivery.returns;

public final class R {
  private R() {
  }

  public static final class id {
    public static int closeButton = 2131362483;
    public static int handle = 2131363224;
    public static int returnsCloseButton = 2131364223;
    public static int returns_handle = 2131364224;
    public static int sd_returns_package_desc_first = 2131364280;
    public static int sd_returns_package_desc_title = 2131364281;
    public static int sd_returns_package_first_text = 2131364282;
    public static int sd_returns_package_first_title = 2131364283;
    public static int sd_returns_package_second_text = 2131364284;
    public static int sd_returns_package_second_title = 2131364285;
    public static int sd_returns_package_third_text = 2131364286;
    public static int sd_returns_package_third_title = 2131364287;
    public static int sd_returns_shield = 2131364288;
    public static int sd_returns_terms_and_conditions = 2131364289;
    public static int sd_returns_tick_first = 2131364290;
    public static int sd_returns_tick_second = 2131364291;
    public static int sd_returns_tick_third = 2131364292;
    public static int sf_service_fee_desc = 2131364399;
    public static int sf_service_fee_sheet_title = 2131364400;

    private id() {
    }
  }

  public static final class layout {
    public static int layout_pin = 2131558802;
    public static int returns_package_info = 2131559039;
    public static int service_fee_info = 2131559054;

    private layout() {
    }
  }

  public static final class drawable {
    public static int ic_back_shape = 2131231057;
    public static int ic_delivery_illustration = 2131231116;
    public static int ic_edit = 2131231129;
    public static int ic_help_center = 2131231147;
    public static int ic_map_dark = 2131231232;
    public static int ic_map_light = 2131231233;
    public static int ic_package = 2131231273;
    public static int ic_pin_inpost = 2131231293;
    public static int ic_pin_orlen_paczka = 2131231294;
    public static int ic_pin_poczta = 2131231295;
    public static int ic_question_mark = 2131231308;
    public static int ic_refund_dark = 2131231321;
    public static int ic_refund_light = 2131231322;
    public static int ic_safe_deal_shield_small = 2131231326;
    public static int signal_error = 2131231984;

    private drawable() {
    }
  }

}
