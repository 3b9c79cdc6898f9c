/*
 * Gathers string keys as compile-time constants in one object, so every caller uses the same
 * spelling for each key. Because const val values are inlined where they are read, changing a
 * value reaches a caller only after that caller is recompiled. If two entries held the same
 * string, they would name the same thing.
 */
package com.norravia.common.core.di

@Suppress("KDocMissingDocumentation")
object DiNames {
    const val SUPPORTED_LANGUAGES = "supported_languages"
    const val IS_LOGGING_ENABLED = "is_logging_enabled"
    const val CONFIGURATION_PREFERENCES = "configuration_preferences"
    const val MAIN_PREFERENCES = "main_preferences"
    /**
     * The values mix camelCase, snake_case and upper case, and some differ from their constant's
     * name (IS_DEV_RATING_SELLER holds is_dev_rating). Any comparison against these strings is
     * exact, so keep each value as written.
     */
    const val DEBUG_MODE = "isDebugMode"
    const val DEVELOPER_MODE = "isDeveloperMode"
    const val RELEASE = "isRelease"
    const val APP_VERSION_NAME = "app_version_name"
    const val APP_VERSION_CODE = "app_version_code"
    const val IS_STAGING = "is_staging"
    const val IS_DEV_ENABLED = "is_dev_enabled"
    const val IS_DEV_RATING_SELLER = "is_dev_rating"
    const val ANONYMOUS_USER_DISABLED = "anonymous_user_disabled"
    const val AD_REPORT_URL = "AD_REPORT_URL"
    const val NOTIFICATION_HUB_RETROFIT = "notification_hub_retrofit"
    const val NOTIFICATION_HUB_CLIENT = "notification_hub_client"
    /**
     * Deprecation only warns at use sites. The constant still compiles and is inlined, so code
     * keyed by this string keeps working until the entry is removed.
     */
    @Deprecated("Replace with `@Inject lateinit var country: Country`")
    const val COUNTRY_CODE = "country_code"
    const val NEW_RATING_SYSTEM_ENABLED = "NEW_RATING_SYSTEM_ENABLED"
    const val NOTIFICATION_HUB_URL = "notification_hub_url"
    const val LANGUAGE_CONFIG = "connection_config_language"
    const val GOOGLE_API_KEY = "google_api_key"
    const val CURRENCY_MAP = "CURRENCY_MAP"
    const val OLD_RATING_SCORE = "OLD_RATING_SCORE"
    const val DATA_COLLECTION_VERIFICATION_ENABLED = "DATA_COLLECTION_VERIFICATION_ENABLED"
    const val USERACCOUNTS_HOST = "USERACCOUNTS_HOST"
    const val SELLER_PROFILE_VISIBLE = "SELLER_PROFILE_VISIBLE"
    const val RATING_HOST = "RATING_HOST"
    const val UNIFIED_DELIVERY_RETROFIT = "UNIFIED_DELIVERY_RETROFIT"
    const val UNIFIED_DELIVERY_URL = "UNIFIED_DELIVERY_URL"
    const val UNIFIED_DELIVERY_CLIENT = "UNIFIED_DELIVERY_CLIENT"
    const val DELETED_RATING_VISIBLE = "DELETED_RATING_VISIBLE"
    const val BRAND_NAME = "BRAND_NAME"
    const val DELIVERY_AVAILABLE = "DELIVERY_AVAILABLE"
    const val ACCURATE_LOCATION_ENABLED = "ACCURATE_LOCATION_ENABLED"
    const val SELLER_RATINGS_ENABLED = "SELLER_RATINGS_ENABLED"
    const val SELLER_REPUTATION_PREFERENCES = "SELLER_REPUTATION_PREFERENCES"
    const val DELIVERY_PL_HOST = "DELIVERY_PL_HOST"
    const val DELIVERY_PL_CLIENT = "DELIVERY_PL_CLIENT"
    const val MARKETPLACE_PL_HOST = "MARKETPLACE_PL_HOST"
    const val AUTHENTICATED_HOSTS = "AUTHENTICATED_HOSTS"
    const val DELIVERY_TYPE = "delivery_type"
    const val TOP_UP_UA_DISCLAIMER_URL = "top_up_ua_disclaimer_url"
    /**
     * A new entry needs a string that no other entry in this object already uses, or it collides
     * with that key.
     */
    const val OLD_RATING_SUNSET_PHASE = "OLD_RATING_SUNSET_PHASE"

}
