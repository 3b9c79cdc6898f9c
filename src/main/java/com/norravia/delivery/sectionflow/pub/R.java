package com.norravia.delivery.sectionflow.pub;

public final class R {
  private R() {
  }
}
