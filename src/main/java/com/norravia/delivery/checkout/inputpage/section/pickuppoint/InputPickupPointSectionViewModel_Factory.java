/*
 * Builds InputPickupPointSectionViewModel instances for Dagger. The factory stores the three
 * dependency providers once. Each get() call asks every provider for a value and hands the results
 * to newInstance, which calls the view model constructor. create() is the static entry used to
 * wire the factory. newInstance() lets a caller that already holds the three values build the view
 * model without providers.
 */
package com.norravia.delivery.checkout.inputpage.section.pickuppoint;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.rebuild.publicApi.FormatOpenHoursShort;
import com.norravia.delivery.sectionflow.api.FulfillmentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InputPickupPointSectionViewModel_Factory implements Factory<InputPickupPointSectionViewModel> {
  /**
   * Supplies an Optional, so the view model receives the wrapper itself and must handle the empty
   * case; the factory never unwraps it.
   */
  private final Provider<Optional<FormatOpenHoursShort>> formatOpenHoursShortProvider;

  private final Provider<FulfillmentApi> fulfillmentApiProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  public InputPickupPointSectionViewModel_Factory(
      Provider<Optional<FormatOpenHoursShort>> formatOpenHoursShortProvider,
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    this.formatOpenHoursShortProvider = formatOpenHoursShortProvider;
    this.fulfillmentApiProvider = fulfillmentApiProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  @Override
  public InputPickupPointSectionViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order on
    // each call; whether the values are fresh or shared depends on their bindings.
    return newInstance(formatOpenHoursShortProvider.get(), fulfillmentApiProvider.get(), bugTrackerProvider.get());
  }

  public static InputPickupPointSectionViewModel_Factory create(
      Provider<Optional<FormatOpenHoursShort>> formatOpenHoursShortProvider,
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    return new InputPickupPointSectionViewModel_Factory(formatOpenHoursShortProvider, fulfillmentApiProvider, bugTrackerProvider);
  }

  public static InputPickupPointSectionViewModel newInstance(
      Optional<FormatOpenHoursShort> formatOpenHoursShort, FulfillmentApi fulfillmentApi,
      BugTrackerInterface bugTracker) {
    return new InputPickupPointSectionViewModel(formatOpenHoursShort, fulfillmentApi, bugTracker);
  }
}
