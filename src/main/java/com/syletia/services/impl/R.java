package com.syletia.services.impl;

public final class R {
  public static final class string{
    public static int ad_booking_info_url = 2132017241;
    public static int app_name = 2132017430;
    public static int content_description_back_icon = 2132017888;
    private string(){}
  }
  private R(){}
}
