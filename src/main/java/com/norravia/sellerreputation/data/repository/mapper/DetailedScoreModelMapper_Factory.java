/*
 * Supplies DetailedScoreModelMapper objects to Dagger with no dependencies: get delegates to
 * newInstance, which calls the no-argument constructor, so each call yields a new mapper while the
 * factory itself is a single shared object.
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
public final class DetailedScoreModelMapper_Factory implements Factory<DetailedScoreModelMapper> {
  @Override
  public DetailedScoreModelMapper get() {
    return newInstance();
  }

  // The nested holder class is initialized on first access, so the shared factory is built lazily
  // and only once.
  public static DetailedScoreModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DetailedScoreModelMapper newInstance() {
    return new DetailedScoreModelMapper();
  }

  public static final class InstanceHolder {
    private static final DetailedScoreModelMapper_Factory INSTANCE = new DetailedScoreModelMapper_Factory();

    private InstanceHolder() {
    }
  }
}
