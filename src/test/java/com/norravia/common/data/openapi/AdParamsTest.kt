/*
 * Checks the extensions that read decoded Ad params. A test application hands the formatters
 * Locale.US and a one-entry currency map, so the expected strings do not depend on the machine.
 * Each ad is built by splicing JSON param objects into a minimal ad document and decoding it with
 * unknown keys ignored.
 */
package com.norravia.common.data.openapi

import android.app.Application
import com.norravia.common.data.openapi.extension.getConditionLabel
import com.norravia.common.data.openapi.extension.getFormattedDateString
import com.norravia.common.data.openapi.extension.getFormattedPrice
import com.norravia.common.data.openapi.extension.getParamValue
import com.norravia.common.data.openapi.extension.getPriceInCents
import com.norravia.common.data.openapi.extension.getSalaryLabelSuffix
import com.norravia.common.data.openapi.extension.getWarrantyLabel
import com.norravia.common.data.openapi.extension.isPriceArranged
import com.norravia.common.data.openapi.parameters.ValueParamFormatter
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An app whose graph gives the param formatters an English locale and the PLN symbol. */
class ParamFormatterTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Implementing both GeneratedComponent and ParamFormatterEntryPoint lets a lookup that casts
     * the application's generated component to that entry point receive these fixed answers.
     */
    private val component = object : GeneratedComponent, ValueParamFormatter.ParamFormatterEntryPoint {
        override fun getLocale(): Locale = Locale.US
        override fun getCurrencyMap(): Map<String, String> = mapOf("PLN" to "zł")
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ParamFormatterTestApp::class)
class AdParamsTest {

    /**
     * The Config annotation makes this application a ParamFormatterTestApp.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }

    private fun ad(params: String) = json.decodeFromString(Ad.serializer(), """{"id":"1","title":"Bike","params":[$params]}""")

    private val price = """{"key":"price","name":"Price","type":"price","value":{"value":1200,"currency":"PLN","arranged":true,"type":"price"}}"""
    private val state = """{"key":"state","name":"State","type":"select","value":{"key":"used","label":"Used"}}"""
    private val salary = """{"key":"salary","name":"Salary","type":"salary","value":{"from":3000,"to":5000,"currency":"PLN","arranged":false,"gross":true,"type":"monthly"}}"""

    @Test
    fun `ad params are decoded from their value objects`() {
        val ad = ad("$price,$state")

        assertEquals("Used", ad.getConditionLabel())
        assertEquals("used", ad.getParamValue(context, "state"))
        assertNull(ad.getWarrantyLabel(context))
    }

    @Test
    fun `the price label is formatted in the locale with the currency symbol`() {
        val ad = ad(price)

        // 1200 grouped in Locale.US is 1,200, and PLN is replaced by its mapped symbol zł; in
        // cents the price is 1200 × 100 = 120000.
        assertEquals("1,200 zł", ad.getFormattedPrice(context))
        assertEquals(120000, ad.getPriceInCents(context))
        assertTrue(ad.isPriceArranged(context))
    }

    @Test
    fun `free and exchange prices show their wording instead of a number`() {
        // Only the inner value's closing type matches the pattern, since the outer "type":"price"
        // is followed by a comma, not by two braces.
        val free = ad(price.replace("\"type\":\"price\"}}", "\"type\":\"free\"}}"))

        assertEquals("Free", free.getFormattedPrice(context))
        // An ad without a price param reads as not arranged.
        assertFalse(ad(state).isPriceArranged(context))
    }

    @Test
    fun `a salary gets its gross and period suffix`() {
        assertEquals("gross per month", ad(salary).getSalaryLabelSuffix(context))
    }

    @Test
    fun `the ad date says today, or gives the date of another day`() {
        val now = Date()
        val today = Ad(lastRefreshTime = now).getFormattedDateString(context)
        // 40L × 24 × 3600 × 1000 = 3,456,000,000 ms, which is forty days; the L keeps the product
        // in Long, since it passes the Int maximum.
        val old = Ad(createdTime = Date(now.time - 40L * 24 * 3600 * 1000)).getFormattedDateString(context)

        assertTrue(today, today.startsWith("Today at "))
        // An old date uses neither the Today nor the Yesterday wording.
        assertTrue(old, !old.startsWith("Today") && !old.startsWith("Yesterday") && old.isNotEmpty())
        // With no refresh time and no creation time the result is an empty string.
        assertEquals("", Ad().getFormattedDateString(context))
    }
}
