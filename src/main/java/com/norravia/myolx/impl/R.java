package com.norravia.myolx.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_ua_flag = 2131231378;

    public static int olx_ic_myolx_bicycle = 2131231728;

    public static int olx_ic_myolx_car = 2131231729;

    public static int olx_ic_myolx_commode = 2131231730;

    public static int olx_ic_myolx_guitar = 2131231731;

    public static int olx_ic_myolx_house = 2131231732;

    public static int olx_ic_myolx_paint_roller = 2131231736;

    private drawable() {
    }
  }

  public static final class string {
    public static int consumer_information_help_url = 2132017881;

    public static int cookies_policy_link = 2132017926;

    public static int jobs_employer_panel_url = 2132020596;

    public static int jobs_stg_employer_panel_url = 2132020635;

    public static int localized_help_url = 2132020834;

    public static int logged_as_id = 2132020855;

    public static int privacy_policy_link = 2132022158;

    public static int rules_link = 2132022409;

    private string() {
    }
  }
}
