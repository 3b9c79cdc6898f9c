/*
 * Supplies RatingSubmitResultMapper objects for injection; get delegates to newInstance, which
 * constructs a fresh mapper each time without any dependencies.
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
public final class RatingSubmitResultMapper_Factory implements Factory<RatingSubmitResultMapper> {
  @Override
  public RatingSubmitResultMapper get() {
    return newInstance();
  }

  // Returns the shared factory from InstanceHolder; that class is initialized only when first
  // touched, so the factory is built lazily once.
  public static RatingSubmitResultMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RatingSubmitResultMapper newInstance() {
    return new RatingSubmitResultMapper();
  }

  public static final class InstanceHolder {
    private static final RatingSubmitResultMapper_Factory INSTANCE = new RatingSubmitResultMapper_Factory();

    private InstanceHolder() {
    }
  }
}
