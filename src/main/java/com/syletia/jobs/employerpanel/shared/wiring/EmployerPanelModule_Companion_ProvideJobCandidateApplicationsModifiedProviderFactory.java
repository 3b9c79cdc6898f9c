/*
 * Dagger factory for JobCandidateApplicationsModifiedProvider, the only one of these wiring
 * factories marked Singleton. Like the others, it calls EmployerPanelModule.Companion and checks
 * the result for null.
 */
package com.syletia.jobs.employerpanel.shared.wiring;

import com.syletia.jobs.employerpanel.shared.candidate.data.sync.JobCandidateApplicationsModifiedProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the Singleton scope. get() below still calls the module every time, so keeping a single
 * instance is up to whoever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmployerPanelModule_Companion_ProvideJobCandidateApplicationsModifiedProviderFactory implements Factory<JobCandidateApplicationsModifiedProvider> {
  @Override
  public JobCandidateApplicationsModifiedProvider get() {
    return provideJobCandidateApplicationsModifiedProvider();
  }

  public static EmployerPanelModule_Companion_ProvideJobCandidateApplicationsModifiedProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobCandidateApplicationsModifiedProvider provideJobCandidateApplicationsModifiedProvider() {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(EmployerPanelModule.Companion.provideJobCandidateApplicationsModifiedProvider());
  }

  private static final class InstanceHolder {
    private static final EmployerPanelModule_Companion_ProvideJobCandidateApplicationsModifiedProviderFactory INSTANCE = new EmployerPanelModule_Companion_ProvideJobCandidateApplicationsModifiedProviderFactory();
  }
}
