package com.raldador.module.base.net;

public final class R {

    // Hiding constructor
    private R() {}

    public static final class xml {

        private xml() {}

        public static final int network_security_config = 0x7f120001;
    }

}
