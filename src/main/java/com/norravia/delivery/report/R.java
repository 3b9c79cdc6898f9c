package com.norravia.delivery.report;

public final class R {
  private R() {}

  public static final class drawable {
    public static int bg_bottomsheet_handle = 0x7f0800be;

    private drawable() {}
  }
}
