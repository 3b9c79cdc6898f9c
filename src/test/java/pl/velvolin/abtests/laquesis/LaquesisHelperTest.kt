/*
 * Checks how LaquesisHelper's wait for its ready signal behaves. It uses relaxed mocks for the bug
 * tracker, the chat helper and the login prefetcher, and runTest's virtual clock, so currentTime
 * shows how long each wait suspended. The first test waits without any signal. The second calls
 * onReady before waiting and checks the side effects it starts.
 */
package pl.velvolin.abtests.laquesis

import com.norravia.common.util.BugTrackerInterface
import com.syletia.chat.ChatHelper
import io.mockk.mockk
import io.mockk.verify
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvolin.app.welcomescreen.activity.prefetcher.LoginUrlPrefetcher

class LaquesisHelperTest {

    private val bugTracker = mockk<BugTrackerInterface>(relaxed = true)
    private val chatHelper = mockk<ChatHelper>(relaxed = true)
    private val loginUrlPrefetcher = mockk<LoginUrlPrefetcher>(relaxed = true)
    private val helper = LaquesisHelper(bugTracker, chatHelper, loginUrlPrefetcher)

    @Test
    fun `without a ready signal the wait gives up after five seconds once, reports it, and later waits return at once`() =
        runTest {
            helper.waitUntilReadyOrTimeoutUnlessStuck()
            assertEquals(5_000L, currentTime)

            helper.waitUntilReadyOrTimeoutUnlessStuck()
            // The clock still reads 5,000, so the second wait did not suspend at all, and the
            // timeout was logged only once.
            assertEquals(5_000L, currentTime)
            verify(exactly = 1) { bugTracker.log(any<LaquesisHelper.LaquesisTimeoutException>()) }
        }

    @Test
    fun `the ready signal opens the chat socket, prefetches the login page and ends the wait`() = runTest {
        helper.onLaquesisReadyListener.onReady()

        helper.waitUntilReadyOrTimeoutUnlessStuck()

        assertEquals(0L, currentTime)
        verify { chatHelper.initWebSocket() }
        verify { loginUrlPrefetcher.prefetchUrl() }
        verify(exactly = 0) { bugTracker.log(any<Throwable>()) }
    }
}
