package com.raldador.module.base.log;

public final class R {

    // Hiding constructor
    private R() {}

}
