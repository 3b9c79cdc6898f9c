package com.norravia.apprating;

public final class R {
  private R() {
  }
}
