package com.norravia.chat.widgets;

public final class R {
    private R() {}
}
