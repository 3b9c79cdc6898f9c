package com.norravia.delivery.optin.pub;

public final class R {
    // Make constructor private to prevent instantiation
    private R() {}
}
