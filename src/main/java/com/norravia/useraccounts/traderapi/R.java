package com.norravia.useraccounts.traderapi;

public final class R {
  private R() {
  }

  public static final class string {
    public static int brand_name = 2132017496;

    private string() {
    }
  }
}
