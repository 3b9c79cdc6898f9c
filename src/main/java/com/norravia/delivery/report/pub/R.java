package com.norravia.delivery.report.pub;

public final class R {
    private R() {}
}
