package pl.velvolin.app.startup.helper

import android.content.SharedPreferences
import androidx.core.content.edit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import pl.velvolin.app.startup.data.ConfigurationData

/**
 * The start-up configuration the server sent last, kept between starts: the features switched on
 * (each with its options), the authorization types and the ad-targeting segments. A feature counts
 * as on when the last configuration listed it, whatever its options.
 */
class ConfigurationPreference(private val preference: SharedPreferences) {

    /** The version the user last chose to skip the update to; 0 when none. */
    var nextUpdateVersion: Int
        get() = preference.getInt(KEY_NEXT_UPDATE_VERSION, 0)
        set(value) = preference.edit { putInt(KEY_NEXT_UPDATE_VERSION, value) }

    val isAnonymousUserDisabled: Boolean
        get() = isFeatureEnabled(FEATURE_ANONYMOUS_USER_DISABLED)

    val accurateLocation: Boolean
        get() = isFeatureEnabled(FEATURE_ACCURATE_LOCATION)

    /** The location tool version the server asks for; null when it names none. */
    val locationTool: Float?
        get() = getOption(FEATURE_LOCATION_TOOL, OPTION_VERSION)?.toFloatOrNull()

    val isPhoneLoginAvailable: Boolean
        get() = AUTHORIZATION_PHONE in preference.getStringSet(KEY_AUTHORIZATION_TYPES, null).orEmpty()

    val isReCaptchaRegistrationEnabled: Boolean
        get() = isFeatureEnabled(FEATURE_RECAPTCHA_REGISTRATION)

    val isReCaptchaLoginEnabled: Boolean
        get() = isFeatureEnabled(FEATURE_RECAPTCHA_LOGIN)

    val isNewRelicLocked: Boolean
        get() = isFeatureEnabled(FEATURE_NEW_RELIC_LOCKED)

    val isSafeDealEnabled: Boolean
        get() = isFeatureEnabled(FEATURE_SAFEDEAL)

    val isDeliveryPolandEnabled: Boolean
        get() = isFeatureEnabled(FEATURE_DELIVERY_PL)

    fun isLaquesisEnabled(): Boolean = isFeatureEnabled(FEATURE_LAQUESIS)

    fun isRockDeliveryEnabled(): Boolean = isFeatureEnabled(FEATURE_ROCK_DELIVERY)

    fun isFeedTheDogEnabled(): Boolean = isFeatureEnabled(FEATURE_FEED_THE_DOG)

    /** The feed-the-dog campaign's site (its voting page and its API), or the voting page when the feature names none. */
    fun getFeedTheDogUrl(): String = getOption(FEATURE_FEED_THE_DOG, OPTION_URL) ?: DEFAULT_FEED_THE_DOG_URL

    /** The feed-the-dog campaign's last day (its "date" option, yyyy-MM-dd in CET), or the epoch when it names none. */
    fun getFeedTheDogDate(): Date = getOption(FEATURE_FEED_THE_DOG, OPTION_DATE)
        ?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("CET") }.parse(it) }.getOrNull() }
        ?: Date(0)

    fun getDfpSegment(): String = preference.getString(KEY_DFP_SEGMENT, null).orEmpty()

    fun getDfpTestSegment(): String = preference.getString(KEY_DFP_TEST_SEGMENT, null).orEmpty()

    /**
     * The stored options of the feature as a JSON object ("{}" when it has none), or "" when the
     * last configuration did not list the feature.
     */
    fun getConfigurationFeatureByName(name: String): String =
        preference.getString(FEATURE_PREFIX + name, null).orEmpty()

    /**
     * Replaces the stored configuration with this one: features it does not list are switched off.
     */
    fun saveConfigurationData(data: ConfigurationData) {
        val targeting = data.user.targeting
        preference.edit {
            preference.all.keys.filter { it.startsWith(FEATURE_PREFIX) }.forEach { remove(it) }
            data.features.forEach { feature ->
                putString(FEATURE_PREFIX + feature.name, JSONObject(feature.options.orEmpty()).toString())
            }
            putStringSet(KEY_AUTHORIZATION_TYPES, data.authorizationTypesData.orEmpty().toSet())
            putString(KEY_DFP_SEGMENT, targeting[KEY_DFP_SEGMENT]?.toString())
            putString(KEY_DFP_TEST_SEGMENT, targeting[KEY_DFP_TEST_SEGMENT]?.toString())
        }
    }

    private fun isFeatureEnabled(name: String) = getConfigurationFeatureByName(name).isNotEmpty()

    private fun getOption(feature: String, option: String): String? =
        getConfigurationFeatureByName(feature).takeIf { it.isNotEmpty() }
            ?.let { JSONObject(it).optString(option).takeIf(String::isNotEmpty) }

    private companion object {
        const val FEATURE_PREFIX = "feature_"
        const val KEY_AUTHORIZATION_TYPES = "authorization_types"
        const val KEY_NEXT_UPDATE_VERSION = "next_update_version"
        const val KEY_DFP_SEGMENT = "dfp_segment"
        const val KEY_DFP_TEST_SEGMENT = "dfp_test_segment_v3"
        const val AUTHORIZATION_PHONE = "phone"
        const val OPTION_VERSION = "version"
        const val FEATURE_ANONYMOUS_USER_DISABLED = "anonymous_user_disabled"
        const val FEATURE_ACCURATE_LOCATION = "accurate_location"
        const val FEATURE_LOCATION_TOOL = "location_tool"
        const val FEATURE_RECAPTCHA_REGISTRATION = "recaptcha_registration"
        const val FEATURE_RECAPTCHA_LOGIN = "recaptcha_login"
        const val FEATURE_NEW_RELIC_LOCKED = "new_relic_locked"
        const val FEATURE_SAFEDEAL = "safedeal"
        const val FEATURE_DELIVERY_PL = "delivery_pl"
        const val FEATURE_LAQUESIS = "laquesis"
        const val FEATURE_ROCK_DELIVERY = "rock_delivery"
        const val FEATURE_FEED_THE_DOG = "feed_the_dog"
        const val OPTION_URL = "url"
        const val OPTION_DATE = "date"
        const val DEFAULT_FEED_THE_DOG_URL = "https://www.voting-page.example/"
    }
}
