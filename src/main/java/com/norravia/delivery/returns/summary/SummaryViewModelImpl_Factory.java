/*
 * Creates SummaryViewModelImpl for Dagger from eight dependencies: the saved state handle,
 * coroutine dispatchers, three return use cases, the return repository, a tracking helper and an
 * open-hours formatter. The factory stores one Provider per dependency. get resolves all eight in
 * constructor order and passes them to newInstance, which calls the constructor. create is the
 * static entry that builds the factory from the same eight providers.
 */
package com.norravia.delivery.returns.summary;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase;
import com.norravia.delivery.returns.domain.ReturnRepository;
import com.norravia.delivery.returns.domain.usecase.GetReturnSpecsUseCase;
import com.norravia.delivery.returns.domain.usecase.GetReturnsOverviewUseCase;
import com.norravia.delivery.returns.domain.usecase.GetServicePointLabelUseCase;
import com.norravia.delivery.returns.tracking.TrackerHelper;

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
    "KotlinInternalInJava"
})
public final class SummaryViewModelImpl_Factory implements Factory<SummaryViewModelImpl> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  // Holds the GetReturnSpecsUseCase dependency. Dagger matches it by its type; the field name
  // plays no part in the binding.
  private final Provider<GetReturnSpecsUseCase> getReturnsChunksProvider;

  private final Provider<GetReturnsOverviewUseCase> getReturnsOverviewUseCaseProvider;

  private final Provider<ReturnRepository> returnRepositoryProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  // The type comes from the pointpicker pub package, so this ViewModel relies on that package's
  // public API for opening-hours text.
  private final Provider<GetOpenHoursAsStringUsecase> getOpenHoursAsStringProvider;

  private final Provider<GetServicePointLabelUseCase> getServicePointLabelProvider;

  // The parameter order here matches create, newInstance and the SummaryViewModelImpl constructor.
  // If the constructor changes, all four lists and get must change together. All eight parameter
  // types differ, so a misordered argument fails to compile rather than passing the wrong object.
  public SummaryViewModelImpl_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<GetReturnSpecsUseCase> getReturnsChunksProvider,
      Provider<GetReturnsOverviewUseCase> getReturnsOverviewUseCaseProvider,
      Provider<ReturnRepository> returnRepositoryProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<GetOpenHoursAsStringUsecase> getOpenHoursAsStringProvider,
      Provider<GetServicePointLabelUseCase> getServicePointLabelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getReturnsChunksProvider = getReturnsChunksProvider;
    this.getReturnsOverviewUseCaseProvider = getReturnsOverviewUseCaseProvider;
    this.returnRepositoryProvider = returnRepositoryProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.getOpenHoursAsStringProvider = getOpenHoursAsStringProvider;
    this.getServicePointLabelProvider = getServicePointLabelProvider;
  }

  @Override
  public SummaryViewModelImpl get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the listed
    // order. The savedStateHandle is fetched first and getServicePointLabel last. Each call
    // produces a separate SummaryViewModelImpl.
    return newInstance(savedStateHandleProvider.get(), dispatchersProvider.get(), getReturnsChunksProvider.get(), getReturnsOverviewUseCaseProvider.get(), returnRepositoryProvider.get(), trackerHelperProvider.get(), getOpenHoursAsStringProvider.get(), getServicePointLabelProvider.get());
  }

  public static SummaryViewModelImpl_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<GetReturnSpecsUseCase> getReturnsChunksProvider,
      Provider<GetReturnsOverviewUseCase> getReturnsOverviewUseCaseProvider,
      Provider<ReturnRepository> returnRepositoryProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<GetOpenHoursAsStringUsecase> getOpenHoursAsStringProvider,
      Provider<GetServicePointLabelUseCase> getServicePointLabelProvider) {
    return new SummaryViewModelImpl_Factory(savedStateHandleProvider, dispatchersProvider, getReturnsChunksProvider, getReturnsOverviewUseCaseProvider, returnRepositoryProvider, trackerHelperProvider, getOpenHoursAsStringProvider, getServicePointLabelProvider);
  }

  // Static so code that already holds the eight values can build the ViewModel without any
  // providers. This method adds no null checks of its own and passes its arguments straight to the
  // constructor.
  public static SummaryViewModelImpl newInstance(SavedStateHandle savedStateHandle,
      AppCoroutineDispatchers dispatchers, GetReturnSpecsUseCase getReturnsChunks,
      GetReturnsOverviewUseCase getReturnsOverviewUseCase,
      ReturnRepository returnRepository, TrackerHelper trackerHelper,
      GetOpenHoursAsStringUsecase getOpenHoursAsString,
      GetServicePointLabelUseCase getServicePointLabel) {
    return new SummaryViewModelImpl(savedStateHandle, dispatchers, getReturnsChunks, getReturnsOverviewUseCase, returnRepository, trackerHelper, getOpenHoursAsString, getServicePointLabel);
  }
}
