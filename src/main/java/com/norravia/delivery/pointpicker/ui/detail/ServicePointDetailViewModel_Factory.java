/*
 * Builds ServicePointDetailViewModel instances from five providers: the saved state handle,
 * coroutine dispatchers, the open-hours use case, a set of service point repositories and a
 * tracker. The providers are stored once at construction. Each get call pulls a value from every
 * provider and passes them, in constructor order, to newInstance.
 */
package com.norravia.delivery.pointpicker.ui.detail;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.util.Tracker;
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase;
import com.norravia.delivery.pointpicker.pub.ServicePointRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicePointDetailViewModel_Factory implements Factory<ServicePointDetailViewModel> {
  /**
   * Supplies the SavedStateHandle; it is read on every get call, so each view model receives
   * whatever handle the provider yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<GetOpenHoursAsStringUsecase> openHoursAsStringUsecaseProvider;

  /**
   * Provides the repository set as one value, so the view model receives the whole set in a single
   * argument rather than individual repositories.
   */
  private final Provider<Set<ServicePointRepository>> servicePointRepositorySetProvider;

  private final Provider<Tracker> trackerProvider;

  public ServicePointDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<GetOpenHoursAsStringUsecase> openHoursAsStringUsecaseProvider,
      Provider<Set<ServicePointRepository>> servicePointRepositorySetProvider,
      Provider<Tracker> trackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.openHoursAsStringUsecaseProvider = openHoursAsStringUsecaseProvider;
    this.servicePointRepositorySetProvider = servicePointRepositorySetProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ServicePointDetailViewModel get() {
    // Calls every provider anew for each view model. Whether two view models share a dependency
    // instance depends on how that provider is scoped, not on this factory.
    return newInstance(savedStateHandleProvider.get(), dispatchersProvider.get(), openHoursAsStringUsecaseProvider.get(), servicePointRepositorySetProvider.get(), trackerProvider.get());
  }

  public static ServicePointDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<GetOpenHoursAsStringUsecase> openHoursAsStringUsecaseProvider,
      Provider<Set<ServicePointRepository>> servicePointRepositorySetProvider,
      Provider<Tracker> trackerProvider) {
    return new ServicePointDetailViewModel_Factory(savedStateHandleProvider, dispatchersProvider, openHoursAsStringUsecaseProvider, servicePointRepositorySetProvider, trackerProvider);
  }

  /**
   * Builds the view model without providers; get uses it and callers can use it directly. The five
   * values are passed by position, so their order must match the view model constructor.
   */
  public static ServicePointDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      AppCoroutineDispatchers dispatchers,
      GetOpenHoursAsStringUsecase openHoursAsStringUsecase,
      Set<ServicePointRepository> servicePointRepositorySet, Tracker tracker) {
    return new ServicePointDetailViewModel(savedStateHandle, dispatchers, openHoursAsStringUsecase, servicePointRepositorySet, tracker);
  }
}
