package com.norravia.sellerreputation.pub;

public final class R {
    private R() {
    }


    public static final class color {
        private color() {
        }

        public static int achievement_badge_achieved_text = 2131099675;
        public static int achievement_badge_achieved_title = 2131099676;
        public static int achievement_badge_ad_text = 2131099677;
        public static int achievement_badge_black = 2131099678;
        public static int achievement_badge_blue = 2131099679;
        public static int achievement_badge_dialog_button = 2131099680;
        public static int achievement_badge_green = 2131099681;
        public static int achievement_badge_lime = 2131099682;
        public static int achievement_badge_orange = 2131099683;
        public static int achievement_badge_profile_text = 2131099684;
        public static int achievement_badge_purple = 2131099685;
        public static int achievement_badge_yellow = 2131099686;
    }
}
