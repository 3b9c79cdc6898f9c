package com.norravia.datetime;

public final class R {
    private R() {
    }
}
