/*
 * Sets RedeemServiceFeeFixedDiscountFragment's tracker through Dagger's MembersInjector contract.
 * One provider is kept per injector, and each injectMembers call takes a Tracker from it and
 * writes it through the static injectTracker.
 */
package com.norravia.loyaltyhub.impl.redeem;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RedeemServiceFeeFixedDiscountFragment_MembersInjector implements MembersInjector<RedeemServiceFeeFixedDiscountFragment> {
  /**
   * Final and set once in the constructor, so an injector always draws from the same provider.
   */
  private final Provider<Tracker> trackerProvider;

  public RedeemServiceFeeFixedDiscountFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RedeemServiceFeeFixedDiscountFragment> create(
      Provider<Tracker> trackerProvider) {
    return new RedeemServiceFeeFixedDiscountFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RedeemServiceFeeFixedDiscountFragment instance) {
    // The provider is resolved at injection time, so a failure in get surfaces here and leaves the
    // field unset.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.loyaltyhub.impl.redeem.RedeemServiceFeeFixedDiscountFragment.tracker")
  public static void injectTracker(RedeemServiceFeeFixedDiscountFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
