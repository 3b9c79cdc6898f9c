/*
 * Dagger factory for JobApplicationsRepository. get() forwards to the static provider, which calls
 * EmployerPanelModule.Companion and rejects null. The binding carries no scope, so this factory
 * makes no promise of one repository per app.
 */
package com.syletia.jobs.employerpanel.shared.wiring;

import com.syletia.jobs.employerpanel.shared.applications.data.repository.JobApplicationsRepository;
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
public final class EmployerPanelModule_Companion_ProvideJobApplicationsRepositoryFactory implements Factory<JobApplicationsRepository> {
  // Each call reaches the module again; nothing is stored in this object.
  @Override
  public JobApplicationsRepository get() {
    return provideJobApplicationsRepository();
  }

  public static EmployerPanelModule_Companion_ProvideJobApplicationsRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobApplicationsRepository provideJobApplicationsRepository() {
    return Preconditions.checkNotNullFromProvides(EmployerPanelModule.Companion.provideJobApplicationsRepository());
  }

  private static final class InstanceHolder {
    /**
     * Lazily created by class initialisation, which the JVM runs once, even with concurrent first
     * calls.
     */
    private static final EmployerPanelModule_Companion_ProvideJobApplicationsRepositoryFactory INSTANCE = new EmployerPanelModule_Companion_ProvideJobApplicationsRepositoryFactory();
  }
}
