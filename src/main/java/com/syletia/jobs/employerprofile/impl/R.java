package com.syletia.jobs.employerprofile.impl;

public final class R {
  private R() {}

  public static final class string {
    public static int jobs_offer_count = 2132020628;

    public static int jobs_offer_location_district = 2132020629;

    private string() {}
  }
}
