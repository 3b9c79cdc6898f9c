/*
 * Pins down the rules of MultiValidatorHelper's Builder: which inputs each rule accepts, which
 * ValidationException class a rejected input raises, and, through ValidationErrorUtil, the message
 * the user sees. The top-level failure helper is shared by both classes. It builds the validator,
 * expects a throw and checks the exception's exact class, so a subclass of the expected class
 * fails the test. ValidatorsTest runs without Android and sets the default locale for the whole
 * class. ValidationMessagesTest runs under Robolectric because message lookup needs an application
 * Context for string resources.
 */
package pl.norravia.validators

import java.util.Locale
import kotlin.reflect.KClass
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.norravia.validators.exceptions.ValidationErrorUtil
import pl.norravia.validators.exceptions.ValidationException
import pl.norravia.validators.exceptions.length.MaxLengthValidationException
import pl.norravia.validators.exceptions.length.MinLengthValidationException
import pl.norravia.validators.exceptions.misc.FutureDateValidatorException
import pl.norravia.validators.exceptions.misc.RequiredValidatorException
import pl.norravia.validators.exceptions.misc.UppercaseCheckValidatorException
import pl.norravia.validators.exceptions.pattern.disallow.DisallowMailPatternValidationException
import pl.norravia.validators.exceptions.pattern.disallow.DisallowWwwPatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.DisallowSpecialCharactersPatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.EnforceDigitsPatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.EnforceMailPatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.EnforcePhonePatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.EnforceTextPatternValidationException
import pl.norravia.validators.exceptions.value.MaxValueValidationException
import pl.norravia.validators.exceptions.value.MinPhotosNumberValidationException
import pl.norravia.validators.exceptions.value.MinValueValidationException
import pl.norravia.validators.multi.MultiValidatorHelper.Builder

/** Runs the built validator on [value] and returns the failure, checking its exact class. */
private fun Builder.failure(value: String, expected: KClass<out ValidationException>): ValidationException {
    // assertThrows accepts any ValidationException subclass, which is why the exact class is
    // compared separately.
    val failure = assertThrows(ValidationException::class.java) { build().validate(value) }
    assertEquals(expected, failure::class)
    return failure
}

/** The rules themselves; no Context is needed. */
class ValidatorsTest {

    companion object {
        /**
         * Read when the class is initialised, before the class-level setup changes the default.
         * This lets the locale be restored afterwards, so later test classes see the original one.
         */
        private val savedLocale = Locale.getDefault()

        // DecimalFormat and Patterns.DIGIT_PATTERN take the decimal separator from the default locale.
        @BeforeClass
        @JvmStatic
        fun useDotDecimalSeparator() = Locale.setDefault(Locale.US)

        @AfterClass
        @JvmStatic
        fun restoreLocale() = Locale.setDefault(savedLocale)
    }

    @Test
    fun emptyValueSkipsGroupedRulesAndRulesRunInBuildOrder() {
        // Empty input passes every grouped rule, including min length 3 and digits, which would
        // reject it if it were checked, so validate returns normally.
        Builder().withMinLength(3).withDigits().withEnforcePhone().withMinPhotosNumber(2).build().validate("")
        // The future date check is outside the empty-value wrapper: "" fails to parse.
        Builder().withFutureDate().failure("", FutureDateValidatorException::class)
        // Required runs first, then the grouped rules in fixed order, then the future date.
        Builder().withFutureDate().withRequired(true).failure("", RequiredValidatorException::class)
        // Digits is added first, yet "a" fails on min length. The grouped rules therefore run in
        // their fixed order, length before digits, not in the order the builder calls were made.
        Builder().withDigits().withMinLength(3).failure("a", MinLengthValidationException::class)

        assertTrue(Builder().withRequired(true).build().isRequired)
        // The last withRequired call wins: false after true leaves the built validator not
        // required.
        assertFalse(Builder().withRequired(true).withRequired(false).withMinLength(1).build().isRequired)
    }

    @Test
    fun numberRulesAcceptTheirLimitsAndRejectUnparsableValues() {
        // Both limits are inclusive: 3 and 5 characters pass with minimum 3 and maximum 5, and the
        // values 10 and 100 pass likewise below.
        listOf("abc", "abcde").forEach { Builder().withMinLength(3).withMaxLength(5).build().validate(it) }
        listOf("10", "100").forEach { Builder().withMin(10).withMax(100).build().validate(it) }
        Builder().withMinPhotosNumber(3).build().validate("3")

        // An unparsable value is reported as a failure of the minimum rule rather than as a parse
        // error.
        Builder().withMin(10).withMax(100).failure("abc", MinValueValidationException::class)
        // The photo count is parsed as an Int without a fallback.
        assertThrows(NumberFormatException::class.java) { Builder().withMinPhotosNumber(3).build().validate("many") }
    }

