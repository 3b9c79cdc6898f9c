package com.norravia.design.code;

public final class R {


  private R() {
  }

  public static final class font {
    public static int olx_book = 2131296256;

    public static int olx_font_family = 2131296257;

    public static int olx_medium = 2131296258;

    public static int olx_regular = 2131296259;

    private font() {
    }
  }
}
