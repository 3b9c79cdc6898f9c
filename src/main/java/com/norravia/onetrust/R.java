package com.norravia.onetrust;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static int onetrust_domain_id = 2132021902;
        public static int onetrust_domain_url = 2132021903;
    }
}
