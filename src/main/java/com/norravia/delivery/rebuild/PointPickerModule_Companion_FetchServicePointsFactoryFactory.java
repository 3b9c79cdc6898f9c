/*
 * Supplies FetchServicePointsFactory from PointPickerModule's companion, giving it the set of
 * ServicePointsRepository instances. Construction only stores the provider. The set is requested
 * each time get runs and passed straight to fetchServicePointsFactory.
 */
package com.norravia.delivery.rebuild;

import com.norravia.delivery.rebuild.geolocation.map.FetchServicePointsFactory;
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
public final class PointPickerModule_Companion_FetchServicePointsFactoryFactory implements Factory<FetchServicePointsFactory> {
  /**
   * Read once per get call, so two get calls request the set twice; whether they receive the same
   * set depends on the provider's binding.
   */
  private final Provider<Set<ServicePointsRepository>> fetchServicePointsRepositorySetProvider;

  public PointPickerModule_Companion_FetchServicePointsFactoryFactory(
      Provider<Set<ServicePointsRepository>> fetchServicePointsRepositorySetProvider) {
    this.fetchServicePointsRepositorySetProvider = fetchServicePointsRepositorySetProvider;
  }

  @Override
  public FetchServicePointsFactory get() {
    return fetchServicePointsFactory(fetchServicePointsRepositorySetProvider.get());
  }

  public static PointPickerModule_Companion_FetchServicePointsFactoryFactory create(
      Provider<Set<ServicePointsRepository>> fetchServicePointsRepositorySetProvider) {
    return new PointPickerModule_Companion_FetchServicePointsFactoryFactory(fetchServicePointsRepositorySetProvider);
  }

  /**
   * Both get and outside callers go through here, so the null check applies to every path that
   * produces the value.
   */
  public static FetchServicePointsFactory fetchServicePointsFactory(
      Set<ServicePointsRepository> fetchServicePointsRepositorySet) {
    return Preconditions.checkNotNullFromProvides(PointPickerModule.Companion.fetchServicePointsFactory(fetchServicePointsRepositorySet));
  }
}
