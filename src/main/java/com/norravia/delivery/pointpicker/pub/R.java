package com.norravia.delivery.pointpicker.pub;

/**
 * Skeleton class for R with resources that may be used publicly.
 */
public final class R {
  private R() {
  }
}
