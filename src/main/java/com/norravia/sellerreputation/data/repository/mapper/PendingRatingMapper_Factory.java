/*
 * Builds PendingRatingMapper objects for Dagger: get and newInstance both return a new mapper from
 * its no-argument constructor, and no providers are needed.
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
public final class PendingRatingMapper_Factory implements Factory<PendingRatingMapper> {
  @Override
  public PendingRatingMapper get() {
    return newInstance();
  }

  // Every caller gets the one factory kept in InstanceHolder, created when that holder class is
  // first loaded.
  public static PendingRatingMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PendingRatingMapper newInstance() {
    return new PendingRatingMapper();
  }

  public static final class InstanceHolder {
    private static final PendingRatingMapper_Factory INSTANCE = new PendingRatingMapper_Factory();

    private InstanceHolder() {
    }
  }
}
