/*
 * Adds a RateSellerMenuProvider for the ad to the activity on resume and removes it on pause, so
 * the menu shows only while the activity is resumed.
 */
package com.norravia.sellerreputation.dev

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.norravia.common.data.openapi.Ad
import javax.inject.Provider

class RateSellerButtonLifecycleObserver(
    private val activity: ComponentActivity,
    private val ad: Ad,
    private val userIdProvider: Provider<String?>
) : DefaultLifecycleObserver {
    /**
     * Lazy and reused, so onPause removes the very instance onResume added.
     */
    private val menuProvider by lazy {
        RateSellerMenuProvider(
            activity = activity,
            ad = ad,
            userIdProvider = userIdProvider
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        activity.removeMenuProvider(menuProvider)
    }

    override fun onResume(owner: LifecycleOwner) {
        activity.addMenuProvider(menuProvider)
    }
}
