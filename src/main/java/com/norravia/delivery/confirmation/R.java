package com.norravia.delivery.confirmation;

public final class R {
  private R() {
  }
}
