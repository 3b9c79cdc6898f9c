/*
 * Builds ChatBookingStatusTrackerHelper from a Tracker that a stored Provider returns. Unlike the
 * other factories here, it does not implement Factory, so its get is a plain method that callers
 * must invoke on this type directly.
 */
package com.norravia.services.chat.impl.tracking;

import com.norravia.common.util.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatBookingStatusTrackerHelper_Factory {
  // Holds off the lookup of the base tracker; only get reads it.
  private final Provider<Tracker> baseTrackerProvider;

  public ChatBookingStatusTrackerHelper_Factory(Provider<Tracker> baseTrackerProvider) {
    this.baseTrackerProvider = baseTrackerProvider;
  }

  public ChatBookingStatusTrackerHelper get() {
    return newInstance(baseTrackerProvider.get());
  }

  public static ChatBookingStatusTrackerHelper_Factory create(
      Provider<Tracker> baseTrackerProvider) {
    return new ChatBookingStatusTrackerHelper_Factory(baseTrackerProvider);
  }

  // Skips the provider when a Tracker is already at hand.
  public static ChatBookingStatusTrackerHelper newInstance(Tracker baseTracker) {
    return new ChatBookingStatusTrackerHelper(baseTracker);
  }
}
