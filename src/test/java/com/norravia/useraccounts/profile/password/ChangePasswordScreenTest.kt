/*
 * Drives the change-password Compose screen against a real ChangePasswordViewModel whose account
 * service is an in-memory fake. The fake records each pair of passwords it receives and returns
 * whatever response the answer field holds at call time. The after-change use case only counts its
 * runs. The validators require both fields, and the new one also needs at least eight characters.
 * Each test goes through submit, which sets the content, types both fields, clicks Save and waits
 * for idle; it then checks the recorded calls, the view model's state or the text on screen.
 */
package com.norravia.useraccounts.profile.password

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
import com.norravia.useraccounts.profile.password.usecase.ChangePasswordUseCaseProvider
import com.norravia.useraccounts.profile.password.validator.ChangePasswordValidators
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.norravia.validators.multi.MultiValidatorHelper
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ChangePasswordScreenTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Each call to changePassword appends (current, proposed) here, so an empty list means the
     * request never reached the service.
     */
    private val sent = mutableListOf<Pair<String, String>>()
    /**
     * Read on every call rather than captured once, so a test can swap in an error response
     * between two submits.
     */
    private var answer: Response<ChangePasswordResponse> = Response.success(ChangePasswordResponse())
    private var changedRuns = 0

    private val accounts = object : AccountService {
        override suspend fun changeMail(email: String) = Response.success(ChangeMailResponse(ChangeMailResponse.StatusResponse("ok")))
        override suspend fun changePassword(password: String, proposedPassword: String) =
            answer.also { sent += password to proposedPassword }
    }

    /**
     * A java.lang.reflect dynamic proxy of interface T that answers every method with null, used
     * for collaborators whose results these tests do not check; a method with a primitive return
     * type would throw on unboxing that null.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val viewModel = ChangePasswordViewModel(
        AccountRepository(accounts, none<AccountI2Service>()),
        object : ChangePasswordUseCaseProvider {
            override val onChangedPasswordUseCase: suspend () -> Unit = { changedRuns++ }
        },
        none<Tracker>(),
        object : ChangePasswordValidators {
            override val currentPasswordValidator = MultiValidatorHelper.Builder().withRequired(true).build()
            // With withMinLength(8), "short" (5 characters) fails and "short-but-longer" (16)
            // passes, which the second test relies on.
            override val newPasswordValidator = MultiValidatorHelper.Builder().withRequired(true).withMinLength(8).build()
        },
    )

    /**
     * The compose rule accepts setContent only once per test, so submit runs once per test; the
     * second test re-submits by clicking Save directly.
     */
    private fun submit(current: String, new: String) {
        compose.setContent {
            OlxTheme {
                ChangePasswordScreen(
                    viewModel.changePasswordState, viewModel::onCurrentPasswordInputChanged,
                    viewModel::onNewPasswordInputChanged, viewModel::onSubmit,
                )
            }
        }
        compose.onNodeWithText("Current password").performTextInput(current)
        compose.onNodeWithText("New password").performTextInput(new)
        compose.onNodeWithText("Save").performClick()
        // The assertions follow at once, so they rely on this wait to see everything the click set
        // off.
        compose.waitForIdle()
    }

    @Test
    fun `both passwords typed are sent trimmed and the app's after-change step runs`() {
        // The spaces around the current password must be gone in what the service receives, while
        // the new password arrives unchanged.
        submit(" old-secret ", "new-secret-1")
        assertEquals(listOf("old-secret" to "new-secret-1"), sent)
        assertEquals(1, changedRuns)
    }

    @Test
    fun `a short new password is not sent and a refused current password shows the server's text`() {
        submit("old-secret", "short")
        assertTrue(sent.isEmpty())
        // The cast fails the test if the state is not Loaded after the rejected input.
        val loaded = viewModel.changePasswordState as ChangePasswordState.Loaded
        // Only the new password field carries an error: "short" breaks the eight-character minimum
        // while the current password is filled in.
        assertTrue(loaded.newPasswordState.error != null && loaded.currentPasswordState.error == null)

        // The next submit receives this 400 body; the test then expects its detail text shown
        // exactly once on screen and no after-change run.
        answer = Response.error(400, """{"error":{"status":400,"validation":[{"field":"password","detail":"Wrong password"}]}}""".toResponseBody())
        // Sets the new password on the view model directly on the UI thread, since typing would
        // add to the "short" already in the field.
        compose.runOnIdle { viewModel.onNewPasswordInputChanged("short-but-longer") }
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
        compose.onAllNodesWithText("Wrong password").fetchSemanticsNodes().let { assertEquals(1, it.size) }
        assertEquals(0, changedRuns)
    }
}
