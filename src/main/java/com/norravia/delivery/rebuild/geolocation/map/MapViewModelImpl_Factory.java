/*
 * Builds MapViewModelImpl instances for Dagger from four Providers. Each get() resolves the
 * saved-state handle, the service-point fetch factory, the tracking factory and the coroutine
 * scope, in that order. It hands them to newInstance, which calls the view model constructor. The
 * static create method wires the providers; newInstance serves callers that already hold the
 * values.
 */
package com.norravia.delivery.rebuild.geolocation.map;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.android.CloseableCoroutineScope;
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventFactory;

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
public final class MapViewModelImpl_Factory implements Factory<MapViewModelImpl> {
  // Held as Providers so dependencies are resolved per get() call. Field order matches the
  // constructor argument order used in newInstance.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FetchServicePointsFactory> fetchServicePointsFactoryProvider;

  private final Provider<TrackEventFactory> trackEventFactoryProvider;

  private final Provider<CloseableCoroutineScope> coroutineScopeProvider;

  // Only stores the providers; nothing is resolved until get().
  public MapViewModelImpl_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FetchServicePointsFactory> fetchServicePointsFactoryProvider,
      Provider<TrackEventFactory> trackEventFactoryProvider,
      Provider<CloseableCoroutineScope> coroutineScopeProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fetchServicePointsFactoryProvider = fetchServicePointsFactoryProvider;
    this.trackEventFactoryProvider = trackEventFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public MapViewModelImpl get() {
    // Calls each provider once, left to right. An exception from any provider stops construction
    // and propagates.
    return newInstance(savedStateHandleProvider.get(), fetchServicePointsFactoryProvider.get(), trackEventFactoryProvider.get(), coroutineScopeProvider.get());
  }

  // Wraps the constructor without checks, so a null provider only fails on the first get().
  public static MapViewModelImpl_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FetchServicePointsFactory> fetchServicePointsFactoryProvider,
      Provider<TrackEventFactory> trackEventFactoryProvider,
      Provider<CloseableCoroutineScope> coroutineScopeProvider) {
    return new MapViewModelImpl_Factory(savedStateHandleProvider, fetchServicePointsFactoryProvider, trackEventFactoryProvider, coroutineScopeProvider);
  }

  // Passes the resolved dependencies straight to the MapViewModelImpl constructor in the same
  // order.
  public static MapViewModelImpl newInstance(SavedStateHandle savedStateHandle,
      FetchServicePointsFactory fetchServicePointsFactory, TrackEventFactory trackEventFactory,
      CloseableCoroutineScope coroutineScope) {
    return new MapViewModelImpl(savedStateHandle, fetchServicePointsFactory, trackEventFactory, coroutineScope);
  }
}
