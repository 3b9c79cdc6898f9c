/*
 * Builds GetEmployerJobOffersUseCase instances for dependency injection by taking an
 * EmployerJobOffersRepository from a Provider and passing it to the use case constructor. create
 * wraps a provider in a factory, get resolves the repository again on each call, and newInstance
 * builds directly from a repository without any provider.
 */
package com.syletia.jobs.employerprofile.joboffers.domain.usecase;

import com.syletia.jobs.employerprofile.joboffers.data.repository.EmployerJobOffersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEmployerJobOffersUseCase_Factory implements Factory<GetEmployerJobOffersUseCase> {
  private final Provider<EmployerJobOffersRepository> offersRepositoryProvider;

  public GetEmployerJobOffersUseCase_Factory(
      Provider<EmployerJobOffersRepository> offersRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public GetEmployerJobOffersUseCase get() {
    // The repository is read from the provider at call time, so the repository binding's scope
    // decides whether separate use cases share one repository.
    return newInstance(offersRepositoryProvider.get());
  }

  public static GetEmployerJobOffersUseCase_Factory create(
      Provider<EmployerJobOffersRepository> offersRepositoryProvider) {
    return new GetEmployerJobOffersUseCase_Factory(offersRepositoryProvider);
  }

  public static GetEmployerJobOffersUseCase newInstance(EmployerJobOffersRepository offersRepository) {
    return new GetEmployerJobOffersUseCase(offersRepository);
  }
}
