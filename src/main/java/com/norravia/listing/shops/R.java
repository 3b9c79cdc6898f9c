package com.norravia.listing.shops;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int action_favorite = pl.tablica.R.id.action_favorite;

    public static int action_share = pl.tablica.R.id.action_share;

    public static int badgeContainer = pl.tablica.R.id.badgeContainer;

    public static int callButtonContainer = pl.tablica.R.id.callButtonContainer;

    public static int feedbackContainer = pl.tablica.R.id.feedbackContainer;

    public static int header = pl.tablica.R.id.header;

    public static int locationIndicator = pl.tablica.R.id.locationIndicator;

    public static int ratingContainer = pl.tablica.R.id.ratingContainer;

    public static int toolbar = pl.tablica.R.id.toolbar;

    public static int userScoreView = pl.tablica.R.id.userScoreView;
  }

  public static final class layout {
    private layout() {}

    public static int shop_fragment = pl.tablica.R.layout.shop_fragment;

    public static int shop_header = pl.tablica.R.layout.shop_header;

    public static int shop_toolbar = pl.tablica.R.layout.shop_toolbar;

    public static int shops_about_contact = pl.tablica.R.layout.shops_about_contact;

    public static int shops_about_fragment = pl.tablica.R.layout.shops_about_fragment;

    public static int shops_about_phone = pl.tablica.R.layout.shops_about_phone;

    public static int shops_about_us = pl.tablica.R.layout.shops_about_us;

    public static int tab_item_layout = pl.tablica.R.layout.tab_item_layout;
  }

  public static final class menu {
    private menu() {}

    public static int menu_shop = pl.tablica.R.menu.menu_shop;
  }

  public static final class string {
    private string() {}

    public static int host = 2132020446;
  }
}
