/*
 * Dagger factory that builds GetCandidateProfileDetailsUseCase from an ApplySuccessPageRepository.
 * The repository is held as a Provider and resolved only when get() runs, then passed to
 * newInstance(), which is the single place calling the use case constructor.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase;

import com.syletia.jobs.ad.impl.applysuccesspage.data.repository.ApplySuccessPageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCandidateProfileDetailsUseCase_Factory implements Factory<GetCandidateProfileDetailsUseCase> {
  /**
   * Kept as a Provider, so whether use cases share one repository depends on how that Provider is
   * bound, not on this factory.
   */
  private final Provider<ApplySuccessPageRepository> applySuccessPageRepositoryProvider;

  public GetCandidateProfileDetailsUseCase_Factory(
      Provider<ApplySuccessPageRepository> applySuccessPageRepositoryProvider) {
    this.applySuccessPageRepositoryProvider = applySuccessPageRepositoryProvider;
  }

  @Override
  public GetCandidateProfileDetailsUseCase get() {
    // Resolves the repository on every call, so each use case gets whatever the provider yields at
    // that moment.
    return newInstance(applySuccessPageRepositoryProvider.get());
  }

  /**
   * Returns a new factory per call; only the provider reference is stored.
   */
  public static GetCandidateProfileDetailsUseCase_Factory create(
      Provider<ApplySuccessPageRepository> applySuccessPageRepositoryProvider) {
    return new GetCandidateProfileDetailsUseCase_Factory(applySuccessPageRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without going through a
   * Provider.
   */
  public static GetCandidateProfileDetailsUseCase newInstance(
      ApplySuccessPageRepository applySuccessPageRepository) {
    return new GetCandidateProfileDetailsUseCase(applySuccessPageRepository);
  }
}
