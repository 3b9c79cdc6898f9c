package com.solrarel.plush.core;

public final class R {
    private R() {
    }

    public static final class color {
        public static int cell_title_text = 2131099731;
        public static int default_notification_accent = 2131099794;
        public static int image_overlay_text = 2131099860;
        public static int message_text = 2131100500;
        public static int subject_text = 2131101113;
        public static int timestamp_text = 2131101122;

        private color() {
        }
    }

    public static final class dimen {
        public static int plush_notification_button_height = 2131166249;
        public static int plush_notification_cell_title_text_size = 2131166250;
        public static int plush_notification_large_icon_size = 2131166251;
        public static int plush_notification_message_text_size = 2131166252;
        public static int plush_notification_subject_text_size = 2131166253;
        public static int plush_notification_timestamp_text_size = 2131166254;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int gradient = 2131231024;
        public static int no_image_transparent = 2131231494;
        public static int plush_grid_gradient_bottom = 2131231932;
        public static int plush_grid_gradient_title = 2131231933;

        private drawable() {
        }
    }

    public static final class id {
        public static int basic_content_area = 2131362194;

        public static int cell1 = 2131362411;
        public static int cell2 = 2131362413;
        public static int cell3 = 2131362415;
        public static int cell12 = 2131362412;
        public static int cell23 = 2131362414;
        public static int cell31 = 2131362416;
        public static int cell_image1 = 2131362417;
        public static int cell_image2 = 2131362418;
        public static int cell_image3 = 2131362419;
        public static int cell_images = 2131362420;

        public static int cell_images_ll = 2131362421;
        public static int cell_title1 = 2131362422;
        public static int cell_title2 = 2131362423;
        public static int cell_title3 = 2131362424;
        public static int cell_title_bg1 = 2131362425;
        public static int cell_title_bg2 = 2131362426;
        public static int cell_title_bg3 = 2131362427;
        public static int cells = 2131362428;

        public static int context_icon = 2131362682;
        public static int extended_content_area = 2131363055;

        public static int gradient_fg = 2131363190;
        public static int icon = 2131363269;
        public static int message = 2131363620;
        public static int push_background = 2131364138;
        public static int push_container = 2131364139;
        public static int small_icon_background = 2131364452;
        public static int subject = 2131364549;
        public static int timestamp = 2131364695;

        private id() {
        }
    }

    public static final class layout {
        public static int plush_basic_push_layout_big = 2131559005;
        public static int plush_basic_push_layout_headsup = 2131559006;
        public static int plush_grid_layout_big = 2131559007;
        public static int plush_grid_layout_headsup = 2131559008;
        public static int plush_grid_title_gradient = 2131559009;
        public static int plush_image_overlay_push_layout_big = 2131559010;
        public static int plush_image_overlay_push_layout_compact = 2131559011;
        public static int plush_image_push_layout_big = 2131559012;
        public static int plush_image_push_layout_headsup = 2131559013;
        public static int plush_multiple_image_push_layout_big = 2131559014;
        public static int plush_multiple_image_push_layout_headsup = 2131559015;
        public static int plush_multiple_image_title_gradient = 2131559016;
        public static int plush_notification_header_big = 2131559017;
        public static int plush_notification_header_compact = 2131559018;
        public static int plush_notification_header_headsup = 2131559019;
        public static int plush_notification_layout_compact = 2131559020;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755009;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static int plush_group_notifications_summary = 2131886161;

        private plurals() {
        }
    }

    public static final class string {
        public static int app_name = 2132017430;
        public static int default_message = 2132018471;
        public static int default_subject = 2132018473;
        public static int plush_threaded_notification_title = 2132022080;

        private string() {
        }
    }

    public static final class style {
        public static int header_content_area = 2132084287;
        public static int header_context_icon = 2132084288;
        public static int header_context_icon_background = 2132084289;
        public static int header_context_icon_background_base = 2132084290;
        public static int header_context_icon_base = 2132084291;
        public static int header_icon = 2132084292;
        public static int header_icon_base = 2132084293;
        public static int header_message = 2132084294;
        public static int header_message_base = 2132084298;
        public static int header_message_big = 2132084295;
        public static int header_message_compact = 2132084296;
        public static int header_message_headsup = 2132084297;
        public static int header_subject = 2132084299;
        public static int header_subject_base = 2132084300;
        public static int header_timestamp = 2132084301;
        public static int header_timestamp_base = 2132084302;
        public static int image_overlay_push_layout_background = 2132084303;
        public static int image_overlay_push_layout_bigimage1 = 2132084304;
        public static int image_overlay_push_layout_gradient_fg = 2132084305;
        public static int image_overlay_push_layout_icon = 2132084306;
        public static int image_overlay_push_layout_message = 2132084307;
        public static int image_overlay_push_layout_message_big = 2132084308;
        public static int image_overlay_push_layout_message_compact = 2132084309;
        public static int image_overlay_push_layout_subject = 2132084310;
        public static int image_overlay_push_layout_timestamp = 2132084311;
        public static int image_push_layout_bigimage1 = 2132084312;
        public static int multiple_image_layout_bigimage = 2132084313;
        public static int multiple_image_layout_celltitle = 2132084314;
        public static int plush_grid_layout_bigimage = 2132084315;
        public static int plush_grid_layout_celltitle = 2132084316;
        public static int plush_grid_layout_celltitle_base = 2132084317;
        public static int push_layout = 2132084318;

        private style() {
        }
    }
}
