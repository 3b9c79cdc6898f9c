/*
 * Creates JobCandidateDetailsViewModel from a presenter factory, a SavedStateHandle and the
 * attachment download use case. All three arrive as providers and are read together in get(), in
 * constructor order, on every call. Because the state provider is asked on each get(), each new
 * ViewModel is given whatever handle that provider supplies at that moment rather than one handle
 * stored in the factory. newInstance() is the direct path for code that already holds the three
 * values, and create() matches the public constructor.
 */
package com.syletia.jobs.employerpanel.candidate.ui;

import androidx.lifecycle.SavedStateHandle;

import com.syletia.jobs.employerpanel.candidate.domain.usecase.DownloadJobApplicationAttachmentUseCase;
import com.syletia.jobs.employerpanel.shared.candidate.ui.JobCandidateDetailsPresenter;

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
    "rawtypes"
})
public final class JobCandidateDetailsViewModel_Factory implements Factory<JobCandidateDetailsViewModel> {
  private final Provider<JobCandidateDetailsPresenter.Factory> factoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<DownloadJobApplicationAttachmentUseCase> downloadJobApplicationAttachmentUseCaseProvider;

  public JobCandidateDetailsViewModel_Factory(
      Provider<JobCandidateDetailsPresenter.Factory> factoryProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<DownloadJobApplicationAttachmentUseCase> downloadJobApplicationAttachmentUseCaseProvider) {
    this.factoryProvider = factoryProvider;
    this.stateProvider = stateProvider;
    this.downloadJobApplicationAttachmentUseCaseProvider = downloadJobApplicationAttachmentUseCaseProvider;
  }

  @Override
  public JobCandidateDetailsViewModel get() {
    // A failure in any provider here stops the ViewModel from being built, and providers later in
    // the argument list are not called.
    return newInstance(factoryProvider.get(), stateProvider.get(), downloadJobApplicationAttachmentUseCaseProvider.get());
  }

  public static JobCandidateDetailsViewModel_Factory create(
      Provider<JobCandidateDetailsPresenter.Factory> factoryProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<DownloadJobApplicationAttachmentUseCase> downloadJobApplicationAttachmentUseCaseProvider) {
    return new JobCandidateDetailsViewModel_Factory(factoryProvider, stateProvider, downloadJobApplicationAttachmentUseCaseProvider);
  }

  public static JobCandidateDetailsViewModel newInstance(
      JobCandidateDetailsPresenter.Factory factory, SavedStateHandle state,
      DownloadJobApplicationAttachmentUseCase downloadJobApplicationAttachmentUseCase) {
    // Arguments go in the constructor's order: presenter factory, saved state, then the download
    // use case.
    return new JobCandidateDetailsViewModel(factory, state, downloadJobApplicationAttachmentUseCase);
  }
}
