/*
 * Builds GetOrderSectionsUsecase for Dagger from seven injected Providers: the constructor or
 * create() stores them, and each get() resolves every Provider in turn and passes the results to
 * newInstance(), which calls the usecase constructor. newInstance() can also be called directly
 * with ready objects, skipping the Providers. The factory keeps no state beyond the Providers, so
 * how often each dependency is built depends on how each Provider is bound.
 */
package com.norravia.delivery.checkout.inputpage.domain;

import com.norravia.delivery.checkout.inputpage.api.CheckoutOrderApi;
import com.norravia.delivery.checkout.inputpage.api.DonationApi;
import com.norravia.delivery.sectionflow.api.InvoiceApi;
import com.norravia.delivery.sectionflow.domain.GetFulfillmentSectionsUsecase;
import com.norravia.delivery.sectionflow.input.sections.invoice.GetInvoiceSectionUsecase;
import com.norravia.delivery.sectionflow.price.PriceLineItemResponseMapper;
import com.norravia.loyaltyhub.outsideintegration.checkout.LoyaltyCheckoutIntegration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOrderSectionsUsecase_Factory implements Factory<GetOrderSectionsUsecase> {
  private final Provider<CheckoutOrderApi> orderApiProvider;

  private final Provider<DonationApi> donationApiProvider;

  private final Provider<InvoiceApi> invoiceApiProvider;

  /**
   * The Provider yields an Optional, so an absent loyalty integration arrives as an empty Optional
   * rather than failing here; it reaches the usecase unchanged.
   */
  private final Provider<Optional<LoyaltyCheckoutIntegration>> loyaltyCheckoutIntegrationProvider;

  private final Provider<GetFulfillmentSectionsUsecase> getFulfillmentSectionsUsecaseProvider;

  private final Provider<GetInvoiceSectionUsecase> getInvoiceSectionUsecaseProvider;

  private final Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider;

  /**
   * Providers are stored without null checks; a null Provider only shows up as a
   * NullPointerException when get() is first called.
   */
  public GetOrderSectionsUsecase_Factory(Provider<CheckoutOrderApi> orderApiProvider,
      Provider<DonationApi> donationApiProvider, Provider<InvoiceApi> invoiceApiProvider,
      Provider<Optional<LoyaltyCheckoutIntegration>> loyaltyCheckoutIntegrationProvider,
      Provider<GetFulfillmentSectionsUsecase> getFulfillmentSectionsUsecaseProvider,
      Provider<GetInvoiceSectionUsecase> getInvoiceSectionUsecaseProvider,
      Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider) {
    this.orderApiProvider = orderApiProvider;
    this.donationApiProvider = donationApiProvider;
    this.invoiceApiProvider = invoiceApiProvider;
    this.loyaltyCheckoutIntegrationProvider = loyaltyCheckoutIntegrationProvider;
    this.getFulfillmentSectionsUsecaseProvider = getFulfillmentSectionsUsecaseProvider;
    this.getInvoiceSectionUsecaseProvider = getInvoiceSectionUsecaseProvider;
    this.priceLineItemResponseMapperProvider = priceLineItemResponseMapperProvider;
  }

  @Override
  public GetOrderSectionsUsecase get() {
    // Every call asks each Provider again, left to right, so unscoped dependencies are rebuilt for
    // each usecase; the seven arguments are positional and must stay in the order of
    // newInstance()'s parameters.
    return newInstance(orderApiProvider.get(), donationApiProvider.get(), invoiceApiProvider.get(), loyaltyCheckoutIntegrationProvider.get(), getFulfillmentSectionsUsecaseProvider.get(), getInvoiceSectionUsecaseProvider.get(), priceLineItemResponseMapperProvider.get());
  }

  /**
   * Static twin of the constructor; unlike the shared holder used by the parameterless factories,
   * it creates a new factory on every call.
   */
  public static GetOrderSectionsUsecase_Factory create(Provider<CheckoutOrderApi> orderApiProvider,
      Provider<DonationApi> donationApiProvider, Provider<InvoiceApi> invoiceApiProvider,
      Provider<Optional<LoyaltyCheckoutIntegration>> loyaltyCheckoutIntegrationProvider,
      Provider<GetFulfillmentSectionsUsecase> getFulfillmentSectionsUsecaseProvider,
      Provider<GetInvoiceSectionUsecase> getInvoiceSectionUsecaseProvider,
      Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider) {
    return new GetOrderSectionsUsecase_Factory(orderApiProvider, donationApiProvider, invoiceApiProvider, loyaltyCheckoutIntegrationProvider, getFulfillmentSectionsUsecaseProvider, getInvoiceSectionUsecaseProvider, priceLineItemResponseMapperProvider);
  }

  /**
   * Direct construction path for code that already holds the dependencies, e.g. a test passing
   * Optional.empty() for the loyalty integration to build a usecase without it.
   */
  public static GetOrderSectionsUsecase newInstance(CheckoutOrderApi orderApi,
      DonationApi donationApi, InvoiceApi invoiceApi,
      Optional<LoyaltyCheckoutIntegration> loyaltyCheckoutIntegration,
      GetFulfillmentSectionsUsecase getFulfillmentSectionsUsecase,
      GetInvoiceSectionUsecase getInvoiceSectionUsecase,
      PriceLineItemResponseMapper priceLineItemResponseMapper) {
    return new GetOrderSectionsUsecase(orderApi, donationApi, invoiceApi, loyaltyCheckoutIntegration, getFulfillmentSectionsUsecase, getInvoiceSectionUsecase, priceLineItemResponseMapper);
  }
}
