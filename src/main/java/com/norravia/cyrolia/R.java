package com.norravia.cyrolia;

public final class R {
    private R() {
    }
}
