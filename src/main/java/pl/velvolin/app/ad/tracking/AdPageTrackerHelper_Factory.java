/*
 * Assembles AdPageTrackerHelper objects by combining four values supplied on each call (the ad,
 * rating and seller view models and a scroll flag) with six dependencies held as injected
 * providers. create stores the providers, get resolves them and passes everything to newInstance,
 * which calls the helper's constructor. The TrackerData provider is the exception: it reaches the
 * helper unresolved, so the helper can fetch tracker data whenever it needs it rather than holding
 * one value fixed at construction. Because get resolves the providers again on every call, two
 * helpers share a dependency only if its binding hands back the same instance.
 */
package pl.velvolin.app.ad.tracking;

import com.norravia.ad.tracking.RecommendedAndMoreFromSellerAdsTracker;
import com.norravia.common.core.Country;
import com.norravia.common.data.CurrentAdsController;
import com.norravia.common.tracker.TrackerData;
import com.norravia.common.util.Tracker;
import com.norravia.sellerreputation.ratings.RatingViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.app.ad.AdSectionSellerViewModel;
import pl.velvolin.app.ad.fragment.AdViewModel;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdPageTrackerHelper_Factory {
  private final Provider<Tracker> trackerProvider;

  // Resolved into a primitive boolean in get, so a null from this provider would throw a
  // NullPointerException when unboxed.
  private final Provider<Boolean> deliveryAvailableProvider;

  private final Provider<RecommendedAndMoreFromSellerAdsTracker.Factory> recommendedAndMoreFromSellerAdsTrackerFactoryProvider;

  // Never resolved in this class; get passes the provider itself on to the helper.
  private final Provider<TrackerData> trackerDataProvider;

  private final Provider<CurrentAdsController> currentAdsControllerProvider;

  private final Provider<Country> countryProvider;

  public AdPageTrackerHelper_Factory(Provider<Tracker> trackerProvider,
      Provider<Boolean> deliveryAvailableProvider,
      Provider<RecommendedAndMoreFromSellerAdsTracker.Factory> recommendedAndMoreFromSellerAdsTrackerFactoryProvider,
      Provider<TrackerData> trackerDataProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider,
      Provider<Country> countryProvider) {
    this.trackerProvider = trackerProvider;
    this.deliveryAvailableProvider = deliveryAvailableProvider;
    this.recommendedAndMoreFromSellerAdsTrackerFactoryProvider = recommendedAndMoreFromSellerAdsTrackerFactoryProvider;
    this.trackerDataProvider = trackerDataProvider;
    this.currentAdsControllerProvider = currentAdsControllerProvider;
    this.countryProvider = countryProvider;
  }

  // The four parameters are per-call runtime values that the graph cannot supply, while the
  // remaining constructor arguments come from the stored providers.
  public AdPageTrackerHelper get(AdViewModel adViewModel, RatingViewModel ratingViewModel,
      AdSectionSellerViewModel sellerViewModel, boolean userScrolled) {
    // Arguments must follow newInstance's parameter order, which interleaves runtime values and
    // resolved dependencies; trackerDataProvider is passed without get, unlike the others.
    return newInstance(trackerProvider.get(), adViewModel, ratingViewModel, sellerViewModel, userScrolled, deliveryAvailableProvider.get(), recommendedAndMoreFromSellerAdsTrackerFactoryProvider.get(), trackerDataProvider, currentAdsControllerProvider.get(), countryProvider.get());
  }

  public static AdPageTrackerHelper_Factory create(Provider<Tracker> trackerProvider,
      Provider<Boolean> deliveryAvailableProvider,
      Provider<RecommendedAndMoreFromSellerAdsTracker.Factory> recommendedAndMoreFromSellerAdsTrackerFactoryProvider,
      Provider<TrackerData> trackerDataProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider,
      Provider<Country> countryProvider) {
    return new AdPageTrackerHelper_Factory(trackerProvider, deliveryAvailableProvider, recommendedAndMoreFromSellerAdsTrackerFactoryProvider, trackerDataProvider, currentAdsControllerProvider, countryProvider);
  }

  // Static route for building a helper when every value is already at hand; it adds nothing beyond
  // calling the constructor with the same arguments in the same order.
  public static AdPageTrackerHelper newInstance(Tracker tracker, AdViewModel adViewModel,
      RatingViewModel ratingViewModel, AdSectionSellerViewModel sellerViewModel,
      boolean userScrolled, boolean deliveryAvailable,
      RecommendedAndMoreFromSellerAdsTracker.Factory recommendedAndMoreFromSellerAdsTrackerFactory,
      Provider<TrackerData> trackerDataProvider, CurrentAdsController currentAdsController,
      Country country) {
    return new AdPageTrackerHelper(tracker, adViewModel, ratingViewModel, sellerViewModel, userScrolled, deliveryAvailable, recommendedAndMoreFromSellerAdsTrackerFactory, trackerDataProvider, currentAdsController, country);
  }
}
