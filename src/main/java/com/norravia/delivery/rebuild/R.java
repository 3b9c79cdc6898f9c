package com.norravia.delivery.rebuild;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_cluster_pin = 2131231103;
        public static int ic_pin_inpost = 2131231293;
        public static int ic_pin_orlen_paczka = 2131231294;
        public static int ic_pin_poczta = 2131231295;

        private drawable() {
        }
    }

    public static final class id {
        public static int itemsCount = 2131363415;

        private id() {
        }
    }

    public static final class layout {
        public static int layout_cluster = 2131558797;
        public static int layout_pin = 2131558802;

        private layout() {
        }
    }
}
