/*
 * Builds PointPickerTextSearchViewModelImpl for Dagger from four providers: a closeable coroutine
 * scope, a SavedStateHandle, a SearchServicePoints and a TrackingHelper. get asks each provider
 * for a value and passes the values to newInstance, which calls the constructor. create is the
 * static way to build the factory. newInstance can also be called directly with values that are
 * already available, without going through providers.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker;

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
public final class PointPickerTextSearchViewModelImpl_Factory implements Factory<PointPickerTextSearchViewModelImpl> {
  private final Provider<CloseableCoroutineScope> coroutineScopeProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SearchServicePoints> searchServicePointsProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public PointPickerTextSearchViewModelImpl_Factory(
      Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchServicePoints> searchServicePointsProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.searchServicePointsProvider = searchServicePointsProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public PointPickerTextSearchViewModelImpl get() {
    // All four providers are queried on every get, so each call builds a new ViewModel. Unscoped
    // providers may also hand that ViewModel new dependency objects each time.
    return newInstance(coroutineScopeProvider.get(), savedStateHandleProvider.get(), searchServicePointsProvider.get(), trackingHelperProvider.get());
  }

  public static PointPickerTextSearchViewModelImpl_Factory create(
      Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchServicePoints> searchServicePointsProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new PointPickerTextSearchViewModelImpl_Factory(coroutineScopeProvider, savedStateHandleProvider, searchServicePointsProvider, trackingHelperProvider);
  }

  public static PointPickerTextSearchViewModelImpl newInstance(
      CloseableCoroutineScope coroutineScope, SavedStateHandle savedStateHandle,
      SearchServicePoints searchServicePoints, TrackingHelper trackingHelper) {
    // The arguments go to the constructor in this exact order: scope, saved state, search service,
    // tracking helper. Reordering the constructor parameters requires the same change here and in
    // get.
    return new PointPickerTextSearchViewModelImpl(coroutineScope, savedStateHandle, searchServicePoints, trackingHelper);
  }
}
