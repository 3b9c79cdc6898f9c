/*
 * Supplies GetShouldReportCategoryChangeUseCase to Dagger from a provider of
 * LastSearchParametersRepository. create stores the provider, and each get resolves it and passes
 * the repository through newInstance to the use case's constructor.
 */
package com.syletia.jobs.ad.impl.jobad.domain.usecase;

import com.norravia.homefeed.lastsearch.LastSearchParametersRepository;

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
    "KotlinInternalInJava",
    "cast"
})
public final class GetShouldReportCategoryChangeUseCase_Factory implements Factory<GetShouldReportCategoryChangeUseCase> {
  private final Provider<LastSearchParametersRepository> lastSearchParametersRepositoryProvider;

  public GetShouldReportCategoryChangeUseCase_Factory(
      Provider<LastSearchParametersRepository> lastSearchParametersRepositoryProvider) {
    this.lastSearchParametersRepositoryProvider = lastSearchParametersRepositoryProvider;
  }

  @Override
  public GetShouldReportCategoryChangeUseCase get() {
    // The repository is looked up here rather than in the constructor, so each call builds a new
    // use case and asks the provider again; a failure in the provider surfaces from get.
    return newInstance(lastSearchParametersRepositoryProvider.get());
  }

  public static GetShouldReportCategoryChangeUseCase_Factory create(
      Provider<LastSearchParametersRepository> lastSearchParametersRepositoryProvider) {
    return new GetShouldReportCategoryChangeUseCase_Factory(lastSearchParametersRepositoryProvider);
  }

  public static GetShouldReportCategoryChangeUseCase newInstance(
      LastSearchParametersRepository lastSearchParametersRepository) {
    return new GetShouldReportCategoryChangeUseCase(lastSearchParametersRepository);
  }
}
