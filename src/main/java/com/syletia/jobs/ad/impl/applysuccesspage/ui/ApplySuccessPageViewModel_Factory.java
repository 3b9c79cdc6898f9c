/*
 * Dagger factory that builds ApplySuccessPageViewModel from thirteen dependencies, each held as a
 * Provider. The constructor and create() only store the providers. get() calls every provider
 * once, in constructor order, and hands the results to newInstance(). newInstance() is the only
 * place that calls the ViewModel constructor. Each get() builds a new ViewModel; whether its
 * dependencies are shared depends on how each Provider is bound.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.ui;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.listing.observed.ObservedAdsManager;
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.GetApplySuccessPageDetailsUseCase;
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.GetAutoSuggestDetailsUseCase;
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.GetCandidateProfileDetailsUseCase;
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.SetCPDrivingLicencesUseCase;
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.SetCPLanguagesUseCase;
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.SetCPLocationUseCase;
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.SetCPSkillsUseCase;
import com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase.SetCpExperiencesUseCase;
import com.syletia.jobs.ad.impl.tracking.ApplySuccessPageTrackerHelper;
import com.syletia.jobs.candidateprofile.JobsAdDetailsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplySuccessPageViewModel_Factory implements Factory<ApplySuccessPageViewModel> {
  /**
   * Resolved anew in each get(), so the handle a ViewModel receives is the one the provider yields
   * when that ViewModel is built, not one fixed when the factory was created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Providers for the two use cases that read page details and candidate profile details; like
   * every field here they are final and read only in get().
   */
  private final Provider<GetApplySuccessPageDetailsUseCase> getApplySuccessPageDetailsUseCaseProvider;

  private final Provider<GetCandidateProfileDetailsUseCase> getCandidateProfileDetailsUseCaseProvider;

  /**
   * These providers supply the SetCP… use cases. Each has its own type, so swapping two arguments
   * in newInstance or the constructor would fail to compile rather than silently mis-wire them.
   */
  private final Provider<SetCPLocationUseCase> setCPLocationUseCaseProvider;

  private final Provider<SetCPDrivingLicencesUseCase> setCPDrivingLicencesUseCaseProvider;

  private final Provider<SetCPLanguagesUseCase> setCPLanguagesUseCaseProvider;

  private final Provider<SetCPSkillsUseCase> setCPSkillsUseCaseProvider;

  /**
   * Placed between the skills and experiences setters to match the ViewModel constructor's
   * parameter order, which get() and newInstance() both follow.
   */
  private final Provider<GetAutoSuggestDetailsUseCase> getAutoSuggestDetailsUseCaseProvider;

  private final Provider<SetCpExperiencesUseCase> setCpExperiencesUseCaseProvider;

  /**
   * Resolved per get() like the others; this class never caches its instance.
   */
  private final Provider<JobsAdDetailsHelper> jobsAdDetailsHelperProvider;

  /**
   * Supplies a factory rather than a tracker helper, so the ViewModel receives the factory object
   * itself and no helper instance is built here.
   */
  private final Provider<ApplySuccessPageTrackerHelper.Factory> trackerHelperFactoryProvider;

  /**
   * These two dependencies from the com.norravia packages are passed through unchanged, exactly
   * like the use cases.
   */
  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  /**
   * Stores providers without calling any of them, so no dependency is resolved until a ViewModel
   * is actually requested through get().
   */
  public ApplySuccessPageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetApplySuccessPageDetailsUseCase> getApplySuccessPageDetailsUseCaseProvider,
      Provider<GetCandidateProfileDetailsUseCase> getCandidateProfileDetailsUseCaseProvider,
      Provider<SetCPLocationUseCase> setCPLocationUseCaseProvider,
      Provider<SetCPDrivingLicencesUseCase> setCPDrivingLicencesUseCaseProvider,
      Provider<SetCPLanguagesUseCase> setCPLanguagesUseCaseProvider,
      Provider<SetCPSkillsUseCase> setCPSkillsUseCaseProvider,
      Provider<GetAutoSuggestDetailsUseCase> getAutoSuggestDetailsUseCaseProvider,
      Provider<SetCpExperiencesUseCase> setCpExperiencesUseCaseProvider,
      Provider<JobsAdDetailsHelper> jobsAdDetailsHelperProvider,
      Provider<ApplySuccessPageTrackerHelper.Factory> trackerHelperFactoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getApplySuccessPageDetailsUseCaseProvider = getApplySuccessPageDetailsUseCaseProvider;
    this.getCandidateProfileDetailsUseCaseProvider = getCandidateProfileDetailsUseCaseProvider;
    this.setCPLocationUseCaseProvider = setCPLocationUseCaseProvider;
    this.setCPDrivingLicencesUseCaseProvider = setCPDrivingLicencesUseCaseProvider;
    this.setCPLanguagesUseCaseProvider = setCPLanguagesUseCaseProvider;
    this.setCPSkillsUseCaseProvider = setCPSkillsUseCaseProvider;
    this.getAutoSuggestDetailsUseCaseProvider = getAutoSuggestDetailsUseCaseProvider;
    this.setCpExperiencesUseCaseProvider = setCpExperiencesUseCaseProvider;
    this.jobsAdDetailsHelperProvider = jobsAdDetailsHelperProvider;
    this.trackerHelperFactoryProvider = trackerHelperFactoryProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.observedAdsManagerProvider = observedAdsManagerProvider;
  }

  @Override
  public ApplySuccessPageViewModel get() {
    // Java evaluates arguments left to right, so providers run in the listed order, once each per
    // call, and one that throws stops creation before later providers run.
    return newInstance(savedStateHandleProvider.get(), getApplySuccessPageDetailsUseCaseProvider.get(), getCandidateProfileDetailsUseCaseProvider.get(), setCPLocationUseCaseProvider.get(), setCPDrivingLicencesUseCaseProvider.get(), setCPLanguagesUseCaseProvider.get(), setCPSkillsUseCaseProvider.get(), getAutoSuggestDetailsUseCaseProvider.get(), setCpExperiencesUseCaseProvider.get(), jobsAdDetailsHelperProvider.get(), trackerHelperFactoryProvider.get(), experimentHelperProvider.get(), observedAdsManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; each call returns an independent factory, and nothing is kept
   * between calls.
   */
  public static ApplySuccessPageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetApplySuccessPageDetailsUseCase> getApplySuccessPageDetailsUseCaseProvider,
      Provider<GetCandidateProfileDetailsUseCase> getCandidateProfileDetailsUseCaseProvider,
      Provider<SetCPLocationUseCase> setCPLocationUseCaseProvider,
      Provider<SetCPDrivingLicencesUseCase> setCPDrivingLicencesUseCaseProvider,
      Provider<SetCPLanguagesUseCase> setCPLanguagesUseCaseProvider,
      Provider<SetCPSkillsUseCase> setCPSkillsUseCaseProvider,
      Provider<GetAutoSuggestDetailsUseCase> getAutoSuggestDetailsUseCaseProvider,
      Provider<SetCpExperiencesUseCase> setCpExperiencesUseCaseProvider,
      Provider<JobsAdDetailsHelper> jobsAdDetailsHelperProvider,
      Provider<ApplySuccessPageTrackerHelper.Factory> trackerHelperFactoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider) {
    return new ApplySuccessPageViewModel_Factory(savedStateHandleProvider, getApplySuccessPageDetailsUseCaseProvider, getCandidateProfileDetailsUseCaseProvider, setCPLocationUseCaseProvider, setCPDrivingLicencesUseCaseProvider, setCPLanguagesUseCaseProvider, setCPSkillsUseCaseProvider, getAutoSuggestDetailsUseCaseProvider, setCpExperiencesUseCaseProvider, jobsAdDetailsHelperProvider, trackerHelperFactoryProvider, experimentHelperProvider, observedAdsManagerProvider);
  }

  /**
   * Builds the ViewModel from already-resolved dependencies, letting callers that hold instances
   * skip the providers; parameter order mirrors the fields and must match the ViewModel
   * constructor.
   */
  public static ApplySuccessPageViewModel newInstance(SavedStateHandle savedStateHandle,
      GetApplySuccessPageDetailsUseCase getApplySuccessPageDetailsUseCase,
      GetCandidateProfileDetailsUseCase getCandidateProfileDetailsUseCase,
      SetCPLocationUseCase setCPLocationUseCase,
      SetCPDrivingLicencesUseCase setCPDrivingLicencesUseCase,
      SetCPLanguagesUseCase setCPLanguagesUseCase, SetCPSkillsUseCase setCPSkillsUseCase,
      GetAutoSuggestDetailsUseCase getAutoSuggestDetailsUseCase,
      SetCpExperiencesUseCase setCpExperiencesUseCase, JobsAdDetailsHelper jobsAdDetailsHelper,
      ApplySuccessPageTrackerHelper.Factory trackerHelperFactory, ExperimentHelper experimentHelper,
      ObservedAdsManager observedAdsManager) {
    return new ApplySuccessPageViewModel(savedStateHandle, getApplySuccessPageDetailsUseCase, getCandidateProfileDetailsUseCase, setCPLocationUseCase, setCPDrivingLicencesUseCase, setCPLanguagesUseCase, setCPSkillsUseCase, getAutoSuggestDetailsUseCase, setCpExperiencesUseCase, jobsAdDetailsHelper, trackerHelperFactory, experimentHelper, observedAdsManager);
  }
}
