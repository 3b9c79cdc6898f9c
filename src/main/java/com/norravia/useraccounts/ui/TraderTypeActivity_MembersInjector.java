/*
 * Sets three TraderTypeActivity fields: tracker, experimentHelper and verificationEnabled. The
 * tracker and experiment helper are resolved when injectMembers runs. For the verification flag,
 * the Boolean provider itself is stored, so the activity gets the value each time it calls get
 * rather than once at injection.
 */
package com.norravia.useraccounts.ui;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.useraccounts.DataCollectionTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class TraderTypeActivity_MembersInjector implements MembersInjector<TraderTypeActivity> {
  private final Provider<DataCollectionTracker> trackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<Boolean> verificationEnabledProvider;

  public TraderTypeActivity_MembersInjector(Provider<DataCollectionTracker> trackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Boolean> verificationEnabledProvider) {
    this.trackerProvider = trackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.verificationEnabledProvider = verificationEnabledProvider;
  }

  public static MembersInjector<TraderTypeActivity> create(
      Provider<DataCollectionTracker> trackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<Boolean> verificationEnabledProvider) {
    return new TraderTypeActivity_MembersInjector(trackerProvider, experimentHelperProvider, verificationEnabledProvider);
  }

  @Override
  public void injectMembers(TraderTypeActivity instance) {
    // Fields are set in order: tracker, then experiment helper, then the verification provider. If
    // a provider throws, the fields after it stay unset.
    injectTracker(instance, trackerProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
    // The provider is passed unresolved, which matches the field's Provider<Boolean> type.
    injectVerificationEnabled(instance, verificationEnabledProvider);
  }

  @InjectedFieldSignature("com.norravia.useraccounts.ui.TraderTypeActivity.tracker")
  public static void injectTracker(TraderTypeActivity instance, DataCollectionTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.useraccounts.ui.TraderTypeActivity.experimentHelper")
  public static void injectExperimentHelper(TraderTypeActivity instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  /**
   * The qualifier is repeated on the static setter so that callers bypassing injectMembers still
   * know which Boolean binding to supply.
   */
  @InjectedFieldSignature("com.norravia.useraccounts.ui.TraderTypeActivity.verificationEnabled")
  @Named("DATA_COLLECTION_VERIFICATION_ENABLED")
  public static void injectVerificationEnabled(TraderTypeActivity instance,
      Provider<Boolean> verificationEnabled) {
    instance.verificationEnabled = verificationEnabled;
  }
}
