package com.norravia.delivery.optin.kyc.pub;

public final class R {
    // Make constructor private to prevent instantiation
    private R() {}
}
