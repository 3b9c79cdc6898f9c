/*
 * Adapts the delegate factory to the RecentAdsTileView.Factory interface, so a caller can ask for
 * a tile by passing a lifecycle provider and an ad, and each request is forwarded to the
 * delegate's get.
 */
package pl.velvolin.abtests.recentads.tile;

import androidx.lifecycle.Lifecycle;

import com.norravia.listing.AdInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class RecentAdsTileView_Factory_Impl implements RecentAdsTileView.Factory {
  private final RecentAdsTileView_Factory delegateFactory;

  public RecentAdsTileView_Factory_Impl(RecentAdsTileView_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecentAdsTileView create(Provider<Lifecycle> lifecycle, AdInterface adId) {
    return delegateFactory.get(lifecycle, adId);
  }

  /**
   * Wraps one adapter in an instance provider, so every lookup of the interface returns that same
   * object.
   */
  public static Provider<RecentAdsTileView.Factory> create(RecentAdsTileView_Factory delegateFactory) {
    return InstanceFactory.create(new RecentAdsTileView_Factory_Impl(delegateFactory));
  }
}
