package com.norravia.ad.ui;

public final class R {
  private R() {
  }

  public static final class array {
    public static int listing_key_params_automotive = 2130903044;

    private array() {
    }
  }

  public static final class drawable {
    public static int ic_target = 2131231363;

    private drawable() {
    }
  }

  public static final class string {
    public static int partner_imovirtual = 2132021968;

    public static int partner_stanvirtual = 2132021969;

    private string() {
    }
  }
}
