package com.norravia.phoneverification.impl.wiring;

public final class R {
    private R() {
    }
}
