/*
 * Loads ads into BaxterAdView instances for one page, collecting the downloader's results in a
 * coroutine scope tied to the given lifecycle. Every loadAd overload leads to
 * loadAdFromDownloader. It tags the view with a page-container-position hash and the expected
 * provider, then inflates an emitted ad only if both tags still match, so a view reused for
 * another position ignores late results. The stored targeting map, the loaded positions, the
 * tracker and the scope's job are reset by flushAds and cancelled by dispose.
 */
package com.solrarel.advertising.baxterandroid.domain.manager

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.MobileAds
import com.solrarel.advertising.baxterandroid.Baxter
import com.solrarel.advertising.baxterandroid.R
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.common.isSlotAvailable
import com.solrarel.advertising.baxterandroid.common.tryAsString
import com.solrarel.advertising.baxterandroid.data.config.AdLabel
import com.solrarel.advertising.baxterandroid.data.config.getFeatureByContainer
import com.solrarel.advertising.baxterandroid.data.repository.BaxterAdvertisingRepository
import com.solrarel.advertising.baxterandroid.di.InfrastructureProvider
import com.solrarel.advertising.baxterandroid.domain.downloader.BaxterAdDownloader
import com.solrarel.advertising.baxterandroid.domain.tracker.BaxterTrackerImpl
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Main implementation of Baxter Ad Manager
 * Responsible for loading different ad format into view
 */
