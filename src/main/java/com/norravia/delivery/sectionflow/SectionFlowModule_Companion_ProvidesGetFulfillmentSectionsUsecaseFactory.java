/*
 * Assembles GetFulfillmentSectionsUsecase, where the section-flow pieces meet. Its inputs are a
 * FulfillmentApi built from the section-flow Retrofit, an OpenHoursMapper, and a
 * CostResponseMapper derived from PriceFormatterImpl. create captures the three providers through
 * the constructor. get resolves them in declaration order and then calls
 * SectionFlowModule.Companion.providesGetFulfillmentSectionsUsecase, which does the construction.
 * Nothing is cached here.
 */
package com.norravia.delivery.sectionflow;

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
public final class SectionFlowModule_Companion_ProvidesGetFulfillmentSectionsUsecaseFactory implements Factory<GetFulfillmentSectionsUsecase> {
  private final Provider<FulfillmentApi> fulfillmentApiProvider;

  private final Provider<OpenHoursMapper> openHoursMapperProvider;

  private final Provider<CostResponseMapper> costResponseMapperProvider;

  public SectionFlowModule_Companion_ProvidesGetFulfillmentSectionsUsecaseFactory(
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<OpenHoursMapper> openHoursMapperProvider,
      Provider<CostResponseMapper> costResponseMapperProvider) {
    this.fulfillmentApiProvider = fulfillmentApiProvider;
    this.openHoursMapperProvider = openHoursMapperProvider;
    this.costResponseMapperProvider = costResponseMapperProvider;
  }

  @Override
  public GetFulfillmentSectionsUsecase get() {
    // If any provider throws, for example while the Retrofit behind FulfillmentApi is being built,
    // no use case is produced and the later providers are not asked.
    return providesGetFulfillmentSectionsUsecase(fulfillmentApiProvider.get(), openHoursMapperProvider.get(), costResponseMapperProvider.get());
  }

  public static SectionFlowModule_Companion_ProvidesGetFulfillmentSectionsUsecaseFactory create(
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<OpenHoursMapper> openHoursMapperProvider,
      Provider<CostResponseMapper> costResponseMapperProvider) {
    return new SectionFlowModule_Companion_ProvidesGetFulfillmentSectionsUsecaseFactory(fulfillmentApiProvider, openHoursMapperProvider, costResponseMapperProvider);
  }

  public static GetFulfillmentSectionsUsecase providesGetFulfillmentSectionsUsecase(
      FulfillmentApi fulfillmentApi, OpenHoursMapper openHoursMapper,
      CostResponseMapper costResponseMapper) {
    // A null return from the module method becomes a NullPointerException here instead of
    // surfacing later in a caller.
    return Preconditions.checkNotNullFromProvides(SectionFlowModule.Companion.providesGetFulfillmentSectionsUsecase(fulfillmentApi, openHoursMapper, costResponseMapper));
  }
}
