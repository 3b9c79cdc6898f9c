// Stand-in for the Gemius audience SDK: the hit collector host setting only.
package com.gemius.sdk.audience;

public final class AudienceConfig {
  private static final AudienceConfig SINGLETON = new AudienceConfig();

  private String hitCollectorHost;

  public static AudienceConfig getSingleton() {
    return SINGLETON;
  }

  public String getHitCollectorHost() {
    return hitCollectorHost;
  }

  public void setHitCollectorHost(String hitCollectorHost) {
    this.hitCollectorHost = hitCollectorHost;
  }
}
