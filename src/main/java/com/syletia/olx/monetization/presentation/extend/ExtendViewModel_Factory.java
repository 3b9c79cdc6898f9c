/*
 * Builds ExtendViewModel instances from six dependencies: saved state, a variants use case, a
 * user-type provider, an ad-actions provider, a Locale and an experiment helper. Providers for all
 * six are captured once. Every get() reads each provider again and passes the values to
 * newInstance, which calls the view model constructor with the arguments in the same order.
 * Because of this, each get() call returns a new ExtendViewModel and never a cached one.
 */
package com.syletia.olx.monetization.presentation.extend;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.provider.UserTypeProvider;
import com.syletia.olx.monetization.domain.provider.AdActionsProvider;
import com.syletia.olx.monetization.domain.usecase.GetVariantsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExtendViewModel_Factory implements Factory<ExtendViewModel> {
  /**
   * A SavedStateHandle is tied to one view model, so it has to come from the provider for each
   * instance and cannot be stored as a value.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetVariantsUseCase> getVariantsProvider;

  private final Provider<UserTypeProvider> userTypeProvider;

  private final Provider<AdActionsProvider> adActionsProvider;

  /**
   * The Locale is read again on each get(), so a view model uses whatever locale the provider
   * returns at the time it is built.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public ExtendViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetVariantsUseCase> getVariantsProvider,
      Provider<UserTypeProvider> userTypeProvider,
      Provider<AdActionsProvider> adActionsProvider, Provider<Locale> localeProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getVariantsProvider = getVariantsProvider;
    this.userTypeProvider = userTypeProvider;
    this.adActionsProvider = adActionsProvider;
    this.localeProvider = localeProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public ExtendViewModel get() {
    // The providers are read left to right, matching the constructor's parameter order. If any
    // provider throws, no view model is built.
    return newInstance(savedStateHandleProvider.get(), getVariantsProvider.get(), userTypeProvider.get(), adActionsProvider.get(), localeProvider.get(), experimentHelperProvider.get());
  }

  public static ExtendViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetVariantsUseCase> getVariantsProvider,
      Provider<UserTypeProvider> userTypeProvider,
      Provider<AdActionsProvider> adActionsProvider, Provider<Locale> localeProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new ExtendViewModel_Factory(savedStateHandleProvider, getVariantsProvider, userTypeProvider, adActionsProvider, localeProvider, experimentHelperProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the six values can build the view
   * model directly.
   */
  public static ExtendViewModel newInstance(SavedStateHandle savedStateHandle,
      GetVariantsUseCase getVariantsUseCase, UserTypeProvider userTypeProvider,
      AdActionsProvider adActionsProvider, Locale locale, ExperimentHelper experimentHelper) {
    return new ExtendViewModel(savedStateHandle, getVariantsUseCase, userTypeProvider, adActionsProvider, locale, experimentHelper);
  }
}
