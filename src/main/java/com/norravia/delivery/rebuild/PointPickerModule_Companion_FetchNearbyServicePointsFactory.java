/*
 * Supplies FetchNearbyServicePointsFactory by passing the set of ServicePointsRepository instances
 * to the matching companion method of PointPickerModule. The same set type is also the input of
 * the details and points fetch factories in this package.
 */
package com.norravia.delivery.rebuild;

import com.norravia.delivery.rebuild.geolocation.list.FetchNearbyServicePointsFactory;
import com.norravia.delivery.rebuild.publicApi.ServicePointsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PointPickerModule_Companion_FetchNearbyServicePointsFactory implements Factory<FetchNearbyServicePointsFactory> {
  /**
   * Holds a provider for the whole set, so the factory obtains the set on each get rather than
   * capturing it when the factory is built.
   */
  private final Provider<Set<ServicePointsRepository>> fetchServicePointsRepositorySetProvider;

  public PointPickerModule_Companion_FetchNearbyServicePointsFactory(
      Provider<Set<ServicePointsRepository>> fetchServicePointsRepositorySetProvider) {
    this.fetchServicePointsRepositorySetProvider = fetchServicePointsRepositorySetProvider;
  }

  @Override
  public FetchNearbyServicePointsFactory get() {
    return fetchNearbyServicePoints(fetchServicePointsRepositorySetProvider.get());
  }

  public static PointPickerModule_Companion_FetchNearbyServicePointsFactory create(
      Provider<Set<ServicePointsRepository>> fetchServicePointsRepositorySetProvider) {
    return new PointPickerModule_Companion_FetchNearbyServicePointsFactory(fetchServicePointsRepositorySetProvider);
  }

  /**
   * A null result from the companion method raises a NullPointerException here instead of reaching
   * the injecting class.
   */
  public static FetchNearbyServicePointsFactory fetchNearbyServicePoints(
      Set<ServicePointsRepository> fetchServicePointsRepositorySet) {
    return Preconditions.checkNotNullFromProvides(PointPickerModule.Companion.fetchNearbyServicePoints(fetchServicePointsRepositorySet));
  }
}
