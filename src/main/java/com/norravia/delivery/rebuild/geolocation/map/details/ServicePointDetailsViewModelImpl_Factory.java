/*
 * Builds ServicePointDetailsViewModelImpl instances for Dagger from six Providers. On each get()
 * call it resolves the saved-state handle, both tracking factories, the details fetch factory, the
 * coroutine scope and the open-hours formatter in constructor order. It then passes them to
 * newInstance, which calls the view model constructor. Components use the static create method to
 * wire the providers. newInstance lets code that already has the dependencies build the view model
 * directly.
 */
package com.norravia.delivery.rebuild.geolocation.map.details;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.android.CloseableCoroutineScope;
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
public final class ServicePointDetailsViewModelImpl_Factory implements Factory<ServicePointDetailsViewModelImpl> {
  // Providers rather than resolved values, so each get() resolves dependencies at call time. The
  // six fields follow the argument order of newInstance.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TrackEventFactory> trackEventFactoryProvider;

  private final Provider<TrackEventWithTouchPointFactory> trackEventWithTouchPointFactoryProvider;

  private final Provider<FetchServicePointDetailsFactory> fetchServicePointDetailsFactoryProvider;

  private final Provider<CloseableCoroutineScope> coroutineScopeProvider;

  private final Provider<FormatOpenHours> formatOpenHoursProvider;

  // Stores the six providers without invoking any, so failures in resolving a dependency surface
  // only during get().
  public ServicePointDetailsViewModelImpl_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TrackEventFactory> trackEventFactoryProvider,
      Provider<TrackEventWithTouchPointFactory> trackEventWithTouchPointFactoryProvider,
      Provider<FetchServicePointDetailsFactory> fetchServicePointDetailsFactoryProvider,
      Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<FormatOpenHours> formatOpenHoursProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.trackEventFactoryProvider = trackEventFactoryProvider;
    this.trackEventWithTouchPointFactoryProvider = trackEventWithTouchPointFactoryProvider;
    this.fetchServicePointDetailsFactoryProvider = fetchServicePointDetailsFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.formatOpenHoursProvider = formatOpenHoursProvider;
  }

  @Override
  public ServicePointDetailsViewModelImpl get() {
    // Each provider is called once per get(), left to right. If one throws, the remaining
    // providers are not called and no view model is created.
    return newInstance(savedStateHandleProvider.get(), trackEventFactoryProvider.get(), trackEventWithTouchPointFactoryProvider.get(), fetchServicePointDetailsFactoryProvider.get(), coroutineScopeProvider.get(), formatOpenHoursProvider.get());
  }

  // Static entry point that only wraps the constructor. No null checks are made, so a missing
  // provider fails later, on get().
  public static ServicePointDetailsViewModelImpl_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TrackEventFactory> trackEventFactoryProvider,
      Provider<TrackEventWithTouchPointFactory> trackEventWithTouchPointFactoryProvider,
      Provider<FetchServicePointDetailsFactory> fetchServicePointDetailsFactoryProvider,
      Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<FormatOpenHours> formatOpenHoursProvider) {
    return new ServicePointDetailsViewModelImpl_Factory(savedStateHandleProvider, trackEventFactoryProvider, trackEventWithTouchPointFactoryProvider, fetchServicePointDetailsFactoryProvider, coroutineScopeProvider, formatOpenHoursProvider);
  }

  // Forwards already resolved dependencies unchanged, in the same order, to the
  // ServicePointDetailsViewModelImpl constructor.
  public static ServicePointDetailsViewModelImpl newInstance(SavedStateHandle savedStateHandle,
      TrackEventFactory trackEventFactory,
      TrackEventWithTouchPointFactory trackEventWithTouchPointFactory,
      FetchServicePointDetailsFactory fetchServicePointDetailsFactory,
      CloseableCoroutineScope coroutineScope, FormatOpenHours formatOpenHours) {
    return new ServicePointDetailsViewModelImpl(savedStateHandle, trackEventFactory, trackEventWithTouchPointFactory, fetchServicePointDetailsFactory, coroutineScope, formatOpenHours);
  }
}
