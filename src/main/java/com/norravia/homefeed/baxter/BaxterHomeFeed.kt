/*
 * Loads ads for one page and lifecycle through a lazily built ad manager, doing nothing until the
 * helper's initialized flow is true. The manager is created on the first loadAd or refresh that
 * passes that check, using the targeting params read at that moment. Its show events are forwarded
 * to onAdvertShow. Each refresh flushes the manager's ads and publishes the current time on
 * lastUpdated for observers.
 */
package com.norravia.homefeed.baxter

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import com.norravia.listing.AdTargeting
import com.norravia.listing.advertising.BaxterHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BaxterHomeFeed @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    private val adTargeting: AdTargeting,
    private val baxterHelper: BaxterHelper,
    @Assisted lifecycle: Lifecycle,
    @Assisted page: String
) {
    var onAdvertShow: (() -> Unit)? = null
    private val baxterAdManager by lazy {
        BaxterAdManager
            .Builder(context, lifecycle, page, targetingMap, true)
            .build()
            .apply {
                // The lambda reads onAdvertShow when it fires, so a callback assigned after the
                // manager is built still runs.
                this.tracker.setOnAdvertShow {
                    onAdvertShow?.invoke()
                }
            }
    }

    private val _lastUpdated: MutableStateFlow<Long> = MutableStateFlow(0)
    val initialized: StateFlow<Boolean> get() = baxterHelper.initialized
    val lastUpdated: StateFlow<Long> = _lastUpdated
    /**
     * Being a getter, each access asks adTargeting anew, so loadAd passes the current params
     * rather than those used to build the manager.
     */
    val targetingMap get() = adTargeting.getTargetingParams()

    fun loadAd(adView: BaxterAdView, position: Int, container: String) {
        if (initialized.value) {
            baxterAdManager.loadAd(adView, position, container, targetingMap)
        }
    }

    fun refresh() {
        if (initialized.value) {
            baxterAdManager.flushAds()
            _lastUpdated.value = System.currentTimeMillis()
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(lifecycle: Lifecycle, page: String): BaxterHomeFeed
    }
}
