/*
 * Supplies CurrentAdsBookingManager to the dependency graph; the class takes no arguments, so one
 * shared factory serves every request, and each get builds a new manager.
 */
package com.syletia.services.booking.adpage.common.impl.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentAdsBookingManager_Factory implements Factory<CurrentAdsBookingManager> {
  @Override
  public CurrentAdsBookingManager get() {
    return newInstance();
  }

  public static CurrentAdsBookingManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentAdsBookingManager newInstance() {
    return new CurrentAdsBookingManager();
  }

  // The JVM creates INSTANCE on the first call to create.
  private static final class InstanceHolder {
    static final CurrentAdsBookingManager_Factory INSTANCE = new CurrentAdsBookingManager_Factory();
  }
}
