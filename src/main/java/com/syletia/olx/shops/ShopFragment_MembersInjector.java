/*
 * Fills seven fields of a ShopFragment from Providers captured at construction: the observed ads
 * and searches managers, the badges and rating controllers, the bug tracker, the experiment helper
 * and the tracker. create() and the constructor only store the providers, and nothing is resolved
 * until injectMembers() runs. That method calls each provider's get() once and passes the result
 * to a static inject method that assigns one field. Those static methods can also be called
 * directly to set a single field without any provider.
 */
package com.syletia.olx.shops;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.common.util.Tracker;
import com.norravia.listing.observed.ObservedAdsManager;
import com.norravia.listing.observed.ObservedSearchesManager;
import com.norravia.sellerreputation.badges.BadgesController;
import com.norravia.sellerreputation.ratings.RatingController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  // Providers are held rather than values, so each injectMembers() call asks for a new get().
  // Whether that yields a new object or a shared one depends on how the provider was bound.
  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  private final Provider<ObservedSearchesManager> observedSearchesManagerProvider;

  private final Provider<BadgesController> badgesControllerProvider;

  private final Provider<RatingController> ratingControllerProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<Tracker> trackerProvider;

  // Only stores the seven providers without calling them, so building the injector creates none of
  // the dependencies.
  public ShopFragment_MembersInjector(
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<BadgesController> badgesControllerProvider,
      Provider<RatingController> ratingControllerProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider, Provider<Tracker> trackerProvider) {
    this.observedAdsManagerProvider = observedAdsManagerProvider;
    this.observedSearchesManagerProvider = observedSearchesManagerProvider;
    this.badgesControllerProvider = badgesControllerProvider;
    this.ratingControllerProvider = ratingControllerProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ShopFragment> create(
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<BadgesController> badgesControllerProvider,
      Provider<RatingController> ratingControllerProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider, Provider<Tracker> trackerProvider) {
    return new ShopFragment_MembersInjector(observedAdsManagerProvider, observedSearchesManagerProvider, badgesControllerProvider, ratingControllerProvider, bugTrackerProvider, experimentHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    injectObservedAdsManager(instance, observedAdsManagerProvider.get());
    injectObservedSearchesManager(instance, observedSearchesManagerProvider.get());
    injectBadgesController(instance, badgesControllerProvider.get());
    injectRatingController(instance, ratingControllerProvider.get());
    injectBugTracker(instance, bugTrackerProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // The annotation names the exact target field. Because the assignment below is direct,
  // ShopFragment.observedAdsManager must be visible from this package, so it cannot be private.
  @InjectedFieldSignature("com.syletia.olx.shops.ShopFragment.observedAdsManager")
  public static void injectObservedAdsManager(ShopFragment instance,
      ObservedAdsManager observedAdsManager) {
    // No null check is made: whatever the provider returned, including null, is stored as it is.
    instance.observedAdsManager = observedAdsManager;
  }

  @InjectedFieldSignature("com.syletia.olx.shops.ShopFragment.observedSearchesManager")
  public static void injectObservedSearchesManager(ShopFragment instance,
      ObservedSearchesManager observedSearchesManager) {
    instance.observedSearchesManager = observedSearchesManager;
  }

  @InjectedFieldSignature("com.syletia.olx.shops.ShopFragment.badgesController")
  public static void injectBadgesController(ShopFragment instance,
      BadgesController badgesController) {
    instance.badgesController = badgesController;
  }

  @InjectedFieldSignature("com.syletia.olx.shops.ShopFragment.ratingController")
  public static void injectRatingController(ShopFragment instance,
      RatingController ratingController) {
    instance.ratingController = ratingController;
  }

  @InjectedFieldSignature("com.syletia.olx.shops.ShopFragment.bugTracker")
  public static void injectBugTracker(ShopFragment instance, BugTrackerInterface bugTracker) {
    instance.bugTracker = bugTracker;
  }

  @InjectedFieldSignature("com.syletia.olx.shops.ShopFragment.experimentHelper")
  public static void injectExperimentHelper(ShopFragment instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  @InjectedFieldSignature("com.syletia.olx.shops.ShopFragment.tracker")
  public static void injectTracker(ShopFragment instance, Tracker tracker) {
    // This is the last assignment in injectMembers(). Once it returns, all seven fields hold the
    // results of their providers.
    instance.tracker = tracker;
  }
}
