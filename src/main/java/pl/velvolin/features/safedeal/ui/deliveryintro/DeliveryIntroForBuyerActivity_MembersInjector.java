/*
 * Injects the Tracker into a DeliveryIntroForBuyerActivity: the stored Provider is read once per
 * injectMembers call and the value goes through injectTracker, a static setter that writes the
 * activity's tracker field.
 */
package pl.velvolin.features.safedeal.ui.deliveryintro;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeliveryIntroForBuyerActivity_MembersInjector implements MembersInjector<DeliveryIntroForBuyerActivity> {
  private final Provider<Tracker> trackerProvider;

  public DeliveryIntroForBuyerActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<DeliveryIntroForBuyerActivity> create(
      Provider<Tracker> trackerProvider) {
    return new DeliveryIntroForBuyerActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(DeliveryIntroForBuyerActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The annotation records the exact field written below by its fully qualified owner and name, so
   * it has to track any rename of that field.
   */
  @InjectedFieldSignature("pl.velvolin.features.safedeal.ui.deliveryintro.DeliveryIntroForBuyerActivity.tracker")
  public static void injectTracker(DeliveryIntroForBuyerActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
