package com.norravia.buyertakerate;

public final class R {
    private R() {}
}
