package com.norravia.navigation;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static int home = 2131363237;
        public static int favorite = 2131363061;
        public static int messages = 2131363625;
        public static int list_it = 2131363518;
        public static int my_olx = 2131363692;
    }
}
