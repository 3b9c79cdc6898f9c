/*
 * Creates DonationSectionViewModel objects for Dagger from Providers of a price formatter,
 * donation API and bug tracker. The Providers are stored once, then each get() resolves all three
 * and passes them positionally to newInstance(), which calls the view model constructor.
 */
package com.norravia.delivery.checkout.inputpage.section.donation;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.checkout.inputpage.api.DonationApi;
import com.norravia.delivery.sectionflow.domain.PriceFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DonationSectionViewModel_Factory implements Factory<DonationSectionViewModel> {
  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<DonationApi> donationApiProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  public DonationSectionViewModel_Factory(Provider<PriceFormatter> priceFormatterProvider,
      Provider<DonationApi> donationApiProvider, Provider<BugTrackerInterface> bugTrackerProvider) {
    this.priceFormatterProvider = priceFormatterProvider;
    this.donationApiProvider = donationApiProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  @Override
  public DonationSectionViewModel get() {
    // No instance is kept, so every call builds a separate view model with freshly resolved
    // dependencies.
    return newInstance(priceFormatterProvider.get(), donationApiProvider.get(), bugTrackerProvider.get());
  }

  public static DonationSectionViewModel_Factory create(
      Provider<PriceFormatter> priceFormatterProvider, Provider<DonationApi> donationApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    return new DonationSectionViewModel_Factory(priceFormatterProvider, donationApiProvider, bugTrackerProvider);
  }

  /**
   * Usable directly with ready instances, for example stubs in tests; argument order follows the
   * constructor: formatter, donation API, bug tracker.
   */
  public static DonationSectionViewModel newInstance(PriceFormatter priceFormatter,
      DonationApi donationApi, BugTrackerInterface bugTracker) {
    return new DonationSectionViewModel(priceFormatter, donationApi, bugTracker);
  }
}
