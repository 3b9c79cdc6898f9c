package com.syletia.jobs.employerprofile.impl.wiring;

public final class R {
  private R() {}
}
