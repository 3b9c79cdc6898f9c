/*
 * Checks that UserSessionImpl answers from the UserNameManager it wraps. The stored user type
 * decides whether the session is logged in. Only a logged-in session hands out the id and the
 * saved profile's uuid and phone.
 */
package pl.velvolin.helpers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvolin.data.openapi.UserProfile
import pl.velvolin.helpers.managers.UserNameManager

@RunWith(RobolectricTestRunner::class)
class UserSessionImplTest {

    private val manager = UserNameManager(RuntimeEnvironment.getApplication())
    /**
     * Shares the manager above, so values set on it are what the session reads.
     */
    private val session = UserSessionImpl(manager)

    @Test
    fun `a logged-in user's ids and phone come from the saved profile`() {
        manager.setUserId("123")
        manager.setUserType("logged_alog")
        manager.saveUserProfile(UserProfile(id = "123", uuid = "u-1", phone = "+48500100200"))

        assertTrue(session.isUserLoggedIn())
        assertEquals("123", session.getUserId())
        assertEquals("u-1", session.getUserUuid())
        assertEquals("+48500100200", session.getUserPhone())
    }

    @Test
    fun `after logout nothing of the last user is handed out`() {
        manager.setUserId("123")
        manager.saveUserProfile(UserProfile(id = "123", uuid = "u-1", phone = "+48500100200"))
        // Set last, after the profile is saved: the profile stays stored, yet the session returns
        // an empty id and a null uuid and phone.
        manager.setUserType("unlogged")

        assertFalse(session.isUserLoggedIn())
        assertEquals("", session.getUserId())
        assertNull(session.getUserUuid())
        assertNull(session.getUserPhone())
    }
}
