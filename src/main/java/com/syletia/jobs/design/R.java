package com.syletia.jobs.design;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int olx_charcoal_transparent = 2131100598;
    }

    public static final class drawable {
        private drawable() {}

        public static int baseline_expand_more_24 = pl.tablica.R.drawable.baseline_expand_more_24;
        public static int baseline_keyboard_arrow_up_24 = pl.tablica.R.drawable.baseline_keyboard_arrow_up_24;
        public static int ic_apply_form_badge = 2131231040;
        public static int ic_avatar_undefined = 2131231056;
        public static int ic_candidate_profile = 2131231083;
        public static int ic_edit_button = 2131231130;
        public static int ic_jobs_looking_glass = 2131231194;
        public static int ic_parse = 2131231275;
        public static int ic_profile_created = 2131231302;
        public static int ic_success_fireworks = 2131231358;
        public static int ic_tie = 2131231369;
    }

    public static final class string {
        private string() {}

        public static int location_range_format = 2132020846;
    }
}
