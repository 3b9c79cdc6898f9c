/*
 * Creates SellerInvoiceViewModel instances from three providers: InvoiceApi, BugTrackerInterface
 * and GetSellerConfirmationInvoiceSectionUsecase. create() only stores the providers. get()
 * resolves one value from each provider in that order and hands them to newInstance(), which calls
 * the view model constructor with the same argument order.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.invoice;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.sectionflow.api.InvoiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerInvoiceViewModel_Factory implements Factory<SellerInvoiceViewModel> {
  private final Provider<InvoiceApi> invoiceApiProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  /**
   * This provider supplies the use case that the constructor receives as
   * getSellerInvoiceSectionUsecase, alongside the separately injected InvoiceApi.
   */
  private final Provider<GetSellerConfirmationInvoiceSectionUsecase> getSellerInvoiceSectionUsecaseProvider;

  public SellerInvoiceViewModel_Factory(Provider<InvoiceApi> invoiceApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<GetSellerConfirmationInvoiceSectionUsecase> getSellerInvoiceSectionUsecaseProvider) {
    this.invoiceApiProvider = invoiceApiProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.getSellerInvoiceSectionUsecaseProvider = getSellerInvoiceSectionUsecaseProvider;
  }

  @Override
  public SellerInvoiceViewModel get() {
    // The providers are resolved left to right on every call, so each get() yields a new view
    // model. Whether its dependencies are new or shared is decided by their own bindings.
    return newInstance(invoiceApiProvider.get(), bugTrackerProvider.get(), getSellerInvoiceSectionUsecaseProvider.get());
  }

  /**
   * Nothing is resolved here. The providers are only wrapped until get() is called.
   */
  public static SellerInvoiceViewModel_Factory create(Provider<InvoiceApi> invoiceApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<GetSellerConfirmationInvoiceSectionUsecase> getSellerInvoiceSectionUsecaseProvider) {
    return new SellerInvoiceViewModel_Factory(invoiceApiProvider, bugTrackerProvider, getSellerInvoiceSectionUsecaseProvider);
  }

  public static SellerInvoiceViewModel newInstance(InvoiceApi invoiceApi,
      BugTrackerInterface bugTrackerInterface,
      GetSellerConfirmationInvoiceSectionUsecase getSellerInvoiceSectionUsecase) {
    // The argument order must match the view model constructor: API, bug tracker, then use case.
    return new SellerInvoiceViewModel(invoiceApi, bugTrackerInterface, getSellerInvoiceSectionUsecase);
  }
}
