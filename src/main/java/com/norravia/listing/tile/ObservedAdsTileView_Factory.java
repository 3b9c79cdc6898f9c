/*
 * Creates ObservedAdsTileView objects that combine injected services with one ad chosen by the
 * caller. Six dependencies come from providers held by the factory, but the AdInterface has no
 * provider and arrives as the argument of get. For that reason the factory does not implement
 * Factory; ObservedAdsTileView_Factory_Impl exposes get through the ObservedAdsTileView.Factory
 * interface.
 */
package com.norravia.listing.tile;

import android.content.Context;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.util.Tracker;
import com.norravia.listing.AdInterface;
import com.norravia.listing.api.ListingApiService;
import com.norravia.listing.observed.ObservedAdsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The context provider carries the activity-context qualifier, so each tile receives the context
 * bound under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class ObservedAdsTileView_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  private final Provider<ListingApiService> listingApiProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public ObservedAdsTileView_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<ListingApiService> listingApiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.observedAdsManagerProvider = observedAdsManagerProvider;
    this.listingApiProvider = listingApiProvider;
    this.userSessionProvider = userSessionProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  public static ObservedAdsTileView_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<ListingApiService> listingApiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new ObservedAdsTileView_Factory(contextProvider, trackerProvider, observedAdsManagerProvider, listingApiProvider, userSessionProvider, experimentHelperProvider);
  }

  /**
   * Argument order mirrors the ObservedAdsTileView constructor, with the ad always last.
   */
  public static ObservedAdsTileView newInstance(Context context, Tracker tracker,
      ObservedAdsManager observedAdsManager, ListingApiService listingApi,
      UserSession userSession, ExperimentHelper experimentHelper, AdInterface ad) {
    return new ObservedAdsTileView(context, tracker, observedAdsManager, listingApi, userSession, experimentHelper, ad);
  }

  /**
   * Every call resolves all six providers again and builds a new tile, so two calls with the same
   * ad still produce two separate views.
   */
  public ObservedAdsTileView get(AdInterface ad) {
    return newInstance(contextProvider.get(), trackerProvider.get(), observedAdsManagerProvider.get(), listingApiProvider.get(), userSessionProvider.get(), experimentHelperProvider.get(), ad);
  }
}
