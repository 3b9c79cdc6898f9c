package com.norravia.phoneverification.impl;

public final class R {
    private R() {
    }

    public static final class drawable {

        private drawable() {}

        public static int ic_olx_verify_account = 2131231267;
    }
}
