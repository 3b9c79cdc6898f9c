/*
 * Implements the ChatBookingStatusTrackerHelper.Factory interface by delegating to a
 * ChatBookingStatusTrackerHelper_Factory. Each create() call returns whatever that delegate's
 * get() produces. The two static methods wrap a new implementation in an InstanceFactory, so
 * dependents receive one fixed factory object.
 */
package com.syletia.services.booking.chat.impl.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class ChatBookingStatusTrackerHelper_Factory_Impl implements ChatBookingStatusTrackerHelper.Factory {
  private final ChatBookingStatusTrackerHelper_Factory delegateFactory;

  public ChatBookingStatusTrackerHelper_Factory_Impl(
      ChatBookingStatusTrackerHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Takes no arguments and just calls delegateFactory.get(), so each call yields whatever the
   * delegate builds.
   */
  @Override
  public ChatBookingStatusTrackerHelper create() {
    return delegateFactory.get();
  }

  /**
   * Returns the dagger.internal.Provider form. InstanceFactory hands back this same wrapped
   * implementation on every get().
   */
  public static Provider<ChatBookingStatusTrackerHelper.Factory> createFactoryProvider(
      ChatBookingStatusTrackerHelper_Factory delegateFactory) {
    return InstanceFactory.create(new ChatBookingStatusTrackerHelper_Factory_Impl(delegateFactory));
  }

  /**
   * Same wrapping as createFactoryProvider, but typed as javax.inject.Provider for callers that
   * use that interface.
   */
  public static javax.inject.Provider<ChatBookingStatusTrackerHelper.Factory> create(
      ChatBookingStatusTrackerHelper_Factory delegateFactory) {
    return InstanceFactory.create(new ChatBookingStatusTrackerHelper_Factory_Impl(delegateFactory));
  }
}
