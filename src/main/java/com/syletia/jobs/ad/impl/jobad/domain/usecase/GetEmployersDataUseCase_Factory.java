/*
 * Supplies GetEmployersDataUseCase to Dagger by wrapping a provider of JobAdDetailsRepository. get
 * resolves the repository at call time and passes it to newInstance, which invokes the use case's
 * constructor, while create builds the factory from the provider. Each get call builds a new use
 * case, and whether the repository is shared depends on the provider passed in.
 */
package com.syletia.jobs.ad.impl.jobad.domain.usecase;

import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdDetailsRepository;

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
public final class GetEmployersDataUseCase_Factory implements Factory<GetEmployersDataUseCase> {
  private final Provider<JobAdDetailsRepository> jobAdDetailsRepositoryProvider;

  public GetEmployersDataUseCase_Factory(
      Provider<JobAdDetailsRepository> jobAdDetailsRepositoryProvider) {
    this.jobAdDetailsRepositoryProvider = jobAdDetailsRepositoryProvider;
  }

  @Override
  public GetEmployersDataUseCase get() {
    return newInstance(jobAdDetailsRepositoryProvider.get());
  }

  public static GetEmployersDataUseCase_Factory create(
      Provider<JobAdDetailsRepository> jobAdDetailsRepositoryProvider) {
    return new GetEmployersDataUseCase_Factory(jobAdDetailsRepositoryProvider);
  }

  public static GetEmployersDataUseCase newInstance(
      JobAdDetailsRepository jobAdDetailsRepository) {
    return new GetEmployersDataUseCase(jobAdDetailsRepository);
  }
}
