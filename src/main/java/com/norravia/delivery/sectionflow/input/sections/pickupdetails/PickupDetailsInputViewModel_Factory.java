/*
 * Builds PickupDetailsInputViewModel objects from three dependencies, the fulfillment API, a bug
 * tracker and a Locale, each resolved through its own Provider. get() resolves them in that order
 * and passes them positionally to newInstance, which invokes the constructor, so every call
 * returns a new view model. PickupDetailsInputViewModel_HiltModules binds the same type into the
 * ViewModel map.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.sectionflow.api.FulfillmentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PickupDetailsInputViewModel_Factory implements Factory<PickupDetailsInputViewModel> {
  private final Provider<FulfillmentApi> fulfillmentApiProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<Locale> localeProvider;

  public PickupDetailsInputViewModel_Factory(Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider, Provider<Locale> localeProvider) {
    this.fulfillmentApiProvider = fulfillmentApiProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public PickupDetailsInputViewModel get() {
    // All three providers are queried on every call. A view model therefore receives whatever
    // locale its provider returns at the moment the view model is built.
    return newInstance(fulfillmentApiProvider.get(), bugTrackerProvider.get(), localeProvider.get());
  }

  public static PickupDetailsInputViewModel_Factory create(
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider, Provider<Locale> localeProvider) {
    return new PickupDetailsInputViewModel_Factory(fulfillmentApiProvider, bugTrackerProvider, localeProvider);
  }

  public static PickupDetailsInputViewModel newInstance(FulfillmentApi fulfillmentApi,
      BugTrackerInterface bugTrackerInterface, Locale locale) {
    return new PickupDetailsInputViewModel(fulfillmentApi, bugTrackerInterface, locale);
  }
}
