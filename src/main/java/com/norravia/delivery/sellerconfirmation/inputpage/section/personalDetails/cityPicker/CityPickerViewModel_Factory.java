/*
 * Builds CityPickerViewModel instances from four providers: a closeable coroutine scope, the
 * SavedStateHandle, a SearchCities use case and a TrackingHelper qualified by SellerConfirmation.
 * get() pulls one value from each provider on every call and hands them to newInstance.
 * newInstance is the only place here that invokes the view model's constructor. create() and the
 * public constructor give the same kind of factory.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.android.CloseableCoroutineScope;
import com.norravia.delivery.sectionflow.tracking.TrackingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.sellerconfirmation.SellerConfirmation")
@DaggerGenerated
public final class CityPickerViewModel_Factory implements Factory<CityPickerViewModel> {
  private final Provider<CloseableCoroutineScope> coroutineScopeProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SearchCities> searchCitiesProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public CityPickerViewModel_Factory(Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchCities> searchCitiesProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.searchCitiesProvider = searchCitiesProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public CityPickerViewModel get() {
    // Providers are read in constructor-parameter order. Every call yields a new view model, so
    // any reuse of an instance must be handled by whoever calls get().
    return newInstance(coroutineScopeProvider.get(), savedStateHandleProvider.get(), searchCitiesProvider.get(), trackingHelperProvider.get());
  }

  public static CityPickerViewModel_Factory create(
      Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchCities> searchCitiesProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new CityPickerViewModel_Factory(coroutineScopeProvider, savedStateHandleProvider, searchCitiesProvider, trackingHelperProvider);
  }

  public static CityPickerViewModel newInstance(CloseableCoroutineScope coroutineScope,
      SavedStateHandle savedStateHandle, SearchCities searchCities,
      TrackingHelper trackingHelper) {
    // The argument order must match the CityPickerViewModel constructor. Changing that constructor
    // needs the same change here, in get() and in the provider fields.
    return new CityPickerViewModel(coroutineScope, savedStateHandle, searchCities, trackingHelper);
  }
}
