/*
 * Checks three sets of rules. A WidgetValidationFactory validator is built from chained rules, the
 * VinValidator is tried on good and bad VINs, and wrapHttpErrorAsInfraErrorWithCause is checked
 * for turning exceptions into InfraException with a named cause. The failure helper turns a thrown
 * ValidationException into its message and a pass into null, so each rule case is a single equals.
 */
package com.norravia.cyrolia

import com.norravia.cyrolia.domain.entities.validations.exceptions.ValidationException
import com.norravia.cyrolia.impl.domain.validation.WidgetValidationFactory
import com.norravia.cyrolia.infrastructure.repository.InfraException
import com.norravia.cyrolia.infrastructure.repository.wrapHttpErrorAsInfraErrorWithCause
import com.norravia.cyrolia.view.ui.widgets.models.VinValidator
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class CyroliaRulesTest {

    /**
     * Only ValidationException is caught; any other exception from check fails the whole test.
     */
    private fun failure(check: () -> Unit): String? =
        try {
            check()
            null
        } catch (e: ValidationException) {
            e.message
        }

    @Test
    fun `a widget value is checked against its rules, the first broken one wins`() {
        // Worked cases: "" breaks the required rule. "+48 123 456" has 11 characters, over 9, and
        // is reported as too long. "12 34 ab" has 8 characters, but its letters fail. "(12) 3-4"
        // has 8 characters of digits, spaces, brackets and a dash and passes every rule.
        val validator = WidgetValidationFactory.Builder().withMaxLength(9).isRequired(true).withEnforcePhone().build()

        assertEquals("Value is required", failure { validator.validate("") })
        assertEquals("Max length reach.", failure { validator.validate("+48 123 456") })
        assertTrue(failure { validator.validate("12 34 ab") } != null)
        assertEquals(null, failure { validator.validate("(12) 3-4") })
        // no rules: anything goes
        assertEquals(null, failure { WidgetValidationFactory.Builder().build().validate("") })
    }

    @Test
    fun `a VIN is 17 letters and digits without I, O or Q`() {
        val vin = VinValidator()
        // This VIN has 17 characters and none of I, O or Q. The next one has only 16, and the one
        // after has an O, so both fail with the given message.
        assertEquals(null, failure { vin.validate("WVWZZZ1JZXW000001", "bad") })
        assertEquals("bad", failure { vin.validate("WVWZZZ1JZXW00000", "bad") })
        assertEquals("bad", failure { vin.validate("WVWZZZ1JZOW000001", "bad") })
        // A null message still gives a ValidationException, whose message is then an empty string.
        assertEquals("", failure { vin.validate("WVWZZZ1JZXW00000-", null) })
    }

    @Test
    fun `HTTP and socket errors become infrastructure errors naming their cause`() {
        fun causeOf(error: Exception): String = runBlocking {
            try {
                wrapHttpErrorAsInfraErrorWithCause<Unit> { throw error }
                // fail() throws an AssertionError, which the InfraException catch does not take,
                // so a wrapper that returns normally fails the test; the "" only satisfies the
                // return type.
                fail()
                ""
            } catch (e: InfraException) {
                // The cause name is the text after "more info: " up to the first comma of the
                // exception message.
                e.message.orEmpty().substringAfter("more info: ").substringBefore(",")
            }
        }
        // An error Response with an empty body is enough, since only the status code differs
        // between the cases below.
        fun http(code: Int) = HttpException(Response.error<Unit>(code, "".toResponseBody()))

        // 404 and 503 share one cause, 500 gets the generic HTTP cause, and UnknownHostException
        // and any other exception each get their own.
        assertEquals("HTTP_NOT_FOUND or HTTP_UNAVAILABLE", causeOf(http(404)))
        assertEquals("HTTP_NOT_FOUND or HTTP_UNAVAILABLE", causeOf(http(503)))
        assertEquals("Unknown HTTP Exception", causeOf(http(500)))
        assertEquals("Unknown Host Exception", causeOf(UnknownHostException("x")))
        assertEquals("Unknown Exception", causeOf(IllegalStateException("x")))
    }
}
