package com.norravia.delivery.pl.impl.wiring;

public final class R {

    private R() {
    }
}
