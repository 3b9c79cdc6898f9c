package com.syletia.jobs.candidateprofile.impl.wiring;

public final class R {
    private R() {}
}
