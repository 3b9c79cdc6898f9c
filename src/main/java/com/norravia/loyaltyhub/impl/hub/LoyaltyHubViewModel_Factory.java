/*
 * Constructs LoyaltyHubViewModel for dependency injection from six providers: saved state, the
 * internal and public loyalty hub services, the tracking helper, a String-to-String currency map
 * and a Locale. The constructor only stores the providers; get() resolves each one and passes the
 * results to the static newInstance, which calls the view-model constructor in the same argument
 * order. The qualifier metadata records a javax.inject.Named qualifier among these bindings.
 */
package com.norravia.loyaltyhub.impl.hub;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.loyaltyhub.impl.TrackingHelper;
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService;
import com.norravia.loyaltyhub.networking.LoyaltyHubServicePublic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LoyaltyHubViewModel_Factory implements Factory<LoyaltyHubViewModel> {
  /**
   * Supplies the SavedStateHandle that the view model receives as its first constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LoyaltyHubService> loyaltyHubServiceProvider;

  private final Provider<LoyaltyHubServicePublic> loyaltyHubServicePublicProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<Map<String, String>> currencyMapProvider;

  private final Provider<Locale> localeProvider;

  public LoyaltyHubViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoyaltyHubService> loyaltyHubServiceProvider,
      Provider<LoyaltyHubServicePublic> loyaltyHubServicePublicProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Map<String, String>> currencyMapProvider, Provider<Locale> localeProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loyaltyHubServiceProvider = loyaltyHubServiceProvider;
    this.loyaltyHubServicePublicProvider = loyaltyHubServicePublicProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.currencyMapProvider = currencyMapProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public LoyaltyHubViewModel get() {
    // Every call resolves all six providers and returns a new view model; nothing is cached here.
    return newInstance(savedStateHandleProvider.get(), loyaltyHubServiceProvider.get(), loyaltyHubServicePublicProvider.get(), trackingHelperProvider.get(), currencyMapProvider.get(), localeProvider.get());
  }

  public static LoyaltyHubViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoyaltyHubService> loyaltyHubServiceProvider,
      Provider<LoyaltyHubServicePublic> loyaltyHubServicePublicProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Map<String, String>> currencyMapProvider, Provider<Locale> localeProvider) {
    return new LoyaltyHubViewModel_Factory(savedStateHandleProvider, loyaltyHubServiceProvider, loyaltyHubServicePublicProvider, trackingHelperProvider, currencyMapProvider, localeProvider);
  }

  /**
   * Static, so the view model can be built from already resolved values without going through
   * providers.
   */
  public static LoyaltyHubViewModel newInstance(SavedStateHandle savedStateHandle,
      LoyaltyHubService loyaltyHubService, LoyaltyHubServicePublic loyaltyHubServicePublic,
      TrackingHelper trackingHelper, Map<String, String> currencyMap, Locale locale) {
    return new LoyaltyHubViewModel(savedStateHandle, loyaltyHubService, loyaltyHubServicePublic, trackingHelper, currencyMap, locale);
  }
}
