/*
 * Supplies GetDac7StatusUseCase instances to Dagger from two providers, one for the Dac7Repository
 * and one for the ExperimentHelper. get() resolves both providers on every call and passes the
 * results to newInstance, which runs the use case constructor. create() only stores the providers
 * for later.
 */
package com.norravia.useraccounts.dac7.profile.domain.usecase;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.useraccounts.dac7.profile.domain.repository.Dac7Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDac7StatusUseCase_Factory implements Factory<GetDac7StatusUseCase> {
  private final Provider<Dac7Repository> repositoryProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public GetDac7StatusUseCase_Factory(Provider<Dac7Repository> repositoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public GetDac7StatusUseCase get() {
    // Providers are resolved in constructor argument order, repository first. Nothing is cached
    // here, so whether the dependencies are shared depends on the providers passed in.
    return newInstance(repositoryProvider.get(), experimentHelperProvider.get());
  }

  public static GetDac7StatusUseCase_Factory create(
      Provider<Dac7Repository> repositoryProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new GetDac7StatusUseCase_Factory(repositoryProvider, experimentHelperProvider);
  }

  public static GetDac7StatusUseCase newInstance(Dac7Repository repository,
      ExperimentHelper experimentHelper) {
    return new GetDac7StatusUseCase(repository, experimentHelper);
  }
}
