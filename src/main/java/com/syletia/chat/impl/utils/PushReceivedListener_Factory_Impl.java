/*
 * Adapts PushReceivedListener.Factory onto a delegate that takes the lifecycle, callback and
 * active-conversation id provider at call time; create() forwards all three unchanged to
 * delegateFactory.get(). Each static method wraps one new adapter in an InstanceFactory, whose
 * provider then returns that same adapter on every get().
 */
package com.syletia.chat.impl.utils;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class PushReceivedListener_Factory_Impl implements PushReceivedListener.Factory {
  private final PushReceivedListener_Factory delegateFactory;

  public PushReceivedListener_Factory_Impl(PushReceivedListener_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PushReceivedListener create(Lifecycle lifecycle, PushReceivedCallback callback,
      ActiveConversationIdProvider activeConversationIdProvider) {
    return delegateFactory.get(lifecycle, callback, activeConversationIdProvider);
  }

  /**
   * Same wrapping as create(), but typed as Dagger's own Provider rather than
   * javax.inject.Provider; each call builds a separate adapter.
   */
  public static Provider<PushReceivedListener.Factory> createFactoryProvider(
      PushReceivedListener_Factory delegateFactory) {
    return InstanceFactory.create(new PushReceivedListener_Factory_Impl(delegateFactory));
  }

  public static javax.inject.Provider<PushReceivedListener.Factory> create(
      PushReceivedListener_Factory delegateFactory) {
    return InstanceFactory.create(new PushReceivedListener_Factory_Impl(delegateFactory));
  }
}
