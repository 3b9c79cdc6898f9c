/*
 * Builds ChatTracker objects from a Tracker, a delivery-availability flag and a
 * CurrentAdsController. Each of the three is read from its own provider at the moment get is
 * called. The metadata records singleton scope, but this class does no caching itself, so get
 * constructs a new tracker on every call.
 */
package com.syletia.olx.chat;

import com.norravia.common.data.CurrentAdsController;
import com.norravia.common.util.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ChatTracker_Factory implements Factory<ChatTracker> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Boolean> deliveryAvailableProvider;

  private final Provider<CurrentAdsController> currentAdsControllerProvider;

  public ChatTracker_Factory(Provider<Tracker> trackerProvider,
      Provider<Boolean> deliveryAvailableProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider) {
    this.trackerProvider = trackerProvider;
    this.deliveryAvailableProvider = deliveryAvailableProvider;
    this.currentAdsControllerProvider = currentAdsControllerProvider;
  }

  @Override
  public ChatTracker get() {
    // The providers are read in constructor parameter order. The Boolean is unboxed on its way
    // into newInstance, so a null from its provider throws NullPointerException.
    return newInstance(trackerProvider.get(), deliveryAvailableProvider.get(), currentAdsControllerProvider.get());
  }

  public static ChatTracker_Factory create(Provider<Tracker> trackerProvider,
      Provider<Boolean> deliveryAvailableProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider) {
    return new ChatTracker_Factory(trackerProvider, deliveryAvailableProvider, currentAdsControllerProvider);
  }

  /**
   * This is plain construction with no providers involved, for callers that already hold the three
   * values.
   */
  public static ChatTracker newInstance(Tracker tracker, boolean deliveryAvailable,
      CurrentAdsController currentAdsController) {
    return new ChatTracker(tracker, deliveryAvailable, currentAdsController);
  }
}
