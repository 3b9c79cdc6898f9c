/*
 * Sends bug-tracking calls to Firebase Crashlytics, fetching its shared instance on each call.
 * Collection is switched off in developer mode, and nullable user fields are stored as empty
 * strings.
 */
package pl.velvolin.bugtracker

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norravia.common.util.BugTrackerInterface
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class  CrashlyticsBugTracker  @Inject constructor(
    @Named("isDeveloperMode") private val isDeveloperMode: Boolean
) : BugTrackerInterface {

    override fun initialize(context: Context) {
        // Collection is turned on only when isDeveloperMode is false.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!isDeveloperMode)
    }

    override fun setUserId(userId: String?) {
        // A null id becomes "", so passing null overwrites any id set earlier.
        FirebaseCrashlytics.getInstance().setUserId(userId.orEmpty())
    }

    override fun setUserEmail(email: String?) {
        FirebaseCrashlytics.getInstance().setCustomKey("email", email.orEmpty())
    }

    override fun setUsername(username: String?) {
        FirebaseCrashlytics.getInstance().setCustomKey("username", username.orEmpty())
    }

    override fun log(message: String?) {
        // Null messages are dropped instead of being logged.
        message?.let {
            FirebaseCrashlytics.getInstance().log(it)
        }
    }

    override fun log(e: Throwable) {
        // Records the throwable as a non-fatal report, not as a crash.
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    override fun setParam(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun setParam(key: String, value: Int) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
