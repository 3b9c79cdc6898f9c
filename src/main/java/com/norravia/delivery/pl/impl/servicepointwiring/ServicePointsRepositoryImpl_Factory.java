/*
 * Dagger Factory that assembles a ServicePointsRepositoryImpl from the map-items and nearby-points
 * use cases, a ServicePointPointPickerMapper and the DeliveryApi, the same four dependencies the
 * seller-confirmation repository takes. Providers are stored unresolved and only queried in get(),
 * which builds a new repository every time.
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
public final class ServicePointsRepositoryImpl_Factory implements Factory<ServicePointsRepositoryImpl> {
  private final Provider<MapItemsUseCase> mapItemsUseCaseProvider;

  private final Provider<NearByPointsUseCase> nearByPointsUseCaseProvider;

  // The field name says servicePointMapper but its type is ServicePointPointPickerMapper; the
  // repository constructor's third parameter expects that type, not ServicePointMapper.
  private final Provider<ServicePointPointPickerMapper> servicePointMapperProvider;

  private final Provider<DeliveryApi> apiProvider;

  public ServicePointsRepositoryImpl_Factory(Provider<MapItemsUseCase> mapItemsUseCaseProvider,
      Provider<NearByPointsUseCase> nearByPointsUseCaseProvider,
      Provider<ServicePointPointPickerMapper> servicePointMapperProvider,
      Provider<DeliveryApi> apiProvider) {
    this.mapItemsUseCaseProvider = mapItemsUseCaseProvider;
    this.nearByPointsUseCaseProvider = nearByPointsUseCaseProvider;
    this.servicePointMapperProvider = servicePointMapperProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ServicePointsRepositoryImpl get() {
    // Left-to-right argument evaluation fixes the resolution order as map items, nearby points,
    // mapper, then api; an exception from any provider aborts the build before the later ones run.
    return newInstance(mapItemsUseCaseProvider.get(), nearByPointsUseCaseProvider.get(), servicePointMapperProvider.get(), apiProvider.get());
  }

  public static ServicePointsRepositoryImpl_Factory create(
      Provider<MapItemsUseCase> mapItemsUseCaseProvider,
      Provider<NearByPointsUseCase> nearByPointsUseCaseProvider,
      Provider<ServicePointPointPickerMapper> servicePointMapperProvider,
      Provider<DeliveryApi> apiProvider) {
    return new ServicePointsRepositoryImpl_Factory(mapItemsUseCaseProvider, nearByPointsUseCaseProvider, servicePointMapperProvider, apiProvider);
  }

  // Constructs the repository from already-resolved dependencies, bypassing the providers;
  // arguments are passed straight through in the constructor's order, which get() relies on.
  public static ServicePointsRepositoryImpl newInstance(MapItemsUseCase mapItemsUseCase,
      NearByPointsUseCase nearByPointsUseCase, ServicePointPointPickerMapper servicePointMapper,
      DeliveryApi api) {
    return new ServicePointsRepositoryImpl(mapItemsUseCase, nearByPointsUseCase, servicePointMapper, api);
  }
}
