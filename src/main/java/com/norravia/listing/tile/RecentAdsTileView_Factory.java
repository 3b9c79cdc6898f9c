/*
 * Creates RecentAdsTileView objects from seven injected dependencies plus an ad passed in by the
 * caller. Six providers are resolved when get runs, but the TrackerSession provider is passed
 * through unresolved so the tile can fetch a session itself when it needs one. Like the
 * observed-ads factory, it exposes get(ad) instead of implementing Factory, and
 * RecentAdsTileView_Factory_Impl adapts it to RecentAdsTileView.Factory.
 */
package com.norravia.listing.tile;

import android.content.Context;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.tracker.TrackerSession;
import com.norravia.common.util.Tracker;
import com.norravia.listing.AdInterface;
import com.norravia.listing.api.ListingApiService;
import com.norravia.listing.observed.ObservedAdsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class RecentAdsTileView_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ListingApiService> listingApiServiceProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  /**
   * This is never resolved in this class; it reaches the tile as a provider.
   */
  private final Provider<TrackerSession> trackerSessionProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public RecentAdsTileView_Factory(Provider<Context> contextProvider,
      Provider<ListingApiService> listingApiServiceProvider, Provider<Tracker> trackerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<TrackerSession> trackerSessionProvider, Provider<UserSession> userSessionProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.contextProvider = contextProvider;
    this.listingApiServiceProvider = listingApiServiceProvider;
    this.trackerProvider = trackerProvider;
    this.observedAdsManagerProvider = observedAdsManagerProvider;
    this.trackerSessionProvider = trackerSessionProvider;
    this.userSessionProvider = userSessionProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  public static RecentAdsTileView_Factory create(Provider<Context> contextProvider,
      Provider<ListingApiService> listingApiServiceProvider, Provider<Tracker> trackerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<TrackerSession> trackerSessionProvider, Provider<UserSession> userSessionProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new RecentAdsTileView_Factory(contextProvider, listingApiServiceProvider, trackerProvider, observedAdsManagerProvider, trackerSessionProvider, userSessionProvider, experimentHelperProvider);
  }

  /**
   * Parameter order follows the RecentAdsTileView constructor, which differs from the observed-ads
   * tile: the listing API comes before the tracker, and the tracker session is a provider. Callers
   * using this method directly must pass a TrackerSession provider, not a session.
   */
  public static RecentAdsTileView newInstance(Context context,
      ListingApiService listingApiService, Tracker tracker, ObservedAdsManager observedAdsManager,
      Provider<TrackerSession> trackerSessionProvider, UserSession userSession,
      ExperimentHelper experimentHelper, AdInterface ad) {
    return new RecentAdsTileView(context, listingApiService, tracker, observedAdsManager, trackerSessionProvider, userSession, experimentHelper, ad);
  }

  /**
   * Each call resolves the six instance providers and constructs a new tile for the given ad. The
   * ad is never stored in the factory, so one factory can serve any number of ads.
   */
  public RecentAdsTileView get(AdInterface ad) {
    return newInstance(contextProvider.get(), listingApiServiceProvider.get(), trackerProvider.get(), observedAdsManagerProvider.get(), trackerSessionProvider, userSessionProvider.get(), experimentHelperProvider.get(), ad);
  }
}
