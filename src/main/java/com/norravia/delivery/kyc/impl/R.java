package com.norravia.delivery.kyc.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static int kycWebView = 2131363451;

    public static int swiperefresh = 2131364592;

    private id() {
    }
  }

  public static final class layout {
    public static int kyc_web_view = 2131558795;

    private layout() {
    }
  }
}
