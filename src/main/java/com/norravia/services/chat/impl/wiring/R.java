package com.norravia.services.chat.impl.wiring;

public final class R {

    private R() {
        // Not called
    }
}
