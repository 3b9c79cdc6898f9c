package com.norravia.services.chat.impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_services_cross = 2131231336;

        private drawable() {
        }
    }
}
