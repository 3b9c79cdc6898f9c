package com.norravia.useraccounts.datacollection;

public final class R {
  private R() {
  }
}
