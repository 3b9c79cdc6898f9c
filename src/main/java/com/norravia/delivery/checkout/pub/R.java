package com.norravia.delivery.checkout.pub;

public final class R {
    private R() {
    }
}
