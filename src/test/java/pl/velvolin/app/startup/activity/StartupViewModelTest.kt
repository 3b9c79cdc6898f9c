/*
 * StartupViewModel defers the Braze user identification: building the view model calls nothing,
 * the first read of onContinue calls identifyUserIfLoggedIn, and a second read returns true again
 * without calling it.
 */
package pl.velvolin.app.startup.activity

import com.norravia.tracker.BrazeTracker
import io.mockk.mockk
import io.mockk.verify
import org.junit.Assert.assertTrue
import org.junit.Test

class StartupViewModelTest {

    @Test
    fun `the first read of onContinue identifies the user once and lets the start go on`() {
        val brazeTracker = mockk<BrazeTracker>(relaxed = true)
        val viewModel = StartupViewModel(brazeTracker)

        verify(exactly = 0) { brazeTracker.identifyUserIfLoggedIn() }
        assertTrue(viewModel.onContinue.value)
        assertTrue(viewModel.onContinue.value)
        verify(exactly = 1) { brazeTracker.identifyUserIfLoggedIn() }
    }
}
