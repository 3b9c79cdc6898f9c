/*
 * Provides RatingExceptionMapper objects to Dagger: get calls newInstance, which runs the
 * no-argument constructor, so each request yields its own mapper.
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
public final class RatingExceptionMapper_Factory implements Factory<RatingExceptionMapper> {
  @Override
  public RatingExceptionMapper get() {
    return newInstance();
  }

  // The factory has no fields, so the single instance held by InstanceHolder is shared and created
  // on first use.
  public static RatingExceptionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RatingExceptionMapper newInstance() {
    return new RatingExceptionMapper();
  }

  public static final class InstanceHolder {
    private static final RatingExceptionMapper_Factory INSTANCE = new RatingExceptionMapper_Factory();

    private InstanceHolder() {
    }
  }
}
