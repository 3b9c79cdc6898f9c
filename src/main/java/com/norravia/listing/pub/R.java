package com.norravia.listing.pub;

public final class R {
  private R() {}
}
