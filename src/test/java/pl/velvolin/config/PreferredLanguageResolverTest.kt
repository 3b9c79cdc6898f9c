/*
 * PreferredLanguageResolver is given a fixed supported list and device locales from a lambda. The
 * first device locale whose language is supported wins, and otherwise the list's first entry.
 * Uzbek uz is asked for as oz.
 */
package pl.velvolin.config

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class PreferredLanguageResolverTest {

    private fun resolve(supported: Array<String>, vararg device: Locale) =
        PreferredLanguageResolver(supported) { device.toList() }.resolve()

    @Test
    fun `the first device language the country supports wins`() {
        // German is not supported and is passed over, so ru, listed before uk, wins.
        assertEquals("ru", resolve(arrayOf("uk", "ru"), Locale.GERMAN, Locale("ru", "RU"), Locale("uk", "UA")))
    }

    @Test
    fun `without a supported device language the country's first language is used`() {
        assertEquals("uk", resolve(arrayOf("uk", "ru"), Locale.ENGLISH))
        assertEquals("pl", resolve(arrayOf("pl")))
    }

    @Test
    fun `Uzbek is asked for under the servers' code`() {
        assertEquals("oz", resolve(arrayOf("ru", "oz"), Locale("uz", "UZ")))
    }
}
