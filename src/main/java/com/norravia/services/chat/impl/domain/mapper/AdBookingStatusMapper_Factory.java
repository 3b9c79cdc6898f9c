/*
 * Supplies AdBookingStatusMapper instances to Dagger. The mapper takes no dependencies, so the
 * factory is stateless and is shared as one lazily created instance.
 */
package com.norravia.services.chat.impl.domain.mapper;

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
public final class AdBookingStatusMapper_Factory implements Factory<AdBookingStatusMapper> {
  // Returns a new mapper on every call and never reuses one.
  @Override
  public AdBookingStatusMapper get() {
    return newInstance();
  }

  public static AdBookingStatusMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static AdBookingStatusMapper newInstance() {
    return new AdBookingStatusMapper();
  }

  // The holder class is loaded only on first access, so INSTANCE is built once at that point.
  public static final class InstanceHolder {
    private static final AdBookingStatusMapper_Factory INSTANCE = new AdBookingStatusMapper_Factory();

    private InstanceHolder() {
    }

    public static AdBookingStatusMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
