/*
 * Builds a fresh HomeFeedViewModel for dependency injection each time get is called. The
 * constructor stores eight providers and does not call them. Each get call asks every provider for
 * a value and passes the values to newInstance in constructor order. Providers are read in that
 * order too, so any side effects of resolving them happen in that sequence.
 */
package pl.norravia.homefeed.ui.banner;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.util.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.norravia.homefeed.ui.banner.data.BannerApiService;

/**
 * The empty scope metadata marks the binding as unscoped, so nothing here keeps a created
 * ViewModel. The qualifier metadata records that javax.inject.Named is used among the
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HomeFeedViewModel_Factory implements Factory<HomeFeedViewModel> {
  private final Provider<BannerApiService> clientProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  /**
   * The country code and the language code are both plain Strings, so their type cannot tell them
   * apart. Only their position in the constructor, create and newInstance keeps them apart, so
   * swapping the two arguments still compiles but passes the wrong values.
   */
  private final Provider<String> countryCodeProvider;

  private final Provider<String> languageCodeProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public HomeFeedViewModel_Factory(Provider<BannerApiService> clientProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<String> countryCodeProvider, Provider<String> languageCodeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Tracker> trackerProvider, Provider<ExperimentHelper> experimentHelperProvider) {
    this.clientProvider = clientProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.languageCodeProvider = languageCodeProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.trackerProvider = trackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public HomeFeedViewModel get() {
    // Every call resolves all eight providers again and builds a new HomeFeedViewModel. Two calls
    // give two separate instances, unless a provider itself hands back a shared object.
    return newInstance(clientProvider.get(), dispatchersProvider.get(), countryCodeProvider.get(), languageCodeProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get(), trackerProvider.get(), experimentHelperProvider.get());
  }

  /**
   * Only wraps the providers. None of them is called until get runs.
   */
  public static HomeFeedViewModel_Factory create(Provider<BannerApiService> clientProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<String> countryCodeProvider, Provider<String> languageCodeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Tracker> trackerProvider, Provider<ExperimentHelper> experimentHelperProvider) {
    return new HomeFeedViewModel_Factory(clientProvider, dispatchersProvider, countryCodeProvider, languageCodeProvider, sharedPreferencesProvider, gsonProvider, trackerProvider, experimentHelperProvider);
  }

  /**
   * Calls the constructor directly with values that are already resolved, skipping the providers.
   * Arguments must follow the constructor's parameter order.
   */
  public static HomeFeedViewModel newInstance(BannerApiService client,
      AppCoroutineDispatchers dispatchers, String countryCode, String languageCode,
      SharedPreferences sharedPreferences, Gson gson, Tracker tracker,
      ExperimentHelper experimentHelper) {
    return new HomeFeedViewModel(client, dispatchers, countryCode, languageCode, sharedPreferences, gson, tracker, experimentHelper);
  }
}
