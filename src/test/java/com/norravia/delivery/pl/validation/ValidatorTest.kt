/*
 * Checks Validator's rule lists per field, with messages read from resources through a Robolectric
 * Context, and the strict IBAN rule on its own.
 */
package com.norravia.delivery.pl.validation

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidatorTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Rules run in list order; the first one to fail gives the message.
     */
    private val validator = Validator(
        mapOf(
            "nip" to listOf(Rule.NotEmptyRule(), Rule.NipRule),
            "zip" to listOf(Rule.ZipFormatRule("\\d{2}-\\d{3}", optional = true)),
            "name" to listOf(Rule.MaxLengthRule(3, isDigits = false)),
        )
    )

    @Test
    fun `the first failing rule gives the message, passing values give none`() {
        // A blank value fails NotEmptyRule first, so NipRule never reports on it.
        assertEquals("This field is required", validator.validate(context, "nip", " "))
        assertEquals("Enter a valid tax number (NIP)", validator.validate(context, "nip", "123-456-78-90"))
        assertNull(validator.validate(context, "nip", "526-000-12-46"))
        assertEquals("Enter at most 3 characters", validator.validate(context, "name", "abcd"))
        // A null value gets no message, even for a required field.
        assertNull(validator.validate(context, "nip", null))
        // A field with no rules passes.
        assertNull(validator.validate(context, "unknown", "x"))
    }

    @Test
    fun `optional format rules accept an empty value`() {
        // The Boolean overload needs no Context; optional lets an empty value pass the format.
        assertTrue(validator.validate("zip", ""))
        assertTrue(validator.validate("zip", "00-950"))
        assertFalse(validator.validate("zip", "00950"))
    }

    @Test
    fun `strict IBAN checks characters, length and the check sum of the trimmed value`() {
        // The argument is the required length, 28 characters here.
        assertTrue(Rule.IBANStrictRule(28).passes("PL61109010140000071219812874"))
        // Spaces around the value are trimmed before checking.
        assertTrue(Rule.IBANStrictRule(28).passes(" PL61109010140000071219812874 "))
        // Changing the last digit breaks the check sum.
        assertFalse(Rule.IBANStrictRule(28).passes("PL61109010140000071219812875"))
        assertFalse(Rule.IBANStrictRule(26).passes("PL61109010140000071219812874"))
        // Lower-case letters fail, so the character check is case-sensitive.
        assertFalse(Rule.IBANStrictRule().passes("pl61109010140000071219812874"))
    }
}
