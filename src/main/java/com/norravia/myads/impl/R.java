package com.norravia.myads.impl;

public final class R {
    private R() {}

    public static final class dimen {
        public static int ad_stats_height = 2131165267;

        private dimen() {}
    }

    public static final class drawable {
        public static int ic_activate = 2131231029;

        public static int ic_add_thin = 2131231031;

        public static int ic_briefcase = 2131231069;

        public static int ic_delivery_history = 2131231115;

        public static int ic_info_shape = 2131231161;

        public static int ic_reposting = 2131231323;

        public static int ic_reposting_pause = 2131231324;

        public static int ic_reposting_start = 2131231325;

        public static int ic_stats_messages = 2131231349;

        public static int ic_stats_observed = 2131231350;

        public static int ic_stats_phone = 2131231351;

        public static int ic_stats_unavailable = 2131231352;

        public static int ic_stats_views = 2131231353;

        public static int ic_vas_suggester = 2131231386;

        private drawable() {}
    }

    public static final class id {
        public static int actions = 2131361971;

        public static int chart = 2131362440;

        public static int content = 2131362673;

        public static int mainActionButton = 2131363561;

        public static int manage = 2131363574;

        public static int menuOption = 2131363619;

        public static int moreActions = 2131363651;

        public static int secondaryActionButton = 2131364343;

        public static int seeStatistics = 2131364349;

        private id() {}
    }

    public static final class layout {
        public static int activity_statistics = 2131558465;

        public static int fragment_my_ads = 2131558695;

        public static int item_menu_bulk_actions = 2131558783;

        public static int layout_chart = 2131558796;

        public static int layout_my_ads_actions = 2131558800;

        private layout() {}
    }

    public static final class menu {
        public static int my_ads_menu = 2131689486;

        private menu() {}
    }

    public static final class string {
        public static int contact_support_link = 2132017886;

        private string() {}
    }
}
