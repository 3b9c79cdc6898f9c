package com.norravia.auth;

public final class R {
  private R() {
  }

  public static final class id {
    public static int message = 0x7f0a0724;

    public static int progress = 0x7f0a090c;

    private id() {
    }
  }

  public static final class layout {
    public static int auth_dialog_progress = 0x7f0d0059;

    private layout() {
    }
  }

  public static final class string {
    public static int auth_anonymous_client_id = 0x7f14012f;

    public static int auth_anonymous_client_secret = 0x7f140130;

    public static int auth_client_id_production = 0x7f140131;

    public static int auth_client_id_staging = 0x7f140132;

    public static int auth_redirect_path_close = 0x7f140133;

    public static int auth_redirect_path_login = 0x7f140134;

    public static int auth_redirect_path_logout = 0x7f140135;

    public static int auth_redirect_schema = 0x7f140136;

    public static int auth_url_production = 0x7f140137;

    public static int auth_url_staging = 0x7f140138;

    public static int host = 0x7f140cde;

    private string() {
    }
  }
}
