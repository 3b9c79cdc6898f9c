package pl.norravia.data.profile

import com.norravia.common.auth.UserSessionEvents
import com.norravia.common.util.BugTrackerInterface
import com.norravia.useraccounts.profile.data.source.userprofile.local.UserProfileLocalDataSource

/**
 * The app's store of the signed-in user's profile: it keeps the profile in [dataStore] and tells the
 * rest of the app who the user is: crash reports carry the user's id, name and e-mail, and a changed
 * name or e-mail is published as the user's attributes on the session events.
 */
class AppUserProfileLocalDataSource(
    private val dataStore: UserProfileLocalDataSource,
    private val bugTracker: BugTrackerInterface,
    private val userSessionEvents: UserSessionEvents,
) : UserProfileLocalDataSource by dataStore {

    override var id: String?
        get() = dataStore.id
        set(value) {
            dataStore.id = value
            bugTracker.setUserId(value)
        }

    override var name: String?
        get() = dataStore.name
        set(value) {
            val changed = value != dataStore.name
            dataStore.name = value
            bugTracker.setUsername(value)
            if (changed) publishAttributes()
        }

    override var email: String?
        get() = dataStore.email
        set(value) {
            val changed = value != dataStore.email
            dataStore.email = value
            bugTracker.setUserEmail(value)
            if (changed) publishAttributes()
        }

    override fun clear() {
        dataStore.clear()
        bugTracker.setUserId(null)
        bugTracker.setUsername(null)
        bugTracker.setUserEmail(null)
    }

    private fun publishAttributes() {
        userSessionEvents.publishUserAttributes(UserSessionEvents.UserAttributes(dataStore.name, dataStore.email))
    }
}
