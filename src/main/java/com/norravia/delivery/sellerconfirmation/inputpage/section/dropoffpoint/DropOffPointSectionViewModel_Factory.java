/*
 * Builds a DropOffPointSectionViewModel from a possibly empty FormatOpenHoursShort, a
 * FulfillmentApi and a bug tracker. The factory stores one Provider for each of these. get
 * resolves all three and calls newInstance, which passes them to the constructor. Because the
 * formatter arrives wrapped in java.util.Optional, its binding can be absent without failing the
 * graph, and the view model receives Optional.empty() in that case.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.dropoffpoint;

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
public final class DropOffPointSectionViewModel_Factory implements Factory<DropOffPointSectionViewModel> {
  /**
   * Provides an Optional rather than the formatter itself. The factory passes it through
   * unchanged, so the view model must handle the empty case.
   */
  private final Provider<Optional<FormatOpenHoursShort>> formatOpenHoursShortProvider;

  private final Provider<FulfillmentApi> fulfillmentApiProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  public DropOffPointSectionViewModel_Factory(
      Provider<Optional<FormatOpenHoursShort>> formatOpenHoursShortProvider,
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    this.formatOpenHoursShortProvider = formatOpenHoursShortProvider;
    this.fulfillmentApiProvider = fulfillmentApiProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  @Override
  public DropOffPointSectionViewModel get() {
    // Resolves the three providers once per call, in constructor order, and returns a new view
    // model each time.
    return newInstance(formatOpenHoursShortProvider.get(), fulfillmentApiProvider.get(), bugTrackerProvider.get());
  }

  public static DropOffPointSectionViewModel_Factory create(
      Provider<Optional<FormatOpenHoursShort>> formatOpenHoursShortProvider,
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    return new DropOffPointSectionViewModel_Factory(formatOpenHoursShortProvider, fulfillmentApiProvider, bugTrackerProvider);
  }

  /**
   * Takes the Optional as given, so a caller may pass Optional.empty() to build the view model
   * without an open-hours formatter.
   */
  public static DropOffPointSectionViewModel newInstance(
      Optional<FormatOpenHoursShort> formatOpenHoursShort, FulfillmentApi fulfillmentApi,
      BugTrackerInterface bugTracker) {
    return new DropOffPointSectionViewModel(formatOpenHoursShort, fulfillmentApi, bugTracker);
  }
}
