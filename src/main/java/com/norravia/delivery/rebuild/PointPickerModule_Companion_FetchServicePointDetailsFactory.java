/*
 * Supplies FetchServicePointDetailsFactory by handing the set of ServicePointsRepository instances
 * to PointPickerModule's companion method of the same name. The provider is kept from construction
 * and read on every get. The static method below does the work both for get and for direct
 * callers.
 */
package com.norravia.delivery.rebuild;

import com.norravia.delivery.rebuild.geolocation.map.details.FetchServicePointDetailsFactory;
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
public final class PointPickerModule_Companion_FetchServicePointDetailsFactory implements Factory<FetchServicePointDetailsFactory> {
  /**
   * The factory never looks inside this set, so its contents, including an empty set, are passed
   * unchanged to the companion method.
   */
  private final Provider<Set<ServicePointsRepository>> fetchServicePointsRepositorySetProvider;

  public PointPickerModule_Companion_FetchServicePointDetailsFactory(
      Provider<Set<ServicePointsRepository>> fetchServicePointsRepositorySetProvider) {
    this.fetchServicePointsRepositorySetProvider = fetchServicePointsRepositorySetProvider;
  }

  @Override
  public FetchServicePointDetailsFactory get() {
    return fetchServicePointDetails(fetchServicePointsRepositorySetProvider.get());
  }

  public static PointPickerModule_Companion_FetchServicePointDetailsFactory create(
      Provider<Set<ServicePointsRepository>> fetchServicePointsRepositorySetProvider) {
    return new PointPickerModule_Companion_FetchServicePointDetailsFactory(fetchServicePointsRepositorySetProvider);
  }

  /**
   * Wraps the companion call with Dagger's null check, turning a null return into a
   * NullPointerException.
   */
  public static FetchServicePointDetailsFactory fetchServicePointDetails(
      Set<ServicePointsRepository> fetchServicePointsRepositorySet) {
    return Preconditions.checkNotNullFromProvides(PointPickerModule.Companion.fetchServicePointDetails(fetchServicePointsRepositorySet));
  }
}
