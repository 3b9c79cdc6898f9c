package com.norravia.ad;

public final class R {
    private R() {}
}
