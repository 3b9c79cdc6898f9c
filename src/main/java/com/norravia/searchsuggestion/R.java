package com.norravia.searchsuggestion;

public final class R {
  private R() {
  }

  public static final class id {
    public static int appbar=0x7f0a013b;

    public static int clear_history=0x7f0a02ab;

    public static int emptyContainer=0x7f0a04a7;

    public static int emptyLogo=0x7f0a04aa;

    public static int emptyMessageText=0x7f0a04ac;

    public static int searchBar=0x7f0a09de;

    public static int subtext=0x7f0a0acb;

    public static int suggestionsContainer=0x7f0a0ad7;

    public static int suggestionsFragment=0x7f0a0ad8;

    public static int suggestions_list=0x7f0a0ada;

    public static int text=0x7f0a0b20;

    private id() {
    }
  }

  public static final class layout {
    public static int list_item_search=0x7f0d019c;

    public static int olx_searchsuggestion_activity=0x7f0d01ff;

    public static int suggestions_divider=0x7f0d029a;

    public static int suggestions_fragment=0x7f0d029b;

    public static int suggestions_header=0x7f0d029c;

    private layout() {
    }
  }
}
