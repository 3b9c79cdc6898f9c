/*
 * Formats cent amounts with a Polish-locale FormatPrice. Both kinds of no-break space are replaced
 * by plain spaces, so the expected strings can use ordinary spaces. For an unknown code, 1550
 * comes out as 15,5 with no currency sign and no padded second digit.
 */
package com.norravia.delivery.domain.useCase

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class FormatPriceTest {

    private val formatPrice = FormatPrice_Factory.newInstance(Locale("pl", "PL"))

    private fun format(cents: Int, currency: String) = formatPrice(cents, currency).replace('\u00a0', ' ').replace('\u202f', ' ')

    @Test
    fun `whole amounts show no fraction, others the currency's digits`() {
        assertEquals("15 zł", format(1500, "PLN"))
        assertEquals("15,50 zł", format(1550, "PLN"))
    }

    @Test
    fun `an unknown currency code gives a plain number`() {
        assertEquals("15", format(1500, "XXZ"))
        assertEquals("15,5", format(1550, "XXZ"))
    }
}
