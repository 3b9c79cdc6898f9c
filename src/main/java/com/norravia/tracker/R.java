package com.norravia.tracker;

public final class R {

    private R() {
    }
}
