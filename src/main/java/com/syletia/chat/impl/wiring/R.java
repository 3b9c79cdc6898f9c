package com.syletia.chat.impl.wiring;

public final class R {
    private R() {

    }
}
