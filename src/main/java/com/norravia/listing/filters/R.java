package com.norravia.listing.filters;

public final class R {
  private R() {}

  public static final class attr {
    public static int showFilterDivider = 0x7f040477;

    private attr() {}
  }

  public static final class drawable {
    public static int ic_distance_minus = 0x7f08018f;

    public static int ic_distance_plus = 0x7f080190;

    private drawable() {}
  }

  public static final class id {
    public static int action_clear = 0x7f0a009a;

    private id() {}
  }

  public static final class menu {
    public static int menu_filtering = 0x7f0f0009;

    private menu() {}
  }

  public static final class styleable {
    public static int[] FilterStyle = { 0x7f040477 };

    public static int FilterStyle_showFilterDivider = 0;

    private styleable() {}
  }
}
