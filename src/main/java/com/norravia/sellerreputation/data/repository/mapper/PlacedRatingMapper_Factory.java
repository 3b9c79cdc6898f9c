/*
 * Gives Dagger PlacedRatingMapper objects: get forwards to newInstance, which constructs a new
 * mapper on each call without any injected arguments.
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
public final class PlacedRatingMapper_Factory implements Factory<PlacedRatingMapper> {
  @Override
  public PlacedRatingMapper get() {
    return newInstance();
  }

  // Hands out the single factory from InstanceHolder, whose static field is set when the holder is
  // first loaded.
  public static PlacedRatingMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlacedRatingMapper newInstance() {
    return new PlacedRatingMapper();
  }

  public static final class InstanceHolder {
    private static final PlacedRatingMapper_Factory INSTANCE = new PlacedRatingMapper_Factory();

    private InstanceHolder() {
    }
  }
}
