package com.norravia.design.core.compose;

public final class R {


  private R() {
  }
}
