/*
 * Assembles a MyAdsViewModel from fourteen dependencies, each held as a Provider until get is
 * called. get asks every provider for a value in constructor order and hands them to newInstance,
 * which calls the MyAdsViewModel constructor. Nothing is cached, so each get builds a fresh view
 * model with freshly resolved dependencies. create and the public constructor are interchangeable
 * ways to build the factory, and newInstance lets a caller that already has the dependencies skip
 * the providers.
 */
package com.norravia.myads.impl.list;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.Country;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.util.Tracker;
import com.norravia.delivery.optin.kyc.OptInKycStatusProvider;
import com.norravia.delivery.optin.settings.DeliveryOptInSettingsProvider;
import com.norravia.myads.CSATvasEligibilityProvider;
import com.norravia.myads.counters.AdsCountersRepository;
import com.norravia.myads.impl.list.banner.vassuggester.VasSuggesterDatastore;
import com.norravia.myads.impl.list.datasource.MyAdsRepository;
import com.norravia.myads.impl.list.headers.discount.DiscountHelper;
import com.norravia.myads.impl.list.paging.PagerProvider;
import com.norravia.myads.impl.preferences.MyAdsPreferences;
import com.norravia.useraccounts.datacollection.DataCollectionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyAdsViewModel_Factory implements Factory<MyAdsViewModel> {
  /**
   * Supplies the SavedStateHandle passed as the first constructor argument; like the rest, it is
   * read anew on every get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DiscountHelper> discountHelperProvider;

  /**
   * Despite the name, this is a Provider of PagerProvider; in newInstance the parameter of the
   * same name is the PagerProvider itself, so keep the two apart when editing.
   */
  private final Provider<PagerProvider> pagerProvider;

  private final Provider<MyAdsPreferences> myAdsPreferencesProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<VasSuggesterDatastore> vasSuggesterDatastoreProvider;

  private final Provider<MyAdsRepository> myAdsRepositoryProvider;

  private final Provider<AdsCountersRepository> adsCountersRepositoryProvider;

  /**
   * Three dependencies arrive wrapped in java.util.Optional: this one, dataCollectionUtilsProvider
   * and kycStatusProvider. The factory passes each Optional through untouched, so an empty one
   * reaches MyAdsViewModel as is and must be handled there.
   */
  private final Provider<Optional<DeliveryOptInSettingsProvider>> deliveryOptInSettingsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider;

  private final Provider<Country> countryProvider;

  private final Provider<Optional<OptInKycStatusProvider>> kycStatusProvider;

  private final Provider<CSATvasEligibilityProvider> csatVASEligibilityProvider;

  /**
   * Stores the providers only and calls get on none of them, so constructing the factory triggers
   * no dependency creation.
   */
  public MyAdsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DiscountHelper> discountHelperProvider, Provider<PagerProvider> pagerProvider,
      Provider<MyAdsPreferences> myAdsPreferencesProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<VasSuggesterDatastore> vasSuggesterDatastoreProvider,
      Provider<MyAdsRepository> myAdsRepositoryProvider,
      Provider<AdsCountersRepository> adsCountersRepositoryProvider,
      Provider<Optional<DeliveryOptInSettingsProvider>> deliveryOptInSettingsProvider,
      Provider<Tracker> trackerProvider,
      Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider,
      Provider<Country> countryProvider,
      Provider<Optional<OptInKycStatusProvider>> kycStatusProvider,
      Provider<CSATvasEligibilityProvider> csatVASEligibilityProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.discountHelperProvider = discountHelperProvider;
    this.pagerProvider = pagerProvider;
    this.myAdsPreferencesProvider = myAdsPreferencesProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.vasSuggesterDatastoreProvider = vasSuggesterDatastoreProvider;
    this.myAdsRepositoryProvider = myAdsRepositoryProvider;
    this.adsCountersRepositoryProvider = adsCountersRepositoryProvider;
    this.deliveryOptInSettingsProvider = deliveryOptInSettingsProvider;
    this.trackerProvider = trackerProvider;
    this.dataCollectionUtilsProvider = dataCollectionUtilsProvider;
    this.countryProvider = countryProvider;
    this.kycStatusProvider = kycStatusProvider;
    this.csatVASEligibilityProvider = csatVASEligibilityProvider;
  }

  @Override
  public MyAdsViewModel get() {
    // Each provider's get is called exactly once per call, left to right in the order the
    // MyAdsViewModel constructor expects. Any provider that throws aborts the build before a view
    // model exists. For example, two calls to get make two view models and call every provider
    // twice.
    return newInstance(savedStateHandleProvider.get(), discountHelperProvider.get(), pagerProvider.get(), myAdsPreferencesProvider.get(), experimentHelperProvider.get(), vasSuggesterDatastoreProvider.get(), myAdsRepositoryProvider.get(), adsCountersRepositoryProvider.get(), deliveryOptInSettingsProvider.get(), trackerProvider.get(), dataCollectionUtilsProvider.get(), countryProvider.get(), kycStatusProvider.get(), csatVASEligibilityProvider.get());
  }

  /**
   * Equivalent to the constructor with the same fourteen providers in the same order. Adding a
   * dependency means changing the fields, constructor, create, get and newInstance together.
   */
  public static MyAdsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DiscountHelper> discountHelperProvider, Provider<PagerProvider> pagerProvider,
      Provider<MyAdsPreferences> myAdsPreferencesProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<VasSuggesterDatastore> vasSuggesterDatastoreProvider,
      Provider<MyAdsRepository> myAdsRepositoryProvider,
      Provider<AdsCountersRepository> adsCountersRepositoryProvider,
      Provider<Optional<DeliveryOptInSettingsProvider>> deliveryOptInSettingsProvider,
      Provider<Tracker> trackerProvider,
      Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider,
      Provider<Country> countryProvider,
      Provider<Optional<OptInKycStatusProvider>> kycStatusProvider,
      Provider<CSATvasEligibilityProvider> csatVASEligibilityProvider) {
    return new MyAdsViewModel_Factory(savedStateHandleProvider, discountHelperProvider, pagerProvider, myAdsPreferencesProvider, experimentHelperProvider, vasSuggesterDatastoreProvider, myAdsRepositoryProvider, adsCountersRepositoryProvider, deliveryOptInSettingsProvider, trackerProvider, dataCollectionUtilsProvider, countryProvider, kycStatusProvider, csatVASEligibilityProvider);
  }

  /**
   * Plain construction with no provider lookup; the argument order matches the MyAdsViewModel
   * constructor position by position. The three Optional parameters differ only in type argument,
   * so the compiler's generic checks are what keep them from being swapped.
   */
  public static MyAdsViewModel newInstance(SavedStateHandle savedStateHandle,
      DiscountHelper discountHelper, PagerProvider pagerProvider,
      MyAdsPreferences myAdsPreferences, ExperimentHelper experimentHelper,
      VasSuggesterDatastore vasSuggesterDatastore, MyAdsRepository myAdsRepository,
      AdsCountersRepository adsCountersRepository,
      Optional<DeliveryOptInSettingsProvider> deliveryOptInSettingsProvider, Tracker tracker,
      Optional<DataCollectionUtils> dataCollectionUtils, Country country,
      Optional<OptInKycStatusProvider> kycStatusProvider,
      CSATvasEligibilityProvider csatVASEligibilityProvider) {
    return new MyAdsViewModel(savedStateHandle, discountHelper, pagerProvider, myAdsPreferences, experimentHelper, vasSuggesterDatastore, myAdsRepository, adsCountersRepository, deliveryOptInSettingsProvider, tracker, dataCollectionUtils, country, kycStatusProvider, csatVASEligibilityProvider);
  }
}
