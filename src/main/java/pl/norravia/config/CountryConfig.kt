package pl.norravia.config

import java.util.Locale

enum class CountryConfig(val supportedLanguages: Array<String>, val countryCode:String) {
    POLAND(arrayOf("pl"), "pl"),
    UKRAINE(arrayOf("uk", "ru"), "ua"),
    KAZAKHSTAN(arrayOf("ru", "kk"), "kz"),
    UZBEKISTAN(arrayOf("oz", "ru"), "uz"),
    ROMANIA(arrayOf("ro"), "ro"),
    BULGARIA(arrayOf("bg"), "bg"),
    PORTUGAL(arrayOf("pt"), "pt");

    // Picks the first supported language found in the system language, else the first supported one
    fun getLanguage(): String {
        val language: String = Locale.getDefault().language
        for (supportedLanguage in supportedLanguages) {
            // A substring test, not equality, so a supported code matches anywhere inside the
            // system language; order in supportedLanguages decides which wins when several match.
            if (language.contains(supportedLanguage)) {
                return supportedLanguage
            }
        }
        // Every entry lists at least one language, so index zero never fails.
        return supportedLanguages[0]
    }
}
