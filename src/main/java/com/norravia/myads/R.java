package com.norravia.myads;

public final class R {
    private R() {}
}
