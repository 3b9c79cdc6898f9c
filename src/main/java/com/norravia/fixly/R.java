package com.norravia.fixly;

public final class R {
    private R() {}

    public static final class layout {
        private layout() {}

        public static int dialog_fixly_onboarding = 2131558627;
    }

    public static final class id {
        private id() {}

        public static int btnClose = 2131362248;
        public static int confirm = 2131362639;
        public static int close = 2131362481;
        public static int title = 2131364697;
        public static int description = 2131362817;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_olx_to_fixly = 2131231266;
    }
}
