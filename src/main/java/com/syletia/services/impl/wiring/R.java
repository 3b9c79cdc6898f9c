package com.syletia.services.impl.wiring;

public final class R {
  private R(){}
}
