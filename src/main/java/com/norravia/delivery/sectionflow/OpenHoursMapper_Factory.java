/*
 * Provides OpenHoursMapper objects, which ServicePointMapper_Factory and the fulfillment-sections
 * use case factory consume. The mapper has no constructor dependencies, so create shares one
 * factory from InstanceHolder while each get constructs a new mapper.
 */
package com.norravia.delivery.sectionflow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenHoursMapper_Factory implements Factory<OpenHoursMapper> {
  @Override
  public OpenHoursMapper get() {
    return newInstance();
  }

  public static OpenHoursMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static OpenHoursMapper newInstance() {
    return new OpenHoursMapper();
  }

  public static final class InstanceHolder {
    private static final OpenHoursMapper_Factory INSTANCE = new OpenHoursMapper_Factory();

    private InstanceHolder() {}

    public static OpenHoursMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
