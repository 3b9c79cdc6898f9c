/*
 * Builds Dac7ProfileSectionViewModel instances from a GetDac7StatusUseCase provider and a
 * Dac7UiStateConverter provider. get() resolves both, the status use case first, and passes them
 * to newInstance, which calls the view model constructor. The concrete view model that BindsModule
 * in Dac7ProfileSectionViewModel_HiltModules takes as its argument is the type this factory
 * produces.
 */
package com.norravia.useraccounts.dac7.profile.presentation;

import com.norravia.useraccounts.dac7.profile.domain.usecase.GetDac7StatusUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Dac7ProfileSectionViewModel_Factory implements Factory<Dac7ProfileSectionViewModel> {
  private final Provider<GetDac7StatusUseCase> dac7StatusUseCaseProvider;

  /**
   * The converter comes from a provider like the use case does, so its own dependencies, such as
   * its Locale, are resolved only when get() runs.
   */
  private final Provider<Dac7UiStateConverter> dac7UiStateConverterProvider;

  public Dac7ProfileSectionViewModel_Factory(
      Provider<GetDac7StatusUseCase> dac7StatusUseCaseProvider,
      Provider<Dac7UiStateConverter> dac7UiStateConverterProvider) {
    this.dac7StatusUseCaseProvider = dac7StatusUseCaseProvider;
    this.dac7UiStateConverterProvider = dac7UiStateConverterProvider;
  }

  @Override
  public Dac7ProfileSectionViewModel get() {
    return newInstance(dac7StatusUseCaseProvider.get(), dac7UiStateConverterProvider.get());
  }

  public static Dac7ProfileSectionViewModel_Factory create(
      Provider<GetDac7StatusUseCase> dac7StatusUseCaseProvider,
      Provider<Dac7UiStateConverter> dac7UiStateConverterProvider) {
    return new Dac7ProfileSectionViewModel_Factory(dac7StatusUseCaseProvider, dac7UiStateConverterProvider);
  }

  public static Dac7ProfileSectionViewModel newInstance(GetDac7StatusUseCase dac7StatusUseCase,
      Dac7UiStateConverter dac7UiStateConverter) {
    return new Dac7ProfileSectionViewModel(dac7StatusUseCase, dac7UiStateConverter);
  }
}
