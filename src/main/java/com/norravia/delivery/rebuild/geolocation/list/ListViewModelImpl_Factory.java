/*
 * Builds ListViewModelImpl instances for Dagger. Seven Providers are held. Each get() call takes
 * one value from every provider, in constructor order, and passes them to newInstance, which calls
 * the view model's constructor. Components wire the factory through the static create method.
 * newInstance lets callers that already hold the dependencies skip the providers. The factory
 * keeps no state beyond the providers, so whether get() hands out shared or new dependencies
 * depends on how each Provider is scoped.
 */
package com.norravia.delivery.rebuild.geolocation.list;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.android.CloseableCoroutineScope;
import com.norravia.delivery.rebuild.geolocation.CalculateDistanceInMeters;
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventFactory;
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventWithTouchPointFactory;
import com.norravia.delivery.rebuild.publicApi.FormatOpenHours;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ListViewModelImpl_Factory implements Factory<ListViewModelImpl> {
  // Providers are stored instead of resolved values so that each get() call resolves its
  // dependencies at that moment. The seven fields mirror the argument order of newInstance and the
  // view model constructor.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TrackEventFactory> trackEventFactoryProvider;

  private final Provider<TrackEventWithTouchPointFactory> trackEventWithTouchPointFactoryProvider;

  private final Provider<FetchNearbyServicePointsFactory> fetchNearbyServicePointsFactoryProvider;

  private final Provider<CloseableCoroutineScope> coroutineScopeProvider;

  private final Provider<FormatOpenHours> formatOpenHoursProvider;

  private final Provider<CalculateDistanceInMeters> calculateDistanceInMetersProvider;

  // Only stores the providers and calls none of them, so a provider that fails to produce its
  // value fails during get(), not here.
  public ListViewModelImpl_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TrackEventFactory> trackEventFactoryProvider,
      Provider<TrackEventWithTouchPointFactory> trackEventWithTouchPointFactoryProvider,
      Provider<FetchNearbyServicePointsFactory> fetchNearbyServicePointsFactoryProvider,
      Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<FormatOpenHours> formatOpenHoursProvider,
      Provider<CalculateDistanceInMeters> calculateDistanceInMetersProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.trackEventFactoryProvider = trackEventFactoryProvider;
    this.trackEventWithTouchPointFactoryProvider = trackEventWithTouchPointFactoryProvider;
    this.fetchNearbyServicePointsFactoryProvider = fetchNearbyServicePointsFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.formatOpenHoursProvider = formatOpenHoursProvider;
    this.calculateDistanceInMetersProvider = calculateDistanceInMetersProvider;
  }

  @Override
  public ListViewModelImpl get() {
    // Each provider is asked exactly once per call, left to right. If any provider throws, no view
    // model is built and the exception reaches the caller.
    return newInstance(savedStateHandleProvider.get(), trackEventFactoryProvider.get(), trackEventWithTouchPointFactoryProvider.get(), fetchNearbyServicePointsFactoryProvider.get(), coroutineScopeProvider.get(), formatOpenHoursProvider.get(), calculateDistanceInMetersProvider.get());
  }

  // Static entry point that only wraps the constructor. No argument is checked, so a null provider
  // shows up as a NullPointerException on the first get().
  public static ListViewModelImpl_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TrackEventFactory> trackEventFactoryProvider,
      Provider<TrackEventWithTouchPointFactory> trackEventWithTouchPointFactoryProvider,
      Provider<FetchNearbyServicePointsFactory> fetchNearbyServicePointsFactoryProvider,
      Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<FormatOpenHours> formatOpenHoursProvider,
      Provider<CalculateDistanceInMeters> calculateDistanceInMetersProvider) {
    return new ListViewModelImpl_Factory(savedStateHandleProvider, trackEventFactoryProvider, trackEventWithTouchPointFactoryProvider, fetchNearbyServicePointsFactoryProvider, coroutineScopeProvider, formatOpenHoursProvider, calculateDistanceInMetersProvider);
  }

  // Takes already resolved dependencies and forwards them unchanged, in the same order, to the
  // ListViewModelImpl constructor, so code outside the providers can build one directly.
  public static ListViewModelImpl newInstance(SavedStateHandle savedStateHandle,
      TrackEventFactory trackEventFactory,
      TrackEventWithTouchPointFactory trackEventWithTouchPointFactory,
      FetchNearbyServicePointsFactory fetchNearbyServicePointsFactory,
      CloseableCoroutineScope coroutineScope, FormatOpenHours formatOpenHours,
      CalculateDistanceInMeters calculateDistanceInMeters) {
    return new ListViewModelImpl(savedStateHandle, trackEventFactory, trackEventWithTouchPointFactory, fetchNearbyServicePointsFactory, coroutineScope, formatOpenHours, calculateDistanceInMeters);
  }
}
