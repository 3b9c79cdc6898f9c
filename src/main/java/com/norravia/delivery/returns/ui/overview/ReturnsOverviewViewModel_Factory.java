/*
 * Builds ReturnsOverviewViewModel instances from six dependency providers held by the factory.
 * create wraps the providers in a factory, and get resolves each provider once and passes the
 * results to newInstance. newInstance calls the view model constructor directly, so callers that
 * already hold the dependencies can skip the providers. The argument order in get and newInstance
 * has to match the constructor's parameter order, because the values are passed positionally.
 */
package com.norravia.delivery.returns.ui.overview;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.flagcontrol.FlagControl;
import com.norravia.delivery.report.pub.ReportWidget;
import com.norravia.delivery.returns.domain.ReportRepository;
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase;
import com.norravia.delivery.returns.ui.mapper.ClaimOverviewMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReturnsOverviewViewModel_Factory implements Factory<ReturnsOverviewViewModel> {
  /**
   * The field name differs from its IsSellerUseCase type; the value it yields becomes the
   * constructor's first argument.
   */
  private final Provider<IsSellerUseCase> isSellerBySellerIdProvider;

  private final Provider<ReportWidget> reportWidgetProvider;

  private final Provider<ClaimOverviewMapper> claimOverviewMapperProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FlagControl> flagControlProvider;

  public ReturnsOverviewViewModel_Factory(Provider<IsSellerUseCase> isSellerBySellerIdProvider,
      Provider<ReportWidget> reportWidgetProvider,
      Provider<ClaimOverviewMapper> claimOverviewMapperProvider,
      Provider<ReportRepository> reportRepositoryProvider, Provider<Tracker> trackerProvider,
      Provider<FlagControl> flagControlProvider) {
    this.isSellerBySellerIdProvider = isSellerBySellerIdProvider;
    this.reportWidgetProvider = reportWidgetProvider;
    this.claimOverviewMapperProvider = claimOverviewMapperProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.flagControlProvider = flagControlProvider;
  }

  @Override
  public ReturnsOverviewViewModel get() {
    // Each call resolves all six providers in field order and builds a fresh view model; nothing
    // is cached here, so two calls yield two separate instances.
    return newInstance(isSellerBySellerIdProvider.get(), reportWidgetProvider.get(), claimOverviewMapperProvider.get(), reportRepositoryProvider.get(), trackerProvider.get(), flagControlProvider.get());
  }

  public static ReturnsOverviewViewModel_Factory create(
      Provider<IsSellerUseCase> isSellerBySellerIdProvider,
      Provider<ReportWidget> reportWidgetProvider,
      Provider<ClaimOverviewMapper> claimOverviewMapperProvider,
      Provider<ReportRepository> reportRepositoryProvider, Provider<Tracker> trackerProvider,
      Provider<FlagControl> flagControlProvider) {
    // Only stores the providers; none of them is resolved until get is called.
    return new ReturnsOverviewViewModel_Factory(isSellerBySellerIdProvider, reportWidgetProvider, claimOverviewMapperProvider, reportRepositoryProvider, trackerProvider, flagControlProvider);
  }

  public static ReturnsOverviewViewModel newInstance(IsSellerUseCase isSellerBySellerId,
      ReportWidget reportWidget, ClaimOverviewMapper claimOverviewMapper,
      ReportRepository reportRepository, Tracker tracker, FlagControl flagControl) {
    // Passes the dependencies to the constructor unchanged and in the order received, which lets
    // tests or other factories build the view model without going through providers.
    return new ReturnsOverviewViewModel(isSellerBySellerId, reportWidget, claimOverviewMapper, reportRepository, tracker, flagControl);
  }
}
