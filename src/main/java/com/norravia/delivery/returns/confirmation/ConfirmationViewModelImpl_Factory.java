/*
 * Creates ConfirmationViewModelImpl instances from nine providers covering saved state, coroutine
 * dispatchers, several returns use cases, a tracker helper, and open-hours and label lookups.
 * get() resolves every provider and hands the values to newInstance, which calls the view model
 * constructor with them in the same positional order. The create and newInstance methods are
 * static, so a caller can build the factory or the view model without an instance. Only the
 * providers are stored; no view model is cached.
 */
package com.norravia.delivery.returns.confirmation;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase;
import com.norravia.delivery.returns.domain.usecase.GetReturnSpecsUseCase;
import com.norravia.delivery.returns.domain.usecase.GetReturnsOverviewUseCase;
import com.norravia.delivery.returns.domain.usecase.GetServicePointLabelUseCase;
import com.norravia.delivery.returns.domain.usecase.NextFulfillmentUseCase;
import com.norravia.delivery.returns.domain.usecase.SubmitUseCases;
import com.norravia.delivery.returns.tracking.TrackerHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmationViewModelImpl_Factory implements Factory<ConfirmationViewModelImpl> {
  /**
   * The SavedStateHandle provider is asked on each get(), so each built view model receives
   * whatever handle that provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<GetReturnSpecsUseCase> getReturnSpecsProvider;

  private final Provider<GetReturnsOverviewUseCase> getReturnsOverviewUseCaseProvider;

  private final Provider<SubmitUseCases> submitUseCasesProvider;

  private final Provider<NextFulfillmentUseCase> nextFulfillmentUseCasesProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<GetOpenHoursAsStringUsecase> getOpenHoursAsStringProvider;

  private final Provider<GetServicePointLabelUseCase> getServicePointLabelProvider;

  /**
   * Only stores the nine providers; nothing is resolved here.
   */
  public ConfirmationViewModelImpl_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<GetReturnSpecsUseCase> getReturnSpecsProvider,
      Provider<GetReturnsOverviewUseCase> getReturnsOverviewUseCaseProvider,
      Provider<SubmitUseCases> submitUseCasesProvider,
      Provider<NextFulfillmentUseCase> nextFulfillmentUseCasesProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<GetOpenHoursAsStringUsecase> getOpenHoursAsStringProvider,
      Provider<GetServicePointLabelUseCase> getServicePointLabelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getReturnSpecsProvider = getReturnSpecsProvider;
    this.getReturnsOverviewUseCaseProvider = getReturnsOverviewUseCaseProvider;
    this.submitUseCasesProvider = submitUseCasesProvider;
    this.nextFulfillmentUseCasesProvider = nextFulfillmentUseCasesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.getOpenHoursAsStringProvider = getOpenHoursAsStringProvider;
    this.getServicePointLabelProvider = getServicePointLabelProvider;
  }

  /**
   * Each call fetches all nine values afresh and constructs a new view model, so two calls give
   * two distinct ConfirmationViewModelImpl objects even when providers return shared dependencies.
   */
  @Override
  public ConfirmationViewModelImpl get() {
    // Arguments follow newInstance's parameter order, and Java evaluates them left to right, so a
    // throwing provider stops the later ones from being asked.
    return newInstance(savedStateHandleProvider.get(), dispatchersProvider.get(), getReturnSpecsProvider.get(), getReturnsOverviewUseCaseProvider.get(), submitUseCasesProvider.get(), nextFulfillmentUseCasesProvider.get(), trackerHelperProvider.get(), getOpenHoursAsStringProvider.get(), getServicePointLabelProvider.get());
  }

  /**
   * Wraps the providers without querying any of them.
   */
  public static ConfirmationViewModelImpl_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<GetReturnSpecsUseCase> getReturnSpecsProvider,
      Provider<GetReturnsOverviewUseCase> getReturnsOverviewUseCaseProvider,
      Provider<SubmitUseCases> submitUseCasesProvider,
      Provider<NextFulfillmentUseCase> nextFulfillmentUseCasesProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<GetOpenHoursAsStringUsecase> getOpenHoursAsStringProvider,
      Provider<GetServicePointLabelUseCase> getServicePointLabelProvider) {
    return new ConfirmationViewModelImpl_Factory(savedStateHandleProvider, dispatchersProvider, getReturnSpecsProvider, getReturnsOverviewUseCaseProvider, submitUseCasesProvider, nextFulfillmentUseCasesProvider, trackerHelperProvider, getOpenHoursAsStringProvider, getServicePointLabelProvider);
  }

  /**
   * Direct path to the constructor for callers that already hold the nine values. Some parameter
   * names differ from the provider names: getReturnsOverviewUseCaseProvider feeds
   * getReturnOverview, and nextFulfillmentUseCasesProvider feeds nextFulfillmentUseCases.
   */
  public static ConfirmationViewModelImpl newInstance(SavedStateHandle savedStateHandle,
      AppCoroutineDispatchers dispatchers, GetReturnSpecsUseCase getReturnSpecsUseCase,
      GetReturnsOverviewUseCase getReturnOverview, SubmitUseCases submitUseCases,
      NextFulfillmentUseCase nextFulfillmentUseCases, TrackerHelper trackerHelper,
      GetOpenHoursAsStringUsecase getOpenHoursAsString,
      GetServicePointLabelUseCase getServicePointLabel) {
    // Passes every argument straight through in order, with no null check or transformation, so
    // the constructor's own rules alone govern invalid input.
    return new ConfirmationViewModelImpl(savedStateHandle, dispatchers, getReturnSpecsUseCase, getReturnOverview, submitUseCases, nextFulfillmentUseCases, trackerHelper, getOpenHoursAsString, getServicePointLabel);
  }
}
