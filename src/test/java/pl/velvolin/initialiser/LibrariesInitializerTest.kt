/*
 * Checks LibrariesInitializer's ordering with mocks only: the Application is a plain mockk and
 * every initialiser is relaxed, so their init calls do nothing.
 */
package pl.velvolin.initialiser

import android.app.Application
import io.mockk.mockk
import io.mockk.verifyOrder
import org.junit.Test

class LibrariesInitializerTest {

    private val application = mockk<Application>()

    @Test
    fun `runs the night mode first, then the tracker listeners, then the rest in the set's order`() {
        val other = mockk<Initializer>(relaxed = true)
        val another = mockk<Initializer>(relaxed = true)
        val sessionTracker = mockk<SessionTrackerInitializer>(relaxed = true)
        val darkMode = mockk<DarkModeInitializer>(relaxed = true)
        val trackerPanel = mockk<TrackerPanelInitializer>(relaxed = true)

        // The three special initialisers come after two plain ones in the set. The verified order
        // can therefore only come from LibrariesInitializer moving them forward, while other and
        // another must keep their insertion order.
        LibrariesInitializer(linkedSetOf(other, another, sessionTracker, darkMode, trackerPanel))
            .init(application)

        verifyOrder {
            darkMode.init(application)
            sessionTracker.init(application)
            trackerPanel.init(application)
            other.init(application)
            another.init(application)
        }
    }
}
