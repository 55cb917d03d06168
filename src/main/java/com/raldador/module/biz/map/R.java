package com.raldador.module.biz.map;

public final class R {

    // Hiding constructor
    private R() {}

    public static final class id {

        private id() {}

        public static final int map = 0x7f08018d;
    }

    public static final class layout {

        private layout() {}

        public static final int activity_test_map = 0x7f0b0032;
    }

}
