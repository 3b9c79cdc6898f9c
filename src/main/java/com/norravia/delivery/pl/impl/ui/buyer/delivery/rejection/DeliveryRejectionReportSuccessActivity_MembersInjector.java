/*
 * Fills the tracker and experimentHelper fields of a DeliveryRejectionReportSuccessActivity from
 * two providers. injectMembers pulls one value from each provider per call, tracker first, and
 * writes them through static setters. Those setters can also be called directly to assign a single
 * field. create does the same as the constructor.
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
public final class DeliveryRejectionReportSuccessActivity_MembersInjector implements MembersInjector<DeliveryRejectionReportSuccessActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public DeliveryRejectionReportSuccessActivity_MembersInjector(
      Provider<Tracker> trackerProvider, Provider<ExperimentHelper> experimentHelperProvider) {
    this.trackerProvider = trackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  public static MembersInjector<DeliveryRejectionReportSuccessActivity> create(
      Provider<Tracker> trackerProvider, Provider<ExperimentHelper> experimentHelperProvider) {
    return new DeliveryRejectionReportSuccessActivity_MembersInjector(trackerProvider, experimentHelperProvider);
  }

  @Override
  public void injectMembers(DeliveryRejectionReportSuccessActivity instance) {
    // If getting or setting the tracker throws, the experimentHelper line never runs.
    injectTracker(instance, trackerProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionReportSuccessActivity.tracker")
  public static void injectTracker(DeliveryRejectionReportSuccessActivity instance,
      Tracker tracker) {
    // Assigns the field directly, with no null check, overwriting whatever was there.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionReportSuccessActivity.experimentHelper")
  public static void injectExperimentHelper(DeliveryRejectionReportSuccessActivity instance,
      ExperimentHelper experimentHelper) {
    // Assigns the field directly, with no null check, overwriting whatever was there.
    instance.experimentHelper = experimentHelper;
  }
}
