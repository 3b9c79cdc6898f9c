/*
 * Sets the detail dialog's tracker field from a provider held since construction. injectMembers
 * fetches one value per call and writes it through the static injectTracker.
 */
package com.norravia.delivery.returns.point.picker.detail;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ReturnsServicePointDetailDialog_MembersInjector implements MembersInjector<ReturnsServicePointDetailDialog> {
  private final Provider<Tracker> trackerProvider;

  public ReturnsServicePointDetailDialog_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ReturnsServicePointDetailDialog> create(
      Provider<Tracker> trackerProvider) {
    return new ReturnsServicePointDetailDialog_MembersInjector(trackerProvider);
  }

  /**
   * Each injection makes a new provider call, so injecting the same dialog twice writes the field
   * twice with whatever the tracker binding returns at that moment.
   */
  @Override
  public void injectMembers(ReturnsServicePointDetailDialog instance) {
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.point.picker.detail.ReturnsServicePointDetailDialog.tracker")
  public static void injectTracker(ReturnsServicePointDetailDialog instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
