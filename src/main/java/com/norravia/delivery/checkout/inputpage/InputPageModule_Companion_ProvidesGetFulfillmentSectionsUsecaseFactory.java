/*
 * Supplies GetFulfillmentSectionsUsecase by combining a FulfillmentApi and a CostResponseMapper,
 * both bindings of InputPageModule's Companion. When the sibling factories in this package provide
 * them, resolving the use case reaches Retrofit on one side and the PriceFormatter,
 * AmountFormatter and CurrencyFormatter chain on the other. get pulls both from their providers
 * and passes them through the static providesGetFulfillmentSectionsUsecase, which calls the
 * Companion method and null-checks its result.
 */
package com.norravia.delivery.checkout.inputpage;

import com.norravia.delivery.sectionflow.api.FulfillmentApi;
import com.norravia.delivery.sectionflow.data.CostResponseMapper;
import com.norravia.delivery.sectionflow.domain.GetFulfillmentSectionsUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InputPageModule_Companion_ProvidesGetFulfillmentSectionsUsecaseFactory implements Factory<GetFulfillmentSectionsUsecase> {
  private final Provider<FulfillmentApi> fulfillmentApiProvider;

  private final Provider<CostResponseMapper> costResponseMapperProvider;

  public InputPageModule_Companion_ProvidesGetFulfillmentSectionsUsecaseFactory(
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<CostResponseMapper> costResponseMapperProvider) {
    this.fulfillmentApiProvider = fulfillmentApiProvider;
    this.costResponseMapperProvider = costResponseMapperProvider;
  }

  @Override
  public GetFulfillmentSectionsUsecase get() {
    // The API provider is called before the mapper provider because Java evaluates arguments left
    // to right, and both run again on every call.
    return providesGetFulfillmentSectionsUsecase(fulfillmentApiProvider.get(), costResponseMapperProvider.get());
  }

  public static InputPageModule_Companion_ProvidesGetFulfillmentSectionsUsecaseFactory create(
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<CostResponseMapper> costResponseMapperProvider) {
    return new InputPageModule_Companion_ProvidesGetFulfillmentSectionsUsecaseFactory(fulfillmentApiProvider, costResponseMapperProvider);
  }

  public static GetFulfillmentSectionsUsecase providesGetFulfillmentSectionsUsecase(
      FulfillmentApi fulfillmentApi, CostResponseMapper costResponseMapper) {
    return Preconditions.checkNotNullFromProvides(InputPageModule.Companion.providesGetFulfillmentSectionsUsecase(fulfillmentApi, costResponseMapper));
  }
}
