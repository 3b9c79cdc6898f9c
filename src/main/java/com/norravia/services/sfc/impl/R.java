package com.norravia.services.sfc.impl;

public final class R {

    private R() {
    }

}
