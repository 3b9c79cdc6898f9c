/*
 * Constructs GetOrderSectionsUsecase from five providers: a debug flag, the order and invoice
 * APIs, and the fulfillment and invoice section use cases. The metadata records javax.inject.Named
 * and SellerConfirmation as qualifiers used among these dependencies. Each get() reads all five
 * providers and hands the values to the constructor, producing a new use case per call. create()
 * only stores providers, so nothing is resolved until get() runs.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.domain;

import com.norravia.delivery.sectionflow.api.InvoiceApi;
import com.norravia.delivery.sectionflow.domain.GetFulfillmentSectionsUsecase;
import com.norravia.delivery.sectionflow.input.sections.invoice.GetInvoiceSectionUsecase;
import com.norravia.delivery.sellerconfirmation.inputpage.api.OrderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named",
    "com.norravia.delivery.sellerconfirmation.SellerConfirmation"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetOrderSectionsUsecase_Factory implements Factory<GetOrderSectionsUsecase> {
  // The provider returns a boxed Boolean, but newInstance takes a primitive boolean. get()
  // therefore unboxes the value, and a null from this provider would throw NullPointerException.
  private final Provider<Boolean> debugModeProvider;

  private final Provider<OrderApi> orderApiProvider;

  private final Provider<InvoiceApi> invoiceApiProvider;

  private final Provider<GetFulfillmentSectionsUsecase> getFulfillmentSectionsUsecaseProvider;

  private final Provider<GetInvoiceSectionUsecase> getInvoiceSectionUsecaseProvider;

  public GetOrderSectionsUsecase_Factory(Provider<Boolean> debugModeProvider,
      Provider<OrderApi> orderApiProvider, Provider<InvoiceApi> invoiceApiProvider,
      Provider<GetFulfillmentSectionsUsecase> getFulfillmentSectionsUsecaseProvider,
      Provider<GetInvoiceSectionUsecase> getInvoiceSectionUsecaseProvider) {
    this.debugModeProvider = debugModeProvider;
    this.orderApiProvider = orderApiProvider;
    this.invoiceApiProvider = invoiceApiProvider;
    this.getFulfillmentSectionsUsecaseProvider = getFulfillmentSectionsUsecaseProvider;
    this.getInvoiceSectionUsecaseProvider = getInvoiceSectionUsecaseProvider;
  }

  @Override
  public GetOrderSectionsUsecase get() {
    // Java evaluates the arguments left to right, so the providers are queried once each in this
    // order, and any work they do happens in that sequence.
    return newInstance(debugModeProvider.get(), orderApiProvider.get(), invoiceApiProvider.get(), getFulfillmentSectionsUsecaseProvider.get(), getInvoiceSectionUsecaseProvider.get());
  }

  public static GetOrderSectionsUsecase_Factory create(Provider<Boolean> debugModeProvider,
      Provider<OrderApi> orderApiProvider, Provider<InvoiceApi> invoiceApiProvider,
      Provider<GetFulfillmentSectionsUsecase> getFulfillmentSectionsUsecaseProvider,
      Provider<GetInvoiceSectionUsecase> getInvoiceSectionUsecaseProvider) {
    return new GetOrderSectionsUsecase_Factory(debugModeProvider, orderApiProvider, invoiceApiProvider, getFulfillmentSectionsUsecaseProvider, getInvoiceSectionUsecaseProvider);
  }

  // Static path for callers that already hold resolved values; debugMode is primitive here, so no
  // unboxing takes place.
  public static GetOrderSectionsUsecase newInstance(boolean debugMode, OrderApi orderApi,
      InvoiceApi invoiceApi, GetFulfillmentSectionsUsecase getFulfillmentSectionsUsecase,
      GetInvoiceSectionUsecase getInvoiceSectionUsecase) {
    return new GetOrderSectionsUsecase(debugMode, orderApi, invoiceApi, getFulfillmentSectionsUsecase, getInvoiceSectionUsecase);
  }
}
