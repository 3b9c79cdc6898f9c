package com.norravia.useraccounts.validation

import com.norravia.useraccounts.profile.user.validation.common.EmailValidator
import com.norravia.useraccounts.validation.common.PhoneValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.norravia.validators.pattern.enforce.EnforcePhonePatternStringValidator

@RunWith(RobolectricTestRunner::class)
class UserDataValidatorsTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun `phone numbers need the phone pattern and 7 to 14 characters per number`() {
        val validator = PhoneValidator(resources, EnforcePhonePatternStringValidator())
        assertEquals(Validator.Result.Valid, validator.validate("+48600100200"))
        assertEquals(Validator.Result.Error("Enter a valid phone number"), validator.validate("12345"))
        assertEquals("Enter a valid phone number", validator.validate("phone").toError()?.errorText)
    }

    @Test
    fun `an email must be a whole address`() {
        val validator = EmailValidator(resources)
        assertNull(validator.validate("user@example.com").toError())
        assertEquals("Incorrect email address", validator.validate(" user@example.com").toError()?.errorText)
    }
}
