/*
 * Builds ServicePointPickerViewModel objects from five providers: saved state, coroutine
 * dispatchers, the map items use case, the nearby points use case and a locale. get asks every
 * provider for one value each time and passes them in constructor order to newInstance. So each
 * call brings a new view model built from freshly requested values.
 */
package com.norravia.delivery.returns.point.picker;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.returns.point.ReturnsMapItemsUseCase;
import com.norravia.delivery.returns.point.picker.list.ReturnsNearByPointsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

/**
 * No scope is recorded and nothing here caches, so each get builds a separate view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicePointPickerViewModel_Factory implements Factory<ServicePointPickerViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<ReturnsMapItemsUseCase> returnsMapItemsUseCaseProvider;

  private final Provider<ReturnsNearByPointsUseCase> nearByPointsUseCaseProvider;

  private final Provider<Locale> localeProvider;

  public ServicePointPickerViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ReturnsMapItemsUseCase> returnsMapItemsUseCaseProvider,
      Provider<ReturnsNearByPointsUseCase> nearByPointsUseCaseProvider,
      Provider<Locale> localeProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.returnsMapItemsUseCaseProvider = returnsMapItemsUseCaseProvider;
    this.nearByPointsUseCaseProvider = nearByPointsUseCaseProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public ServicePointPickerViewModel get() {
    // Arguments are evaluated left to right, so the saved state handle is fetched first and the
    // locale last; newInstance receives all five values already resolved.
    return newInstance(stateHandleProvider.get(), dispatchersProvider.get(), returnsMapItemsUseCaseProvider.get(), nearByPointsUseCaseProvider.get(), localeProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the providers without calling any of them, so
   * nothing is resolved until get.
   */
  public static ServicePointPickerViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ReturnsMapItemsUseCase> returnsMapItemsUseCaseProvider,
      Provider<ReturnsNearByPointsUseCase> nearByPointsUseCaseProvider,
      Provider<Locale> localeProvider) {
    return new ServicePointPickerViewModel_Factory(stateHandleProvider, dispatchersProvider, returnsMapItemsUseCaseProvider, nearByPointsUseCaseProvider, localeProvider);
  }

  /**
   * Takes already resolved dependencies and calls the constructor directly, so a caller that holds
   * its own values needs no providers.
   */
  public static ServicePointPickerViewModel newInstance(SavedStateHandle stateHandle,
      AppCoroutineDispatchers dispatchers, ReturnsMapItemsUseCase returnsMapItemsUseCase,
      ReturnsNearByPointsUseCase nearByPointsUseCase, Locale locale) {
    return new ServicePointPickerViewModel(stateHandle, dispatchers, returnsMapItemsUseCase, nearByPointsUseCase, locale);
  }
}
