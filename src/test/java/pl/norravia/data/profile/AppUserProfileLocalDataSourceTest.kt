/*
 * Checks that AppUserProfileLocalDataSource writes through to a UserProfileLocalDataSource and
 * passes changes on to the bug tracker and session events. The store mock keeps name and email in
 * a map so that later reads see earlier writes; the relaxed mocks record calls and return defaults
 * for anything else.
 */
package pl.norravia.data.profile

import com.norravia.common.auth.UserSessionEvents
import com.norravia.common.util.BugTrackerInterface
import com.norravia.useraccounts.profile.data.source.userprofile.local.UserProfileLocalDataSource
import io.mockk.every
import io.mockk.mockk
import io.mockk.slot
import io.mockk.verify
import org.junit.Test

class AppUserProfileLocalDataSourceTest {

    private val stored = mutableMapOf<String, String?>()
    private val dataStore = mockk<UserProfileLocalDataSource>(relaxed = true) {
        // One slot serves both setters; each answer reads it right after capture, so sharing it is
        // harmless.
        val value = slot<String?>()
        every { name } answers { stored["name"] }
        every { name = captureNullable(value) } answers { stored["name"] = value.captured }
        every { email } answers { stored["email"] }
        every { email = captureNullable(value) } answers { stored["email"] = value.captured }
    }
    private val bugTracker = mockk<BugTrackerInterface>(relaxed = true)
    private val events = mockk<UserSessionEvents>(relaxed = true)
    private val source = AppUserProfileLocalDataSource(dataStore, bugTracker, events)

    @Test
    fun `a new name or e-mail is published once as the user's attributes and reaches the crash reports`() {
        source.name = "Ann"
        // Setting the same name twice.
        source.name = "Ann"
        source.email = "ann@example.com"

        // Attributes are published once per actual change; the first carries a null email because
        // none is set yet.
        verify(exactly = 1) { events.publishUserAttributes(UserSessionEvents.UserAttributes("Ann", null)) }
        verify(exactly = 1) { events.publishUserAttributes(UserSessionEvents.UserAttributes("Ann", "ann@example.com")) }
        // The bug tracker still gets both identical name writes, so only publishing skips a
        // repeat.
        verify(exactly = 2) { bugTracker.setUsername("Ann") }
        verify { bugTracker.setUserEmail("ann@example.com") }
    }

    @Test
    fun `clearing the profile forgets the user in the crash reports too`() {
        // id is not backed by the map, so the relaxed store mock records the write and returns a
        // default.
        source.id = "42"
        source.clear()

        verify { bugTracker.setUserId("42") }
        verify { dataStore.clear() }
        // clear empties the store and resets the bug tracker's user id to null.
        verify { bugTracker.setUserId(null) }
    }
}
