/*
 * Supplies SearchCities by passing a FulfillmentApi from its provider to
 * CityPickerModule.INSTANCE.provideSearchCities. Each get() call fetches the API again and calls
 * the module again, so no SearchCities is cached here.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker;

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
public final class CityPickerModule_ProvideSearchCitiesFactory implements Factory<SearchCities> {
  private final Provider<FulfillmentApi> fulfillmentApiProvider;

  public CityPickerModule_ProvideSearchCitiesFactory(
      Provider<FulfillmentApi> fulfillmentApiProvider) {
    this.fulfillmentApiProvider = fulfillmentApiProvider;
  }

  @Override
  public SearchCities get() {
    return provideSearchCities(fulfillmentApiProvider.get());
  }

  public static CityPickerModule_ProvideSearchCitiesFactory create(
      Provider<FulfillmentApi> fulfillmentApiProvider) {
    return new CityPickerModule_ProvideSearchCitiesFactory(fulfillmentApiProvider);
  }

  public static SearchCities provideSearchCities(FulfillmentApi fulfillmentApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null SearchCities.
    return Preconditions.checkNotNullFromProvides(CityPickerModule.INSTANCE.provideSearchCities(fulfillmentApi));
  }
}
