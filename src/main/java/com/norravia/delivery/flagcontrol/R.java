package com.norravia.delivery.flagcontrol;

public final class R {
  private R() {
  }
}
