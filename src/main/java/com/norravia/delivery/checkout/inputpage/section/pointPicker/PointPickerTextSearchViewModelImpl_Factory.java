/*
 * Builds PointPickerTextSearchViewModelImpl for Dagger from four dependencies: a
 * CloseableCoroutineScope, a SavedStateHandle, a SearchServicePoints and a TrackingHelper. get
 * reads all four providers and passes the values to newInstance in constructor order, so every
 * call produces a new view model with freshly fetched dependencies. create wraps the providers,
 * while newInstance takes ready values.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.android.CloseableCoroutineScope;
import com.norravia.delivery.sectionflow.tracking.TrackingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.checkout.Checkout")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PointPickerTextSearchViewModelImpl_Factory implements Factory<PointPickerTextSearchViewModelImpl> {
  private final Provider<CloseableCoroutineScope> coroutineScopeProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Backed at runtime by the binding that PointPickerModule_ProvideSearchPickupPointsFactory
  // supplies.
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
    // The argument order must match the positions of newInstance's parameters. Each provider is
    // queried once per call.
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
    return new PointPickerTextSearchViewModelImpl(coroutineScope, savedStateHandle, searchServicePoints, trackingHelper);
  }
}
