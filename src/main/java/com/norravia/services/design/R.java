package com.norravia.services.design;

public final class R {
    private R() {
        // Not called
    }
}
