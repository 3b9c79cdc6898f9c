package com.solrarel.advertising.baxterandroid.domain.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ties a manager to its screen: with [autoRefresh], the ads are flushed when the screen comes back
 * after being stopped, so the next binds load fresh ones; the manager is disposed with the screen.
 */
internal class BaxterLifecycleObserver(
    private val manager: BaxterAdManagerImpl,
    private val autoRefresh: Boolean
) : DefaultLifecycleObserver {

    private var stopped = false

    override fun onStop(owner: LifecycleOwner) {
        stopped = true
    }

    override fun onStart(owner: LifecycleOwner) {
        if (autoRefresh && stopped) {
            manager.flushAds()
        }
        stopped = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        manager.dispose()
    }
}
