/*
 * Supplies GetOrderSectionsUsecase instances from six providers, one of them a @Named Boolean
 * debug flag. The constructor only stores the providers, and nothing is resolved until get. Each
 * get call resolves every provider and builds a new usecase through newInstance, which keeps the
 * constructor argument order in one place.
 */
package com.norravia.delivery.sellerconfirmation.domain;

import com.norravia.delivery.sectionflow.api.InvoiceApi;
import com.norravia.delivery.sectionflow.domain.GetFulfillmentSectionsUsecase;
import com.norravia.delivery.sectionflow.price.PriceLineItemResponseMapper;
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi;
import com.norravia.delivery.sellerconfirmation.inputpage.section.invoice.GetSellerConfirmationInvoiceSectionUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class GetOrderSectionsUsecase_Factory implements Factory<GetOrderSectionsUsecase> {
  /**
   * newInstance takes a primitive boolean, so the Boolean this provider returns is unboxed in get.
   * A null value throws NullPointerException before the usecase is built.
   */
  private final Provider<Boolean> debugModeProvider;

  private final Provider<SellerConfirmationOrderApi> orderApiProvider;

  private final Provider<InvoiceApi> invoiceApiProvider;

  private final Provider<GetFulfillmentSectionsUsecase> getFulfillmentSectionsUsecaseProvider;

  private final Provider<GetSellerConfirmationInvoiceSectionUsecase> getSellerInvoiceSectionUsecaseProvider;

  private final Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider;

  /**
   * Only stores the providers. No dependency is requested here, so building the factory has no
   * cost and cannot fail because of a dependency.
   */
  public GetOrderSectionsUsecase_Factory(Provider<Boolean> debugModeProvider,
      Provider<SellerConfirmationOrderApi> orderApiProvider,
      Provider<InvoiceApi> invoiceApiProvider,
      Provider<GetFulfillmentSectionsUsecase> getFulfillmentSectionsUsecaseProvider,
      Provider<GetSellerConfirmationInvoiceSectionUsecase> getSellerInvoiceSectionUsecaseProvider,
      Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider) {
    this.debugModeProvider = debugModeProvider;
    this.orderApiProvider = orderApiProvider;
    this.invoiceApiProvider = invoiceApiProvider;
    this.getFulfillmentSectionsUsecaseProvider = getFulfillmentSectionsUsecaseProvider;
    this.getSellerInvoiceSectionUsecaseProvider = getSellerInvoiceSectionUsecaseProvider;
    this.priceLineItemResponseMapperProvider = priceLineItemResponseMapperProvider;
  }

  @Override
  public GetOrderSectionsUsecase get() {
    // The providers are read in constructor parameter order: debug flag, order API, invoice API,
    // fulfillment sections usecase, invoice section usecase, price mapper. If any provider throws,
    // the calls after it do not run and no usecase is built.
    return newInstance(debugModeProvider.get(), orderApiProvider.get(), invoiceApiProvider.get(), getFulfillmentSectionsUsecaseProvider.get(), getSellerInvoiceSectionUsecaseProvider.get(), priceLineItemResponseMapperProvider.get());
  }

  /**
   * Same as calling the constructor. It takes the same six providers in the same order.
   */
  public static GetOrderSectionsUsecase_Factory create(Provider<Boolean> debugModeProvider,
      Provider<SellerConfirmationOrderApi> orderApiProvider,
      Provider<InvoiceApi> invoiceApiProvider,
      Provider<GetFulfillmentSectionsUsecase> getFulfillmentSectionsUsecaseProvider,
      Provider<GetSellerConfirmationInvoiceSectionUsecase> getSellerInvoiceSectionUsecaseProvider,
      Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider) {
    return new GetOrderSectionsUsecase_Factory(debugModeProvider, orderApiProvider, invoiceApiProvider, getFulfillmentSectionsUsecaseProvider, getSellerInvoiceSectionUsecaseProvider, priceLineItemResponseMapperProvider);
  }

  /**
   * Takes values that are already resolved. Argument order must match the GetOrderSectionsUsecase
   * constructor, since both the debug flag and the other parameters are passed by position.
   */
  public static GetOrderSectionsUsecase newInstance(boolean debugMode,
      SellerConfirmationOrderApi orderApi, InvoiceApi invoiceApi,
      GetFulfillmentSectionsUsecase getFulfillmentSectionsUsecase,
      GetSellerConfirmationInvoiceSectionUsecase getSellerInvoiceSectionUsecase,
      PriceLineItemResponseMapper priceLineItemResponseMapper) {
    return new GetOrderSectionsUsecase(debugMode, orderApi, invoiceApi, getFulfillmentSectionsUsecase, getSellerInvoiceSectionUsecase, priceLineItemResponseMapper);
  }
}
