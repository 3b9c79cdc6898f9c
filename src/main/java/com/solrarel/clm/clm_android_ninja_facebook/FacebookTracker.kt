/*
 * Forwards each tracked event to the Facebook app events logger. When the configuration defines a
 * remapping for that event name, it also logs the remapped event through PredefinedEventTracker.
 * The constructor initializes the Facebook SDK. setConfiguration parses the "default_event" extras
 * into a new FacebookConfiguration and drops the current PredefinedEventTracker, which track
 * rebuilds on its next call.
 */
package com.solrarel.clm.clm_android_ninja_facebook

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent
import com.solrarel.clm.clm_android_ninja_base.trackers.GeneralTracker
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils
import java.io.Serializable
import org.json.JSONObject

open class FacebookTracker constructor(context: Context) : GeneralTracker() {
    private var facebookConfiguration: FacebookConfiguration? = null
    /**
     * Property initializers and init blocks run in declaration order, so this logger is created
     * before the init block calls sdkInitialize.
     */
    private val appEventsLogger: AppEventsLogger = getAppEventsLoggerInstance(context)
    internal var predefinedEventTracker: PredefinedEventTracker? = null

    init {
        try {
            FacebookSdk.sdkInitialize(context)
            // This is set only if sdkInitialize returns without throwing; while it is false,
            // getTrackerIdentifier returns an empty string.
            isInitialized = true
            configureDebugLogging()
        } catch (e: Exception) {
            logInitializationError(StringUtils.getErrorString(e))
        }
    }

    private fun configureDebugLogging() {
        val debug = Ninja.isDebug()
        if (debug) {
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS)
        }
    }

    private fun createPredefinedEventTracker() {
        // This captures facebookConfiguration as it is now. If no configuration was set it is
        // null, and the predefined tracker then logs nothing extra.
        predefinedEventTracker = PredefinedEventTracker(facebookConfiguration, isDebug, appEventsLogger)
    }


    override fun getTrackerName(): String {
        return TRACKER
    }

    override fun flush() {
    }

    internal open fun getAppEventsLoggerInstance(context: Context): AppEventsLogger {
        return AppEventsLogger.newLogger(context)
    }

    internal open fun getFacebookConfigurationInstance(): FacebookConfiguration {
        return FacebookConfiguration()
    }

    override fun getKey(): String {
        return "F"
    }

    @Throws(Exception::class)
    fun getObjectForKey(key: String): JSONObject {
        // Returns an empty object when there is no extra data or the key is missing; getJSONObject
        // throws if the value exists but is not an object.
        var jsonObject = JSONObject()
        val extra = configuration?.extra
        if (extra != null && extra.has(key)) {
            jsonObject = extra.getJSONObject(key)
        }
        return jsonObject
    }

    override fun getTrackerIdentifier(): String {
        return if (!isInitialized) {
            ""
        } else {
            val userID = AppEventsLogger.getUserID()
            if (!TextUtils.isEmpty(userID)) {
                userID!!
            } else {
                ""
            }
        }
    }

    override fun onAppLaunch(application: Application) {
        AppEventsLogger.activateApp(application)
    }

    override fun onInstallReferrerReceived(context: Context, intent: Intent) {
        logDebug("FacebookTracker", "Calling onInstallReferrerReceived")
    }

    public override fun setConfiguration(data: TrackerConfigurationData?) {
        super.setConfiguration(data)
        data?.let {
            // Each call builds a fresh configuration, so remappings from an earlier configuration
            // don't carry over; the predefined tracker is reset so it is rebuilt against this one.
            facebookConfiguration = getFacebookConfigurationInstance()
            predefinedEventTracker = null
            try {
                logDebug("FacebookTracker", "Configuration for tracker facebook set")
                val facebookConfig = getObjectForKey(DEFAULT_EVENT)
                facebookConfiguration!!.setDefaultEvents(facebookConfig)
            } catch (e: Exception) {
                // A parse failure is reported here and leaves the new configuration partly or
                // fully empty.
                sendError(StringUtils.getErrorString(e), "setConfiguration", "CONFIGURATION")
            }
        } ?: logDebug("FacebookTracker", "Configuration for tracker facebook is null.")
    }

    public override fun shouldTrackAdvertisingId(shouldTrack: Boolean) {
        FacebookSdk.setAdvertiserIDCollectionEnabled(shouldTrack)
    }

    public override fun start() {}

    @Throws(Exception::class)
    override fun track(eventName: String, ninjaEvent: NinjaEvent) {
        val params = ninjaEvent.params
        val bundle = toBundle(params)
        // The incoming event is always logged under its own name first, before any remapped copy.
        appEventsLogger.logEvent(eventName, bundle)
        // Built lazily on the first track call after each configuration change, so it uses
        // whatever configuration has been set by then.
        if (predefinedEventTracker == null) {
            createPredefinedEventTracker()
        }
        predefinedEventTracker?.track(eventName, params)
    }

    private fun toBundle(map: Map<String, *>): Bundle {
        val bundle = Bundle()
        for (key in map.keys) {
            val value = map[key]
            // The order of checks matters. Booleans are Serializable, so they must be caught first
            // to become "true" or "false" strings. For example, {"a": 3, "b": true, "c": 2.5}
            // gives int 3, string "true" and serializable 2.5.
            if (value == null) {
                bundle.putString(key, "")
            } else if (value is String) {
                bundle.putString(key, value)
            } else if (value is Int) {
                bundle.putInt(key, value)
            } else if (value is Boolean) {
                bundle.putString(key, if (value) "true" else "false")
            } else if (value is Serializable) {
                bundle.putSerializable(key, value)
            } else {
                bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    private fun logDebug(tag: String, message: String) {
        // This follows the base tracker's isDebug flag, not Ninja.isDebug, which controls the
        // SDK's own logging.
        if (isDebug) {
            Logger.d(1, tag, message)
        }
    }


    companion object {
        const val DEFAULT_EVENT = "default_event"
        const val TRACKER = "FacebookTracker"
    }
}
