package com.norravia.services.common;

public final class R {
    private R() {
        // Not called
    }

    public static final class drawable {
        private drawable() {
            // Not called
        }

        public static int ic_services_calendar = 2131231335;
    }
}
