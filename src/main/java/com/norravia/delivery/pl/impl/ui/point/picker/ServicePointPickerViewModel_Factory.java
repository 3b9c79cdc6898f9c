/*
 * Supplies ServicePointPickerViewModel instances from five providers: the SavedStateHandle, the
 * app coroutine dispatchers, MapItemsUseCase, NearByPointsUseCase and a Locale. get() resolves all
 * five on each call and passes them to newInstance in constructor order, so every call yields a
 * new view model. create() only wraps the providers, and nothing is resolved until get() runs.
 */
package com.norravia.delivery.pl.impl.ui.point.picker;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.pl.impl.domain.usecases.MapItemsUseCase;
import com.norravia.delivery.pl.impl.ui.point.picker.list.NearByPointsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicePointPickerViewModel_Factory implements Factory<ServicePointPickerViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<MapItemsUseCase> mapItemsUseCaseProvider;

  private final Provider<NearByPointsUseCase> nearByPointsUseCaseProvider;

  private final Provider<Locale> localeProvider;

  public ServicePointPickerViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<MapItemsUseCase> mapItemsUseCaseProvider,
      Provider<NearByPointsUseCase> nearByPointsUseCaseProvider, Provider<Locale> localeProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.mapItemsUseCaseProvider = mapItemsUseCaseProvider;
    this.nearByPointsUseCaseProvider = nearByPointsUseCaseProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public ServicePointPickerViewModel get() {
    // None of the five values are cached here, so whether each one is shared depends on how its
    // own binding is scoped.
    return newInstance(stateHandleProvider.get(), dispatchersProvider.get(), mapItemsUseCaseProvider.get(), nearByPointsUseCaseProvider.get(), localeProvider.get());
  }

  public static ServicePointPickerViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<MapItemsUseCase> mapItemsUseCaseProvider,
      Provider<NearByPointsUseCase> nearByPointsUseCaseProvider,
      Provider<Locale> localeProvider) {
    return new ServicePointPickerViewModel_Factory(stateHandleProvider, dispatchersProvider, mapItemsUseCaseProvider, nearByPointsUseCaseProvider, localeProvider);
  }

  /**
   * Argument order matches the constructor: handle, dispatchers, map items use case, nearby points
   * use case, locale. The static form lets callers with resolved values skip the providers.
   */
  public static ServicePointPickerViewModel newInstance(SavedStateHandle stateHandle,
      AppCoroutineDispatchers dispatchers, MapItemsUseCase mapItemsUseCase,
      NearByPointsUseCase nearByPointsUseCase, Locale locale) {
    return new ServicePointPickerViewModel(stateHandle, dispatchers, mapItemsUseCase, nearByPointsUseCase, locale);
  }
}
