/*
 * Builds TransactionHistoryViewModel for dependency injection from three providers: the loyalty
 * hub service, the tracking helper and a Locale. The constructor only stores the providers, get()
 * resolves them, and the static newInstance does the actual construction, so callers that already
 * hold the objects can skip the providers entirely.
 */
package com.norravia.loyaltyhub.impl.history;

import com.norravia.loyaltyhub.impl.TrackingHelper;
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionHistoryViewModel_Factory implements Factory<TransactionHistoryViewModel> {
  private final Provider<LoyaltyHubService> loyaltyHubServiceProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<Locale> localeProvider;

  public TransactionHistoryViewModel_Factory(
      Provider<LoyaltyHubService> loyaltyHubServiceProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<Locale> localeProvider) {
    this.loyaltyHubServiceProvider = loyaltyHubServiceProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public TransactionHistoryViewModel get() {
    // Providers are resolved in constructor-argument order on every call, so each get() yields a
    // fresh view model built from freshly resolved dependencies.
    return newInstance(loyaltyHubServiceProvider.get(), trackingHelperProvider.get(), localeProvider.get());
  }

  public static TransactionHistoryViewModel_Factory create(
      Provider<LoyaltyHubService> loyaltyHubServiceProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<Locale> localeProvider) {
    return new TransactionHistoryViewModel_Factory(loyaltyHubServiceProvider, trackingHelperProvider, localeProvider);
  }

  /**
   * Static so code that already holds the three dependencies can build the view model without
   * wrapping them in providers.
   */
  public static TransactionHistoryViewModel newInstance(LoyaltyHubService loyaltyHubService,
      TrackingHelper trackingHelper, Locale locale) {
    return new TransactionHistoryViewModel(loyaltyHubService, trackingHelper, locale);
  }
}
