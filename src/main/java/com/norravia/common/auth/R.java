package com.norravia.common.auth;

public final class R {
    private R() {}
}
