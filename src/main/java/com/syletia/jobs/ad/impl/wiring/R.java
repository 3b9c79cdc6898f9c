package com.syletia.jobs.ad.impl.wiring;

public final class R {
  private R() {}

}
