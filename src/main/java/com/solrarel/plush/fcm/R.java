package com.solrarel.plush.fcm;

public final class R {
    private R() {
    }
}
