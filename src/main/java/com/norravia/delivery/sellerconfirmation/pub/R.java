package com.norravia.delivery.sellerconfirmation.pub;

public final class R {
    private R() {}
}
