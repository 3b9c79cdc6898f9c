package com.syletia.jobs.employerpanel.impl;

public final class R {

    private R() {
    }
}
