/*
 * Derives the app's language code from the injected Locale and compares it with a language
 * reported by the server. A change is signalled only when more than one language is supported.
 */
package pl.velvolin.helpers

import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class LanguageHelper @Inject constructor(
    private val locale: Locale,
    @Named("supported_languages") private val supportedLanguages: Array<String>
) {

    fun getAtlasLanguage(): String {
        val atlasCurrentLanguage = locale.language.lowercase(locale)
        // The code "uz" is replaced by "oz", and every other code passes through lowercased.
        return if (atlasCurrentLanguage == "uz") "oz" else atlasCurrentLanguage
    }

    fun shouldUpdateLanguage(serverLanguage: String?): Boolean {
        // with only one supported language there is nothing to update
        if (serverLanguage == null || supportedLanguages.size <= 1) {
            return false
        }
        val atlasCurrentLanguage = getAtlasLanguage()
        // The comparison ignores case, so a local "pl" and a server "PL" do not trigger an update.
        return !atlasCurrentLanguage.equals(serverLanguage, true)
    }
}
