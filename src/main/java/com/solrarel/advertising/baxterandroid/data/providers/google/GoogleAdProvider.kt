/*
 * Loads one ad per call from Google Ad Manager and exposes it as a cold Flow of IAdFormat. loadAd
 * reads the repository config and hands off to fetchAdFromGoogleUnified, which builds a
 * callbackFlow. That flow registers native, custom-template or banner callbacks and a failure
 * listener on one AdLoader.Builder, then issues a single request carrying targeting. Every success
 * callback sends at most one wrapped ad and then closes the channel, and the failure listener
 * cancels and closes it, which ends awaitClose and completes the flow. The lifecycle passed in
 * decides whether a loaded ad is delivered or destroyed on arrival.
 */
package com.solrarel.advertising.baxterandroid.data.providers.google

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest as AdManagerAdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.data.config.AdvertisingConfig
import com.solrarel.advertising.baxterandroid.data.config.MapWrapper
import com.solrarel.advertising.baxterandroid.data.config.TargetingObject
import com.solrarel.advertising.baxterandroid.data.config.getFeatureByContainer
import com.solrarel.advertising.baxterandroid.data.entities.CustomTemplateConfiguration
import com.solrarel.advertising.baxterandroid.data.exception.ConfigurationNotFoundException
import com.solrarel.advertising.baxterandroid.data.providers.contract.IAdFormat
import com.solrarel.advertising.baxterandroid.data.providers.contract.IAdProviders
import com.solrarel.advertising.baxterandroid.data.providers.google.adformats.GooglePublisherAdView
import com.solrarel.advertising.baxterandroid.data.providers.google.adformats.GoogleUnifiedView
import com.solrarel.advertising.baxterandroid.data.providers.google.adformats.customTemplate.CustomTemplateFactory
import com.solrarel.advertising.baxterandroid.data.repository.BaxterAdvertisingRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.serialization.builtins.serializer

/**
 * This class is responsible to get ad from google ad manager
 *
 * It will create request to fetch ad
 */
