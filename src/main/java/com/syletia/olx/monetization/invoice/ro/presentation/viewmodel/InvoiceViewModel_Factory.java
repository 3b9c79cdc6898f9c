/*
 * Builds InvoiceViewModel objects from a GetInvoiceUseCase, a PutInvoiceUseCase and an
 * ExperimentHelper. The three providers are stored at construction and are only called inside
 * get(), which fetches each dependency in turn and passes them to the constructor through
 * newInstance. Nothing is cached, so every get() gives a new view model built from whatever the
 * providers return at that moment.
 */
package com.syletia.olx.monetization.invoice.ro.presentation.viewmodel;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.syletia.olx.monetization.invoice.ro.usecase.GetInvoiceUseCase;
import com.syletia.olx.monetization.invoice.ro.usecase.PutInvoiceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvoiceViewModel_Factory implements Factory<InvoiceViewModel> {
  private final Provider<GetInvoiceUseCase> getInvoiceUseCaseProvider;

  private final Provider<PutInvoiceUseCase> putInvoiceUseCaseProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public InvoiceViewModel_Factory(Provider<GetInvoiceUseCase> getInvoiceUseCaseProvider,
      Provider<PutInvoiceUseCase> putInvoiceUseCaseProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.getInvoiceUseCaseProvider = getInvoiceUseCaseProvider;
    this.putInvoiceUseCaseProvider = putInvoiceUseCaseProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public InvoiceViewModel get() {
    // Providers are called in constructor-argument order. If one throws, the later ones are not
    // reached and no view model is built.
    return newInstance(getInvoiceUseCaseProvider.get(), putInvoiceUseCaseProvider.get(), experimentHelperProvider.get());
  }

  public static InvoiceViewModel_Factory create(
      Provider<GetInvoiceUseCase> getInvoiceUseCaseProvider,
      Provider<PutInvoiceUseCase> putInvoiceUseCaseProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new InvoiceViewModel_Factory(getInvoiceUseCaseProvider, putInvoiceUseCaseProvider, experimentHelperProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold all three dependencies.
   */
  public static InvoiceViewModel newInstance(GetInvoiceUseCase getInvoiceUseCase,
      PutInvoiceUseCase putInvoiceUseCase, ExperimentHelper experimentHelper) {
    return new InvoiceViewModel(getInvoiceUseCase, putInvoiceUseCase, experimentHelper);
  }
}
