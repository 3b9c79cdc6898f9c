/*
 * Tests ChangePhoneUseCase with a hand-written AccountI2Service, Site. Its changePhone returns, or
 * throws, whatever its answer function gives, and records each phone sent. One coroutine runs
 * three cases: an ok status, an error status that carries form errors, and an IOException.
 */
package pl.velvolin.settings.profile.phone

import com.norravia.useraccounts.profile.data.source.account.AccountI2Service
import com.norravia.useraccounts.profile.data.source.account.model.I2SettingsStatusResponse
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.velvolin.settings.profile.FormResult

/** The phone change's answer: the site's refusal names its fields' messages; a failed call is a failed result. */
class ChangePhoneUseCaseTest {

    /**
     * Every other service method fails with error, so a call to any of them would fail the test.
     */
    private class Site(val answer: () -> I2SettingsStatusResponse) : AccountI2Service {
        val sent = mutableListOf<String>()
        override suspend fun personalProfile() = error("not called")
        override suspend fun savePersonalProfile(cityId: String?, districtId: String?, personName: String, phone: String,
            autoCompleteDisabled: String?, hideUserAds: String?) = error("not called")
        override suspend fun deleteAccount(test: String?) = error("not called")
        /**
         * The phone is recorded only after answer returns, so a throwing answer records nothing.
         */
        override suspend fun changePhone(phone: String) = answer().also { sent += phone }
    }

    @Test
    fun `the site's answer becomes the form's result`() = runBlocking {
        val taken = Site { I2SettingsStatusResponse(status = "ok") }
        // An ok status becomes a successful form with no errors, and the number is passed on as
        // given.
        assertEquals(FormResult(true, null), ChangePhoneUseCase(taken)(ChangePhoneUseCase.Params("+48 600 700 800")).getOrThrow())
        assertEquals(listOf("+48 600 700 800"), taken.sent)

        // The form errors mix a string value with an array value.
        val errors = Json.parseToJsonElement("""{"phone":"This is not a valid phone number.","code":["late"]}""")
        val refused = Site { Json.decodeFromJsonElement(I2SettingsStatusResponse.serializer(),
            Json.parseToJsonElement("""{"status":"error","form_errors":$errors}""")) }
        // The string field keeps its text, while the array field becomes its JSON text, ["late"].
        assertEquals(
            FormResult(false, mapOf("phone" to "This is not a valid phone number.", "code" to """["late"]""")),
            ChangePhoneUseCase(refused)(ChangePhoneUseCase.Params("12")).getOrThrow(),
        )

        val offline = Site { throw IOException("no network") }
        // The IOException comes back inside the result instead of being thrown from the call.
        assertTrue(ChangePhoneUseCase(offline)(ChangePhoneUseCase.Params("12")).exceptionOrNull() is IOException)
    }
}
