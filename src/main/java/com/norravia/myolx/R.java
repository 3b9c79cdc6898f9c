package com.norravia.myolx;

public final class R {
  private R() {
  }

  public static final class id {
    public static int myOlxFragment = 2131363690;

    public static int my_olx = 2131363692;

    private id() {
    }
  }

  public static final class navigation {
    public static int my_olx = 2131820547;

    private navigation() {
    }
  }
}
