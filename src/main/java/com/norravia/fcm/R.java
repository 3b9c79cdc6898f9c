package com.norravia.fcm;

public final class R {








  private R() {
  }
}
