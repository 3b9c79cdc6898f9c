package com.norravia.pickerfragment;

public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int fragment_picker_item_background = 0x7f0600c8;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int simple_list_divider_double_inset = 0x7f0804f1;
    }

    public static final class id {
        private id() {
        }

        public static int button_bar = 0x7f0a01f9;
        public static int emptyStateContainer = 0x7f0a04b5;
        public static int label = 0x7f0a067e;
        public static int proceedBtn = 0x7f0a08f6;
        public static int progressWheel = 0x7f0a0913;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_picker = 0x7f0d013a;
        public static int fragment_picker_item = 0x7f0d013b;
    }
}
