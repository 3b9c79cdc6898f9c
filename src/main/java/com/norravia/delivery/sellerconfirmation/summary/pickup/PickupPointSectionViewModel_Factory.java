/*
 * Builds PickupPointSectionViewModel objects by taking an Optional open-hours usecase and an
 * OpenHoursMapper from two providers and passing them to the view model's constructor. The
 * providers are fixed at construction. get() asks each provider again on every call, so any reuse
 * of the dependencies is up to the providers.
 */
package com.norravia.delivery.sellerconfirmation.summary.pickup;

import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase;
import com.norravia.delivery.sectionflow.domain.OpenHoursMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PickupPointSectionViewModel_Factory implements Factory<PickupPointSectionViewModel> {
  /**
   * Yields an Optional that reaches the view model as it is, empty or not; nothing here unwraps
   * it.
   */
  private final Provider<Optional<GetOpenHoursAsStringUsecase>> openHoursAsStringUsecaseProvider;

  private final Provider<OpenHoursMapper> openHoursMapperProvider;

  public PickupPointSectionViewModel_Factory(
      Provider<Optional<GetOpenHoursAsStringUsecase>> openHoursAsStringUsecaseProvider,
      Provider<OpenHoursMapper> openHoursMapperProvider) {
    this.openHoursAsStringUsecaseProvider = openHoursAsStringUsecaseProvider;
    this.openHoursMapperProvider = openHoursMapperProvider;
  }

  @Override
  public PickupPointSectionViewModel get() {
    // Each call builds a new view model, asking the usecase provider first and the mapper provider
    // second.
    return newInstance(openHoursAsStringUsecaseProvider.get(), openHoursMapperProvider.get());
  }

  public static PickupPointSectionViewModel_Factory create(
      Provider<Optional<GetOpenHoursAsStringUsecase>> openHoursAsStringUsecaseProvider,
      Provider<OpenHoursMapper> openHoursMapperProvider) {
    return new PickupPointSectionViewModel_Factory(openHoursAsStringUsecaseProvider, openHoursMapperProvider);
  }

  /**
   * Static path that needs no providers, for callers that already hold both dependencies.
   */
  public static PickupPointSectionViewModel newInstance(
      Optional<GetOpenHoursAsStringUsecase> openHoursAsStringUsecase,
      OpenHoursMapper openHoursMapper) {
    return new PickupPointSectionViewModel(openHoursAsStringUsecase, openHoursMapper);
  }
}
