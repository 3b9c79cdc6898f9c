package com.norravia.listing.model;

public final class R {
  private R() {}
}
