package com.norravia.delivery.optin;

public final class R {
    private R() {
    }
}
