/*
 * Builds JobAdViewModel from fifteen dependencies, each held as a javax.inject Provider and
 * resolved only when get() runs. The static create() wraps the providers into a factory, get()
 * pulls one value from each provider in a fixed order and hands them to newInstance(), and
 * newInstance() passes them unchanged to the JobAdViewModel constructor. With no scope annotation
 * and no cached field, every get() yields a new view model built from freshly requested
 * dependencies. Whether those dependencies are shared between view models depends on the providers
 * passed in, not on this class.
 */
package com.syletia.jobs.ad.impl.jobad;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.data.CurrentAdsController;
import com.norravia.listing.observed.ObservedAdsManager;
import com.syletia.jobs.ad.helpers.JobAdCdbConsentHelper;
import com.syletia.jobs.ad.impl.jobad.data.helpers.JobAdMapper;
import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetApplyFormValidationUseCase;
import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetEmployersDataUseCase;
import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetJobAdDetailsUseCase;
import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetShouldReportCategoryChangeUseCase;
import com.syletia.jobs.ad.impl.phones.ui.AdPhonesProvider;
import com.syletia.jobs.ad.impl.recommendations.domain.usecase.GetJobAdRecommendationsUseCase;
import com.syletia.jobs.ad.impl.tracking.JobAdTrackingHelper;
import com.syletia.jobs.candidateprofile.JobsAdDetailsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobAdViewModel_Factory implements Factory<JobAdViewModel> {
  /**
   * Read anew on each get(), so the handle is obtained when the view model is created, not when
   * the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CurrentAdsController> currentAdsControllerProvider;

  private final Provider<JobAdMapper> jobAdMapperProvider;

  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  /**
   * Provides a JobAdTrackingHelper.Factory rather than a JobAdTrackingHelper, so the view model
   * receives a factory for tracking helpers instead of a ready helper.
   */
  private final Provider<JobAdTrackingHelper.Factory> trackerHelperFactoryProvider;

  /**
   * This field is the Provider; its get() yields an AdPhonesProvider object, which the view model
   * receives as its sixth argument.
   */
  private final Provider<AdPhonesProvider> adPhonesProvider;

  private final Provider<JobsAdDetailsHelper> jobsAdDetailsHelperProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<GetJobAdDetailsUseCase> getJobAdDetailsUseCaseProvider;

  private final Provider<GetJobAdRecommendationsUseCase> getJobAdRecommendationsUseCaseProvider;

  private final Provider<GetApplyFormValidationUseCase> getApplyFormValidationUseCaseProvider;

  private final Provider<GetEmployersDataUseCase> getEmployersDataUseCaseProvider;

  private final Provider<GetShouldReportCategoryChangeUseCase> getShouldReportCategoryChangeUseCaseProvider;

  /**
   * Typed on the JobAdCdbConsentHelper interface, so which implementation arrives depends on the
   * binding behind the provider, not on this class.
   */
  private final Provider<JobAdCdbConsentHelper> jobAdCdbConsentHelperProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * Stores the fifteen providers without calling any of them, so building the factory resolves
   * nothing; a provider that fails does so only when get() runs.
   */
  public JobAdViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider,
      Provider<JobAdMapper> jobAdMapperProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<JobAdTrackingHelper.Factory> trackerHelperFactoryProvider,
      Provider<AdPhonesProvider> adPhonesProvider,
      Provider<JobsAdDetailsHelper> jobsAdDetailsHelperProvider,
      Provider<UserSession> userSessionProvider,
      Provider<GetJobAdDetailsUseCase> getJobAdDetailsUseCaseProvider,
      Provider<GetJobAdRecommendationsUseCase> getJobAdRecommendationsUseCaseProvider,
      Provider<GetApplyFormValidationUseCase> getApplyFormValidationUseCaseProvider,
      Provider<GetEmployersDataUseCase> getEmployersDataUseCaseProvider,
      Provider<GetShouldReportCategoryChangeUseCase> getShouldReportCategoryChangeUseCaseProvider,
      Provider<JobAdCdbConsentHelper> jobAdCdbConsentHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.currentAdsControllerProvider = currentAdsControllerProvider;
    this.jobAdMapperProvider = jobAdMapperProvider;
    this.observedAdsManagerProvider = observedAdsManagerProvider;
    this.trackerHelperFactoryProvider = trackerHelperFactoryProvider;
    this.adPhonesProvider = adPhonesProvider;
    this.jobsAdDetailsHelperProvider = jobsAdDetailsHelperProvider;
    this.userSessionProvider = userSessionProvider;
    this.getJobAdDetailsUseCaseProvider = getJobAdDetailsUseCaseProvider;
    this.getJobAdRecommendationsUseCaseProvider = getJobAdRecommendationsUseCaseProvider;
    this.getApplyFormValidationUseCaseProvider = getApplyFormValidationUseCaseProvider;
    this.getEmployersDataUseCaseProvider = getEmployersDataUseCaseProvider;
    this.getShouldReportCategoryChangeUseCaseProvider = getShouldReportCategoryChangeUseCaseProvider;
    this.jobAdCdbConsentHelperProvider = jobAdCdbConsentHelperProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public JobAdViewModel get() {
    // Calls the fifteen providers left to right in the order of newInstance()'s parameters, which
    // match the JobAdViewModel constructor; adding or removing a dependency means changing the
    // field, the constructor, create(), newInstance() and this call together.
    return newInstance(savedStateHandleProvider.get(), currentAdsControllerProvider.get(), jobAdMapperProvider.get(), observedAdsManagerProvider.get(), trackerHelperFactoryProvider.get(), adPhonesProvider.get(), jobsAdDetailsHelperProvider.get(), userSessionProvider.get(), getJobAdDetailsUseCaseProvider.get(), getJobAdRecommendationsUseCaseProvider.get(), getApplyFormValidationUseCaseProvider.get(), getEmployersDataUseCaseProvider.get(), getShouldReportCategoryChangeUseCaseProvider.get(), jobAdCdbConsentHelperProvider.get(), experimentHelperProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the holder-backed create() of the dependency-free
   * factories; it only bundles the providers.
   */
  public static JobAdViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider,
      Provider<JobAdMapper> jobAdMapperProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<JobAdTrackingHelper.Factory> trackerHelperFactoryProvider,
      Provider<AdPhonesProvider> adPhonesProvider,
      Provider<JobsAdDetailsHelper> jobsAdDetailsHelperProvider,
      Provider<UserSession> userSessionProvider,
      Provider<GetJobAdDetailsUseCase> getJobAdDetailsUseCaseProvider,
      Provider<GetJobAdRecommendationsUseCase> getJobAdRecommendationsUseCaseProvider,
      Provider<GetApplyFormValidationUseCase> getApplyFormValidationUseCaseProvider,
      Provider<GetEmployersDataUseCase> getEmployersDataUseCaseProvider,
      Provider<GetShouldReportCategoryChangeUseCase> getShouldReportCategoryChangeUseCaseProvider,
      Provider<JobAdCdbConsentHelper> jobAdCdbConsentHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new JobAdViewModel_Factory(savedStateHandleProvider, currentAdsControllerProvider, jobAdMapperProvider, observedAdsManagerProvider, trackerHelperFactoryProvider, adPhonesProvider, jobsAdDetailsHelperProvider, userSessionProvider, getJobAdDetailsUseCaseProvider, getJobAdRecommendationsUseCaseProvider, getApplyFormValidationUseCaseProvider, getEmployersDataUseCaseProvider, getShouldReportCategoryChangeUseCaseProvider, jobAdCdbConsentHelperProvider, experimentHelperProvider);
  }

  /**
   * Static path that skips providers entirely, for callers that already hold the fifteen values;
   * get() routes through it so the constructor call is written once.
   */
  public static JobAdViewModel newInstance(SavedStateHandle savedStateHandle,
      CurrentAdsController currentAdsController, JobAdMapper jobAdMapper,
      ObservedAdsManager observedAdsManager, JobAdTrackingHelper.Factory trackerHelperFactory,
      AdPhonesProvider adPhonesProvider, JobsAdDetailsHelper jobsAdDetailsHelper,
      UserSession userSession, GetJobAdDetailsUseCase getJobAdDetailsUseCase,
      GetJobAdRecommendationsUseCase getJobAdRecommendationsUseCase,
      GetApplyFormValidationUseCase getApplyFormValidationUseCase,
      GetEmployersDataUseCase getEmployersDataUseCase,
      GetShouldReportCategoryChangeUseCase getShouldReportCategoryChangeUseCase,
      JobAdCdbConsentHelper jobAdCdbConsentHelper, ExperimentHelper experimentHelper) {
    return new JobAdViewModel(savedStateHandle, currentAdsController, jobAdMapper, observedAdsManager, trackerHelperFactory, adPhonesProvider, jobsAdDetailsHelper, userSession, getJobAdDetailsUseCase, getJobAdRecommendationsUseCase, getApplyFormValidationUseCase, getEmployersDataUseCase, getShouldReportCategoryChangeUseCase, jobAdCdbConsentHelper, experimentHelper);
  }
}
