package com.norravia.delivery.orderrejection.xmlwiring;

public final class R {
    private R() {}
}
