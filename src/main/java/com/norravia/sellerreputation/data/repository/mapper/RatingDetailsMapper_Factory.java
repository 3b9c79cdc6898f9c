/*
 * Builds RatingDetailsMapper objects from two providers: a Boolean flag for whether deleted
 * ratings are shown and a TagConfigurationMapper. Each get reads both providers afresh and passes
 * the values to the mapper's constructor.
 */
package com.norravia.sellerreputation.data.repository.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingDetailsMapper_Factory implements Factory<RatingDetailsMapper> {
  private final Provider<Boolean> deletedRatingVisibleProvider;

  private final Provider<TagConfigurationMapper> tagMapperProvider;

  public RatingDetailsMapper_Factory(Provider<Boolean> deletedRatingVisibleProvider,
      Provider<TagConfigurationMapper> tagMapperProvider) {
    this.deletedRatingVisibleProvider = deletedRatingVisibleProvider;
    this.tagMapperProvider = tagMapperProvider;
  }

  @Override
  public RatingDetailsMapper get() {
    // The Boolean is unboxed here, so a provider that yields null throws NullPointerException
    // instead of building a mapper.
    return newInstance(deletedRatingVisibleProvider.get().booleanValue(), tagMapperProvider.get());
  }

  // Unlike the no-argument mapper factories, each call makes a new factory, because it must hold
  // the providers it was given.
  public static RatingDetailsMapper_Factory create(
      Provider<Boolean> deletedRatingVisibleProvider, Provider<TagConfigurationMapper> tagMapperProvider) {
    return new RatingDetailsMapper_Factory(deletedRatingVisibleProvider, tagMapperProvider);
  }

  public static RatingDetailsMapper newInstance(boolean isDeleteRatingVisible,
      TagConfigurationMapper tagMapper) {
    return new RatingDetailsMapper(isDeleteRatingVisible, tagMapper);
  }
}
