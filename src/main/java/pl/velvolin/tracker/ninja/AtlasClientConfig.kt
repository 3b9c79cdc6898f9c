/*
 * Provides the tracking client's configuration: the app context, a version string, per-request
 * default params, the push token and a Google advertising id. Default params are rebuilt on every
 * read, while the push token and the advertising id are cached. The advertising id lives in the
 * companion object, so every instance shares it. Each new instance reloads it from preferences,
 * and the first read per instance starts a background refresh on the IO dispatcher. That refresh
 * stores the id under the same "gaid" preference key that RTBTracker reads.
 */
package pl.velvolin.tracker.ninja

import android.content.Context
import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.solrarel.clm.clm_android_ninja_base.ClientConfig
import com.solrarel.clm.clm_android_ninja_base.Env
import com.solrarel.plush.Plush
import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.preferences.MainPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.velvolin.config.AndroidVer
import pl.velvolin.tracker2.client.NinjaDelegate

class AtlasClientConfig(
    private val appContext: Context,
    private val ninjaDelegate: NinjaDelegate,
    private val anonymousAuthManager: AnonymousAuthManager,
    override val countryCode: String,
    dispatchers: AppCoroutineDispatchers,
    appVersionName: String,
) : ClientConfig {
    override val context: Context
        get() = appContext

    override val appVersionValue: String =
        AndroidVer.getVersion(Build.VERSION.SDK_INT) + "-" + appVersionName

    override val defaultParams: MutableMap<String, Any>
        get() {
            // A new map is built on each read. The delegate's super properties are added last, so
            // they override plushVer or X-Device-Id if the keys match.
            val paramMap = HashMap<String, Any>()
            paramMap[PLUSH_VERSION] = Plush.buildVersion
            paramMap["X-Device-Id"] = anonymousAuthManager.uniqueIdentifier
            val map = ninjaDelegate.superPropertiesMap
            if (map.isNotEmpty()) {
                paramMap.putAll(map)
            }
            return paramMap
        }

    override val deviceToken: String?
    get() {
        return try {
            // Only a non-null token is kept. If the lookup throws, the getter returns null and the
            // next read tries again.
            val tempToken = fcmToken ?: Plush.getFcmToken()
            fcmToken = tempToken
            tempToken
        } catch (e: Throwable) {
            null
        }
    }

    override val environment: Env
        get() = Env.LIVE

    // Returns the cached id and refreshes it in the background when missing or on first access
    override val googleAdvertisingId: String?
    get() {
        // The background fetch runs once per instance even when an id is already cached. While no
        // id is known, every read with Play services available launches another fetch. This read
        // returns the old value or null, and the fresh id shows up only on later reads.
        if ((gaid == null || firstRun) && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            firstRun = false
            scope.launch { getGoogleAdId() }
        }
        return gaid
    }

    private var fcmToken: String? = null
    private var firstRun = true

    private val scope = CoroutineScope(dispatchers.io)

    private fun getGoogleAdId(): String? {
        return try {
            gaid = AdvertisingIdClient.getAdvertisingIdInfo(context).id
            MainPreferences.setStringPreference(context, GOOGLE_ADVERTISING_ID, gaid)
            gaid
        } catch (e: Throwable) {
            null
        }
    }

    init {
        // This overwrites the shared companion value with the stored id each time an instance is
        // created.
        gaid = MainPreferences.getString(appContext, GOOGLE_ADVERTISING_ID, null)
    }

    companion object {
        private const val PLUSH_VERSION = "plushVer"
        private const val GOOGLE_ADVERTISING_ID = "gaid"
        private var gaid: String? = null
    }
}
