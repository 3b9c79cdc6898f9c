package com.norravia.listing.shops;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int host = 2132020446;
  }
}
