package com.norravia.tracker.gemius;

public final class R {

    private R() {
    }


    public static final class string {
        public static int gemius_app_name = 2132020406;

        public static int gemius_default_map_key = 2132020407;

        public static int gemius_hit_collector_host = 2132020408;

        private string() {
        }
    }
}
