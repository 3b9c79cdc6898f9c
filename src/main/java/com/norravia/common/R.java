package com.norravia.common;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        // Names the given ids lack: their values are the app table's (pl.tablica.R).
        public static int olx_spinner = pl.tablica.R.drawable.olx_spinner;

        public static int olx_spinner_white = pl.tablica.R.drawable.olx_spinner_white;

        public static int ic_agriculture = 2131231035;

        public static int ic_all = 2131231037;

        public static int ic_animals = 2131231039;

        public static int ic_automotive = 2131231053;

        public static int ic_drill = 2131231126;

        public static int ic_electronics = 2131231131;

        public static int ic_exchange = 2131231134;

        public static int ic_fashion = 2131231137;

        public static int ic_forfree = 2131231140;

        public static int ic_games = 2131231142;

        public static int ic_home = 2131231150;

        public static int ic_jobs = 2131231167;

        public static int ic_kids = 2131231211;

        public static int ic_motherchild = 2131231241;

        public static int ic_music = 2131231247;

        public static int ic_others = 2131231272;

        public static int ic_realestate = 2131231318;

        public static int ic_services = 2131231334;

        public static int ic_spare = 2131231347;

        public static int ic_sport = 2131231348;

        public static int ic_technology = 2131231364;

        public static int ic_travel = 2131231375;

        public static int ic_wedding = 2131231396;
    }

    // Names the given ids lack: their values are the app table's (pl.tablica.R).
    public static final class id {
        private id() {}

        public static int spinner = pl.tablica.R.id.spinner;

        public static int switcher = pl.tablica.R.id.switcher;
    }

    public static final class layout {
        private layout() {}

        public static int support_simple_spinner_dropdown_item = pl.tablica.R.layout.support_simple_spinner_dropdown_item;

        public static int widget_input_spinner = pl.tablica.R.layout.widget_input_spinner;

        public static int widget_input_switcher = pl.tablica.R.layout.widget_input_switcher;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] CommonPostParams = pl.tablica.R.styleable.CommonPostParams;

        public static int CommonPostParams_Clearable = pl.tablica.R.styleable.CommonPostParams_Clearable;

        public static int CommonPostParams_FieldStyle = pl.tablica.R.styleable.CommonPostParams_FieldStyle;
    }

    public static final class string {
        private string() {}

        // Names the given ids lack: their values are the app table's (pl.tablica.R).
        public static int choose = pl.tablica.R.string.choose;

        public static int validation_field_required = pl.tablica.R.string.validation_field_required;

        public static int play_app_not_found = 2132022076;

        public static int share_ad = 2132023172;
    }
}
