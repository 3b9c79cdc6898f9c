package com.github.alrabex.jetpack.resources;

public final class R {
  private R() {}
}
