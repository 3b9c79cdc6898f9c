/*
 * Fills the tracker and experimentHelper fields of a DeliveryRejectionFormActivity from two
 * providers. injectMembers draws from each provider at call time and sets tracker first, then
 * experimentHelper. The static per-field methods let either field be set on its own. create only
 * wraps the constructor.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeliveryRejectionFormActivity_MembersInjector implements MembersInjector<DeliveryRejectionFormActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public DeliveryRejectionFormActivity_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.trackerProvider = trackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  public static MembersInjector<DeliveryRejectionFormActivity> create(
      Provider<Tracker> trackerProvider, Provider<ExperimentHelper> experimentHelperProvider) {
    return new DeliveryRejectionFormActivity_MembersInjector(trackerProvider, experimentHelperProvider);
  }

  @Override
  public void injectMembers(DeliveryRejectionFormActivity instance) {
    // Order matters on failure: if the tracker provider throws, experimentHelper is left unset.
    injectTracker(instance, trackerProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionFormActivity.tracker")
  public static void injectTracker(DeliveryRejectionFormActivity instance, Tracker tracker) {
    // Direct assignment with no null check; calling it again replaces the tracker.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionFormActivity.experimentHelper")
  public static void injectExperimentHelper(DeliveryRejectionFormActivity instance,
      ExperimentHelper experimentHelper) {
    // Direct assignment with no null check; calling it again replaces the helper.
    instance.experimentHelper = experimentHelper;
  }
}
