/*
 * Fills the four injected fields of a DeliveryOverviewActivity: a Tracker, an ExperimentHelper, a
 * ReturnsProvider and a DataCollectionUtils. The constructor keeps one Provider per field.
 * injectMembers calls get() on each Provider and passes the result to a matching static setter
 * that assigns the field. The setters are public and static, so a single field can be set from a
 * value obtained some other way.
 */
package com.norravia.delivery.pl.impl.ui.overview;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.util.Tracker;
import com.norravia.delivery.returns.ReturnsProvider;
import com.norravia.useraccounts.datacollection.DataCollectionUtils;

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
public final class DeliveryOverviewActivity_MembersInjector implements MembersInjector<DeliveryOverviewActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<ReturnsProvider> returnsProvider;

  private final Provider<DataCollectionUtils> dataCollectionUtilsProvider;

  // Arguments are stored as given, with no null checks; a null Provider only fails when
  // injectMembers later calls get() on it.
  public DeliveryOverviewActivity_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ReturnsProvider> returnsProvider,
      Provider<DataCollectionUtils> dataCollectionUtilsProvider) {
    this.trackerProvider = trackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.returnsProvider = returnsProvider;
    this.dataCollectionUtilsProvider = dataCollectionUtilsProvider;
  }

  public static MembersInjector<DeliveryOverviewActivity> create(
      Provider<Tracker> trackerProvider, Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ReturnsProvider> returnsProvider,
      Provider<DataCollectionUtils> dataCollectionUtilsProvider) {
    return new DeliveryOverviewActivity_MembersInjector(trackerProvider, experimentHelperProvider, returnsProvider, dataCollectionUtilsProvider);
  }

  @Override
  public void injectMembers(DeliveryOverviewActivity instance) {
    // Fields are set in declaration order. This class keeps no record of earlier calls, so calling
    // injectMembers twice overwrites all four fields with whatever the Providers return the second
    // time.
    injectTracker(instance, trackerProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
    injectReturnsProvider(instance, returnsProvider.get());
    injectDataCollectionUtils(instance, dataCollectionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.DeliveryOverviewActivity.tracker")
  public static void injectTracker(DeliveryOverviewActivity instance, Tracker tracker) {
    // Direct field write, so DeliveryOverviewActivity.tracker must not be private; the annotation
    // records the full name of the field being set.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.DeliveryOverviewActivity.experimentHelper")
  public static void injectExperimentHelper(DeliveryOverviewActivity instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.DeliveryOverviewActivity.returnsProvider")
  public static void injectReturnsProvider(DeliveryOverviewActivity instance,
      ReturnsProvider returnsProvider) {
    instance.returnsProvider = returnsProvider;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.DeliveryOverviewActivity.dataCollectionUtils")
  public static void injectDataCollectionUtils(DeliveryOverviewActivity instance,
      DataCollectionUtils dataCollectionUtils) {
    instance.dataCollectionUtils = dataCollectionUtils;
  }
}
