/*
 * Builds GetSectionScreenStateUsecase from a CheckoutOrderApi Provider and a
 * GetOrderSectionsUsecase Provider, resolving both on each get() and handing them to
 * newInstance().
 */
package com.norravia.delivery.checkout.inputpage.domain;

import com.norravia.delivery.checkout.inputpage.api.CheckoutOrderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSectionScreenStateUsecase_Factory implements Factory<GetSectionScreenStateUsecase> {
  private final Provider<CheckoutOrderApi> orderApiProvider;

  /**
   * Each get() draws a usecase from this Provider, so whether screen-state usecases share one
   * GetOrderSectionsUsecase depends on how this Provider is bound.
   */
  private final Provider<GetOrderSectionsUsecase> sectionsUsecaseProvider;

  public GetSectionScreenStateUsecase_Factory(Provider<CheckoutOrderApi> orderApiProvider,
      Provider<GetOrderSectionsUsecase> sectionsUsecaseProvider) {
    this.orderApiProvider = orderApiProvider;
    this.sectionsUsecaseProvider = sectionsUsecaseProvider;
  }

  @Override
  public GetSectionScreenStateUsecase get() {
    return newInstance(orderApiProvider.get(), sectionsUsecaseProvider.get());
  }

  public static GetSectionScreenStateUsecase_Factory create(
      Provider<CheckoutOrderApi> orderApiProvider,
      Provider<GetOrderSectionsUsecase> sectionsUsecaseProvider) {
    return new GetSectionScreenStateUsecase_Factory(orderApiProvider, sectionsUsecaseProvider);
  }

  /**
   * Callable directly with ready instances; both are passed to the constructor unchanged, with no
   * null checks.
   */
  public static GetSectionScreenStateUsecase newInstance(CheckoutOrderApi orderApi,
      GetOrderSectionsUsecase sectionsUsecase) {
    return new GetSectionScreenStateUsecase(orderApi, sectionsUsecase);
  }
}
