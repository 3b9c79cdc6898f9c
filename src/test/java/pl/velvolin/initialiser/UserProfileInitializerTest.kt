/*
 * Tests UserProfileInitializer against mocked UserSession, UserNameProvider, RestApiService and
 * LanguageHelper, with the remaining dependencies as relaxed mocks or empty Optionals. One test
 * goes through init for a signed-out user. The other two call initializeLoggedInUser directly,
 * skipping the login check, and expect a failing profile or language request not to stop the
 * wallet request.
 */
package pl.velvolin.initialiser

import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import io.mockk.coEvery
import io.mockk.coVerify
import io.mockk.every
import io.mockk.mockk
import io.mockk.verify
import java.io.IOException
import java.util.Optional
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestDispatcher
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvolin.data.net.responses.openapi.UserProfileResponse
import pl.velvolin.helpers.LanguageHelper
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.logic.connection.services.restapi.RestApiService

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class UserProfileInitializerTest {

    /**
     * session and api are strict mocks, so a call that a test has not stubbed throws and fails the
     * test.
     */
    private val session = mockk<UserSession>()
    private val userNameProvider = mockk<UserNameProvider>(relaxed = true)
    private val api = mockk<RestApiService>()
    private val languageHelper = mockk<LanguageHelper>(relaxed = true)

    /**
     * Both dispatchers get the test's dispatcher, so coroutines the initialiser starts run on
     * runTest's scheduler.
     */
    private fun initializer(dispatcher: TestDispatcher) = UserProfileInitializer(
        session, userNameProvider, api, languageHelper, mockk(relaxed = true), mockk(relaxed = true),
        Optional.empty(), Optional.empty(), AppCoroutineDispatchers(dispatcher, dispatcher),
    )

    @Test
    fun `a signed-out start clears the numeric user id and calls no server`() = runTest {
        every { session.isUserLoggedIn() } returns false

        initializer(UnconfinedTestDispatcher(testScheduler)).init(RuntimeEnvironment.getApplication())

        verify { userNameProvider.setNumericUserId("") }
        // A signed-out start must not reach the profile endpoint.
        coVerify(exactly = 0) { api.getMyUserProfile() }
    }

    @Test
    fun `a failed profile request still loads the wallet and keeps the user id`() = runTest {
        // Both calls throw IOException, so the test passes only if the profile failure is caught
        // and the wallet call is still made.
        coEvery { api.getMyUserProfile() } throws IOException("offline")
        coEvery { api.userWalletSummary() } throws IOException("offline")

        initializer(UnconfinedTestDispatcher(testScheduler)).initializeLoggedInUser()

        coVerify { api.userWalletSummary() }
        // The failed profile leaves the numeric id untouched rather than clearing it.
        verify(exactly = 0) { userNameProvider.setNumericUserId(any()) }
    }

    @Test
    fun `a failed language update still loads the wallet`() = runTest {
        // The profile's language "ru" is marked as needing an update, which leads the flow into
        // setLanguage, stubbed here to fail.
        coEvery { api.getMyUserProfile() } returns UserProfileResponse(UserProfileResponse.Data(id = "7", language = "ru"))
        every { languageHelper.shouldUpdateLanguage("ru") } returns true
        coEvery { api.setLanguage(any()) } throws IOException("offline")
        coEvery { api.userWalletSummary() } throws IOException("offline")

        initializer(UnconfinedTestDispatcher(testScheduler)).initializeLoggedInUser()

        coVerify { api.userWalletSummary() }
    }
}
