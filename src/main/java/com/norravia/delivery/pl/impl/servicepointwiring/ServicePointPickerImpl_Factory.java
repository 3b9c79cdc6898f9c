/*
 * Dagger Factory that assembles a ServicePointPickerImpl from the map-items and nearby-points use
 * cases, a ServicePointMapper and the DeliveryApi. Providers are kept from create() or the
 * constructor and resolved only inside get(), which builds a new picker each time through
 * newInstance().
 */
package com.norravia.delivery.pl.impl.servicepointwiring;

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ServicePointPickerImpl_Factory implements Factory<ServicePointPickerImpl> {
  private final Provider<MapItemsUseCase> mapItemsUseCaseProvider;

  private final Provider<NearByPointsUseCase> nearByPointsUseCaseProvider;

  // Unlike the repository factories, which take a ServicePointPointPickerMapper, the picker is
  // wired with ServicePointMapper, the mapper built on OpenHoursUnifiedMapper.
  private final Provider<ServicePointMapper> servicePointMapperProvider;

  private final Provider<DeliveryApi> apiProvider;

  public ServicePointPickerImpl_Factory(Provider<MapItemsUseCase> mapItemsUseCaseProvider,
      Provider<NearByPointsUseCase> nearByPointsUseCaseProvider,
      Provider<ServicePointMapper> servicePointMapperProvider, Provider<DeliveryApi> apiProvider) {
    this.mapItemsUseCaseProvider = mapItemsUseCaseProvider;
    this.nearByPointsUseCaseProvider = nearByPointsUseCaseProvider;
    this.servicePointMapperProvider = servicePointMapperProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ServicePointPickerImpl get() {
    // Arguments are evaluated left to right, so the providers are queried as map items, nearby
    // points, mapper, then api; if one throws, no picker is built and the later providers are not
    // asked.
    return newInstance(mapItemsUseCaseProvider.get(), nearByPointsUseCaseProvider.get(), servicePointMapperProvider.get(), apiProvider.get());
  }

  public static ServicePointPickerImpl_Factory create(
      Provider<MapItemsUseCase> mapItemsUseCaseProvider,
      Provider<NearByPointsUseCase> nearByPointsUseCaseProvider,
      Provider<ServicePointMapper> servicePointMapperProvider,
      Provider<DeliveryApi> apiProvider) {
    return new ServicePointPickerImpl_Factory(mapItemsUseCaseProvider, nearByPointsUseCaseProvider, servicePointMapperProvider, apiProvider);
  }

  // Direct construction from resolved dependencies; the parameter order mirrors the
  // ServicePointPickerImpl constructor, and get() depends on that match.
  public static ServicePointPickerImpl newInstance(MapItemsUseCase mapItemsUseCase,
      NearByPointsUseCase nearByPointsUseCase, ServicePointMapper servicePointMapper,
      DeliveryApi api) {
    return new ServicePointPickerImpl(mapItemsUseCase, nearByPointsUseCase, servicePointMapper, api);
  }
}
