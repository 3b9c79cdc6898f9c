/*
 * Builds the attribution SDK configuration, names its environment and gives the event-token map
 * for the injected country. getAdjustConfig picks sandbox or production from the developer-mode
 * flag and returns the config for the caller to start. When the SDK reports an attribution, it is
 * stored and onAdjustTracked subscribes to the tracker. On the next tracked event, onAdjustTracked
 * sends a single install event.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.norravia.common.core.Country
import com.norravia.common.tracker.TrackerEvent
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import javax.inject.Inject
import javax.inject.Named
import pl.norravia.cee.R

class AdjustInitializer @Inject constructor(
    private val tracker: Tracker,
    @Named("isDeveloperMode") private val isDeveloperMode: Boolean,
    private val country: Country
) {

    /**
     * Holds the latest attribution from the SDK and stays null until the first callback;
     * onAdjustTracked reads its tracker name.
     */
    private var adjustAttribution: AdjustAttribution? = null

    fun getAdjustConfig(application: Application, brazeDeviceId: String? = null): AdjustConfig {

        val appId = application.getString(R.string.adjust_app_token)

        val adjustConfig = if (isDeveloperMode) getDebugConfig(application, appId)
        else getProdConfig(application, appId)

        // The tracker subscription starts only here, so the install event waits until an
        // attribution is known.
        adjustConfig.setOnAttributionChangedListener { attribution ->
            adjustAttribution = attribution
            tracker.registerListener(::onAdjustTracked)
        }

        // The partner parameter is attached only when a device id is given; with null, sessions
        // carry no such parameter.
        brazeDeviceId?.let { Adjust.addSessionPartnerParameter(SESSION_BRAZE_PARTNER_KEY, it) }

        // Forwards activity resume and pause to the SDK for session tracking.
        application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks)

        return adjustConfig
    }

    private fun getDebugConfig(application: Application, appId: String): AdjustConfig {
        return AdjustConfig(application, appId, AdjustConfig.ENVIRONMENT_SANDBOX).apply {
            setLogLevel(LogLevel.VERBOSE)
        }
    }

    private fun getProdConfig(application: Application, appId: String): AdjustConfig {
        // The fourth argument allows suppressing the log level, which LogLevel.SUPRESS needs.
        return AdjustConfig(application, appId, AdjustConfig.ENVIRONMENT_PRODUCTION, true).apply {
            setLogLevel(LogLevel.SUPRESS)
        }
    }

    /**
     * Unsubscribes first so later tracker events do not repeat the install event, then reports the
     * tracker name as traffic source, or null if the attribution has none; the incoming event
     * itself is ignored.
     */
    private fun onAdjustTracked(trackerEvent: TrackerEvent) {
        tracker.unregisterListener(::onAdjustTracked)
        tracker.event(EVENT_APP_INSTALLED) {
            extraData(APP_INSTALLATION_TRAFFIC_SOURCE, adjustAttribution?.trackerName)
        }
    }

    /**
     * Uses the same developer-mode test as getAdjustConfig, so it matches the environment that
     * config was given.
     */
    fun getEnvironment(): String = if (isDeveloperMode) {
        AdjustConfig.ENVIRONMENT_SANDBOX
    } else {
        AdjustConfig.ENVIRONMENT_PRODUCTION
    }

    /**
     * Key sets differ by country: only Poland and Romania have delivery_purchase_conf_page_click,
     * and only Ukraine has delivery_payment_finalize_click. Lookups must therefore allow a missing
     * key, and Country.None yields an empty map.
     */
    fun getEventMap(): Map<String, String> = when (country) {
        Country.Poland -> mapOf(
            "delivery_purchase_conf_page_click" to "kdan2g",
            "reply_phone_2step_call" to "a6y76v",
            "reply_phone_2step_sms" to "6z3d5t",
            "reply_chat_sent" to "81zmfb",
            "contact_via_partner" to "jhuhe6",
            "payment_finished" to "kgqgh8",
            "posting_success" to "u0nspz"
        )
        Country.Bulgaria -> mapOf(
            "reply_phone_2step_call" to "jxgr6f",
            "reply_phone_2step_sms" to "ruttex",
            "reply_chat_sent" to "t1czwx",
            "contact_via_partner" to "8fdwqt",
            "payment_finished" to "xg2sjh",
            "posting_success" to "n020qd"
        )
        Country.Romania -> mapOf(
            "delivery_purchase_conf_page_click" to "s2l1ot",
            "reply_phone_2step_call" to "izp201",
            "reply_phone_2step_sms" to "ysr91k",
            "reply_chat_sent" to "6aaenb",
            "contact_via_partner" to "ta0us4",
            "payment_finished" to "peop02",
            "posting_success" to "yaucez"
        )
        Country.Ukraine -> mapOf(
            "delivery_payment_finalize_click" to "u08d5l",
            "reply_phone_2step_call" to "igv1vo",
            "reply_phone_2step_sms" to "bf9elw",
            "reply_chat_sent" to "9mcibj",
            "contact_via_partner" to "p6cysf",
            "payment_finished" to "mwu902",
            "posting_success" to "yk3hof"
        )
        Country.Portugal -> mapOf(
            "reply_phone_2step_call" to "skl7np",
            "reply_phone_2step_sms" to "1hxd1w",
            "reply_chat_sent" to "ifi5oo",
            "contact_via_partner" to "4j04ct",
            "payment_finished" to "f1mr58",
            "posting_success" to "3hvqe9"
        )
        Country.Kazakhstan -> mapOf(
            "reply_phone_2step_call" to "52i3yx",
            "reply_phone_2step_sms" to "mvzmu1",
            "reply_chat_sent" to "nbi136",
            "contact_via_partner" to "8ixh0y",
            "payment_finished" to "3bdjc6",
            "posting_success" to "rr6otv"
        )
        Country.Uzbekistan -> mapOf(
            "reply_phone_2step_call" to "z067r8",
            "reply_phone_2step_sms" to "5nx3hk",
            "reply_chat_sent" to "iftyet",
            "contact_via_partner" to "4ifmay",
            "payment_finished" to "whtvw2",
            "posting_success" to "5bnpg2"
        )
        Country.None -> emptyMap()
    }

    companion object {
        private const val SESSION_BRAZE_PARTNER_KEY = "braze_device_id"

        // Tracker extras & events id:
        private const val APP_INSTALLATION_TRAFFIC_SOURCE = "app_installation_traffic_source"
        private const val EVENT_APP_INSTALLED = "app_installed"
    }
}
