package com.github.alrabex.jetpack.arguments;

public final class R {
  private R() {}
}