class GoogleAdProvider(private val baxterAdvertisingRepository: BaxterAdvertisingRepository) :
    IAdProviders {

    /**
     * PROVIDER_NAME is public so other code can refer to this provider by name, while
     * AD_SIZE_NATIVE is the size entry that switches the request to a native ad.
     */
    companion object {
        const val PROVIDER_NAME = "googleads"
        private const val AD_SIZE_NATIVE = "NATIVE"
    }

    /**
     * Fixed ad unit IDs used instead of the configured path when the client config has debugMode
     * set, picked by getTestAdUnitId.
     */
    enum class TestAdUnits(val id: String) {
        NATIVE("ca-app-pub-3940256099942544/2247696110"),
        BANNER("ca-app-pub-3940256099942544/6300978111")
    }

    /**
     * Attaches the one AdListener the loader uses, so click forwarding and failure handling apply
     * to every ad type requested on the same builder.
     */
    private fun addListener(
        builder: AdLoader.Builder,
        observableEmitter: ProducerScope<IAdFormat>,
        onClickListener: (() -> Unit)?
    ) {
        builder.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                onClickListener?.invoke()
            }

            // On failure the collector gets a cancellation instead of an item, and closing
            // afterwards releases awaitClose in the producer.
            override fun onAdFailedToLoad(error: Int) {
                Logger.e(
                    "Failed To Load (code: $error)"
                )
                if (observableEmitter.isActive) {
                    observableEmitter.cancel(CancellationException("Failed To Load"))
                }

                observableEmitter.close()
            }
        })
    }

    /**
     * Registers a callback for each template id in the list on one builder; whichever template
     * loads first sends its item and closes the channel.
     */
    private fun addRequestForCustomTemplate(
        builder: AdLoader.Builder,
        listOfCustomTemplates: List<CustomTemplateConfiguration>,
        observableEmitter: ProducerScope<IAdFormat>,
        lifecycle: Lifecycle
    ) {
        for (config in listOfCustomTemplates) {
            builder.forCustomTemplateAd(config.id, {
                // If the host lifecycle was already destroyed, the native object is released at
                // once and nothing is sent, but the channel is still closed below so the flow
                // ends.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    it.destroy()
                } else if (observableEmitter.isActive) {
                    Logger.i("Loaded Custom Template with id ${config.id}")
                    observableEmitter.trySend(CustomTemplateFactory.createTemplate(config, it))
                }
                observableEmitter.close()
            }, null)
        }
    }

    /**
     * The sizes list drives the request shape, for example ["NATIVE", "300x250"] registers both
     * native and banner callbacks, while ["NATIVE"] registers only the native one.
     */
    private fun fetchAdFromGoogleUnified(
        config: AdvertisingConfig,
        context: Context,
        slotIndex: Int,
        params: Map<String, String>,
        lifecycle: Lifecycle,
        pageId: String,
        containerId: String,
        onClickListener: (() -> Unit)?
    ): Flow<IAdFormat> {
        val settings = config.providers.googleads

        // A missing size feature for this page and container resolves to an empty list rather than
        // null, so the checks below stay null-safe.
        val sizes = config.slots.providerSettings.googleads.sizes.getFeatureByContainer(
            config,
            pageId,
            containerId,
            params,
            MapWrapper.serializer(String.serializer())
        )?.map ?: run { emptyList<String>() }

        return callbackFlow {
            // In debug mode the test unit depends only on the sizes, for example any list
            // containing NATIVE uses the native test unit; otherwise the path is built from the
            // config, page, container and params.
            val adUnitId =
                if (baxterAdvertisingRepository.clientConfig.debugMode) {
                    Logger.i("Baxter is running in Dev Mode, using test ad unit IDs...")
                    getTestAdUnitId(sizes)
                } else {
                    constructDfpPath(config, pageId, containerId, params)
                }

            Logger.i("Ad unit id = $adUnitId")
            Logger.i("Available ad sizes: $sizes")

            val builder = getAdBuilder(context, adUnitId)

            run {
                // The native options are attached only together with the native callback.
                if (sizes.contains(AD_SIZE_NATIVE)) {
                    Logger.i("+ Loading native ad...")

                    addRequestForNativeAd(
                        builder,
                        this,
                        lifecycle
                    )

                    addNativeAdOptions(
                        builder
                    )
                }
            }

            // Any size other than native means a banner is requested as well
            if (sizes.any { it != AD_SIZE_NATIVE }) {
                Logger.i("+ Loading banner ad...")
                addRequestForBannerAd(
                    builder, this, getAdSizesForGoogle(sizes),
                    lifecycle
                )
            }

            // The listener is added after the ad-type callbacks and before build, since the built
            // loader is fixed once loadAd is called.
            addListener(builder, this, onClickListener)

            val adRequest =
                getAdManagerAdRequest(config, params, pageId, containerId, slotIndex)

            builder.build().loadAd(adRequest)

            // Suspends the producer until one of the callbacks closes the channel, so the flow
            // stays open for the asynchronous result.
            awaitClose()
        }
    }

    private fun getAdBuilder(context: Context, adUnitId: String): AdLoader.Builder {
        return AdLoader.Builder(context, adUnitId)
    }

    /**
     * Builds the request targeting in layers: common slot keys first, then abtest experiments,
     * then the per-container targeting together with the client params.
     */
    private fun getAdManagerAdRequest(
        config: AdvertisingConfig,
        params: Map<String, String>,
        pageId: String,
        containerId: String,
        slotIndex: Int
    ): AdManagerAdRequest {
        val experiments = baxterAdvertisingRepository.clientConfig.experiments

        // A missing targeting feature resolves to an empty list, which is still passed on below.
        val targetings =
            config.slots.providerSettings.googleads.targeting.getFeatureByContainer(
                config,
                pageId,
                containerId,
                params,
                MapWrapper.serializer(TargetingObject.serializer())
            )?.map ?: run { emptyList() }

        val requestBuilder = AdManagerAdRequest.Builder()

        val commonParamsMap = getCommonParamsMap("1.0", slotIndex, pageId, containerId)
        requestBuilder.addTargetingSingleValueMap(commonParamsMap)

        // abtest is sent only when experiments exist, as a single multi-value key holding every
        // experiment.
        if (experiments.isNotEmpty()) {
            requestBuilder.addTargetingMultiValueLMap(mapOf("abtest" to experiments))
            Logger.i("targeting - abtest: ${experiments.joinToString(",")}")
        }

        requestBuilder.getFinalTargetMap(targetings, params)

        return requestBuilder.build()
    }


    /**
     * A LinkedHashMap keeps the keys in insertion order; for slot 2, page "home" and container
     * "top" it yields slot_index=2, baxter_version=1.0, pos=top, page_type=home.
     */
    private fun getCommonParamsMap(version: String, slot: Int, pageName: String, container: String): Map<String, String> {
        return LinkedHashMap<String, String>().apply {
            this["slot_index"] = slot.toString()
            this["baxter_version"] = version
            this["pos"] = container
            this["page_type"] = pageName
        }
    }

    /**
     * NATIVE wins whenever it is listed, so ["NATIVE", "320x50"] uses the native test unit and
     * ["320x50"] uses the banner one.
     */
    private fun getTestAdUnitId(sizes: List<String>): String {
        return if (sizes.contains(AD_SIZE_NATIVE)) {
            TestAdUnits.NATIVE.id
        } else {
            TestAdUnits.BANNER.id
        }
    }

    /**
     * Add request for banner ad type
     */
    fun addRequestForBannerAd(
        builder: AdLoader.Builder,
        observableEmitter: ProducerScope<IAdFormat>,
        adSizes: Array<AdSize>,
        lifecycle: Lifecycle
    ) {
        // Callback for when an ad has been successfully loaded.
        builder.forPublisherAdView({

            // Same lifecycle rule as the other callbacks: a destroyed host gets its view
            // destroyed, and the channel is closed either way.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                it.destroy()
            } else if (observableEmitter.isActive) {
                Logger.i("Loaded Publisher AdView")
                observableEmitter.trySend(GooglePublisherAdView(it))
            }

            observableEmitter.close()
        }, *adSizes)
    }

    /**
     * Add request for native ad type
     */
    fun addRequestForNativeAd(
        builder: AdLoader.Builder,
        observableEmitter: ProducerScope<IAdFormat>,
        lifecycle: Lifecycle
    ) {
        // Callback for when a native ad has been successfully loaded.
        builder.forUnifiedNativeAd {
            // The isActive check keeps a late load from sending after the failure path has already
            // cancelled the producer.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                it.destroy()
            } else if (observableEmitter.isActive) {
                Logger.i("Loaded Unified Native Ad")
                observableEmitter.trySend(GoogleUnifiedView(it))
            }
            observableEmitter.close()
        }
    }

    /**
     * Uses default native options.
     */
    private fun addNativeAdOptions(builder: AdLoader.Builder) {
        val adOption = NativeAdOptions.Builder().build()
        builder.withNativeAdOptions(adOption)
    }

    /**
     * Returns a Flow at once; no network work starts until it is collected.
     */
    override fun loadAd(
        context: Context,
        slotIndex: Int,
        params: Map<String, String>,
        lifecycle: Lifecycle,
        pageId: String,
        containerId: String,
        onClickListener: (() -> Unit)?
    ): Flow<IAdFormat> {
        val config = baxterAdvertisingRepository.getConfig()

        // The client key dump runs only when Logger.debug is set.
        if (Logger.debug) {
            Logger.d("============ keys from client start=================")
            for ((key, value) in params) {
                Logger.d("[$key = $value]")
            }
            Logger.d("============ keys from client end===================")
        }

        return if (config != null) {
            fetchAdFromGoogleUnified(
                config,
                context,
                slotIndex,
                params,
                lifecycle,
                pageId,
                containerId,
                onClickListener
            )
        } else {
            // With no config the error is raised only when the returned flow is collected, not
            // when loadAd is called.
            flow { throw ConfigurationNotFoundException("No configuration exist for dfp slot") }
        }
    }
}
