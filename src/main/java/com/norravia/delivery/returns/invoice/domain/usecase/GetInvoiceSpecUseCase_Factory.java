/*
 * Builds GetInvoiceSpecUseCase objects from two providers, one for the invoice repository and one
 * for the country name use case. get() resolves both and passes them to newInstance, which callers
 * that already hold the dependencies can call directly.
 */
package com.norravia.delivery.returns.invoice.domain.usecase;

import com.norravia.delivery.returns.domain.usecase.GetCountryNameUseCase;
import com.norravia.delivery.returns.invoice.domain.InvoiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetInvoiceSpecUseCase_Factory implements Factory<GetInvoiceSpecUseCase> {
  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private final Provider<GetCountryNameUseCase> getCountryNameProvider;

  public GetInvoiceSpecUseCase_Factory(Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<GetCountryNameUseCase> getCountryNameProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.getCountryNameProvider = getCountryNameProvider;
  }

  @Override
  public GetInvoiceSpecUseCase get() {
    // The repository is resolved before the country name use case, and both are passed in that
    // order to match the use case constructor. Every call returns a new use case, with no caching
    // here.
    return newInstance(invoiceRepositoryProvider.get(), getCountryNameProvider.get());
  }

  public static GetInvoiceSpecUseCase_Factory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<GetCountryNameUseCase> getCountryNameProvider) {
    return new GetInvoiceSpecUseCase_Factory(invoiceRepositoryProvider, getCountryNameProvider);
  }

  public static GetInvoiceSpecUseCase newInstance(InvoiceRepository invoiceRepository,
      GetCountryNameUseCase getCountryName) {
    return new GetInvoiceSpecUseCase(invoiceRepository, getCountryName);
  }
}
