package pl.velvolin.tracker2.client

import android.content.Context
import com.gemius.sdk.Config
import com.gemius.sdk.audience.AudienceConfig
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.BaseEvent
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.qualifier.named
import pl.tablica.R
import pl.velvolin.config.AppConfig
import pl.velvolin.logic.Categories

/**
 * Keeps the Gemius settings in one process-wide object. init must run before trackPartialPageview,
 * because defaultMapKey is read there and a lateinit property throws if it was never set.
 */
object GemiusHelper : KoinComponent {
    private const val SCRIPT_VERSION = "5.26.3"
    /**
     * Resolved from Koin on first read, not when the object loads. NONE mode adds no locking, so
     * two threads reading at once may both resolve it.
     */
    private val developerModeLazy : Lazy<Boolean> = lazy(LazyThreadSafetyMode.NONE) { get(named("isDeveloperMode")) }
    private val isDeveloperMode: Boolean
        get() = developerModeLazy.value
    private val configLazy: Lazy<AppConfig> = lazy(LazyThreadSafetyMode.NONE) { get() }
    private val config: AppConfig
        get() = configLazy.value
    private lateinit var appName: String
    private lateinit var hitCollectorHost: String
    private lateinit var defaultMapKey: String

    /**
     * Returns the code of the category named by a "category" key that has no "sub" part,
     * or null when there is none.
     */
    private fun findCategoryCode(context: Context?, data: Map<String, Any?>): String? {
        // Only the first matching key counts. When a key's category cannot be found, the loop
        // moves on to the next key.
        for ((key, value) in data) {
            // Splitting on "sub" leaves one piece only when the key has no "sub" inside it. For
            // example, "category_id" gives 1 piece and "subcategory_id" gives 2, so subcategory
            // keys are skipped.
            if (key.contains("category") && key.split("sub")
                    .dropLastWhile { it.isEmpty() }
                    .size == 1 && value is String) {
                val category = Categories.findCategory(context, value)
                if (category != null) {
                    return category.code
                }
            }
        }
        return null
    }

    /**
     * This is read again on every call rather than cached, so a change to the settings shows up on
     * the next pageview.
     */
    @get:Synchronized
    private val scriptMap: Map<String, String>?
        /**
         * @return Gemius script identifiers keyed by category code.
         */
        get() = config.settings().gemiusScriptMap()

    /**
     * Returns the script identifier mapped to the category, or the one mapped to the
     * default key when the category is empty or has no entry.
     */
    private fun resolveScriptIdentifier(category: String?, data: Map<String, String?>): String? {
        // When there is no category, or the category has no entry, the default key is used. The
        // result is null when the default key is missing from the map too.
        return if (!category.isNullOrEmpty() && data.containsKey(category)) {
            data[category]
        } else {
            data[defaultMapKey]
        }
    }

    /**
     * Reads the Gemius settings from resources and configures the SDK when a script map
     * is available.
     */
    fun init(context: Context) {
        val resources = context.resources
        // The lateinit fields are set before the early return, so they hold values even when the
        // SDK stays unconfigured.
        appName = resources.getString(R.string.gemius_app_name)
        hitCollectorHost = resources.getString(R.string.gemius_hit_collector_host)
        defaultMapKey = resources.getString(R.string.gemius_default_map_key)
        val data = scriptMap
        // When the script map is missing or empty, the SDK is never configured.
        // trackPartialPageview sends nothing in that case either.
        if (data.isNullOrEmpty()) return
        Config.setAppInfo(appName, SCRIPT_VERSION)
        Config.setLoggingEnabled(isDeveloperMode)
        AudienceConfig.getSingleton().hitCollectorHost = hitCollectorHost
    }

    fun trackPartialPageview(context: Context, extraData: Map<String, Any?>) {
        // Only the first page is tracked. That means page_nb is absent, "0" or "1". A page_nb
        // given as a number rather than a string never equals these, so it is not tracked.
        if (!extraData.containsKey("page_nb") ||
            extraData["page_nb"] == "0" ||
            extraData["page_nb"] == "1"
        ) {
            val map = scriptMap
            if (!map.isNullOrEmpty()) {
                val category = findCategoryCode(context, extraData)
                val event = AudienceEvent(context)
                event.setScriptIdentifier(resolveScriptIdentifier(category, map))
                event.setEventType(BaseEvent.EventType.PARTIAL_PAGEVIEW)
                // When no category code is found, the default key is sent as the typology.
                event.addExtraParameter("typology", category ?: defaultMapKey)
                event.sendEvent()
            }
        }
    }
}
