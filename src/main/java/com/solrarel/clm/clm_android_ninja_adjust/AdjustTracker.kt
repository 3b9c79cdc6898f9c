/*
 * Forwards named app events to the Adjust SDK, turning each event name into an Adjust event token
 * through a caller-supplied map. Both constructors check the environment, get the Adjust instance,
 * call onCreate with a config and store the map, and only then set isInitialized to true. If any
 * step throws, the exception is logged and isInitialized is not set here. track and
 * getTrackerIdentifier check isInitialized first, and otherwise log or return an empty string. The
 * config and the instance come from internal open factory methods that subclasses can override.
 */
package com.solrarel.clm.clm_android_ninja_adjust

import android.content.Context
import android.content.Intent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance
import com.adjust.sdk.AdjustReferrerReceiver
import com.adjust.sdk.LogLevel
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent
import com.solrarel.clm.clm_android_ninja_base.trackers.GeneralTracker
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils

open class AdjustTracker : GeneralTracker {
    /**
     * If construction failed before these were assigned, getAdjust and getAdjustConfig throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adjust: AdjustInstance
    private lateinit var adjustConfig: AdjustConfig
    private lateinit var eventTokens: Map<String, String>

    constructor(
        context: Context,
        environment: String,
        appToken: String,
        eventTokenMapping: Map<String, String>
    ) {
        // This check sits outside the try, so an invalid value such as "staging" throws
        // IllegalArgumentException to the caller instead of being logged.
        if (environment != AdjustConfig.ENVIRONMENT_SANDBOX &&
            environment != AdjustConfig.ENVIRONMENT_PRODUCTION
        ) {
            throw IllegalArgumentException("Invalid environment: $environment. Must be either 'sandbox' or 'production'.")
        }
        try {
            adjustConfig = getAdjustConfig(context, appToken, environment)
            adjust = getAdjustInstance()
            adjust.onCreate(adjustConfig)
            setEventTokens(eventTokenMapping)
            enableDebugLogging()
            isInitialized = true
            Logger.d("Adjust tracker initialization successful!")
        } catch (e: Exception) {
            logInitializationError(StringUtils.getErrorString(e))
        }
    }

    /**
     * Uses a prebuilt config; environment is only checked against the two allowed values and is
     * not applied to adjustCfg.
     */
    constructor(
        environment: String,
        eventTokenMapping: Map<String, String>,
        adjustCfg: AdjustConfig
    ) {
        if (environment != AdjustConfig.ENVIRONMENT_SANDBOX &&
            environment != AdjustConfig.ENVIRONMENT_PRODUCTION
        ) {
            throw IllegalArgumentException("Invalid environment: $environment. Must be either 'sandbox' or 'production'.")
        }
        try {
            adjustConfig = adjustCfg
            adjust = getAdjustInstance()
            adjust.onCreate(adjustConfig)
            setEventTokens(eventTokenMapping)
            enableDebugLogging()
            isInitialized = true
            Logger.d("Adjust tracker initialization successful!")
        } catch (e: Exception) {
            logInitializationError(StringUtils.getErrorString(e))
        }
    }

    private fun setEventTokens(eventTokenMapping: Map<String, String>) {
        eventTokens = eventTokenMapping
    }

    fun getAdjustConfig(): AdjustConfig {
        return adjustConfig
    }

    fun getAdjust(): AdjustInstance {
        return adjust
    }

    private fun enableDebugLogging() {
        if (Ninja.isDebug()) {
            adjustConfig.setLogLevel(LogLevel.DEBUG)
        }
    }

    override fun getKey(): String {
        return KEY
    }

    override fun getTrackerIdentifier(): String {
        if (!isInitialized) {
            return ""
        }
        val uId = adjust.getAdid()
        Logger.d("User Adjust adid = $uId")
        // A null adid and an empty adid both yield an empty string, the same result as an
        // uninitialized tracker.
        return if (uId.isNullOrEmpty()) "" else uId
    }

    override fun getTrackerName(): String {
        return TRACKER
    }

    override fun onInstallReferrerReceived(context: Context?, intent: Intent?) {
        // Hands the install-referrer broadcast to a new Adjust receiver on each call.
        AdjustReferrerReceiver().onReceive(context, intent)
    }

    override fun start() {}

    override fun flush() {}

    override fun track(eventName: String, ninjaEvent: NinjaEvent) {
        if (isInitialized) {
            // Events whose name has no entry in the map are dropped with a debug log; for example,
            // with only "purchase" mapped, tracking "login" returns here.
            val eventToken = eventTokens[eventName]
            if (eventToken == null) {
                Logger.d("Event not tracked: token mapping not provided")
                return
            }
            val adjustEvent = AdjustEvent(eventToken)

            // Every parameter becomes a string partner parameter via toString, so an Int 3 is sent
            // as "3".
            ninjaEvent.getParams().forEach { (key, value) ->
                adjustEvent.addPartnerParameter(key, value.toString())
            }
            adjust.trackEvent(adjustEvent)
        } else {
            Logger.e("Event not tracked: Adjust tracker not initialized")
        }
    }

    internal open fun getAdjustConfig(context: Context, token: String, environment: String?): AdjustConfig {
        return AdjustConfig(context, token, environment)
    }

    internal open fun getAdjustInstance(): AdjustInstance {
        return Adjust.getDefaultInstance()
    }

    companion object {
        const val KEY = "ADJUST"
        const val TRACKER = "AdjustTracker"
    }
}
