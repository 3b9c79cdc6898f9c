package com.syletia.laquesis.domain.entities;

/**
 *  This entity contains the configuration parameters needed for
 *  handling A/B Testing.
 */
public class AbTestDataConfig {
  /**
   * Minutes after which banned flags expire
   */
  private int expireBannedFlagsInMinutes;

  /**
   * Next update latency of the A/B Test configuration when the app is in foreground
   */
  private int nextForegroundUpdateInMinutes;

  /**
   * Next update latency of the A/B Test configuration
   */
  private int nextUpdateInMinutes;

  /**
   * Argument order is next update, next foreground update, then banned-flag expiry, which differs
   * from the field declaration order. All three are minutes and are stored without range checks.
   */
  public AbTestDataConfig(int nextUpdateInMinutes, int nextForegroundUpdateInMinutes, int expireBannedFlagsInMinutes) {
    this.nextUpdateInMinutes = nextUpdateInMinutes;
    this.nextForegroundUpdateInMinutes = nextForegroundUpdateInMinutes;
    this.expireBannedFlagsInMinutes = expireBannedFlagsInMinutes;
  }

  /**
   * @return {@see AbTestDataConfig#expireBannedFlagsInMinutes}
   */
  public int getExpireBannedFlagsInMinutes() {
    return expireBannedFlagsInMinutes;
  }

  /**
   * @return {@see AbTestDataConfig#nextForegroundUpdateInMinutes}
   */
  public int getNextForegroundUpdateInMinutes() {
    return nextForegroundUpdateInMinutes;
  }

  /**
   * @return {@see AbTestDataConfig#nextUpdateInMinutes}
   */
  public int getNextUpdateInMinutes() {
    return nextUpdateInMinutes;
  }

  public void setExpireBannedFlagsInMinutes(int expireBannedFlagsInMinutes) {
    this.expireBannedFlagsInMinutes = expireBannedFlagsInMinutes;
  }

  public void setNextForegroundUpdateInMinutes(int nextForegroundUpdateInMinutes) {
    this.nextForegroundUpdateInMinutes = nextForegroundUpdateInMinutes;
  }

  public void setNextUpdateInMinutes(int nextUpdateInMinutes) {
    this.nextUpdateInMinutes = nextUpdateInMinutes;
  }
}
