package com.syletia.jobs.homepage.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static int featured_category_counter_format = 2132020333;

    public static int location_label_format = 2132020839;

    public static int location_range_string_format = 2132020847;

    private string() {
    }
  }
}
