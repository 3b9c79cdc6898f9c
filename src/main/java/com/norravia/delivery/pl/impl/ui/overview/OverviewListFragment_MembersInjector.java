/*
 * Fills the five injected fields of an OverviewListFragment: a Tracker, an ExperimentHelper, a
 * ReturnsProvider, a FlagControl and a SellerConfirmationLauncherApi. The constructor stores one
 * Provider per field. injectMembers calls get() on each Provider in turn and passes the result to
 * a matching public static setter, which assigns the field directly. Those setters can also be
 * called on their own to set one field with a value obtained elsewhere.
 */
package com.norravia.delivery.pl.impl.ui.overview;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.util.Tracker;
import com.norravia.delivery.flagcontrol.FlagControl;
import com.norravia.delivery.returns.ReturnsProvider;
import com.norravia.delivery.sellerconfirmation.pub.SellerConfirmationLauncherApi;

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
public final class OverviewListFragment_MembersInjector implements MembersInjector<OverviewListFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<ReturnsProvider> returnsProvider;

  private final Provider<FlagControl> flagControlProvider;

  private final Provider<SellerConfirmationLauncherApi> sellerConfirmationLauncherApiProvider;

  // Providers are kept exactly as passed, without null checks; a null one fails only when
  // injectMembers calls get() on it.
  public OverviewListFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ReturnsProvider> returnsProvider, Provider<FlagControl> flagControlProvider,
      Provider<SellerConfirmationLauncherApi> sellerConfirmationLauncherApiProvider) {
    this.trackerProvider = trackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.returnsProvider = returnsProvider;
    this.flagControlProvider = flagControlProvider;
    this.sellerConfirmationLauncherApiProvider = sellerConfirmationLauncherApiProvider;
  }

  public static MembersInjector<OverviewListFragment> create(Provider<Tracker> trackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<ReturnsProvider> returnsProvider, Provider<FlagControl> flagControlProvider,
      Provider<SellerConfirmationLauncherApi> sellerConfirmationLauncherApiProvider) {
    return new OverviewListFragment_MembersInjector(trackerProvider, experimentHelperProvider, returnsProvider, flagControlProvider, sellerConfirmationLauncherApiProvider);
  }

  @Override
  public void injectMembers(OverviewListFragment instance) {
    // Fields are filled in declaration order. Every call fetches new values from all five
    // Providers, so calling it again overwrites each field with whatever the Providers return at
    // that moment, and nothing here records that injection has already happened.
    injectTracker(instance, trackerProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
    injectReturnsProvider(instance, returnsProvider.get());
    injectFlagControl(instance, flagControlProvider.get());
    injectSellerConfirmationLauncherApi(instance, sellerConfirmationLauncherApiProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.OverviewListFragment.tracker")
  public static void injectTracker(OverviewListFragment instance, Tracker tracker) {
    // A direct field assignment, so OverviewListFragment.tracker must be reachable from this
    // package, that is, not private.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.OverviewListFragment.experimentHelper")
  public static void injectExperimentHelper(OverviewListFragment instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.OverviewListFragment.returnsProvider")
  public static void injectReturnsProvider(OverviewListFragment instance,
      ReturnsProvider returnsProvider) {
    instance.returnsProvider = returnsProvider;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.OverviewListFragment.flagControl")
  public static void injectFlagControl(OverviewListFragment instance, FlagControl flagControl) {
    instance.flagControl = flagControl;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.OverviewListFragment.sellerConfirmationLauncherApi")
  public static void injectSellerConfirmationLauncherApi(OverviewListFragment instance,
      SellerConfirmationLauncherApi sellerConfirmationLauncherApi) {
    // Like the other setters, it assigns whatever value it receives, null included, with no check.
    instance.sellerConfirmationLauncherApi = sellerConfirmationLauncherApi;
  }
}
