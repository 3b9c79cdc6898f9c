package com.norravia.location.chooser;

public final class R {

    private R() {

    }
}
