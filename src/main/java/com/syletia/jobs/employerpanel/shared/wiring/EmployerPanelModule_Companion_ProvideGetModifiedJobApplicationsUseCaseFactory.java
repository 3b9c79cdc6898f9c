/*
 * Dagger factory for GetModifiedJobApplicationsUseCase. get() and the static provide method both
 * end in EmployerPanelModule.Companion's provider, so they give the same kind of result. Nothing
 * is kept between calls, so each get() asks the module anew.
 */
package com.syletia.jobs.employerpanel.shared.wiring;

import com.syletia.jobs.employerpanel.shared.applications.domain.usecase.GetModifiedJobApplicationsUseCase;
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
public final class EmployerPanelModule_Companion_ProvideGetModifiedJobApplicationsUseCaseFactory implements Factory<GetModifiedJobApplicationsUseCase> {
  @Override
  public GetModifiedJobApplicationsUseCase get() {
    return provideGetModifiedJobApplicationsUseCase();
  }

  // Always returns the same shared instance; there is nothing to configure, since the factory
  // takes no dependencies.
  public static EmployerPanelModule_Companion_ProvideGetModifiedJobApplicationsUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetModifiedJobApplicationsUseCase provideGetModifiedJobApplicationsUseCase() {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(EmployerPanelModule.Companion.provideGetModifiedJobApplicationsUseCase());
  }

  private static final class InstanceHolder {
    private static final EmployerPanelModule_Companion_ProvideGetModifiedJobApplicationsUseCaseFactory INSTANCE = new EmployerPanelModule_Companion_ProvideGetModifiedJobApplicationsUseCaseFactory();
  }
}
