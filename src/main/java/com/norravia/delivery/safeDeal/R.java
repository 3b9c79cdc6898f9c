package com.norravia.delivery.safeDeal;

public final class R {
    private R() {}
}
