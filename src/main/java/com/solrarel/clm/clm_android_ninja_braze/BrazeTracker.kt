/*
 * Logs custom events to Braze, turning each event parameter into a typed Braze property. The
 * constructor that takes a BrazeConfig calls Braze.configure before fetching the instance, while
 * the other fetches it with whatever configuration is already in place. Both then set debug
 * logging when Ninja is in debug mode and mark the tracker initialized; on any exception they log
 * the error without setting isInitialized to true.
 */
package com.solrarel.clm.clm_android_ninja_braze

import android.content.Context
import android.util.Log
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.models.outgoing.BrazeProperties
import com.braze.support.BrazeLogger
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent
import com.solrarel.clm.clm_android_ninja_base.trackers.GeneralTracker
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

open class BrazeTracker : GeneralTracker {
    /**
     * Readable from outside but set only inside this class; reading it after a failed construction
     * throws UninitializedPropertyAccessException.
     */
    lateinit var braze: Braze
        private set

    constructor(context: Context) {
        try {
            braze = getBrazeInstance(context)
            enableDebugLogging()
            isInitialized = true
            Logger.d("Brazer tracker initialization successful!")
        } catch (e: Exception) {
            logInitializationError(StringUtils.getErrorString(e))
        }
    }

    constructor(context: Context, brazeConfig: BrazeConfig) {
        try {
            Braze.configure(context, brazeConfig)
            braze = getBrazeInstance(context)
            enableDebugLogging()
            isInitialized = true
            Logger.d("Brazer tracker initialization successful!")
        } catch (e: Exception) {
            logInitializationError(StringUtils.getErrorString(e))
        }
    }

    private fun enableDebugLogging() {
        if (Ninja.isDebug()) {
            // This sets the log level on BrazeLogger itself, not on this tracker's instance.
            BrazeLogger.logLevel = Log.DEBUG
        }
    }

    override fun getKey(): String {
        return KEY
    }

    override fun getTrackerIdentifier(): String {
        if (!isInitialized) {
            return ""
        }
        // A missing current user, a null id and an empty id all yield an empty string.
        val uId = braze.currentUser?.userId
        return if (uId.isNullOrEmpty()) "" else uId
    }

    override fun getTrackerName(): String {
        return TRACKER
    }

    override fun flush() {}

    override fun track(eventName: String, event: NinjaEvent) {
        if (isInitialized) {
            val brazeProperties = BrazeProperties()
            // Dates are sent as epoch milliseconds, so Date(0) becomes 0; lists become JSONArray
            // and maps become JSONObject; values of any other type, such as a Float, match no
            // branch and are left out.
            event.getParams().forEach { (key, value) ->
                when (value) {
                    is String, is Boolean, is Int, is Long, is Double ->
                        brazeProperties.addProperty(key, value)

                    is Date ->
                        brazeProperties.addProperty(key, value.time)

                    is List<*> ->
                        brazeProperties.addProperty(key, JSONArray(value as List<*>))

                    is Map<*, *> ->
                        brazeProperties.addProperty(key, JSONObject(value as Map<*, *>))
                }
            }
            braze.logCustomEvent(eventName, brazeProperties)
        } else {
            Logger.e("Event not tracked: Braze tracker not initialized")
        }
    }

    internal open fun getBrazeInstance(context: Context): Braze {
        return Braze.getInstance(context)
    }

    companion object {
        const val KEY = "BRAZE"
        const val TRACKER = "BrazeTracker"
    }
}
