/*
 * Groups one country's settings: nested application, post-ad and connection configs plus feature
 * flags, analytics keys, map configuration and category lists. Most flags default to false and
 * most collections and keys to empty or null. Only isAnonymousUserDisabled is a var here, while
 * nested objects carry their own mutable fields.
 */
package pl.velvolin.config

import com.norravia.common.location.CountryMapConfig

class Country(
        val applicationConfig: ApplicationConfig,
        val postAdConfig: PostAdConfig,
        val countryCode: String,
        val isNinjaEnabled: Boolean = false,
        val parserConfig: NumberParserConfig? = null,
        val connectionConfig: ConnectionConfig,
        val gemiusKeyMap: Map<String, String>? = null,
        val welcomeScreenEnabled: Boolean = false,
        val withJobsLabels: Boolean = false,
        val safeDeal: Boolean = false,
        val mapConfig: CountryMapConfig = CountryMapConfig(),
        val newRelicKey: String = "",
        var isAnonymousUserDisabled: Boolean = false,
        val phoneNotPrefilled: Boolean = false,
        val photoExperimentCategoriesIds: List<Int> = listOf(),
        val supportedLanguages: Array<String> = arrayOf()) {

        /**
         * Reads through to postAdConfig on every access, so it reflects later writes to
         * phoneUsers, such as those made by RemoteConfigHelper.
         */
        val isPhoneUsers: Boolean
            get() = postAdConfig.phoneUsers
}
