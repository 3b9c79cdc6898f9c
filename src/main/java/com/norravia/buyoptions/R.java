package com.norravia.buyoptions;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int map = 2131363575;
    }

    public static final class string {
        private string() {}

        public static int ad_price_breakdown_reward_about_url = 2132017343;

        public static int ad_price_breakdown_safety_package_about_url = 2132017344;

        public static int ad_price_breakdown_terms_and_conditions_url = 2132017345;
    }
}
