package com.norravia.delivery.pointpicker;

public final class R {

    private R() {
    }
    public static final class drawable {
        public static int bg_tab_points_selected=2131230924;
        public static int bg_tab_points_unselected=2131230925;
        public static int ic_cluster_pin=2131231103;
        public static int ic_pin_poczta=2131231295;
        public static int tab_color_selector=2131231995;
        private drawable() {
        }
    }
    public static final class id {
        public static int itemsCount=2131363415;
        public static int mapView=2131363578;
        public static int pointPickerFragment=2131364007;
        public static int progress=2131364108;
        public static int scrollable=2131364277;
        public static int searchInput=2131364321;
        public static int searchInputLayout=2131364322;
        public static int tabs=2131364597;
        public static int toolbar=2131364707;
        private id() {
        }
    }
    public static final class layout {
        public static int activity_map_picker=2131558454;
        public static int fragment_map_picker=2131558694;
        public static int fragment_point_picker=2131558716;
        public static int layout_cluster=2131558797;
        public static int layout_pin=2131558802;
        private layout() {
        }
    }
}
