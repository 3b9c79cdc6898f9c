/*
 * Creates RatingCountersMapper objects for Dagger with no injected inputs; get calls newInstance,
 * so repeated calls return distinct mappers from a shared factory.
 */
package com.norravia.sellerreputation.data.repository.mapper;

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
public final class RatingCountersMapper_Factory implements Factory<RatingCountersMapper> {
  @Override
  public RatingCountersMapper get() {
    return newInstance();
  }

  // No state is held, so one lazily created instance from InstanceHolder serves every caller.
  public static RatingCountersMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RatingCountersMapper newInstance() {
    return new RatingCountersMapper();
  }

  public static final class InstanceHolder {
    private static final RatingCountersMapper_Factory INSTANCE = new RatingCountersMapper_Factory();

    private InstanceHolder() {
    }
  }
}
