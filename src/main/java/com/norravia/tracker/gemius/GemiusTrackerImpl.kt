/*
 * Sends audience hits to the Gemius SDK for a filtered subset of tracker events. initialize must
 * run first: it stores the country's category-to-script map and the category provider, and it
 * configures the SDK only when that map is non-empty. track passes each event through
 * shouldTrackEvent, derives a category code from the event data through the provider, and resolves
 * the script id from that code or the default key. onUserLogout clears WebView cookies but puts
 * back the hit collector's cookie.
 */
package com.norravia.tracker.gemius

import android.content.Context
import android.webkit.CookieManager
import androidx.annotation.VisibleForTesting
import com.gemius.sdk.Config
import com.gemius.sdk.audience.AudienceConfig
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.BaseEvent
import com.norravia.common.tracker.TrackerEvent
import com.norravia.common.tracker.TrackerEventType
import com.norravia.tracker.GemiusTracker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GemiusTrackerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : GemiusTracker {

    /**
     * Read once from resources at construction; defaultMapKey is both the fallback lookup key and
     * the fallback typology value.
     */
    private val appName = context.getString(R.string.gemius_app_name)
    private val defaultMapKey = context.getString(R.string.gemius_default_map_key)
    private val hitCollectorHost = context.getString(R.string.gemius_hit_collector_host)

    /**
     * Null until initialize; it stays null or empty for unsupported countries, which makes track
     * send nothing.
     */
    private var gemiusKeyMap: Map<String, String>? = null
    /**
     * Replaced in initialize; its result feeds getProperKey and the typology parameter.
     */
    private var categoryCodeProvider: (code: String) -> String? = { null }

    // Top-level category entry: key contains "category" but is not a "sub" category
    private val TrackerEvent.categoryCode: String?
        get() = data.entries.find { entry ->
            entry.key.contains("category") &&
                entry.key.split("sub").dropLastWhile { it.isEmpty() }.size == 1 &&
                entry.value is String
        }?.let { entry -> categoryCodeProvider(entry.value as String) }

    /**
     * E.g. code "praca" with the pl map gives the praca id; null, empty or unknown codes use the
     * defaultMapKey entry, which is null if that key is absent.
     */
    private fun getProperKey(categoryCode: String?, gemiusKeyMap: Map<String, String>): String? =
        if (!categoryCode.isNullOrEmpty() && gemiusKeyMap.containsKey(categoryCode))
            gemiusKeyMap[categoryCode]
        else
            gemiusKeyMap[defaultMapKey]

    override fun initialize(
        version: String,
        isDeveloperMode: Boolean,
        countryCode: String,
        categoryCodeProvider: (code: String) -> String?
    ) {
        // Stored even when null, so a later initialize with an unsupported country stops a tracker
        // that was working.
        gemiusKeyMap = Constants.COUNTRY_KEY_MAPS[countryCode]
        this.categoryCodeProvider = categoryCodeProvider
        if (!gemiusKeyMap.isNullOrEmpty()) {
            Config.setAppInfo(appName, version)
            Config.setLoggingEnabled(isDeveloperMode)
            val config = AudienceConfig.getSingleton()
            config.setHitCollectorHost(hitCollectorHost)
        }
    }

    /**
     * Removes all cookies, keeping the Gemius hit collector cookie.
     */
    override fun onUserLogout() {
        // Any exception thrown by CookieManager is swallowed, so logout does not fail here.
        runCatching {
            val cookieManager = CookieManager.getInstance()
            // Read before clearing, because afterwards the cookie would be gone.
            val gemiusCookie = if(hitCollectorHost.isNotEmpty())  cookieManager.getCookie(hitCollectorHost) else  null
            cookieManager.removeAllCookies(null)
            if(!gemiusCookie.isNullOrEmpty()){
                cookieManager.setCookie(hitCollectorHost, gemiusCookie)
            }
        }
    }

    @VisibleForTesting
    fun shouldTrackEvent(event: TrackerEvent, block: () -> Unit) {
        if (when (event.type) {
                // A missing page_nb defaults to "0" and passes; a value of "2" fails.
                TrackerEventType.PAGEVIEW -> event.actionName !in Constants.EXCLUDED_PAGES &&
                        event.data.getOrDefault(
                            Constants.KEY_LISTING_PAGE_NO,
                            Constants.FIRST_PAGES[0]
                        ) in Constants.FIRST_PAGES

                TrackerEventType.EVENT -> event.actionName in Constants.INCLUDED_EVENTS
            }
        ) block()
    }

    override fun track(trackerEvent: TrackerEvent){
        shouldTrackEvent(trackerEvent) {
            if (!gemiusKeyMap.isNullOrEmpty()) {
                val categoryCode = trackerEvent.categoryCode
                val gemiusEvent = AudienceEvent(context).apply {
                    setScriptIdentifier(getProperKey(categoryCode, gemiusKeyMap!!))
                    // Every sent hit is a full page view, even for EVENT-type events.
                    eventType = BaseEvent.EventType.FULL_PAGEVIEW
                    // Falls back to defaultMapKey when no category code was derived.
                    addExtraParameter("typology", categoryCode ?: defaultMapKey)
                }
                gemiusEvent.sendEvent()
            }
        }
    }
}
