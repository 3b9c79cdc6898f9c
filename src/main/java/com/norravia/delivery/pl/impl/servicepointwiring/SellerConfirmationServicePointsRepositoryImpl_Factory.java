/*
 * Dagger Factory that assembles a SellerConfirmationServicePointsRepositoryImpl from four
 * dependencies: the map-items and nearby-points use cases, a ServicePointPointPickerMapper and the
 * DeliveryApi. The providers are stored as given and only queried when get() runs, so each get()
 * resolves all four and builds a new repository through newInstance().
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
public final class SellerConfirmationServicePointsRepositoryImpl_Factory implements Factory<SellerConfirmationServicePointsRepositoryImpl> {
  private final Provider<MapItemsUseCase> mapItemsUseCaseProvider;

  private final Provider<NearByPointsUseCase> nearByPointsUseCaseProvider;

  // Typed as ServicePointPointPickerMapper rather than ServicePointMapper; it feeds the repository
  // constructor's third parameter, so changing this type also means changing that constructor.
  private final Provider<ServicePointPointPickerMapper> servicePointMapperProvider;

  private final Provider<DeliveryApi> apiProvider;

  public SellerConfirmationServicePointsRepositoryImpl_Factory(
      Provider<MapItemsUseCase> mapItemsUseCaseProvider,
      Provider<NearByPointsUseCase> nearByPointsUseCaseProvider,
      Provider<ServicePointPointPickerMapper> servicePointMapperProvider,
      Provider<DeliveryApi> apiProvider) {
    this.mapItemsUseCaseProvider = mapItemsUseCaseProvider;
    this.nearByPointsUseCaseProvider = nearByPointsUseCaseProvider;
    this.servicePointMapperProvider = servicePointMapperProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SellerConfirmationServicePointsRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in order: map items,
    // nearby points, mapper, then api. A provider that throws stops the build before the later
    // ones are asked.
    return newInstance(mapItemsUseCaseProvider.get(), nearByPointsUseCaseProvider.get(), servicePointMapperProvider.get(), apiProvider.get());
  }

  public static SellerConfirmationServicePointsRepositoryImpl_Factory create(
      Provider<MapItemsUseCase> mapItemsUseCaseProvider,
      Provider<NearByPointsUseCase> nearByPointsUseCaseProvider,
      Provider<ServicePointPointPickerMapper> servicePointMapperProvider,
      Provider<DeliveryApi> apiProvider) {
    return new SellerConfirmationServicePointsRepositoryImpl_Factory(mapItemsUseCaseProvider, nearByPointsUseCaseProvider, servicePointMapperProvider, apiProvider);
  }

  // Builds the repository from ready-made dependencies without touching any provider; the argument
  // order must match the constructor's, which get() relies on.
  public static SellerConfirmationServicePointsRepositoryImpl newInstance(
      MapItemsUseCase mapItemsUseCase, NearByPointsUseCase nearByPointsUseCase,
      ServicePointPointPickerMapper servicePointMapper, DeliveryApi api) {
    return new SellerConfirmationServicePointsRepositoryImpl(mapItemsUseCase, nearByPointsUseCase, servicePointMapper, api);
  }
}
