/*
 * Builds DeliveryOptInViewModel instances for Dagger. Eight providers are captured once at
 * construction, and each get() call pulls one value from every provider and hands them to the view
 * model constructor through newInstance(). create() is the static entry point that wraps the
 * providers in a new factory. newInstance() lets code that already holds the dependencies skip the
 * providers entirely. The factory keeps no state beyond its final provider fields, so one instance
 * can serve many get() calls, and each call returns a new view model.
 */
package com.norravia.delivery.optin;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.common.util.Tracker;
import com.norravia.delivery.SafeDealLegalDocProvider;
import com.norravia.delivery.flagcontrol.FlagControl;
import com.norravia.delivery.optin.api.DeliveryOptInService;
import com.norravia.delivery.optin.kyc.WrapperOptInKycProvider;
import com.norravia.delivery.optin.settings.OptInSettingsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryOptInViewModel_Factory implements Factory<DeliveryOptInViewModel> {
  /**
   * Feeds the view model's first constructor parameter, which is named unifiedApi there; the
   * differing name still refers to the same DeliveryOptInService.
   */
  private final Provider<DeliveryOptInService> unifiedApiProvider;

  private final Provider<OptInSettingsProvider> optInSettingsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FlagControl> flagControlProvider;

  /**
   * Yields an Optional that may be empty; the factory forwards it unchanged and leaves the absent
   * case to DeliveryOptInViewModel.
   */
  private final Provider<Optional<WrapperOptInKycProvider>> optInKycProviderOptionalProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  /**
   * Like the KYC field, this is forwarded unchanged whether or not the Optional holds a value.
   */
  private final Provider<Optional<SafeDealLegalDocProvider>> safeDealLegalDocProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get() runs.
   */
  public DeliveryOptInViewModel_Factory(Provider<DeliveryOptInService> unifiedApiProvider,
      Provider<OptInSettingsProvider> optInSettingsProvider, Provider<Tracker> trackerProvider,
      Provider<FlagControl> flagControlProvider,
      Provider<Optional<WrapperOptInKycProvider>> optInKycProviderOptionalProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<Optional<SafeDealLegalDocProvider>> safeDealLegalDocProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.unifiedApiProvider = unifiedApiProvider;
    this.optInSettingsProvider = optInSettingsProvider;
    this.trackerProvider = trackerProvider;
    this.flagControlProvider = flagControlProvider;
    this.optInKycProviderOptionalProvider = optInKycProviderOptionalProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.safeDealLegalDocProvider = safeDealLegalDocProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public DeliveryOptInViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order. Whether each provider returns a fresh or a shared object depends on how it is bound,
    // but the view model itself is always new.
    return newInstance(unifiedApiProvider.get(), optInSettingsProvider.get(), trackerProvider.get(), flagControlProvider.get(), optInKycProviderOptionalProvider.get(), bugTrackerProvider.get(), safeDealLegalDocProvider.get(), experimentHelperProvider.get());
  }

  public static DeliveryOptInViewModel_Factory create(
      Provider<DeliveryOptInService> unifiedApiProvider,
      Provider<OptInSettingsProvider> optInSettingsProvider, Provider<Tracker> trackerProvider,
      Provider<FlagControl> flagControlProvider,
      Provider<Optional<WrapperOptInKycProvider>> optInKycProviderOptionalProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<Optional<SafeDealLegalDocProvider>> safeDealLegalDocProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new DeliveryOptInViewModel_Factory(unifiedApiProvider, optInSettingsProvider, trackerProvider, flagControlProvider, optInKycProviderOptionalProvider, bugTrackerProvider, safeDealLegalDocProvider, experimentHelperProvider);
  }

  /**
   * Static and provider-free, so code that already holds the eight dependencies can build a view
   * model directly; it adds no null checks of its own.
   */
  public static DeliveryOptInViewModel newInstance(DeliveryOptInService unifiedApi,
      OptInSettingsProvider optInSettingsProvider, Tracker tracker, FlagControl flagControl,
      Optional<WrapperOptInKycProvider> optInKycProviderOptional,
      BugTrackerInterface bugTrackerInterface,
      Optional<SafeDealLegalDocProvider> safeDealLegalDocProvider,
      ExperimentHelper experimentHelper) {
    return new DeliveryOptInViewModel(unifiedApi, optInSettingsProvider, tracker, flagControl, optInKycProviderOptional, bugTrackerInterface, safeDealLegalDocProvider, experimentHelper);
  }
}
