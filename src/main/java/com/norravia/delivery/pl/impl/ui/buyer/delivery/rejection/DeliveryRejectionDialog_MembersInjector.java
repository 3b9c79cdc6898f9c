/*
 * Fills the three injected fields of a DeliveryRejectionDialog: a Tracker, an ExperimentHelper and
 * a SafeDealLegalDocProvider. The constructor keeps one Provider per field, and injectMembers asks
 * each Provider for a value at call time and hands it to a static setter that assigns the field
 * directly. The static setters are public, so one field can also be set on its own with a value
 * obtained some other way.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.util.Tracker;
import com.norravia.delivery.SafeDealLegalDocProvider;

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
public final class DeliveryRejectionDialog_MembersInjector implements MembersInjector<DeliveryRejectionDialog> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<SafeDealLegalDocProvider> safeDealLegalDocProvider;

  // The Providers are stored as given, with no null checks, so a null Provider only fails later,
  // when injectMembers calls get() on it.
  public DeliveryRejectionDialog_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<SafeDealLegalDocProvider> safeDealLegalDocProvider) {
    this.trackerProvider = trackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.safeDealLegalDocProvider = safeDealLegalDocProvider;
  }

  public static MembersInjector<DeliveryRejectionDialog> create(
      Provider<Tracker> trackerProvider, Provider<ExperimentHelper> experimentHelperProvider,
      Provider<SafeDealLegalDocProvider> safeDealLegalDocProvider) {
    return new DeliveryRejectionDialog_MembersInjector(trackerProvider, experimentHelperProvider, safeDealLegalDocProvider);
  }

  @Override
  public void injectMembers(DeliveryRejectionDialog instance) {
    // Each injectMembers call runs get() on every Provider again, so a second call replaces all
    // three fields with whatever the Providers return then. Fields are set in the order tracker,
    // experiment helper, legal doc provider.
    injectTracker(instance, trackerProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
    injectSafeDealLegalDocProvider(instance, safeDealLegalDocProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionDialog.tracker")
  public static void injectTracker(DeliveryRejectionDialog instance, Tracker tracker) {
    // Writes the field directly, so DeliveryRejectionDialog.tracker must be visible from this
    // package and not private; the annotation above names the exact field being set.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionDialog.experimentHelper")
  public static void injectExperimentHelper(DeliveryRejectionDialog instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionDialog.safeDealLegalDocProvider")
  public static void injectSafeDealLegalDocProvider(DeliveryRejectionDialog instance,
      SafeDealLegalDocProvider safeDealLegalDocProvider) {
    instance.safeDealLegalDocProvider = safeDealLegalDocProvider;
  }
}
