/*
 * Tests ChangeMailScreen against a real ChangeMailViewModel and AccountRepository. AccountService
 * is implemented inline: it records every address sent and returns a reply that each test can
 * swap. The other dependencies are Proxy instances whose every call returns null. The submit
 * helper sets the screen's content, types into the field labelled Email address, presses Save and
 * waits for Compose to go idle. After that, the view model's state and the recorded list can be
 * checked directly.
 */
package com.norravia.useraccounts.profile.email

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import com.norravia.useraccounts.profile.data.repository.AccountRepository
import com.norravia.useraccounts.profile.data.source.account.AccountI2Service
import com.norravia.useraccounts.profile.data.source.account.AccountService
import com.norravia.useraccounts.profile.data.source.account.model.ChangeMailResponse
import com.norravia.useraccounts.profile.data.source.account.model.ChangePasswordResponse
import com.norravia.useraccounts.profile.validator.Validators
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ChangeMailScreenTest {

    @get:Rule
    val compose = createComposeRule()

    private val sent = mutableListOf<String>()
    /**
     * The default reply is a success. The second test replaces it with a 400 response that carries
     * a validation detail for the email field.
     */
    private var answer: Response<ChangeMailResponse> = Response.success(ChangeMailResponse(ChangeMailResponse.StatusResponse("ok")))

    private val accounts = object : AccountService {
        // Records the address exactly as the service receives it, after any trimming by the view
        // model, and returns the current reply.
        override suspend fun changeMail(email: String) = answer.also { sent += email }
        override suspend fun changePassword(password: String, proposedPassword: String) =
            Response.success(ChangePasswordResponse())
    }

    /**
     * Every method called on this proxy returns null, whatever its declared type.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val viewModel = ChangeMailViewModel(
        AccountRepository(accounts, none<AccountI2Service>()), none<Tracker>(), Validators.getEmailValidator(true)
    )

    private fun submit(email: String) {
        // A compose test rule accepts setContent only once per test. For that reason submit runs
        // once per test, and the second attempt in the second test types and clicks without
        // calling it again.
        compose.setContent {
            OlxTheme {
                ChangeMailScreen(viewModel.changeMailState, viewModel::onEmailInputChanged, viewModel::onSubmit)
            }
        }
        compose.onNodeWithText("Email address").performTextInput(email)
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
    }

    @Test
    fun `a valid address typed in the form is sent trimmed and the change succeeds`() {
        submit(" new@example.com ")
        // The leading and trailing spaces typed in the form are absent from the recorded address.
        assertEquals(listOf("new@example.com"), sent)
        assertTrue(viewModel.saveSuccessState.value)
    }

    @Test
    fun `a taken address shows the server's message and a malformed one is not sent`() {
        answer = Response.error(400, """{"error":{"status":400,"validation":[{"field":"email","detail":"Taken"}]}}""".toResponseBody())
        submit("taken@example.com")
        compose.onNodeWithText("Taken").assertExists()

        // The field is found by its current text, which is the refused address. performTextInput
        // then adds @@ to that text instead of replacing it, which makes the address malformed.
        compose.onNodeWithText("taken@example.com").performTextInput("@@")
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Something went wrong. Please try again.").assertExists()
        // The list still holds only the first address, so the malformed one never reached the
        // service.
        assertEquals(listOf("taken@example.com"), sent)
        assertFalse(viewModel.saveSuccessState.value)
    }
}
