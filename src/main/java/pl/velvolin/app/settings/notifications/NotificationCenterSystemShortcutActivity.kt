/*
 * Opens the notifications center from a system shortcut, sending the user through login first when
 * no one is signed in. On a fresh creation, onCreate checks the session: a signed-in user gets the
 * center and this activity finishes. Otherwise the login screen is launched for a result, and its
 * callback opens the center only on RESULT_OK, finishing in both cases.
 */
package pl.velvolin.app.settings.notifications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norravia.actions.Actions
import com.norravia.common.core.helpers.UserSession
import com.norravia.useraccounts.profile.notifications.NotificationsCenterActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationCenterSystemShortcutActivity : Hilt_NotificationCenterSystemShortcutActivity() {
    @Inject
    lateinit var userSession: UserSession

    /**
     * Registered in a property initializer so the launcher exists before the activity is started,
     * which the result API requires.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                startNotificationCenterActivity()
            }
            finish()
        }

    private fun isLoggedIn(): Boolean {
        return userSession.isUserLoggedIn
    }

    private fun startNotificationCenterActivity() {
        NotificationsCenterActivity.startActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped on recreation so a login already in progress is not launched twice; the callback
        // still gets its result.
        if (savedInstanceState == null) {
            if (isLoggedIn()) {
                startNotificationCenterActivity()
                finish()
            } else {
                loginLauncher.launch(Actions.openLogin(this))
            }
        }
    }
}
