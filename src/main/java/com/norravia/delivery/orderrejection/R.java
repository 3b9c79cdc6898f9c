package com.norravia.delivery.orderrejection;

public final class R {
    private R() {}
}
