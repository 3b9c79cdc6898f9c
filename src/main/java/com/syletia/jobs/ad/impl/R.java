package com.syletia.jobs.ad.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int background_completed = 2131230905;

    public static int cv_parsing_image = 2131230992;

    private drawable() {
    }
  }

  public static final class string {
    public static int percent_value = 2132022010;

    public static int rules_link = 2132022409;

    public static int separation_dash_format = 2132023067;

    private string() {
    }
  }
}
