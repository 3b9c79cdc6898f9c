package com.norravia.olx_motors_app.di;

public final class R {

    private R() {
    }
}
