package com.huawei.android.hms.base;

public final class R {

    // Hiding constructor
    private R() {}

    public static final class color {

        private color() {}

        public static final int emui_color_gray_1 = 0x7f050060;
        public static final int emui_color_gray_10 = 0x7f050061;
        public static final int emui_color_gray_7 = 0x7f050062;
    }

    public static final class id {
        private id() {}

        public static final int enable_service_text = 0x7f0800d8;

    }

    public static final class layout {
        private layout() {}

        public static final int activity_endisable_service = 0x7f0b0020;

    }

    public static final class string {

        private string() {}

        public static final int hms_apk_not_installed_hints = 0x7f0f0033;

        public static final int hms_bindfaildlg_message = 0x7f0f0034;

        public static final int hms_bindfaildlg_title = 0x7f0f0035;

        public static final int hms_confirm = 0x7f0f0036;

        public static final int hms_is_spoof = 0x7f0f0037;

        public static final int hms_spoof_hints = 0x7f0f0039;

    }

    public static final class style {

        private style() {}

        public static final int Base_Translucent = 0x7f1000e5;

    }

}