    @Test
    fun patternRulesAcceptWellFormedValues() {
        // Every pair must pass, and a throw from any one fails the test. With the US locale,
        // withDigits accepts a signed decimal such as -1.5, and withDigitsOnly accepts leading
        // zeros.
        listOf(
            Builder().withDigits() to "-1.5",
            Builder().withDigitsOnly() to "007",
            Builder().withText() to "Jan Kowalski",
            Builder().withEnforcePerson() to "Jan-Kowalski",
            Builder().withEnforceEmail() to "jan@example.com",
            Builder().withDisallowEmail().withDisallowWww() to "call me after five",
            Builder().withEnforcePhone() to "123 456 789,600700800",
            // Exactly 70 percent uppercase passes.
            Builder().withUppercaseCheck() to "ABCDEFGhij",
            Builder().withFutureDate() to "2999-01-01",
        ).forEach { (builder, value) -> builder.build().validate(value) }

        // withDigitsOnly rejects the minus sign that withDigits accepts above.
        Builder().withDigitsOnly().failure("-1", EnforceDigitsPatternValidationException::class)
        // Each comma-separated phone must be 7 to 14 characters long.
        Builder().withEnforcePhone().failure("1234567,123", EnforcePhonePatternValidationException::class)
    }
}

/** What each rejected rule tells the user. */
@RunWith(RobolectricTestRunner::class)
class ValidationMessagesTest {

    /**
     * Goes through the shared failure helper first, so every message check also checks the
     * exception class. It then maps that exception to its text using the application context.
     */
    private fun Builder.message(value: String, expected: KClass<out ValidationException>): String? =
        ValidationErrorUtil.getErrorMessageBaseOnValidatorException(
            RuntimeEnvironment.getApplication(), failure(value, expected)
        )

    @Test
    fun generalRulesGiveTheirMessage() {
        // Required is the only rule that can reject empty input, because the grouped rules skip
        // empty values.
        assertEquals("This field is required", Builder().withRequired(true).message("", RequiredValidatorException::class))
        assertEquals("Please enter a number", Builder().withDigits().message("12a", EnforceDigitsPatternValidationException::class))
        assertEquals(
            "Email addresses are not allowed in this field",
            Builder().withDisallowEmail().message("write to jan@example.com", DisallowMailPatternValidationException::class)
        )
        assertEquals(
            "Web addresses are not allowed in this field",
            Builder().withDisallowWww().message("see www.example.com", DisallowWwwPatternValidationException::class)
        )
        // Text around an otherwise valid address is rejected, so the email pattern must match the
        // whole value.
        assertEquals(
            "Incorrect email address",
            Builder().withEnforceEmail().message("jan@example.com today", EnforceMailPatternValidationException::class)
        )
        assertEquals(
            "Special characters are not allowed",
            Builder().withEnforcePerson().message("Jan!", DisallowSpecialCharactersPatternValidationException::class)
        )
        assertEquals("Incorrect phone number", Builder().withEnforcePhone().message("600 CALL ME", EnforcePhonePatternValidationException::class))
        // "ABCd" is 3 of 4 letters uppercase, 75 percent, which is above the 70 percent that still
        // passes.
        assertEquals(
            "Please do not write mostly in capital letters",
            Builder().withUppercaseCheck().message("ABCd", UppercaseCheckValidatorException::class)
        )
        assertEquals("The date must be in the future", Builder().withFutureDate().message("2000-01-01", FutureDateValidatorException::class))
    }

    @Test
    fun numberRulesPutTheirLimitIntoTheMessage() {
        // Surrounding whitespace does not count towards the minimum length, but counts towards the maximum.
        assertEquals("Minimum length is 3 characters", Builder().withMinLength(3).message("  ab  ", MinLengthValidationException::class))
        // "  ab  " trims to 2 characters, under 3. "abc d " keeps its trailing space, making 6
        // characters against a maximum of 5; trimmed, it would be exactly 5 and pass.
        assertEquals("Maximum length is 5 characters", Builder().withMaxLength(5).message("abc d ", MaxLengthValidationException::class))
        assertEquals("Minimum value is 10", Builder().withMin(10).message("9", MinValueValidationException::class))
        // 100.5 exceeds 100 by only half, so the maximum rule compares parsed decimals, not whole
        // numbers.
        assertEquals("Maximum value is 100", Builder().withMax(100).message("100.5", MaxValueValidationException::class))
        // One photo against a minimum of two; the number in the message is the builder's limit.
        assertEquals("Add at least 2 photos", Builder().withMinPhotosNumber(2).message("1", MinPhotosNumberValidationException::class))
    }

    @Test
    fun unmappedFailuresGiveNoMessage() {
        // "Jan2" does raise EnforceTextPatternValidationException, but that class has no mapped
        // message, so the lookup gives null. A null exception also gives null.
        assertNull(Builder().withText().message("Jan2", EnforceTextPatternValidationException::class))
        assertNull(ValidationErrorUtil.getErrorMessageBaseOnValidatorException(RuntimeEnvironment.getApplication(), null))
    }
}
