package com.norravia.blockreport.impl;

public final class R {

    public static final class drawable {
        public static int olx_ic_report_success = 2131231769;

        private drawable() {
        }
    }

    private R() {
    }
}
