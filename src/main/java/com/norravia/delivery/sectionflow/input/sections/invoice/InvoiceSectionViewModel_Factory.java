/*
 * Builds InvoiceSectionViewModel objects from three stored providers. Each get() pulls one value
 * from the invoice API, bug tracker and section use case providers, in that order, and passes them
 * to the view model constructor. The static create() wraps the providers in a new factory, while
 * newInstance() skips the providers when the caller already holds the values.
 */
package com.norravia.delivery.sectionflow.input.sections.invoice;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvoiceSectionViewModel_Factory implements Factory<InvoiceSectionViewModel> {
  private final Provider<InvoiceApi> invoiceApiProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<GetInvoiceSectionUsecase> getInvoiceSectionUsecaseProvider;

  public InvoiceSectionViewModel_Factory(Provider<InvoiceApi> invoiceApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<GetInvoiceSectionUsecase> getInvoiceSectionUsecaseProvider) {
    this.invoiceApiProvider = invoiceApiProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.getInvoiceSectionUsecaseProvider = getInvoiceSectionUsecaseProvider;
  }

  @Override
  public InvoiceSectionViewModel get() {
    // The providers are read at call time, not at construction. Each call therefore builds a new
    // view model from whatever the providers return at that moment.
    return newInstance(invoiceApiProvider.get(), bugTrackerProvider.get(), getInvoiceSectionUsecaseProvider.get());
  }

  public static InvoiceSectionViewModel_Factory create(Provider<InvoiceApi> invoiceApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<GetInvoiceSectionUsecase> getInvoiceSectionUsecaseProvider) {
    return new InvoiceSectionViewModel_Factory(invoiceApiProvider, bugTrackerProvider, getInvoiceSectionUsecaseProvider);
  }

  // Static path that constructs directly from resolved values; get() uses it once the providers
  // have been read.
  public static InvoiceSectionViewModel newInstance(InvoiceApi invoiceApi,
      BugTrackerInterface bugTracker, GetInvoiceSectionUsecase getInvoiceSectionUsecase) {
    return new InvoiceSectionViewModel(invoiceApi, bugTracker, getInvoiceSectionUsecase);
  }
}
