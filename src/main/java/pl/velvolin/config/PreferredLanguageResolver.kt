package pl.velvolin.config

import java.util.Locale

/**
 * Picks the language the app talks to the servers in: the first of the device's languages that the
 * country supports, else the country's first supported language.
 */
class PreferredLanguageResolver(
    private val supportedLanguages: Array<String>,
    private val deviceLocales: () -> List<Locale>
) {

    fun resolve(): String {
        val deviceLanguages = deviceLocales().map { atlasLanguage(it.language.lowercase(Locale.ROOT)) }
        return deviceLanguages.firstOrNull { it in supportedLanguages }
            ?: supportedLanguages.firstOrNull()
            ?: deviceLanguages.firstOrNull().orEmpty()
    }

    // The servers name Uzbek "oz" (as LanguageHelper does).
    private fun atlasLanguage(language: String) = if (language == "uz") "oz" else language
}
