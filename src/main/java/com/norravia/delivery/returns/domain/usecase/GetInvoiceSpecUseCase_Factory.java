/*
 * Assembles GetInvoiceSpecUseCase from an InvoiceRepository and a GetCountryNameUseCase. Both come
 * from providers. Only the provider objects are kept; they are resolved when get() runs, and the
 * results go straight to newInstance.
 */
package com.norravia.delivery.returns.domain.usecase;

import com.norravia.delivery.returns.domain.InvoiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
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
    // The providers are queried in constructor-parameter order, repository first, and a new use
    // case results from each call.
    return newInstance(invoiceRepositoryProvider.get(), getCountryNameProvider.get());
  }

  public static GetInvoiceSpecUseCase_Factory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<GetCountryNameUseCase> getCountryNameProvider) {
    return new GetInvoiceSpecUseCase_Factory(invoiceRepositoryProvider, getCountryNameProvider);
  }

  /**
   * Argument order must match the GetInvoiceSpecUseCase constructor: repository first, then the
   * country-name use case.
   */
  public static GetInvoiceSpecUseCase newInstance(InvoiceRepository invoiceRepository,
      GetCountryNameUseCase getCountryName) {
    return new GetInvoiceSpecUseCase(invoiceRepository, getCountryName);
  }
}
