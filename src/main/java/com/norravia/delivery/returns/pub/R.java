package com.norravia.delivery.returns.pub;

public final class R {
    private R() {
        // prevents instantiation
    }
}
