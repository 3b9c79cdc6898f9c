package com.norravia.common.category.chooser;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int action_cancel = 2131361944;
    }

    public static final class menu {
        private menu() {}

        public static int menu_categories_filtering = 2131689477;
    }
}
