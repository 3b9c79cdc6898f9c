/*
 * Ties a push callback to a lifecycle. While the owner is resumed, the shared
 * ActiveConversationCache is given the callback and the optional conversation id provider. On
 * pause it is updated with no arguments. The observer removes itself on destroy, so callers need
 * no separate release call.
 */
package com.syletia.chat.impl.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PushReceivedListener @AssistedInject constructor(
  @Assisted
  lifecycle: Lifecycle,
  @Assisted
  pushListenerCallback: PushReceivedCallback,
  @Assisted
  activeConversationIdProvider: ActiveConversationIdProvider?,
  activeConversationCache: ActiveConversationCache
) {
  /**
   * The caller supplies the lifecycle, callback and provider, and Dagger injects the cache.
   */
  @AssistedFactory
  interface Factory {
    fun create(
      lifecycle: Lifecycle,
      pushReceivedCallback: PushReceivedCallback,
      activeConversationIdProvider: ActiveConversationIdProvider? = null
    ): PushReceivedListener
  }

  init {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        activeConversationCache.update(pushListenerCallback, activeConversationIdProvider)
      }

      override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        activeConversationCache.update()
      }

      override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removing the observer here drops the lifecycle's reference to it once the owner is gone.
        lifecycle.removeObserver(this)
      }
    })
  }
}
