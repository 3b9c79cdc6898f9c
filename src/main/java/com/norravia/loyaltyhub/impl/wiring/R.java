package com.norravia.loyaltyhub.impl.wiring;

public final class R {
  private R() {
  }
}
