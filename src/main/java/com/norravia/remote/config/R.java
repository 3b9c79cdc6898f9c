package com.norravia.remote.config;

public final class R {
  private R() {
  }
}
