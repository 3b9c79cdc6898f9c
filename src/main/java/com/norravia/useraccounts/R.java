package com.norravia.useraccounts;

public final class R {
    private R() {}

    public static final class drawable {
        public static int olx_ic_accounts_document = 0x7f080354;

        public static int olx_ic_result_error = 0x7f08041d;

        public static int olx_ic_result_timeout = 0x7f08041e;

        public static int olx_ic_success_image = 0x7f08043a;

        private drawable() {}
    }

    public static final class string {
        public static int brand_name = 0x7f140158;

        public static int host = 0x7f140cde;

        public static int uacc_trader_faq_url = 0x7f141951;

        private string() {}
    }
}
