package com.solrarel.clm.clm_android_ninja_hydra.client.util;

/**
 * Mutable holder for session state; only sessionLong is fixed, everything else is updated in place
 * by UserIdentifiers on each event.
 */
public class SessionValues {

  private final String sessionLong;
  private long sessionLongCounter;
  private String session;
  private long sessionCounter;
  /**
   * Absolute time in milliseconds from the TimeProvider; a session is still live only while this
   * is greater than the current time.
   */
  private long sessionExpiration;

  public SessionValues(String sessionLong, long sessionLongCounter,
      String session, long sessionCounter, long sessionExpiration) {
    this.sessionLong = sessionLong;
    this.sessionLongCounter = sessionLongCounter;
    this.session = session;
    this.sessionCounter = sessionCounter;
    this.sessionExpiration = sessionExpiration;
  }

  /**
   * Gets session.
   *
   * @return the session
   */
  public String getSession() {
    return session;
  }

  /**
   * Gets session counter.
   *
   * @return the session counter
   */
  public long getSessionCounter() {
    return sessionCounter;
  }

  /**
   * Gets session expiration.
   *
   * @return the session expiration
   */
  public long getSessionExpiration() {
    return sessionExpiration;
  }

  /**
   * Gets session long.
   *
   * @return the session long
   */
  public String getSessionLong() {
    return sessionLong;
  }

  /**
   * Gets session long counter.
   *
   * @return the session long counter
   */
  public long getSessionLongCounter() {
    return sessionLongCounter;
  }

  /**
   * Sets session.
   *
   * @param session the session
   */
  public void setSession(String session) {
    this.session = session;
  }

  /**
   * Sets session counter.
   *
   * @param sessionCounter the session counter
   */
  public void setSessionCounter(long sessionCounter) {
    this.sessionCounter = sessionCounter;
  }

  /**
   * Sets session expiration.
   *
   * @param sessionExpiration the session expiration
   */
  public void setSessionExpiration(long sessionExpiration) {
    this.sessionExpiration = sessionExpiration;
  }

  /**
   * Sets session long counter.
   *
   * @param sessionLongCounter the session long counter
   */
  public void setSessionLongCounter(long sessionLongCounter) {
    this.sessionLongCounter = sessionLongCounter;
  }
}
