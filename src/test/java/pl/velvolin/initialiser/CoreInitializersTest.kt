/*
 * Checks two initialisers under Robolectric, each given the application from RuntimeEnvironment.
 * UserSessionEventsInitializer runs against a real UserSessionEvents and a mocked UserSession, and
 * is expected to turn a finished login form into a login event carrying the user id.
 * RTBInitializer gets a relaxed Tracker mock and is expected to register no tracker listener.
 */
package pl.velvolin.initialiser

import com.norravia.common.auth.UserSessionEvents
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import io.mockk.every
import io.mockk.mockk
import io.mockk.verify
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CoreInitializersTest {

    @Test
    fun `a finished login is announced as a login with the session's user id, an id-less one not at all`() = runTest {
        // Built on runTest's scheduler, so advanceUntilIdle also drains any work queued on this
        // dispatcher.
        val dispatcher = UnconfinedTestDispatcher(testScheduler)
        val events = UserSessionEvents(dispatcher)
        val session = mockk<UserSession>()
        val logins = mutableListOf<String>()
        // Collection starts before init and before any publish. It runs in backgroundScope, so a
        // collect that never ends does not hold up the test.
        val collector = backgroundScope.launch(dispatcher) { events.loginEvent.collect { logins += it } }

        UserSessionEventsInitializer(events, session, AppCoroutineDispatchers(dispatcher, dispatcher))
            .init(RuntimeEnvironment.getApplication())
        // The userId stub is swapped between the two publishes, so the first login sees null and
        // the second sees "42".
        every { session.userId } returns null
        events.publishLoginFormSuccess()
        every { session.userId } returns "42"
        events.publishLoginFormSuccess()
        advanceUntilIdle()

        // The id-less login produces no event, so only the second one is collected.
        assertEquals(listOf("42"), logins)
        collector.cancel()
    }

    @Test
    fun `RTB tracking stays off without an RTB account`() {
        val tracker = mockk<Tracker>(relaxed = true)
        val dispatchers = AppCoroutineDispatchers(UnconfinedTestDispatcher(), UnconfinedTestDispatcher())

        RTBInitializer(tracker, dispatchers).init(RuntimeEnvironment.getApplication())

        // With no RTB account, init must not call registerListener at all.
        verify(exactly = 0) { tracker.registerListener(any()) }
    }
}
