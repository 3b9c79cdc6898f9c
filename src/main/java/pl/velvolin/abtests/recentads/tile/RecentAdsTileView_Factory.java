/*
 * Builds RecentAdsTileView instances from nine injected dependencies plus two values the caller
 * supplies at creation time: a lifecycle provider and an ad. The static create method stores the
 * providers. The get method resolves eight of them, passes the tracker session provider through
 * unresolved, and hands everything to newInstance, which calls the constructor. Since get resolves
 * the providers on every call, each tile receives whatever those providers return at that moment.
 */
package pl.velvolin.abtests.recentads.tile;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.norravia.common.config.PhotoConfiguration;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.tracker.TrackerSession;
import com.norravia.common.util.Tracker;
import com.norravia.listing.AdInterface;
import com.norravia.listing.api.ListingApiService;
import com.norravia.listing.observed.ObservedAdsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.helpers.managers.UserNameProvider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ActivityContext", "javax.inject.Named"})
public final class RecentAdsTileView_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ListingApiService> listingApiServiceProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  private final Provider<UserNameProvider> userNameProvider;

  private final Provider<PhotoConfiguration> photoConfigurationProvider;

  // Kept as a provider and never resolved here, so the tile can obtain a TrackerSession later,
  // possibly more than once, instead of receiving one fixed value at construction.
  private final Provider<TrackerSession> trackerSessionProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  // Yields a boxed Boolean that get unboxes into the primitive deliveryAvailable argument, so a
  // null from this provider would throw a NullPointerException there.
  private final Provider<Boolean> deliveryAvailableProvider;

  public RecentAdsTileView_Factory(Provider<Context> contextProvider,
      Provider<ListingApiService> listingApiServiceProvider, Provider<Tracker> trackerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<UserNameProvider> userNameProvider,
      Provider<PhotoConfiguration> photoConfigurationProvider,
      Provider<TrackerSession> trackerSessionProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Boolean> deliveryAvailableProvider) {
    this.contextProvider = contextProvider;
    this.listingApiServiceProvider = listingApiServiceProvider;
    this.trackerProvider = trackerProvider;
    this.observedAdsManagerProvider = observedAdsManagerProvider;
    this.userNameProvider = userNameProvider;
    this.photoConfigurationProvider = photoConfigurationProvider;
    this.trackerSessionProvider = trackerSessionProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.deliveryAvailableProvider = deliveryAvailableProvider;
  }

  // Only stores the providers and calls none of them, so no dependency is created until get runs.
  public static RecentAdsTileView_Factory create(Provider<Context> contextProvider,
      Provider<ListingApiService> listingApiServiceProvider, Provider<Tracker> trackerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<UserNameProvider> userNameProvider,
      Provider<PhotoConfiguration> photoConfigurationProvider,
      Provider<TrackerSession> trackerSessionProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Boolean> deliveryAvailableProvider) {
    return new RecentAdsTileView_Factory(contextProvider, listingApiServiceProvider, trackerProvider, observedAdsManagerProvider, userNameProvider, photoConfigurationProvider, trackerSessionProvider, dispatchersProvider, deliveryAvailableProvider);
  }

  // Takes values that are already resolved, except the tracker session and lifecycle providers,
  // and forwards all eleven arguments to the constructor in the same order without checking any of
  // them.
  public static RecentAdsTileView newInstance(Context context, ListingApiService listingApiService,
      Tracker tracker, ObservedAdsManager observedAdsManager, UserNameProvider userNameProvider,
      PhotoConfiguration photoConfiguration, Provider<TrackerSession> trackerSession,
      AppCoroutineDispatchers dispatchers, boolean deliveryAvailable,
      Provider<Lifecycle> lifecycleProvider, AdInterface adId) {
    return new RecentAdsTileView(context, listingApiService, tracker, observedAdsManager, userNameProvider, photoConfiguration, trackerSession, dispatchers, deliveryAvailable, lifecycleProvider, adId);
  }

  // Each call resolves eight providers. Creating three tiles, for example, calls each of those
  // providers three times, and whether the tiles share instances depends on how each binding is
  // scoped.
  public RecentAdsTileView get(Provider<Lifecycle> lifecycleProvider, AdInterface adId) {
    return newInstance(contextProvider.get(), listingApiServiceProvider.get(), trackerProvider.get(), observedAdsManagerProvider.get(), userNameProvider.get(), photoConfigurationProvider.get(), trackerSessionProvider, dispatchersProvider.get(), deliveryAvailableProvider.get(), lifecycleProvider, adId);
  }
}
