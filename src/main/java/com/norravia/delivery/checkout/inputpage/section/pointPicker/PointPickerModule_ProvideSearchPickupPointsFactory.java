/*
 * Gives Dagger a SearchServicePoints built by the PointPickerModule object from a FulfillmentApi.
 * Each get call takes a FulfillmentApi from the provider and passes it through the static
 * provideSearchPickupPoints, which rejects a null result.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PointPickerModule_ProvideSearchPickupPointsFactory implements Factory<SearchServicePoints> {
  private final Provider<FulfillmentApi> fulfillmentApiProvider;

  public PointPickerModule_ProvideSearchPickupPointsFactory(
      Provider<FulfillmentApi> fulfillmentApiProvider) {
    this.fulfillmentApiProvider = fulfillmentApiProvider;
  }

  @Override
  public SearchServicePoints get() {
    // No scope is declared, so this factory keeps no result between calls.
    return provideSearchPickupPoints(fulfillmentApiProvider.get());
  }

  public static PointPickerModule_ProvideSearchPickupPointsFactory create(
      Provider<FulfillmentApi> fulfillmentApiProvider) {
    return new PointPickerModule_ProvideSearchPickupPointsFactory(fulfillmentApiProvider);
  }

  public static SearchServicePoints provideSearchPickupPoints(FulfillmentApi fulfillmentApi) {
    // A null result from the module leads checkNotNullFromProvides to throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PointPickerModule.INSTANCE.provideSearchPickupPoints(fulfillmentApi));
  }
}
