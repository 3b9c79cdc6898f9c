/*
 * Defines the contract for filling BaxterAdView slots by position and container, with optional
 * targeting, success, failure and click callbacks, and an ad label. Nearly every member has an
 * empty default body, so an implementation overrides only what it supports. The three abstract
 * members are the adapter getter, the adapter setter and tracker. Builder chooses the concrete
 * manager when build() is called, so setAdCacheSize must be called before build() to take effect.
 */
package com.solrarel.advertising.baxterandroid.domain.manager

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.solrarel.advertising.baxterandroid.Baxter
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.data.config.AdLabel
import com.solrarel.advertising.baxterandroid.di.InfrastructureProvider
import com.solrarel.advertising.baxterandroid.domain.tracker.BaxterTracker
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

interface BaxterAdManager {
    fun flushAds() {}

    fun flushAdsAndUpdateMap(targetingMap: Map<String, String>) {}

    fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        container: String,
        targetingMap: Map<String, String>,
        onClickListener: (() -> Unit)? = null,
        adLabel: AdLabel? = null
    ) {
    }

    fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        container: String,
        targetingMap: Map<String, String>,
        success: () -> Unit,
        onClickListener: (() -> Unit)? = null,
        adLabel: AdLabel? = null
    ) {
    }

    fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        container: String,
        targetingMap: Map<String, String>,
        success: () -> Unit,
        failure: () -> Unit,
        onClickListener: (() -> Unit)? = null,
        adLabel: AdLabel? = null
    ) {
    }

    fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        container: String,
        onClickListener: (() -> Unit)? = null,
        adLabel: AdLabel? = null
    ) {
    }

    fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        container: String,
        success: () -> Unit,
        onClickListener: (() -> Unit)? = null,
        adLabel: AdLabel? = null
    ) {
    }

    fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        container: String,
        success: () -> Unit,
        failure: () -> Unit,
        onClickListener: (() -> Unit)? = null,
        adLabel: AdLabel? = null
    ) {
    }

    /**
     * This is the only overload that returns a value, and its default returns false. The success
     * and failure callbacks default to empty lambdas, so callers may omit them.
     */
    fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        containers: List<String>,
        params: Map<String, String>,
        success: () -> Unit = {},
        failure: () -> Unit = {},
        onClickListener: (() -> Unit)? = null,
        adLabel: AdLabel? = null,
    ): Boolean {
        return false
    }

    fun getAdapter(): (() -> RecyclerView.Adapter<*>)?

    fun setAdapter(adapter: (() -> RecyclerView.Adapter<*>)?)

    fun showAdInspector() {}

    val tracker: BaxterTracker

    /**
     * As a data class, equals, hashCode, toString and copy cover only the constructor parameters.
     * numberOfAdsToBeStored is declared in the body, so it is not part of those.
     */
    data class Builder(
        private val context: Context,
        private val lifecycle: Lifecycle,
        private val page: String,
        private val targetingMap: Map<String, String>,
        private val autoRefresh: Boolean = false
    ) {
        /**
         * The cache size defaults to 30 unless setAdCacheSize changes it. Calling copy() on a
         * Builder resets it to 30.
         */
        private var numberOfAdsToBeStored = 30

        fun build(): BaxterAdManager =
            if (Baxter.isInitialized()) {
                // The arguments pass targetingMap before page, which is the reverse of the
                // Builder's constructor order.
                BaxterAdManagerImpl(
                    context,
                    lifecycle,
                    targetingMap,
                    page,
                    numberOfAdsToBeStored,
                    autoRefresh,
                    InfrastructureProvider.baxterRepository,
                )
            } else {
                // When Baxter is not initialized, build() logs an error and returns the shared
                // no-op manager instead of throwing.
                Logger.e("Baxter not initialized!")
                EmptyBaxterAdManager
            }

        /**
         * The value is stored without validation, so zero or negative sizes pass through
         * unchanged. It returns this so calls can be chained.
         */
        fun setAdCacheSize(cacheNumber: Int): Builder {
            numberOfAdsToBeStored = cacheNumber
            return this
        }

    }
}
