package com.norravia.adreport;

public final class R {
  private R() {
  }

  public static final class bool {
    public static int reporting_data_collection_enabled = 2131034133;

    private bool() {
    }
  }

  public static final class string {
    public static int privacy_policy_link = 2132022158;

    private string() {
    }
  }
}
