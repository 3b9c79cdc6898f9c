package com.syletia.jobs.applyform.impl.wiring;

public final class R {
    private R() {}
}
