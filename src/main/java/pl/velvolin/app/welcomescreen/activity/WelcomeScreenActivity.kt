/*
 * Shows a full-screen welcome page with three choices: log in, create an account or skip. Each
 * choice sets a persisted closed flag, sends a tracking event and starts the matching screen.
 * Login and account creation leave this activity on the back stack, while skip finishes it. Every
 * resume checks the user session and, once the user is logged in, opens bottom navigation and
 * finishes.
 */
package pl.velvolin.app.welcomescreen.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.norravia.actions.Actions
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.preferences.mainPreferences
import com.norravia.common.util.Tracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.norravia.cee.databinding.ActivityWelcomeScreenBinding
import pl.velvolin.extensions.launchActivity

@AndroidEntryPoint
class WelcomeScreenActivity : Hilt_WelcomeScreenActivity() {

    companion object {
        const val LOCATION_SCREEN_INT = "location_screen_int"

        @JvmStatic
        fun startWelcomeActivity(activity: Activity) {
            activity.launchActivity(WelcomeScreenActivity::class)
        }
    }

    /**
     * Stored in the main preferences under "welcome_screen_closed" with default false, so the
     * value outlives the activity; all three buttons set it to true.
     */
    private var isWelcomeScreenClosed by mainPreferences("welcome_screen_closed", false)

    /**
     * Created on first access, which is setContentView in onCreate, without thread locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWelcomeScreenBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userSession: UserSession

    /**
     * Hides the status and navigation bars; with IMMERSIVE, an edge swipe brings the bars back.
     */
    private fun hideSystemUI() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Null only on a fresh start, so a rotation or a restored instance does not log a second
        // page view.
        if (savedInstanceState == null) {
            tracker.pageview("welcome_screen")
        }

        hideSystemUI()

        // No finish here, so Back from login returns to this screen.
        binding.loginBtnExp.setOnClickListener {
            isWelcomeScreenClosed = true
            tracker.trackEvent("login_click")
            startActivity(Actions.openLogin(this))
        }
        binding.createAccountBtnExp.setOnClickListener {
            isWelcomeScreenClosed = true
            tracker.trackEvent("create_account_click")
            startActivity(Actions.registrationOpen(this))
        }
        binding.dismissBtnTop.setOnClickListener {
            performDismissClick()
        }
    }

    override fun onResume() {
        super.onResume()

        // Leave the welcome screen once the user is logged in
        lifecycleScope.launch {
            if (userSession.isUserLoggedIn()) {
                // Uses baseContext rather than the activity to build the Intent; finish then drops
                // the welcome screen so Back cannot return to it.
                startActivity(Actions.bottomNavigationOpen(this@WelcomeScreenActivity.baseContext))
                finish()
            }
        }
    }

    /**
     * Tracks through event rather than trackEvent, unlike the two buttons.
     */
    private fun performDismissClick() {
        isWelcomeScreenClosed = true

        tracker.event("welcome_screen_skip")
        startActivity(Actions.bottomNavigationOpen(this))
        finish()
    }
}
