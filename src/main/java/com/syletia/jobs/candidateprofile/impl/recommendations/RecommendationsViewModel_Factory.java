/*
 * Builds RecommendationsViewModel objects for Dagger from ten injected providers, one for each
 * constructor argument. The constructor and create() only store the providers, and nothing is
 * resolved until get() is called. get() then pulls one value from each provider and passes them to
 * newInstance(), which calls the view-model constructor. Callers that already hold the objects can
 * call newInstance() directly and skip the providers.
 */
package com.syletia.jobs.candidateprofile.impl.recommendations;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.Country;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.listing.observed.ObservedAdsManager;
import com.syletia.jobs.candidateprofile.JobsAdDetailsHelper;
import com.syletia.jobs.candidateprofile.impl.applysuccesspage.domain.ApplySuccessPageTrackerHelper;
import com.syletia.jobs.candidateprofile.impl.profile.domain.usecases.CandidateProfileUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationsViewModel_Factory implements Factory<RecommendationsViewModel> {
  /**
   * All ten provider fields are final and set once in the constructor. The factory keeps no other
   * state, so one instance can serve any number of get() calls.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CandidateProfileUseCases> candidateProfileUseCasesProvider;

  private final Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider;

  private final Provider<JobsAdDetailsHelper> jobsAdDetailsHelperProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<ApplySuccessPageTrackerHelper> trackerProvider;

  private final Provider<Country> countryProvider;

  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  public RecommendationsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CandidateProfileUseCases> candidateProfileUseCasesProvider,
      Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider,
      Provider<JobsAdDetailsHelper> jobsAdDetailsHelperProvider, Provider<Locale> localeProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ApplySuccessPageTrackerHelper> trackerProvider, Provider<Country> countryProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider) {
    // Storing providers instead of their values defers each dependency, such as the
    // SavedStateHandle, until a view model is actually requested.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.candidateProfileUseCasesProvider = candidateProfileUseCasesProvider;
    this.getRecommendationsUseCaseProvider = getRecommendationsUseCaseProvider;
    this.jobsAdDetailsHelperProvider = jobsAdDetailsHelperProvider;
    this.localeProvider = localeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.trackerProvider = trackerProvider;
    this.countryProvider = countryProvider;
    this.observedAdsManagerProvider = observedAdsManagerProvider;
  }

  @Override
  public RecommendationsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in the listed
    // order, starting with savedStateHandleProvider. Calling get() twice queries each of the ten
    // providers twice and builds two view models. If any provider throws, the exception propagates
    // and no view model is built.
    return newInstance(savedStateHandleProvider.get(), candidateProfileUseCasesProvider.get(), getRecommendationsUseCaseProvider.get(), jobsAdDetailsHelperProvider.get(), localeProvider.get(), dispatchersProvider.get(), experimentHelperProvider.get(), trackerProvider.get(), countryProvider.get(), observedAdsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor. Each call returns a new factory wrapping the given
   * providers, and nothing is cached here.
   */
  public static RecommendationsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CandidateProfileUseCases> candidateProfileUseCasesProvider,
      Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider,
      Provider<JobsAdDetailsHelper> jobsAdDetailsHelperProvider, Provider<Locale> localeProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ApplySuccessPageTrackerHelper> trackerProvider, Provider<Country> countryProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider) {
    return new RecommendationsViewModel_Factory(savedStateHandleProvider, candidateProfileUseCasesProvider, getRecommendationsUseCaseProvider, jobsAdDetailsHelperProvider, localeProvider, dispatchersProvider, experimentHelperProvider, trackerProvider, countryProvider, observedAdsManagerProvider);
  }

  /**
   * Takes already resolved dependencies in the same order as the view-model constructor. Because
   * all ten parameter types differ, passing them in the wrong order fails to compile instead of
   * silently binding the wrong value.
   */
  public static RecommendationsViewModel newInstance(SavedStateHandle savedStateHandle,
      CandidateProfileUseCases candidateProfileUseCases,
      GetRecommendationsUseCase getRecommendationsUseCase,
      JobsAdDetailsHelper jobsAdDetailsHelper, Locale locale, AppCoroutineDispatchers dispatchers,
      ExperimentHelper experimentHelper, ApplySuccessPageTrackerHelper tracker, Country country,
      ObservedAdsManager observedAdsManager) {
    // Each call constructs a separate view model, and this factory never keeps a reference to one.
    return new RecommendationsViewModel(savedStateHandle, candidateProfileUseCases, getRecommendationsUseCase, jobsAdDetailsHelper, locale, dispatchers, experimentHelper, tracker, country, observedAdsManager);
  }
}
