package com.norravia.blockreport.impl.wiring;

public final class R {
    private R() {}
}
