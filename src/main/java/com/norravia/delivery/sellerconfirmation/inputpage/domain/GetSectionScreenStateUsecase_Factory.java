/*
 * Builds GetSectionScreenStateUsecase from an order API and a GetOrderSectionsUsecase, each read
 * from its own provider on every get(). The SellerConfirmation qualifier in the metadata marks a
 * qualified binding among these dependencies. Because the sections use case comes from a provider,
 * resolving it here may also build that use case's own five dependencies.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.domain;

import com.norravia.delivery.sellerconfirmation.inputpage.api.OrderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.sellerconfirmation.SellerConfirmation")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSectionScreenStateUsecase_Factory implements Factory<GetSectionScreenStateUsecase> {
  private final Provider<OrderApi> orderApiProvider;

  private final Provider<GetOrderSectionsUsecase> sectionsUsecaseProvider;

  public GetSectionScreenStateUsecase_Factory(Provider<OrderApi> orderApiProvider,
      Provider<GetOrderSectionsUsecase> sectionsUsecaseProvider) {
    this.orderApiProvider = orderApiProvider;
    this.sectionsUsecaseProvider = sectionsUsecaseProvider;
  }

  @Override
  public GetSectionScreenStateUsecase get() {
    // The order API is fetched before the sections use case, and a new
    // GetSectionScreenStateUsecase is created on every call.
    return newInstance(orderApiProvider.get(), sectionsUsecaseProvider.get());
  }

  public static GetSectionScreenStateUsecase_Factory create(
      Provider<OrderApi> orderApiProvider,
      Provider<GetOrderSectionsUsecase> sectionsUsecaseProvider) {
    return new GetSectionScreenStateUsecase_Factory(orderApiProvider, sectionsUsecaseProvider);
  }

  public static GetSectionScreenStateUsecase newInstance(OrderApi orderApi,
      GetOrderSectionsUsecase sectionsUsecase) {
    return new GetSectionScreenStateUsecase(orderApi, sectionsUsecase);
  }
}
