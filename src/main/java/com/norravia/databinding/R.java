package com.norravia.databinding;

public final class R {
  private R() {
  }
}
