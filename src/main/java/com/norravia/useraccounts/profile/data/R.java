package com.norravia.useraccounts.profile.data;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int wallet_points_short = 2132023855;
  }
}
