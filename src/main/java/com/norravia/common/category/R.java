package com.norravia.common.category;

public final class R {
    private R() {}
}
