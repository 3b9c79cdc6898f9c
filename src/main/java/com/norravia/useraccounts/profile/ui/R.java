package com.norravia.useraccounts.profile.ui;

public final class R {
    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static int appbar_layout_height = 2131165269;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int olx_ic_cv_doc = 2131231645;

        public static int attachment = 2131230899;
    }

    public static final class string {
        private string() {
        }

        public static int uacc_trader_faq_url = 2132023633;

        public static int settings_dev_settings = 2132023142;

        public static int marketing_consent_legal_entity = 2132021170;
    }

    public static final class bool {

        private bool() {
        }

        public static int is_marketing_consent_required = 2131034127;
    }
}
