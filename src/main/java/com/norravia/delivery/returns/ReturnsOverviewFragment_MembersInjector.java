/*
 * Fills the tracker and transactionUtil fields of a ReturnsOverviewFragment from two providers.
 * injectMembers fetches one value from each provider and assigns it through the static
 * injectTracker and injectTransactionUtil helpers. These helpers write the fields directly, so the
 * fields must stay non-private and visible within this package.
 */
package com.norravia.delivery.returns;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.pl.impl.ui.overview.TransactionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReturnsOverviewFragment_MembersInjector implements MembersInjector<ReturnsOverviewFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<TransactionUtil> transactionUtilProvider;

  public ReturnsOverviewFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<TransactionUtil> transactionUtilProvider) {
    this.trackerProvider = trackerProvider;
    this.transactionUtilProvider = transactionUtilProvider;
  }

  public static MembersInjector<ReturnsOverviewFragment> create(Provider<Tracker> trackerProvider,
      Provider<TransactionUtil> transactionUtilProvider) {
    return new ReturnsOverviewFragment_MembersInjector(trackerProvider, transactionUtilProvider);
  }

  @Override
  public void injectMembers(ReturnsOverviewFragment instance) {
    // Tracker is set before transactionUtil. Each call pulls values from the providers again, so
    // injecting the same fragment twice overwrites both fields.
    injectTracker(instance, trackerProvider.get());
    injectTransactionUtil(instance, transactionUtilProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ReturnsOverviewFragment.tracker")
  public static void injectTracker(ReturnsOverviewFragment instance, Tracker tracker) {
    // There is no null check: whatever the provider returned is stored as it is.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ReturnsOverviewFragment.transactionUtil")
  public static void injectTransactionUtil(ReturnsOverviewFragment instance,
      TransactionUtil transactionUtil) {
    instance.transactionUtil = transactionUtil;
  }
}
