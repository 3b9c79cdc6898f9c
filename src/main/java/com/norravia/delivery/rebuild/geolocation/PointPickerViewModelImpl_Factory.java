/*
 * Builds PointPickerViewModelImpl for Dagger from five providers: a closeable coroutine scope, the
 * tracking event and page factories, a SavedStateHandle and the Locale. get pulls a value from
 * every provider on each call and passes them by position to the constructor through newInstance.
 * The argument order in newInstance must therefore match the constructor's parameter order, or
 * values of differing types will fail to compile. The map binding in
 * PointPickerViewModelImpl_HiltModules relies on this factory whenever Hilt asks for the view
 * model.
 */
package com.norravia.delivery.rebuild.geolocation;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.android.CloseableCoroutineScope;
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventFactory;
import com.norravia.delivery.rebuild.geolocation.tracking.TrackPageFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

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
public final class PointPickerViewModelImpl_Factory implements Factory<PointPickerViewModelImpl> {
  private final Provider<CloseableCoroutineScope> coroutineScopeProvider;

  private final Provider<TrackEventFactory> trackEventFactoryProvider;

  private final Provider<TrackPageFactory> trackPageFactoryProvider;

  // In Hilt the SavedStateHandle is bound in the view-model component, where BindsModule is
  // installed, so each view model receives the handle of its own owner.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Locale> localeProvider;

  public PointPickerViewModelImpl_Factory(Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<TrackEventFactory> trackEventFactoryProvider,
      Provider<TrackPageFactory> trackPageFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Locale> localeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.trackEventFactoryProvider = trackEventFactoryProvider;
    this.trackPageFactoryProvider = trackPageFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public PointPickerViewModelImpl get() {
    // Every provider is read on each call, so two view models share a dependency only when that
    // dependency's own binding is scoped.
    return newInstance(coroutineScopeProvider.get(), trackEventFactoryProvider.get(), trackPageFactoryProvider.get(), savedStateHandleProvider.get(), localeProvider.get());
  }

  public static PointPickerViewModelImpl_Factory create(
      Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<TrackEventFactory> trackEventFactoryProvider,
      Provider<TrackPageFactory> trackPageFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Locale> localeProvider) {
    return new PointPickerViewModelImpl_Factory(coroutineScopeProvider, trackEventFactoryProvider, trackPageFactoryProvider, savedStateHandleProvider, localeProvider);
  }

  // Static, so a caller that already holds all five values can build the view model without
  // creating providers.
  public static PointPickerViewModelImpl newInstance(CloseableCoroutineScope coroutineScope,
      TrackEventFactory trackEventFactory, TrackPageFactory trackPageFactory,
      SavedStateHandle savedStateHandle, Locale locale) {
    return new PointPickerViewModelImpl(coroutineScope, trackEventFactory, trackPageFactory, savedStateHandle, locale);
  }
}
