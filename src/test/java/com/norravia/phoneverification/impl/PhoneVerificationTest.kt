/*
 * Drives both phone verification steps, entering the number and entering the SMS code, against a
 * recording VerificationApi. Main is set to an unconfined dispatcher, so work the view models
 * launch runs inside submit or input and its results can be asserted on the next line. The fake
 * API fails every call while failure is set, and otherwise records the request and returns answer,
 * so tests switch between accepted, rejected and failing calls by assigning those two fields
 * between steps.
 */
package com.norravia.phoneverification.impl

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.Country
import com.norravia.common.util.Tracker
import com.norravia.phoneverification.impl.enterphone.EnterPhoneScreenEvent
import com.norravia.phoneverification.impl.enterphone.EnterPhoneViewModel
import com.norravia.phoneverification.impl.enterphone.USER_PHONE_NUMBER
import com.norravia.phoneverification.impl.verify.VerifyScreenEvent
import com.norravia.phoneverification.impl.verify.VerifyScreenInput
import com.norravia.phoneverification.impl.verify.VerifyViewModel
import io.mockk.mockk
import io.mockk.verify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationTest {

    /** Records what the screens send; [failure] makes the next calls fail. */
    private class Api : VerificationApi {
        /**
         * Requests in call order; a call that throws is not recorded, because the failure check
         * runs first.
         */
        val requests = mutableListOf<Any>()
        var failure: Throwable? = null
        /**
         * Returned by every successful call; a test can replace it with a response that carries an
         * error instead of data.
         */
        var answer = SmsVerificationResponse(data = SmsVerificationData("sent"))
        private fun answer(param: Any): SmsVerificationResponse {
            // Throws the stored failure on every call until a test sets it back to null.
            failure?.let { throw it }
            requests += param
            return answer
        }
        override suspend fun sendSmsVerificationRequest(param: SmsVerificationRequestParam) = answer(param)
        override suspend fun sendSmsVerificationCode(param: SmsVerificationCodeParam) = answer(param)
    }

    private val api = Api()
    private val tracker = mockk<Tracker>(relaxed = true)

    /**
     * Without a Main dispatcher, viewModelScope launches would fail in a JVM test; the unconfined
     * one runs them immediately.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()


    @Test
    fun `entering a phone sends the code request and moves to the code step`() = runBlocking<Unit> {
        // For Poland the dialling code starts as "+48".
        val viewModel = EnterPhoneViewModel(SavedStateHandle(), Country.Poland, tracker, api)
        assertEquals("+48", viewModel.state.value.code)
        viewModel.phoneInput("600100200")
        viewModel.submit()
        // single() also fails if submit sent more or fewer than one request.
        val request = api.requests.single() as SmsVerificationRequestParam
        assertEquals("600100200" to "+48", request.phone to request.countryCode)
        assertEquals(EnterPhoneScreenEvent.ToVerifyScreen("600100200", "+48"), viewModel.event.first())
    }

    @Test
    fun `a blank, unchanged or rejected phone shows an error and sends nothing more`() {
        // The saved number "48600100200" includes the dialling digits, yet entering "600100200"
        // later counts as unchanged.
        val viewModel = EnterPhoneViewModel(SavedStateHandle(mapOf(USER_PHONE_NUMBER to "48600100200")), Country.Poland, tracker, api)
        // Nothing was typed yet, so this submit fails as required-field.
        viewModel.submit()
        assertEquals(TextWrapper.Resource(com.norravia.ui.R.string.validation_field_required), viewModel.state.value.error)
        viewModel.phoneInput("600100200")
        viewModel.submit()
        assertEquals(TextWrapper.Resource(com.norravia.ui.R.string.validation_provide_different_phone_number), viewModel.state.value.error)
        assertTrue(api.requests.isEmpty())

        // An HTTP 400 whose JSON body has error.detail: the step shows that detail text as the
        // error and ends loading.
        api.failure = HttpException(Response.error<Any>(400, """{"error":{"detail":"Number blocked"}}""".toResponseBody()))
        viewModel.phoneInput("700100200")
        viewModel.submit()
        assertEquals(TextWrapper.StringValue("Number blocked"), viewModel.state.value.error)
        assertFalse(viewModel.state.value.loading)
    }

    /**
     * The code step reads its phone number and dialling code from the saved-state keys in
     * Navigation.Verify.
     */
    private fun verifyStep() = VerifyViewModel(
        SavedStateHandle(mapOf(Navigation.Verify.COUNTRY_CODE to "+48", Navigation.Verify.PHONE_NUMBER to "600100200")), tracker, api,
    )

    @Test
    fun `a correct code verifies the phone`() = runBlocking<Unit> {
        val viewModel = verifyStep()
        // Spaces and dashes are stripped and the code is cut to six digits: "12 34-56 7" has the
        // digits 1234567 and keeps 123456.
        viewModel.input(VerifyScreenInput.CodeInput("12 34-56 7"))
        assertEquals("123456", viewModel.state.value.verificationCode)
        viewModel.input(VerifyScreenInput.Submit)
        assertEquals("123456", (api.requests.single() as SmsVerificationCodeParam).code)
        assertEquals(VerifyScreenEvent.TO_SUCCESS_SCREEN, viewModel.event.first())
        // Success is also reported to the tracker as a page view.
        verify { tracker.pageview("sms_verification_success", any(), any()) }
    }

    @Test
    fun `the code step reports empty and rejected codes, resends and goes back for another number`() = runBlocking<Unit> {
        val viewModel = verifyStep()
        // Submitting with no code typed fails as required-field, without calling the API.
        viewModel.input(VerifyScreenInput.Submit)
        assertEquals(TextWrapper.Resource(com.norravia.ui.R.string.validation_field_required), viewModel.state.value.error)

        // This answer succeeds at the transport level but carries an error, whose title is shown
        // as the message.
        api.answer = SmsVerificationResponse(error = SmsVerificationError(title = "Wrong code"))
        viewModel.input(VerifyScreenInput.CodeInput("111111"))
        // Typing a new code clears the earlier error.
        assertNull(viewModel.state.value.error)
        viewModel.input(VerifyScreenInput.Submit)
        assertEquals(TextWrapper.StringValue("Wrong code"), viewModel.state.value.error)

        // A thrown IOException, unlike the rejected answer above, falls back to the default error
        // text.
        api.failure = java.io.IOException("offline")
        viewModel.input(VerifyScreenInput.Submit)
        assertEquals(TextWrapper.Resource(com.norravia.ui.R.string.error_default), viewModel.state.value.error)

        api.failure = null
        // Resend sends a new code request with the number and dialling code from saved state and
        // marks the code as recently sent.
        viewModel.input(VerifyScreenInput.ResendCode)
        val resent = api.requests.last() as SmsVerificationRequestParam
        assertEquals("600100200" to "+48", resent.phone to resent.countryCode)
        assertTrue(viewModel.state.value.recentlySentCode)

        viewModel.input(VerifyScreenInput.DifferentPhone)
        assertEquals(VerifyScreenEvent.ENTER_DIFFERENT_NUMBER, viewModel.event.first())
    }
}
