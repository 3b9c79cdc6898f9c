/*
 * Loads advertising slots on an ad details screen through one shared ad manager, and shows or
 * hides the surrounding views depending on whether each load succeeds. handleAdvertConfig fills
 * the bottom slot and the page-link slot of a given view hierarchy. setUpAdUnderParameters loads
 * one of three under-parameters slots and reports the outcome as a StateFlow. Every load uses the
 * same position and the same targeting built from the ad, and resetBaxterAds resets the tracker
 * that all of these loads share.
 */
package com.syletia.olx.jobs.details

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import com.norravia.common.data.openapi.Ad
import com.norravia.common.util.Tracker
import com.norravia.listing.AdTargeting

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import pl.norravia.cee.R
import pl.velvolin.app.baxterads.BaxterAdManagerFactory
import pl.velvolin.initialiser.isBaxterInitialized

class BaxterAdDetailsController(
    private val lifecycle: Lifecycle,
    private val baxterAdManagerFactory: BaxterAdManagerFactory,
    private val adTargeting: AdTargeting,
    private val tracker: Tracker,
    private val ad: Ad,
    private val adPosition: Int
) {
    /**
     * Built on first use, either by the first load or by resetBaxterAds, and that first use also
     * registers the advert_show event for the ad page on the manager's tracker.
     */
    private val baxterAdManager: BaxterAdManager by lazy {
        baxterAdManagerFactory.create("ad", lifecycle, true).also {
            it.tracker.setOnAdvertShow {
                tracker.event("advert_show") {
                    touchPointPage("ad_page")
                }
            }
        }
    }

    fun handleAdvertConfig(view: View) {
        handleBottomAdvertContainer(view)
        handlePageLinkAdvertContainer(view)
    }

    fun resetBaxterAds() {
        baxterAdManager.tracker.reset()
    }

    private fun handleBottomAdvertContainer(view: View) {
        val separator = view.findViewById<View>(R.id.adDetailsSeparator)
        val advertContainer = view.findViewById<View>(R.id.advert_container)

        // When this check fails, nothing is loaded and the views keep whatever visibility the
        // layout gave them.
        if (isBaxterInitialized()) {
            val baxterAdView = view.findViewById<BaxterAdView>(R.id.adDetailsBaxterAdvertisement)
            baxterAdManager.loadAd(
                baxterAdView = baxterAdView,
                position = adPosition,
                container = "ad_page_bottom",
                targetingMap = adTargeting.getTargetingParams(ad),
                success = {
                    advertContainer?.visibility = VISIBLE
                    separator?.visibility = VISIBLE
                    baxterAdView.visibility = VISIBLE
                    // Keep the container from shrinking once the ad has been measured
                    advertContainer.doOnPreDraw {
                        val measuredHeight = advertContainer.measuredHeight
                        // The equality check skips the setter when nothing changed, since setting
                        // a minimum height on a View requests a new layout.
                        if (measuredHeight != advertContainer.minimumHeight) {
                            advertContainer.minimumHeight = measuredHeight
                        }
                    }
                },
                failure = {
                    advertContainer?.visibility = GONE
                    separator?.visibility = GONE
                    baxterAdView.visibility = GONE
                }
            )
        }
    }

    /**
     * There is no failure callback here, so a failed load leaves the link container at its current
     * visibility.
     */
    private fun handlePageLinkAdvertContainer(view: View) {
        val adContainer = view.findViewById<View>(R.id.adLinkContainer)
        if (isBaxterInitialized()) {
            val baxterAdvertisement =
                view.findViewById<BaxterAdView>(R.id.adLinkBaxterAdvertisement)
            baxterAdManager.loadAd(
                baxterAdView = baxterAdvertisement,
                position = adPosition,
                container = "ad-page-link",
                targetingMap = adTargeting.getTargetingParams(ad),
                success = {
                    baxterAdvertisement.visibility = VISIBLE
                    adContainer.visibility = VISIBLE
                }
            )
        }
    }

    /**
     * Each entry maps one slot to the container name passed to loadAd.
     */
    enum class AdUnderParametersContainer(val containerName: String) {
        First(containerName = "baxter-a-under-parameters-first"),
        Second(containerName = "baxter-a-under-parameters-second"),
        Third(containerName = "baxter-a-under-parameters-third")
    }

    /**
     * Because sharing is Eager, the load starts in the lifecycle scope as soon as this is called,
     * not when the flow is first collected; the value starts as false and becomes true on success,
     * while a failure sends false, which a StateFlow treats as no change.
     */
    fun setUpAdUnderParameters(adView: BaxterAdView, position: AdUnderParametersContainer): StateFlow<Boolean> {
        val adIsLoaded = callbackFlow {
            baxterAdManager.loadAd(
                baxterAdView = adView,
                position = adPosition,
                container = position.containerName,
                targetingMap = adTargeting.getTargetingParams(ad),
                success = {
                    trySendBlocking(true)
                    close()
                },
                failure = {
                    trySendBlocking(false)
                    close()
                }
            )
            // This keeps the producer suspended until close() is called from a callback;
            // callbackFlow requires awaitClose or it fails once the block returns.
            awaitClose()
        }.stateIn(lifecycle.coroutineScope, SharingStarted.Eagerly, false)

        return adIsLoaded
    }
}
