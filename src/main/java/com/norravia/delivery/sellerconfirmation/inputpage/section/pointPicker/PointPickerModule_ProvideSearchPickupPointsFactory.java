/*
 * Supplies SearchServicePoints to Dagger by taking a FulfillmentApi from its provider and passing
 * it to the single instance of PointPickerModule.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker;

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
public final class PointPickerModule_ProvideSearchPickupPointsFactory implements Factory<SearchServicePoints> {
  private final Provider<FulfillmentApi> fulfillmentApiProvider;

  public PointPickerModule_ProvideSearchPickupPointsFactory(
      Provider<FulfillmentApi> fulfillmentApiProvider) {
    this.fulfillmentApiProvider = fulfillmentApiProvider;
  }

  @Override
  public SearchServicePoints get() {
    // Asks the provider for a FulfillmentApi on every get, so whether instances are shared depends
    // only on how that provider is scoped.
    return provideSearchPickupPoints(fulfillmentApiProvider.get());
  }

  public static PointPickerModule_ProvideSearchPickupPointsFactory create(
      Provider<FulfillmentApi> fulfillmentApiProvider) {
    return new PointPickerModule_ProvideSearchPickupPointsFactory(fulfillmentApiProvider);
  }

  public static SearchServicePoints provideSearchPickupPoints(FulfillmentApi fulfillmentApi) {
    // Throws instead of returning if the module method yields null, so consumers of
    // SearchServicePoints never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(PointPickerModule.INSTANCE.provideSearchPickupPoints(fulfillmentApi));
  }
}
