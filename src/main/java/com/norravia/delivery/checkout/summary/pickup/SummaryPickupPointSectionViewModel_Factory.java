/*
 * Builds SummaryPickupPointSectionViewModel for Dagger from two providers: an Optional-wrapped
 * GetOpenHoursAsStringUsecase and an OpenHoursMapper. The constructor or create() stores the
 * providers. Each get() resolves them at that moment and passes the values to newInstance(), which
 * calls the view model's constructor.
 */
package com.norravia.delivery.checkout.summary.pickup;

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
public final class SummaryPickupPointSectionViewModel_Factory implements Factory<SummaryPickupPointSectionViewModel> {
  /**
   * The Optional allows the use case binding to be absent; this factory passes it on as is and
   * never unwraps it.
   */
  private final Provider<Optional<GetOpenHoursAsStringUsecase>> openHoursAsStringUsecaseProvider;

  private final Provider<OpenHoursMapper> openHoursMapperProvider;

  public SummaryPickupPointSectionViewModel_Factory(
      Provider<Optional<GetOpenHoursAsStringUsecase>> openHoursAsStringUsecaseProvider,
      Provider<OpenHoursMapper> openHoursMapperProvider) {
    this.openHoursAsStringUsecaseProvider = openHoursAsStringUsecaseProvider;
    this.openHoursMapperProvider = openHoursMapperProvider;
  }

  @Override
  public SummaryPickupPointSectionViewModel get() {
    // Both providers are read again on every call, in constructor order, so whether view models
    // share a use case or mapper depends on how those providers are scoped, not on this factory.
    return newInstance(openHoursAsStringUsecaseProvider.get(), openHoursMapperProvider.get());
  }

  public static SummaryPickupPointSectionViewModel_Factory create(
      Provider<Optional<GetOpenHoursAsStringUsecase>> openHoursAsStringUsecaseProvider,
      Provider<OpenHoursMapper> openHoursMapperProvider) {
    return new SummaryPickupPointSectionViewModel_Factory(openHoursAsStringUsecaseProvider, openHoursMapperProvider);
  }

  /**
   * Static, so code that already holds both values can build the view model without a factory
   * instance.
   */
  public static SummaryPickupPointSectionViewModel newInstance(
      Optional<GetOpenHoursAsStringUsecase> openHoursAsStringUsecase,
      OpenHoursMapper openHoursMapper) {
    return new SummaryPickupPointSectionViewModel(openHoursAsStringUsecase, openHoursMapper);
  }
}
