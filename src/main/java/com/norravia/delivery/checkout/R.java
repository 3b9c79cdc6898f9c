package com.norravia.delivery.checkout;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_union = 2131231382;
  }
}
