/*
 * Dagger factory for JobOffersRepository. Every get() asks EmployerPanelModule.Companion for a
 * repository and fails on null. The empty scope metadata means the binding is unscoped, so nothing
 * here keeps one repository.
 */
package com.syletia.jobs.employerpanel.shared.wiring;

import com.syletia.jobs.employerpanel.shared.offers.data.repository.JobOffersRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmployerPanelModule_Companion_ProvideJobOffersRepositoryFactory implements Factory<JobOffersRepository> {
  @Override
  public JobOffersRepository get() {
    return provideJobOffersRepository();
  }

  // Shared, stateless instance from the holder class.
  public static EmployerPanelModule_Companion_ProvideJobOffersRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobOffersRepository provideJobOffersRepository() {
    // The null check runs on every call, not once.
    return Preconditions.checkNotNullFromProvides(EmployerPanelModule.Companion.provideJobOffersRepository());
  }

  private static final class InstanceHolder {
    private static final EmployerPanelModule_Companion_ProvideJobOffersRepositoryFactory INSTANCE = new EmployerPanelModule_Companion_ProvideJobOffersRepositoryFactory();
  }
}
