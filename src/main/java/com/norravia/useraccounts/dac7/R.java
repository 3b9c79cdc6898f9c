package com.norravia.useraccounts.dac7;

public final class R {
    private R() {}

    public static final class drawable {
        public static int create_report_icon = 0x7f08010f;

        public static int send_report_icon = 0x7f0804ed;

        private drawable() {}
    }

    public static final class id {
        public static int dac7WebView = 0x7f0a03bb;

        public static int swipeRefresh = 0x7f0a0aed;

        private id() {}
    }

    public static final class layout {
        public static int dac7_web_view = 0x7f0d00c7;

        private layout() {}
    }
}
