/*
 * Holds developer settings as a singleton. The API host and boolean toggles are loaded from
 * MainPreferences once, at construction, and kept in memory. Each setter updates the field first
 * and then commits the preference, so in-memory reads see the change at once. Derived getters pick
 * production or staging base URLs. Most gate staging on isDevEnabled, which needs both the
 * injected developer-mode flag and the stored dev switch, plus a specific toggle.
 */
package pl.velvolin.helpers

import android.content.Context
import com.norravia.common.preferences.MainPreferences
import com.norravia.common.util.Mockable
import com.norravia.sellerreputation.data.source.RatingServiceConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import pl.norravia.cee.R

@Mockable
@Singleton
open class DevUtils @Inject constructor(
    @ApplicationContext private val context: Context,
    @Named("isDeveloperMode") open val isDeveloperMode: Boolean
) {

    /**
     * Raw host exactly as stored; callers read it normalized through host. It is empty if the
     * preference lookup returns null.
     */
    private var storedHost: String = ""
    /**
     * Stored dev switch; it has effect only when combined with isDeveloperMode in isDevEnabled.
     */
    private var devEnabled = false
    open var isShowHomescreenSources = false
        internal set
    open var showRateAppView = false
        internal set
    open var isDeliveryNewPostEnabled = false
        internal set
    open var isUaPayStaging = false
        internal set
    open var ninjaLogsEnabled = false
        internal set
    open var isDeliveryPLEnabled = false
        internal set
    open var isDeliveryPLStagingEnabled = false
        internal set
    open var isSellerRepStagingEnabled = false
        internal set
    open var rateSellerButton = false
        internal set
    open var wsStagingUrlsEnabled = false
        internal set
    open var cmtStagingEnabled = false
        internal set

    /**
     * Defaults matter here: delivery_new_post defaults to true, every other toggle defaults to
     * false, and the host falls back to the default_host string resource.
     */
    init {
        storedHost = MainPreferences.getString(context, KEY_HOST, context.getString(R.string.default_host)) ?: ""
        devEnabled = MainPreferences.getBooleanPreference(context, DEV_ENABLED, false)
        isShowHomescreenSources = MainPreferences.getBooleanPreference(context, HOMESCREEN_SOURCES_ENABLED, false)
        showRateAppView = MainPreferences.getBooleanPreference(context, ALWAYS_SHOW_RATE_APP_SCREEN, false)
        isDeliveryNewPostEnabled = MainPreferences.getBooleanPreference(context, DELIVERY_NEW_POST, true)
        isUaPayStaging = MainPreferences.getBooleanPreference(context, UA_PAY_STAGING, false)
        ninjaLogsEnabled = MainPreferences.getBooleanPreference(context, NINJA_LOGS_ENABLED, false)
        isDeliveryPLEnabled = MainPreferences.getBooleanPreference(context, DELIVERY_PL_ENABLED, false)
        isDeliveryPLStagingEnabled = MainPreferences.getBooleanPreference(context, DELIVERY_PL_STAGING, false)
        isSellerRepStagingEnabled = MainPreferences.getBooleanPreference(context, SELLER_REP_STAGING, false)
        rateSellerButton = MainPreferences.getBooleanPreference(context, RATE_SELLER_BUTTON, false)
        wsStagingUrlsEnabled = MainPreferences.getBooleanPreference(context, WS_STAGING_URLS, false)
        cmtStagingEnabled = MainPreferences.getBooleanPreference(context, CMT_STAGING, false)
    }

    open val host: String
        get() = fixHost(storedHost)

    /**
     * Staging only when isStaging holds, which needs developer mode, the dev switch and the
     * staging URLs toggle all on.
     */
    open val useraccountsHost: String
        get() = if (isStaging) "https://accounts-staging.example" else "https://accounts.example"

    open val ratingHost: String
        get() = RatingServiceConfig.getUrl(isStaging)

    /**
     * Production unless both isDevEnabled and isDeliveryPLStagingEnabled are true.
     */
    open val marketplacePLHost: String
        get() =
            if (isDevEnabled == false || isDeliveryPLStagingEnabled == false) {
                "https://marketplace.example/"
            } else {
                "https://marketplace-staging.example"
            }

    /**
     * Same gate as marketplacePLHost.
     */
    open val deliveryPLHost: String
        get() =
            if (isDevEnabled == false || isDeliveryPLStagingEnabled == false) {
                "https://delivery.example"
            } else {
                "https://delivery-staging.example"
            }

    /**
     * Shared gate for useraccountsHost, ratingHost and adReportUrl; it reads the current fields on
     * every access.
     */
    open val isStaging: Boolean
        get() = isDevEnabled && wsStagingUrlsEnabled


    open val adReportUrl: String
        get() = if (isStaging) "https://reporting-staging.example/api/v1/" else "https://reporting.example/api/v1/"

    /**
     * Compares the raw stored host, not the normalized one, with the devhost resource, so a value
     * that differs only in scheme or trailing slash does not match. It does not depend on
     * isDevEnabled.
     */
    open val isAtlasStaging: Boolean
        get() = storedHost == context.getString(R.string.devhost)

    /**
     * The injected flag is fixed for this instance, while devEnabled follows setIsDevEnabled. Both
     * must be true.
     */
    open val isDevEnabled: Boolean
        get() = isDeveloperMode && devEnabled

    /**
     * Takes string and fixes it to be in format "http://host.domain/"
     *
     * @param host host to repair
     * @return host in format "http://host.domain/"
     */
    open fun fixHost(host: String): String {
        var newHost = host
        if (newHost.contains(PROTOCOL_SEPARATOR) == false) {
            newHost = "$PROTOCOL_HTTP$newHost"
        }

        if (newHost.endsWith(SLASH) == false) {
            newHost += SLASH
        }
        return newHost
    }

    /**
     * Stores the value raw; normalization happens only when host is read.
     */
    open fun setHost(context: Context, host: String) {
        storedHost = host
        MainPreferences.setStringPreferenceWithCommit(context, KEY_HOST, storedHost)
    }

    /**
     * Affects every staging gate above, since isDevEnabled reads this field on each access.
     */
    open fun setIsDevEnabled(context: Context, switchOn: Boolean) {
        devEnabled = switchOn
        MainPreferences.setBooleanPreferenceWithCommit(context, DEV_ENABLED, devEnabled)
    }

    open fun setHomescreenSourcesEnabled(context: Context, flag: Boolean) {
        isShowHomescreenSources = flag
        MainPreferences.setBooleanPreferenceWithCommit(context, HOMESCREEN_SOURCES_ENABLED, isShowHomescreenSources)
    }

    open fun setAlwaysShowRateAppScreen(context: Context, flag: Boolean) {
        showRateAppView = flag
        MainPreferences.setBooleanPreferenceWithCommit(context, ALWAYS_SHOW_RATE_APP_SCREEN, showRateAppView)
    }

    open fun setDeliveryNewPost(context: Context, enabled: Boolean) {
        isDeliveryNewPostEnabled = enabled
        MainPreferences.setBooleanPreferenceWithCommit(context, DELIVERY_NEW_POST, isDeliveryNewPostEnabled)
    }

    open fun setIsUaPayStaging(context: Context, enabled: Boolean) {
        isUaPayStaging = enabled
        MainPreferences.setBooleanPreferenceWithCommit(context, UA_PAY_STAGING, isUaPayStaging)
    }

    open fun setNinjaLogsEnabled(context: Context, enabled: Boolean) {
        this.ninjaLogsEnabled = enabled
        MainPreferences.setBooleanPreferenceWithCommit(context, NINJA_LOGS_ENABLED, ninjaLogsEnabled)
    }

    /**
     * Switches marketplacePLHost and deliveryPLHost to staging, but only while isDevEnabled also
     * holds.
     */
    open fun setDeliveryPLStagingEnabled(context: Context, enabled: Boolean) {
        this.isDeliveryPLStagingEnabled = enabled
        MainPreferences.setBooleanPreferenceWithCommit(context, DELIVERY_PL_STAGING, enabled)
    }

    open fun setSellerRepStagingEnabled(context: Context, enabled: Boolean) {
        this.isSellerRepStagingEnabled = enabled
        MainPreferences.setBooleanPreferenceWithCommit(context, SELLER_REP_STAGING, enabled)
    }

    open fun setRateSellerButton(context: Context, enabled: Boolean) {
        this.rateSellerButton = enabled
        MainPreferences.setBooleanPreferenceWithCommit(context, RATE_SELLER_BUTTON, enabled)
    }

    /**
     * Drives isStaging, and through it the accounts, rating and ad report URLs.
     */
    open fun setWsStagingUrlsEnabled(context: Context, enabled: Boolean) {
        this.wsStagingUrlsEnabled = enabled
        MainPreferences.setBooleanPreferenceWithCommit(context, WS_STAGING_URLS, enabled)
    }

    open fun setCMTStagingEnabled(context: Context, enabled: Boolean) {
        this.cmtStagingEnabled = enabled
        MainPreferences.setBooleanPreferenceWithCommit(context, CMT_STAGING, enabled)
    }

    /**
     * Preference keys. Renaming one leaves values saved under the old key unread, so that setting
     * falls back to its default at the next construction.
     */
    companion object {
        private const val PROTOCOL_SEPARATOR = "://"
        private const val PROTOCOL_HTTP = "http://"
        private const val SLASH = "/"
        private const val ALWAYS_SHOW_RATE_APP_SCREEN = "always_show_rate_app_screen"
        private const val HOMESCREEN_SOURCES_ENABLED = "homescreen_sources_enabled"
        private const val KEY_HOST = "host"
        private const val DEV_ENABLED = "dev_enabled"
        private const val DELIVERY_NEW_POST = "delivery_new_post"
        private const val UA_PAY_STAGING = "ua_pay_staging"
        private const val NINJA_LOGS_ENABLED = "ninja_logs_enabled"
        private const val DELIVERY_PL_ENABLED = "delivery_pl_enabled"
        private const val DELIVERY_PL_STAGING = "delivery_pl_staging"
        private const val SELLER_REP_STAGING = "seller_rep_staging"
        private const val RATE_SELLER_BUTTON = "rate_seller_button"
        /**
         * The stored key is "staging_urls", not the constant's name.
         */
        private const val WS_STAGING_URLS = "staging_urls"
        private const val CMT_STAGING = "cmt_staging"
    }
}
