/*
 * Holds the language version, the country configuration and the preferences file name, plus an
 * ad-targeting map that starts empty.
 */
package pl.velvolin.config

import com.norravia.common.util.Mockable

@Mockable
class AppConfig(val languageVersion: LanguageVersionType, val configuration: Country, val preferencesName:String = PREF_NAME) {

    companion object {
        private const val PREF_NAME = "Tablica2Prefs"
    }

    val advertsTargeting: HashMap<String, String> = hashMapOf()

}
