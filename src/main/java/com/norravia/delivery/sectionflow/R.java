package com.norravia.delivery.sectionflow;

public final class R {
    private R() {}
}
