package com.norravia.myolx.impl.wiring;

public final class R {
    private R() {
    }
}
