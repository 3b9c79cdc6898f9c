/*
 * Builds PickupPointSectionViewModel from an optional open-hours-as-string use case and an
 * OpenHoursMapper. The factory stores the two Providers it is created with. On each get(), it
 * takes one value from each Provider and passes them to newInstance in constructor order. Unlike
 * the no-argument factories, create() allocates a new factory on every call instead of sharing
 * one.
 */
package com.norravia.delivery.checkout.summary.pickup;

import com.norravia.delivery.checkout.inputpage.domain.OpenHoursMapper;
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase;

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
   * The Optional may be empty; it is handed to the view model unchanged, so the view model must
   * handle the absent case itself.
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
    // Both providers are queried on every call, so whether dependencies are reused depends on
    // their own scoping, not on this factory.
    return newInstance(openHoursAsStringUsecaseProvider.get(), openHoursMapperProvider.get());
  }

  public static PickupPointSectionViewModel_Factory create(
      Provider<Optional<GetOpenHoursAsStringUsecase>> openHoursAsStringUsecaseProvider,
      Provider<OpenHoursMapper> openHoursMapperProvider) {
    return new PickupPointSectionViewModel_Factory(openHoursAsStringUsecaseProvider, openHoursMapperProvider);
  }

  public static PickupPointSectionViewModel newInstance(
      Optional<GetOpenHoursAsStringUsecase> openHoursAsStringUsecase,
      OpenHoursMapper openHoursMapper) {
    return new PickupPointSectionViewModel(openHoursAsStringUsecase, openHoursMapper);
  }
}
