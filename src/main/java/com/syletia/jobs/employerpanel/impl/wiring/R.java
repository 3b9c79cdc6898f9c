package com.syletia.jobs.employerpanel.impl.wiring;

public final class R {

    private R() {
    }
}
