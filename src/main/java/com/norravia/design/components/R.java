package com.norravia.design.components;

public final class R {




  private R() {
  }

  public static final class drawable {
    public static int design_ic_cross = 2131234048;

    public static int done_full = 2131234049;

    public static int exclamation_error_orange = 2131234050;

    public static int img_error = 2131234051;

    public static int olx_ic_success = 2131234052;

    public static int olx_ic_tooltip_safe = 2131234053;

    public static int olx_ic_checkbox_indeterminate = 2131231614;

    public static int olx_ic_checkbox_mark = 2131231615;

    public static int olx_ic_double_check = 2131231656;

    public static int olx_ic_more_info = 2131231727;

    public static int olx_ic_star = 2131231797;

    public static int olx_ic_star_filled = 2131231798;

    public static int olx_ic_star_half_filled = 2131231799;

    public static int olx_ic_tick_activated = 2131231806;

    public static int olx_ic_tooltip_close = 2131231815;

    public static int olx_ic_warning_thick_red = 2131231828;

    public static int olx_ic_arrow_left = 2131234400;

    public static int signal_error = 2131231984;

    public static int thumbs_down = 2131232002;

    public static int thumbs_up = 2131232003;

    private drawable() {
    }
  }

  public static final class string {
    public static int empty_textbox_label = 2132020204;

    private string() {
    }
  }
}
