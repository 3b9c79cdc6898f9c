package com.norravia.ad.tracking;

public final class R {
  private R() {
  }
}
