/*
 * Fills the tracker field of a ModerationReasonBottomSheetFragment that already exists.
 * injectMembers takes one Tracker from the stored provider and hands it to injectTracker, which
 * assigns it directly, so the field stays unset until injectMembers has run on that fragment.
 */
package com.norravia.myads.impl.moderation;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ModerationReasonBottomSheetFragment_MembersInjector implements MembersInjector<ModerationReasonBottomSheetFragment> {
  private final Provider<Tracker> trackerProvider;

  public ModerationReasonBottomSheetFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ModerationReasonBottomSheetFragment> create(
      Provider<Tracker> trackerProvider) {
    return new ModerationReasonBottomSheetFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ModerationReasonBottomSheetFragment instance) {
    // The provider is asked again on every call, so injecting the same fragment twice replaces its
    // tracker with whatever the provider returns the second time.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.myads.impl.moderation.ModerationReasonBottomSheetFragment.tracker")
  public static void injectTracker(ModerationReasonBottomSheetFragment instance, Tracker tracker) {
    // This is a plain field write, so the tracker field must stay visible from this package and
    // cannot be made private.
    instance.tracker = tracker;
  }
}
