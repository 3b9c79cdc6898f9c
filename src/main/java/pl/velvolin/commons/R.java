package pl.velvolin.commons;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_info = 2131231160;
    }

    public static final class id {
        private id() {
        }

        public static int contentError = 2131362677;
        public static int errorDesc = 2131363019;
        public static int errorImage = 2131363020;
        public static int errorTitle = 2131363026;
        public static int error_compose_view = 2131363028;
        public static int refreshBtn = 2131364183;
    }

    public static final class layout {
        private layout() {
        }

        public static int layout_error = 2131558798;
        public static int network_error = 2131558877;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int HtmlCheckBox_android_text = 0;
        public static int[] HtmlCheckBox = new int[]{16843087};
    }
}
