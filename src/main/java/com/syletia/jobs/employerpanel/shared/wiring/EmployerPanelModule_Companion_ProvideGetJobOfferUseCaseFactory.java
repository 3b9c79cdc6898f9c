/*
 * Dagger factory for GetJobOfferUseCase. Each get() calls EmployerPanelModule.Companion's provider
 * again and checks that the result is non-null, so this class caches no use case.
 */
package com.syletia.jobs.employerpanel.shared.wiring;

import com.syletia.jobs.employerpanel.shared.offers.domain.usecase.GetJobOfferUseCase;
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
public final class EmployerPanelModule_Companion_ProvideGetJobOfferUseCaseFactory implements Factory<GetJobOfferUseCase> {
  @Override
  public GetJobOfferUseCase get() {
    return provideGetJobOfferUseCase();
  }

  public static EmployerPanelModule_Companion_ProvideGetJobOfferUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws a NullPointerException when the module returns null, so null
  // never reaches the injected class.
  public static GetJobOfferUseCase provideGetJobOfferUseCase() {
    return Preconditions.checkNotNullFromProvides(EmployerPanelModule.Companion.provideGetJobOfferUseCase());
  }

  private static final class InstanceHolder {
    /**
     * Built on the first create() call, when the holder class initialises. The factory has no
     * state, so one instance serves all callers.
     */
    private static final EmployerPanelModule_Companion_ProvideGetJobOfferUseCaseFactory INSTANCE = new EmployerPanelModule_Companion_ProvideGetJobOfferUseCaseFactory();
  }
}
