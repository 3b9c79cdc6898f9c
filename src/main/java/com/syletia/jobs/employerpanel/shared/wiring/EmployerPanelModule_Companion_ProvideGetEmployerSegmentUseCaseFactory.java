/*
 * Dagger factory for GetEmployerSegmentUseCase, with no dependencies. create() always returns one
 * shared instance, and each get() delegates to
 * EmployerPanelModule.Companion.provideGetEmployerSegmentUseCase().
 */
package com.syletia.jobs.employerpanel.shared.wiring;

import com.syletia.jobs.employerpanel.shared.employer.domain.usecase.GetEmployerSegmentUseCase;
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
public final class EmployerPanelModule_Companion_ProvideGetEmployerSegmentUseCaseFactory implements Factory<GetEmployerSegmentUseCase> {
  // The factory keeps no instance of its own, so each call runs the module's provider again.
  @Override
  public GetEmployerSegmentUseCase get() {
    return provideGetEmployerSegmentUseCase();
  }

  public static EmployerPanelModule_Companion_ProvideGetEmployerSegmentUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetEmployerSegmentUseCase provideGetEmployerSegmentUseCase() {
    return Preconditions.checkNotNullFromProvides(EmployerPanelModule.Companion.provideGetEmployerSegmentUseCase());
  }

  private static final class InstanceHolder {
    private static final EmployerPanelModule_Companion_ProvideGetEmployerSegmentUseCaseFactory INSTANCE = new EmployerPanelModule_Companion_ProvideGetEmployerSegmentUseCaseFactory();
  }
}
