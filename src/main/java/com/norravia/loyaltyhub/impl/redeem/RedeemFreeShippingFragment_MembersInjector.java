/*
 * Injects the tracker into RedeemFreeShippingFragment. The constructor, or create, keeps the
 * Tracker provider, and injectMembers resolves one Tracker per call before handing it to the
 * static setter that assigns the field.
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
public final class RedeemFreeShippingFragment_MembersInjector implements MembersInjector<RedeemFreeShippingFragment> {
  private final Provider<Tracker> trackerProvider;

  public RedeemFreeShippingFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RedeemFreeShippingFragment> create(
      Provider<Tracker> trackerProvider) {
    // create only wraps the provider; nothing is resolved until injectMembers runs.
    return new RedeemFreeShippingFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RedeemFreeShippingFragment instance) {
    // Every call asks the provider again, so reinjecting the same fragment overwrites tracker with
    // whatever get returns.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.loyaltyhub.impl.redeem.RedeemFreeShippingFragment.tracker")
  public static void injectTracker(RedeemFreeShippingFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
