/*
 * Dagger factory for JobOffersPresenter.Factory. The static provider calls
 * EmployerPanelModule.Companion and rejects null, and get() simply reuses it. Nothing is cached,
 * so repeated gets ask the module again.
 */
package com.syletia.jobs.employerpanel.shared.wiring;

import com.syletia.jobs.employerpanel.shared.offers.ui.JobOffersPresenter;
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
public final class EmployerPanelModule_Companion_ProvideJobOffersPresenterFactoryFactory implements Factory<JobOffersPresenter.Factory> {
  @Override
  public JobOffersPresenter.Factory get() {
    return provideJobOffersPresenterFactory();
  }

  // Same instance on every call, created by the holder on first use.
  public static EmployerPanelModule_Companion_ProvideJobOffersPresenterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobOffersPresenter.Factory provideJobOffersPresenterFactory() {
    // A null result throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(EmployerPanelModule.Companion.provideJobOffersPresenterFactory());
  }

  private static final class InstanceHolder {
    private static final EmployerPanelModule_Companion_ProvideJobOffersPresenterFactoryFactory INSTANCE = new EmployerPanelModule_Companion_ProvideJobOffersPresenterFactoryFactory();
  }
}
