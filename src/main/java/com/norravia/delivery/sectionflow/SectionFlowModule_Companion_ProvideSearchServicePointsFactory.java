/*
 * Produces the SearchServicePoints binding by passing a FulfillmentApi and a ServicePointMapper to
 * SectionFlowModule.Companion.provideSearchServicePoints. The FulfillmentApi comes from the
 * Retrofit-based factory in this package. The mapper comes from ServicePointMapper_Factory, which
 * in turn needs an OpenHoursMapper. get resolves both providers on every call and runs the module
 * method again.
 */
package com.norravia.delivery.sectionflow;

import com.norravia.delivery.rebuild.publicApi.SearchServicePoints;
import com.norravia.delivery.sectionflow.api.FulfillmentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SectionFlowModule_Companion_ProvideSearchServicePointsFactory implements Factory<SearchServicePoints> {
  private final Provider<FulfillmentApi> fulfillmentApiProvider;

  private final Provider<ServicePointMapper> servicePointMapperProvider;

  public SectionFlowModule_Companion_ProvideSearchServicePointsFactory(
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<ServicePointMapper> servicePointMapperProvider) {
    this.fulfillmentApiProvider = fulfillmentApiProvider;
    this.servicePointMapperProvider = servicePointMapperProvider;
  }

  @Override
  public SearchServicePoints get() {
    return provideSearchServicePoints(fulfillmentApiProvider.get(), servicePointMapperProvider.get());
  }

  public static SectionFlowModule_Companion_ProvideSearchServicePointsFactory create(
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<ServicePointMapper> servicePointMapperProvider) {
    return new SectionFlowModule_Companion_ProvideSearchServicePointsFactory(fulfillmentApiProvider, servicePointMapperProvider);
  }

  public static SearchServicePoints provideSearchServicePoints(FulfillmentApi fulfillmentApi,
      ServicePointMapper servicePointMapper) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers of SearchServicePoints never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(SectionFlowModule.Companion.provideSearchServicePoints(fulfillmentApi, servicePointMapper));
  }
}
