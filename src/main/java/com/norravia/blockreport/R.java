package com.norravia.blockreport;

public final class R {
    private R() {
    }
}
