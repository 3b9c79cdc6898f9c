/*
 * Creates ServicePointPickerViewModel instances from five providers: the SavedStateHandle, the
 * coroutine dispatchers, the open-hours formatting use case, a set of ServicePointRepository
 * values and the tracker. create stores the providers. get resolves all five again and passes them
 * to newInstance, which calls the constructor, so each call yields a separate view model.
 * newInstance can also be called directly with ready values.
 */
package com.norravia.delivery.pointpicker.ui;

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

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ServicePointPickerViewModel_Factory implements Factory<ServicePointPickerViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<GetOpenHoursAsStringUsecase> openHoursAsStringUsecaseProvider;

  /**
   * The repositories arrive as one Set, so the view model receives every bound
   * ServicePointRepository together rather than a single implementation.
   */
  private final Provider<Set<ServicePointRepository>> servicePointRepositorySetProvider;

  private final Provider<Tracker> trackerProvider;

  public ServicePointPickerViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<GetOpenHoursAsStringUsecase> openHoursAsStringUsecaseProvider,
      Provider<Set<ServicePointRepository>> servicePointRepositorySetProvider,
      Provider<Tracker> trackerProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.openHoursAsStringUsecaseProvider = openHoursAsStringUsecaseProvider;
    this.servicePointRepositorySetProvider = servicePointRepositorySetProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ServicePointPickerViewModel get() {
    // Providers are read in constructor parameter order; if one throws, the later ones are never
    // asked and no view model is built.
    return newInstance(stateHandleProvider.get(), dispatchersProvider.get(), openHoursAsStringUsecaseProvider.get(), servicePointRepositorySetProvider.get(), trackerProvider.get());
  }

  public static ServicePointPickerViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<GetOpenHoursAsStringUsecase> openHoursAsStringUsecaseProvider,
      Provider<Set<ServicePointRepository>> servicePointRepositorySetProvider,
      Provider<Tracker> trackerProvider) {
    return new ServicePointPickerViewModel_Factory(stateHandleProvider, dispatchersProvider, openHoursAsStringUsecaseProvider, servicePointRepositorySetProvider, trackerProvider);
  }

  public static ServicePointPickerViewModel newInstance(SavedStateHandle stateHandle,
      AppCoroutineDispatchers dispatchers,
      GetOpenHoursAsStringUsecase openHoursAsStringUsecase,
      Set<ServicePointRepository> servicePointRepositorySet, Tracker tracker) {
    // The arguments are not checked here; whatever the providers yielded, including the repository
    // set as given, goes straight to the constructor.
    return new ServicePointPickerViewModel(stateHandle, dispatchers, openHoursAsStringUsecase, servicePointRepositorySet, tracker);
  }
}
