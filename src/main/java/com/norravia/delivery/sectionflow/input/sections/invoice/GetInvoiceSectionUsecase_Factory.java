/*
 * Produces GetInvoiceSectionUsecase objects for injection by passing the InvoiceApi taken from a
 * Provider to the use case constructor. Each get() call fetches the API again and returns a new
 * use case. The static newInstance lets a caller that already holds an InvoiceApi skip the
 * provider entirely.
 */
package com.norravia.delivery.sectionflow.input.sections.invoice;

import com.norravia.delivery.sectionflow.api.InvoiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetInvoiceSectionUsecase_Factory implements Factory<GetInvoiceSectionUsecase> {
  private final Provider<InvoiceApi> invoiceApiProvider;

  public GetInvoiceSectionUsecase_Factory(Provider<InvoiceApi> invoiceApiProvider) {
    this.invoiceApiProvider = invoiceApiProvider;
  }

  @Override
  public GetInvoiceSectionUsecase get() {
    return newInstance(invoiceApiProvider.get());
  }

  public static GetInvoiceSectionUsecase_Factory create(
      Provider<InvoiceApi> invoiceApiProvider) {
    return new GetInvoiceSectionUsecase_Factory(invoiceApiProvider);
  }

  public static GetInvoiceSectionUsecase newInstance(InvoiceApi invoiceApi) {
    return new GetInvoiceSectionUsecase(invoiceApi);
  }
}
