package com.norravia.services.posting.impl;

public final class R {
    private R() {
        // Not called
    }
}