class BaxterAdManagerImpl(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private var targetingMap: Map<String, String>,
    private val page: String,
    private val cacheNumber: Int,
    autoRefresh: Boolean,
    private val baxterAdvertisingRepository: BaxterAdvertisingRepository
) : BaxterAdManager {

    /**
     * default adapter to be set
     */
    private var adapter: (() -> RecyclerView.Adapter<*>)? = null

    override fun getAdapter() = adapter

    override fun setAdapter(adapter: (() -> RecyclerView.Adapter<*>)?) {
        this.adapter = adapter
    }

    /**
     * Built on first use with this manager's page and cache number. It is shared by all loads,
     * flushes and dispose.
     */
    internal val baxterAdDownloader by lazy {
        BaxterAdDownloader(
            InfrastructureProvider.providersList,
            InfrastructureProvider.dispatcher, baxterAdvertisingRepository, lifecycle, page, cacheNumber
        )
    }

    internal val baxterTracker = BaxterTrackerImpl()

    /**
     * Positions whose ad was inflated. Filled after each successful inflate and emptied only by
     * flushAds.
     */
    internal val loadedPositions = hashSetOf<Int>()
    /**
     * A SupervisorJob, so one failed load coroutine does not cancel the others.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Adding job replaces the lifecycle scope's own job in the context, so these coroutines are
     * cancelled through job, while other context elements, such as the dispatcher, come from the
     * lifecycle scope.
     */
    private val scope: CoroutineScope = CoroutineScope(lifecycle.coroutineScope.coroutineContext + job)

    init {
        // The observer gets this manager and the autoRefresh flag, which is not kept as a field.
        lifecycle.addObserver(BaxterLifecycleObserver(this, autoRefresh))
    }

    /**
     * For example, page "home", container "feed" and position 3 give "home-feed-3".
     */
    private fun generateHash(page: String, container: String, position: Int) = "$page-$container-$position"

    private fun loadAdFromDownloader(
        baxterAdView: BaxterAdView,
        position: Int,
        container: String,
        targetingMap: Map<String, String>,
        success: () -> Unit,
        failure: () -> Unit,
        onClickListener: (() -> Unit)?,
        adLabel: AdLabel? = null
    ) {
        // Without initialization nothing is launched and failure runs at once, before the log.
        if (Baxter.isInitialized()) {
            val config = baxterAdvertisingRepository.config
            // Every load replaces the stored map, so later overloads that take no map reuse the
            // last one passed here.
            this.targetingMap = targetingMap
            // Clears any previous ad so a reused view does not show it while the new one loads.
            baxterAdView.removeAllViews()
            baxterAdView.setTag(R.id.tag_hash, generateHash(page, container, position))
            // If config, slots or provider is null, the provider tag is null, so an emitted ad is
            // only inflated when its provider name also compares equal to null.
            val feature = config?.slots?.provider?.let {
                it.getFeatureByContainer(config, page, container, targetingMap)
            }
            baxterAdView.setTag(R.id.tag_provider, feature?.tryAsString())
            scope.launch {
                baxterAdDownloader.loadAd(position, context, targetingMap, container, onClickListener).onEach {
                    // Both tags are checked again for each emission because the view may have been
                    // re-tagged for another position or provider since this load started.
                    if (baxterAdView.getTag(R.id.tag_hash) == generateHash(
                            page, container, position
                        ) && baxterAdView.getTag(R.id.tag_provider) == it.getProviderName()
                    ) {
                        // An explicit adLabel wins; otherwise the config's default label is used.
                        it.inflateAd(context, baxterAdView, adLabel ?: config?.slots?.settings?.adLabel)
                        loadedPositions.add(position)

                        // The show is tracked only while the lifecycle is RESUMED, yet success
                        // still runs in other states.
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            baxterTracker.trackAdvertShow(position, container)
                        }
                        success()
                    }
                }
                    .catch {
                        // Only the hash is checked here, so a failure on a view now used for
                        // another position is neither logged nor reported.
                        if (baxterAdView.getTag(R.id.tag_hash) == generateHash(page, container, position)) {
                            Logger.e("Failed to load ad for position $position: ${it.message}")
                            failure()
                        }
                    }.collect()
            }
        } else {
            failure()
            Logger.e("Baxter not Initialized.Can not load the ad without initialization. Refer read me https://git.example/shared-services/advertising/baxter-android ")
        }
    }

    internal fun dispose() {
        Logger.i("disposing ")
        // After this the scope's job is cancelled, so coroutines that later loads launch are
        // cancelled at once.
        if (job.isActive) job.cancel()
        baxterAdDownloader.onStop()
        Logger.i("disposed Successfully")
    }

    override fun flushAds() {
        // Cancels only the running loads and keeps job active, unlike dispose, so later loads
        // still work.
        job.cancelChildren()
        baxterAdDownloader.flushAds()
        baxterTracker.reset()
        loadedPositions.clear()
        Logger.i("Ads flushed Successfully")
    }

    override fun flushAdsAndUpdateMap(targetingMap: Map<String, String>) {
        // The flush runs first, so loads cancelled by it cannot overwrite the new map afterwards.
        flushAds()
        this.targetingMap = targetingMap
        Logger.i("Targeting Map updated Successfully")
    }

    override fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        containers: List<String>,
        params: Map<String, String>,
        success: () -> Unit,
        failure: () -> Unit,
        onClickListener: (() -> Unit)?,
        adLabel: AdLabel?
    ): Boolean {
        // The first container with an available slot is used. For example, with ["a", "b"] where
        // only "b" is available, "b" is loaded.
        val container = containers.firstOrNull {
            Baxter.isSlotAvailable(page, it, params)
        }
        container?.let {
            loadAd(baxterAdView, position, it, params, success, failure, onClickListener, adLabel)
        }
        // When no container is available, neither success nor failure is called; the false return
        // is the only signal.
        return container != null
    }

    override fun showAdInspector() {
        // The served Play ads SDK (19.0.1) has no ad inspector (it came in 20.0.0).
        Logger.e("Ad inspector not available in Play ads ${MobileAds.getVersionString()}")
    }

    override val tracker: BaxterTrackerImpl get() = baxterTracker

    override fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        container: String,
        onClickListener: (() -> Unit)?,
        adLabel: AdLabel?
    ) {
        // Overloads that take no targeting map pass the stored map, and missing callbacks become
        // no-ops.
        loadAdFromDownloader(baxterAdView, position, container, targetingMap, {}, {}, onClickListener, adLabel)
    }

    override fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        container: String,
        targetingMap: Map<String, String>,
        onClickListener: (() -> Unit)?,
        adLabel: AdLabel?
    ) {
        // Passing a map here also replaces the stored map for later calls.
        loadAdFromDownloader(baxterAdView, position, container, targetingMap, {}, {}, onClickListener, adLabel)
    }

    override fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        container: String,
        targetingMap: Map<String, String>,
        success: () -> Unit,
        failure: () -> Unit,
        onClickListener: (() -> Unit)?,
        adLabel: AdLabel?
    ) {
        loadAdFromDownloader(baxterAdView, position, container, targetingMap, success, failure, onClickListener, adLabel)
    }

    override fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        container: String,
        success: () -> Unit,
        failure: () -> Unit,
        onClickListener: (() -> Unit)?,
        adLabel: AdLabel?
    ) {
        loadAdFromDownloader(baxterAdView, position, container, targetingMap, success, failure, onClickListener, adLabel)
    }

    override fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        container: String,
        targetingMap: Map<String, String>,
        success: () -> Unit,
        onClickListener: (() -> Unit)?,
        adLabel: AdLabel?
    ) {
        // Failures are silent here: only success is reported.
        loadAdFromDownloader(baxterAdView, position, container, targetingMap, success, {}, onClickListener, adLabel)
    }

    override fun loadAd(
        baxterAdView: BaxterAdView,
        position: Int,
        container: String,
        success: () -> Unit,
        onClickListener: (() -> Unit)?,
        adLabel: AdLabel?
    ) {
        loadAdFromDownloader(baxterAdView, position, container, targetingMap, success, {}, onClickListener, adLabel)
    }
}
