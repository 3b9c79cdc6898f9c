package com.norravia.useraccounts.validation;

public final class R {
  private R() {
  }
}
