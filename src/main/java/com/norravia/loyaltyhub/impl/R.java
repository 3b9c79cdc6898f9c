package com.norravia.loyaltyhub.impl;

/**
 * Wrapper class for the main resources.
 */
public final class R {

    private R() { }

    public static final class drawable {
        private drawable() { }

        public static int olx_loyalty_hub_banner_image = pl.tablica.R.drawable.olx_loyalty_hub_banner_image;

        public static int celebrations = 0x7f0800dc;

        public static int confetti = 0x7f080109;

        public static int confetti_big = 0x7f08010b;

        public static int ic_bag = 0x7f080153;

        public static int ic_clock = 0x7f08017b;

        public static int ic_confetti = 0x7f080183;

        public static int ic_discount = 0x7f08018d;

        public static int ic_heart = 0x7f0801a9;

        public static int ic_help_ua = 0x7f0801ad;

        public static int ic_item_package = 0x7f0801bd;

        public static int ic_item_watch = 0x7f0801be;

        public static int ic_kite = 0x7f0801ec;

        public static int ic_loyalty_package = 0x7f0801fb;

        public static int ic_money = 0x7f080207;

        public static int ic_tag = 0x7f080282;

        public static int ic_token = 0x7f08028b;

        public static int ic_token_mono = 0x7f08028c;

        public static int ic_tree = 0x7f080290;

        public static int ic_truck = 0x7f080291;

        public static int ic_x = 0x7f0802a9;

        public static int olx_ic_discount_coupon = 0x7f0803a5;

        public static int olx_ic_package_3d = 0x7f080401;

        public static int olx_ic_package_ok = 0x7f080402;

        public static int olx_ic_private_seller = 0x7f08040d;

        public static int olx_ic_tick_double = 0x7f08043f;

        public static int olx_ic_token = 0x7f080446;

        public static int sellers_list = 0x7f0804ec;

        public static int time_expired = 0x7f080504;
    }

    public static final class id {
        private id() { }

        public static int app_bar = 0x7f0a013a;

        public static int collapsingToolbar = 0x7f0a02c7;

        public static int fragment_container_view = 0x7f0a054f;

        public static int fragment_container_view_fullscreen = 0x7f0a0550;

        public static int progressBar = 0x7f0a090d;

        public static int toolbar = 0x7f0a0b63;
    }

    public static final class layout {
        private layout() { }

        public static int loyalty_hub_activity = 0x7f0d01a5;
    }

    public static final class dimen {
        private dimen() { }

        public static int appbar_layout_height = 0x7f070055;
    }

    public static final class string {
        private string() { }

        public static int olx_loyalty_hub_rewards_page_banner_description = pl.tablica.R.string.olx_loyalty_hub_rewards_page_banner_description;
    }
}
