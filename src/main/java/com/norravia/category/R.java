package com.norravia.category;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int cmt_language = 2132017839;
    }
}
