/*
 * Builds BannerManager instances for Dagger from six dependencies. The factory keeps one provider
 * per dependency, and get() pulls one value from each provider and passes them to newInstance in
 * the order of the BannerManager constructor. create() is the static entry that wraps the
 * providers. newInstance lets a caller that already holds every dependency build a manager without
 * going through providers. Nothing is cached, so every get() returns a new BannerManager.
 */
package com.norravia.myads.impl.list.banner;

import com.norravia.common.core.Country;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.myads.impl.list.banner.vassuggester.VasSuggesterDatastore;
import com.norravia.myads.impl.preferences.MyAdsPreferences;
import com.norravia.myads.impl.utils.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerManager_Factory implements Factory<BannerManager> {
  /**
   * The provider fields are final and set once in the constructor. None is resolved until get()
   * runs, so building the factory builds none of the dependencies.
   */
  private final Provider<VasSuggesterDatastore> vasSuggesterDatastoreProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<MyAdsPreferences> preferencesProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Country> countryProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public BannerManager_Factory(Provider<VasSuggesterDatastore> vasSuggesterDatastoreProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<MyAdsPreferences> preferencesProvider, Provider<TimeProvider> timeProvider,
      Provider<Country> countryProvider, Provider<ExperimentHelper> experimentHelperProvider) {
    this.vasSuggesterDatastoreProvider = vasSuggesterDatastoreProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.timeProvider = timeProvider;
    this.countryProvider = countryProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public BannerManager get() {
    // Each call constructs a separate BannerManager. If any provider throws here, the exception
    // leaves get() and no manager is built.
    return newInstance(vasSuggesterDatastoreProvider.get(), bugTrackerProvider.get(), preferencesProvider.get(), timeProvider.get(), countryProvider.get(), experimentHelperProvider.get());
  }

  public static BannerManager_Factory create(
      Provider<VasSuggesterDatastore> vasSuggesterDatastoreProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<MyAdsPreferences> preferencesProvider, Provider<TimeProvider> timeProvider,
      Provider<Country> countryProvider, Provider<ExperimentHelper> experimentHelperProvider) {
    return new BannerManager_Factory(vasSuggesterDatastoreProvider, bugTrackerProvider, preferencesProvider, timeProvider, countryProvider, experimentHelperProvider);
  }

  /**
   * This is the only place in the class that calls the BannerManager constructor. A change to that
   * constructor's parameters has to be mirrored here, in get() and in create().
   */
  public static BannerManager newInstance(VasSuggesterDatastore vasSuggesterDatastore,
      BugTrackerInterface bugTracker, MyAdsPreferences preferences, TimeProvider timeProvider,
      Country country, ExperimentHelper experimentHelper) {
    return new BannerManager(vasSuggesterDatastore, bugTracker, preferences, timeProvider, country, experimentHelper);
  }
}
