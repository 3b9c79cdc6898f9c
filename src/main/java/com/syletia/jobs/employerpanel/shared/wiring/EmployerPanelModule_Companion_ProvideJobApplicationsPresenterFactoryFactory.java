/*
 * Dagger factory whose product is itself a factory, JobApplicationsPresenter.Factory. The
 * presenter factory comes from EmployerPanelModule.Companion and is checked for null. Presenters
 * are then built by whoever receives it, not by this class.
 */
package com.syletia.jobs.employerpanel.shared.wiring;

import com.syletia.jobs.employerpanel.shared.applications.ui.JobApplicationsPresenter;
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
public final class EmployerPanelModule_Companion_ProvideJobApplicationsPresenterFactoryFactory implements Factory<JobApplicationsPresenter.Factory> {
  @Override
  public JobApplicationsPresenter.Factory get() {
    return provideJobApplicationsPresenterFactory();
  }

  // Hands out the one holder instance; the class is stateless, so sharing it costs nothing.
  public static EmployerPanelModule_Companion_ProvideJobApplicationsPresenterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobApplicationsPresenter.Factory provideJobApplicationsPresenterFactory() {
    // The module is asked again on every call, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(EmployerPanelModule.Companion.provideJobApplicationsPresenterFactory());
  }

  private static final class InstanceHolder {
    private static final EmployerPanelModule_Companion_ProvideJobApplicationsPresenterFactoryFactory INSTANCE = new EmployerPanelModule_Companion_ProvideJobApplicationsPresenterFactoryFactory();
  }
}
