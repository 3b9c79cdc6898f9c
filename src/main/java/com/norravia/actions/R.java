package com.norravia.actions;

public final class R {
    private R() {}
}
