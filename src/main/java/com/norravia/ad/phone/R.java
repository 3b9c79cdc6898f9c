package com.norravia.ad.phone;

public final class R {
  private R() {
  }

  public static final class id {
    public static int btnCall = 2131362245;

    public static int btnClose = 2131362248;

    public static int btnSms = 2131362261;

    public static int dialogContainer = 2131362831;

    public static int phonesGroup = 2131363971;

    public static int phonesLayout = 2131363972;

    public static int title = 2131364697;

    public static int topView = 2131364722;

    public static int tvPhoneNumber = 2131364762;

    private id() {
    }
  }

  public static final class layout {
    public static int contact_bottom_dialog_fragment = 2131558569;

    public static int contact_bottom_phone_item = 2131558570;

    private layout() {
    }
  }
}
