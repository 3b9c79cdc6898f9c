package com.norravia.useraccounts.profile;

public final class R {
  private R() {
  }
}
