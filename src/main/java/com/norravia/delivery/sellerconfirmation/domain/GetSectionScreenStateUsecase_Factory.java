/*
 * Supplies GetSectionScreenStateUsecase from an order API provider and a GetOrderSectionsUsecase
 * provider. get resolves both and passes them to newInstance, so each call builds a new
 * screen-state usecase.
 */
package com.norravia.delivery.sellerconfirmation.domain;

import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSectionScreenStateUsecase_Factory implements Factory<GetSectionScreenStateUsecase> {
  private final Provider<SellerConfirmationOrderApi> orderApiProvider;

  /**
   * Each get asks this provider for a sections usecase. Whether instances are shared depends on
   * that provider's own binding.
   */
  private final Provider<GetOrderSectionsUsecase> sectionsUsecaseProvider;

  public GetSectionScreenStateUsecase_Factory(Provider<SellerConfirmationOrderApi> orderApiProvider,
      Provider<GetOrderSectionsUsecase> sectionsUsecaseProvider) {
    this.orderApiProvider = orderApiProvider;
    this.sectionsUsecaseProvider = sectionsUsecaseProvider;
  }

  @Override
  public GetSectionScreenStateUsecase get() {
    // The order API is resolved before the sections usecase. If either provider throws, no usecase
    // is created.
    return newInstance(orderApiProvider.get(), sectionsUsecaseProvider.get());
  }

  public static GetSectionScreenStateUsecase_Factory create(
      Provider<SellerConfirmationOrderApi> orderApiProvider,
      Provider<GetOrderSectionsUsecase> sectionsUsecaseProvider) {
    return new GetSectionScreenStateUsecase_Factory(orderApiProvider, sectionsUsecaseProvider);
  }

  public static GetSectionScreenStateUsecase newInstance(SellerConfirmationOrderApi orderApi,
      GetOrderSectionsUsecase sectionsUsecase) {
    return new GetSectionScreenStateUsecase(orderApi, sectionsUsecase);
  }
}
