/*
 * Dagger factory providing JobCandidateDetailsPresenter.Factory. It is a factory for a factory:
 * the module supplies the presenter factory, and the candidate details presenters are built later
 * by its receiver. Each get() calls the module again and rejects null.
 */
package com.syletia.jobs.employerpanel.shared.wiring;

import com.syletia.jobs.employerpanel.shared.candidate.ui.JobCandidateDetailsPresenter;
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
public final class EmployerPanelModule_Companion_ProvideJobCandidateDetailsPresenterFactoryFactory implements Factory<JobCandidateDetailsPresenter.Factory> {
  @Override
  public JobCandidateDetailsPresenter.Factory get() {
    return provideJobCandidateDetailsPresenterFactory();
  }

  // Returns the single holder instance; sharing is harmless because no fields exist.
  public static EmployerPanelModule_Companion_ProvideJobCandidateDetailsPresenterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobCandidateDetailsPresenter.Factory provideJobCandidateDetailsPresenterFactory() {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(EmployerPanelModule.Companion.provideJobCandidateDetailsPresenterFactory());
  }

  private static final class InstanceHolder {
    private static final EmployerPanelModule_Companion_ProvideJobCandidateDetailsPresenterFactoryFactory INSTANCE = new EmployerPanelModule_Companion_ProvideJobCandidateDetailsPresenterFactoryFactory();
  }
}
