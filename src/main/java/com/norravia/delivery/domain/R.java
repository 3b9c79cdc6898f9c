package com.norravia.delivery.domain;

public final class R {
  private R() {
  }
}
