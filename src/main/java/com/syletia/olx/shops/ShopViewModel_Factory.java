/*
 * Builds a ShopViewModel from seven dependencies: a SavedStateHandle, ShopsService,
 * AdsRestService, ObservedSearchesManager, a host String, a Locale and a UserSession. The factory
 * keeps Providers and resolves them only inside get(), which passes the results in constructor
 * order to newInstance(). create() is a static shorthand for the constructor. The
 * javax.inject.Named qualifier is recorded as used by one or more of these bindings.
 */
package com.syletia.olx.shops;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.listing.observed.ObservedSearchesManager;
import com.syletia.olx.shops.api.ShopsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

import pl.norravia.data.ads.api.AdsRestService;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  // Held as Providers so nothing is fetched before get(). Each get() call fetches all seven again.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ShopsService> shopsServiceProvider;

  private final Provider<AdsRestService> adsRestServiceProvider;

  private final Provider<ObservedSearchesManager> observedSearchesManagerProvider;

  private final Provider<String> hostProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<UserSession> userSessionProvider;

  public ShopViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ShopsService> shopsServiceProvider,
      Provider<AdsRestService> adsRestServiceProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<String> hostProvider, Provider<Locale> localeProvider,
      Provider<UserSession> userSessionProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.shopsServiceProvider = shopsServiceProvider;
    this.adsRestServiceProvider = adsRestServiceProvider;
    this.observedSearchesManagerProvider = observedSearchesManagerProvider;
    this.hostProvider = hostProvider;
    this.localeProvider = localeProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ShopViewModel get() {
    // Each call builds a new ShopViewModel, with no caching in this factory. The providers are
    // read left to right in parameter order, so a throwing provider stops construction before the
    // later ones are touched.
    return newInstance(savedStateHandleProvider.get(), shopsServiceProvider.get(), adsRestServiceProvider.get(), observedSearchesManagerProvider.get(), hostProvider.get(), localeProvider.get(), userSessionProvider.get());
  }

  public static ShopViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ShopsService> shopsServiceProvider,
      Provider<AdsRestService> adsRestServiceProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<String> hostProvider, Provider<Locale> localeProvider,
      Provider<UserSession> userSessionProvider) {
    return new ShopViewModel_Factory(savedStateHandleProvider, shopsServiceProvider, adsRestServiceProvider, observedSearchesManagerProvider, hostProvider, localeProvider, userSessionProvider);
  }

  // Calls the constructor directly with ready values, so code that already holds the dependencies
  // can skip the providers entirely.
  public static ShopViewModel newInstance(SavedStateHandle savedStateHandle,
      ShopsService shopsService, AdsRestService adsRestService,
      ObservedSearchesManager observedSearchesManager, String host, Locale locale,
      UserSession userSession) {
    return new ShopViewModel(savedStateHandle, shopsService, adsRestService, observedSearchesManager, host, locale, userSession);
  }
}
