/*
 * Builds GetSellerConfirmationInvoiceSectionUsecase objects for the dependency graph. The factory
 * keeps a Provider of InvoiceApi, and on each get() it takes an InvoiceApi from that provider and
 * passes it to the use case constructor through newInstance().
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.invoice;

import com.norravia.delivery.sectionflow.api.InvoiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSellerConfirmationInvoiceSectionUsecase_Factory implements Factory<GetSellerConfirmationInvoiceSectionUsecase> {
  private final Provider<InvoiceApi> invoiceApiProvider;

  public GetSellerConfirmationInvoiceSectionUsecase_Factory(Provider<InvoiceApi> invoiceApiProvider) {
    this.invoiceApiProvider = invoiceApiProvider;
  }

  @Override
  public GetSellerConfirmationInvoiceSectionUsecase get() {
    // The provider is queried on every call, so whether callers share one InvoiceApi depends on
    // how that binding is scoped, not on this factory.
    return newInstance(invoiceApiProvider.get());
  }

  public static GetSellerConfirmationInvoiceSectionUsecase_Factory create(
      Provider<InvoiceApi> invoiceApiProvider) {
    return new GetSellerConfirmationInvoiceSectionUsecase_Factory(invoiceApiProvider);
  }

  /**
   * This static path skips the provider, for callers that already hold an InvoiceApi.
   */
  public static GetSellerConfirmationInvoiceSectionUsecase newInstance(InvoiceApi invoiceApi) {
    return new GetSellerConfirmationInvoiceSectionUsecase(invoiceApi);
  }
}
