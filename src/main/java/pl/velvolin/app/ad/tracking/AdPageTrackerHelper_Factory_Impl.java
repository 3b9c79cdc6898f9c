/*
 * Adapts the four-argument get of AdPageTrackerHelper_Factory to the AdPageTrackerHelper.Factory
 * interface. Code that holds the interface passes only runtime values, while the delegate keeps
 * and resolves the injected dependencies.
 */
package pl.velvolin.app.ad.tracking;

import com.norravia.sellerreputation.ratings.RatingViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import pl.velvolin.app.ad.AdSectionSellerViewModel;
import pl.velvolin.app.ad.fragment.AdViewModel;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdPageTrackerHelper_Factory_Impl implements AdPageTrackerHelper.Factory {
  private final AdPageTrackerHelper_Factory delegateFactory;

  public AdPageTrackerHelper_Factory_Impl(AdPageTrackerHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // Pure forwarding, so all provider resolution and construction happen inside the delegate on
  // each call.
  @Override
  public AdPageTrackerHelper create(AdViewModel adViewModel, RatingViewModel ratingViewModel,
      AdSectionSellerViewModel sellerViewModel, boolean userScrolled) {
    return delegateFactory.get(adViewModel, ratingViewModel, sellerViewModel, userScrolled);
  }

  // Both static methods wrap a single adapter in an InstanceFactory, which returns that same
  // adapter on every get; they differ only in returning the javax.inject or the Dagger Provider
  // type.
  public static javax.inject.Provider<AdPageTrackerHelper.Factory> create(
      AdPageTrackerHelper_Factory delegateFactory) {
    return InstanceFactory.create(new AdPageTrackerHelper_Factory_Impl(delegateFactory));
  }

  public static Provider<AdPageTrackerHelper.Factory> createFactoryProvider(
      AdPageTrackerHelper_Factory delegateFactory) {
    return InstanceFactory.create(new AdPageTrackerHelper_Factory_Impl(delegateFactory));
  }
}
