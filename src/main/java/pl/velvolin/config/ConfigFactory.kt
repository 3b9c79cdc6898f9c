/*
 * Builds the fixed Poland configuration by combining CountryConfig.POLAND's country code, language
 * and supported languages with hard-coded flags, keys, map positions and photo-experiment category
 * ids into a Country. It then wraps that Country with LanguageVersionType.PL in an AppConfig. The
 * object also exposes a related-service category id and two feature switches that always return
 * constants.
 */
package pl.velvolin.config

import com.norravia.common.location.CountryMapConfig
import com.norravia.common.location.MapPosition
import pl.norravia.config.CountryConfig

object ConfigFactory {
    const val RELATED_SERVICE_CATEGORY_ID = "297"
    /**
     * Each call creates new Country, nested config and AppConfig objects, so mutations made on one
     * result never reach another.
     */
    fun generateConfig(): AppConfig {
        val config = CountryConfig.POLAND
        val languageVersion = LanguageVersionType.PL
        val country = Country(
                applicationConfig = ApplicationConfig(locationToolVersion = 6f),
                postAdConfig = PostAdConfig(phoneCountryPrefix = listOf("48")),
                countryCode = config.countryCode,
                isNinjaEnabled = true,
                connectionConfig = ConnectionConfig(config.getLanguage()),
                withJobsLabels = true,
                mapConfig = CountryMapConfig(MapPosition(54.746539, 14.271851), MapPosition(48.975776, 24.031153), true),
                gemiusKeyMap = mapOf(
                "pozostale" to "GEMIUS_IDENTIFIER_PLACEHOLDER_1",
                "praca" to "GEMIUS_IDENTIFIER_PLACEHOLDER_2",
                "nieruchomosci" to "GEMIUS_IDENTIFIER_PLACEHOLDER_3",
                "motoryzacja" to "GEMIUS_IDENTIFIER_PLACEHOLDER_4"
                ),
                newRelicKey = "NEW_RELIC_TOKEN_PLACEHOLDER",
                photoExperimentCategoriesIds = listOf(757, 103,
                        5, 88, 99, 87, 628, 751,
                        3, 767),
                supportedLanguages = config.supportedLanguages
        )

        // No preferences name is passed, so AppConfig falls back to its own default.
        return AppConfig(languageVersion, country)
    }

    fun shouldRedirectPartnerUsersLink(): Boolean = false

    fun shouldAllowPartsExperimentsBasedOnCurrentCountry() = true
}
