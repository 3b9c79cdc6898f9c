/*
 * Splash screen that waits for the view model's continue signal and then for the laquesis helper
 * before routing onward. The first-run check reads the stored flag once, clears it and tracks the
 * first-open event. On first run the flow goes to the welcome screen, and on later runs to bottom
 * navigation. navigationJob stops repeated signals from starting navigation twice.
 */
package pl.velvolin.app.startup.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.preferences.mainPreferences
import com.norravia.common.util.Tracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.norravia.cee.R
import pl.velvolin.abtests.laquesis.LaquesisHelper
import pl.velvolin.app.welcomescreen.activity.WelcomeScreenActivity
import pl.velvolin.helpers.managers.UserNameProvider

@AndroidEntryPoint
class StartupActivity : Hilt_StartupActivity() {
    @Inject
    lateinit var laquesisHelper: LaquesisHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userNameProvider: UserNameProvider

    private val startUpViewModel: StartupViewModel by viewModels()

    /**
     * Stored in main preferences under IS_FIRST_RUN_KEY, defaulting to true when nothing is
     * stored, so a fresh install counts as a first run.
     */
    private var isFirstTimeRun by mainPreferences(IS_FIRST_RUN_KEY, true)

    // Evaluated once: clears the stored flag and tracks the first app open
    private val isFirstTimeRunning by lazy {
        if (isFirstTimeRun) {
            isFirstTimeRun = false
            tracker.trackEvent(OPEN_FIRST_TIME_EVENT)
            return@lazy true
        }
        return@lazy false
    }

    private var navigationJob: Job? = null

    private fun proceedWithMainActivity() {
        // The scope is tied to this activity's lifecycle, so the launch is cancelled if the
        // activity is destroyed meanwhile; it runs at most once per activity instance.
        if (navigationJob != null) return
        navigationJob = lifecycleScope.launch {
            // Navigation does not start until this suspending call returns.
            laquesisHelper.waitUntilReadyOrTimeoutUnlessStuck()
            // The first read here clears the stored flag, so the welcome screen is shown on only
            // one launch per install, unless preferences are cleared.
            if (isFirstTimeRunning) {
                WelcomeScreenActivity.startWelcomeActivity(this@StartupActivity)
                finish()
            } else {
                startBottomNavigationActivity()
            }
        }
    }

    private fun startBottomNavigationActivity() {
        startActivity(Actions.bottomNavigationOpen(this))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup)

        // Tracked on every onCreate, including recreation after a configuration change.
        tracker.trackEvent("app_opened_directly")

        // Only a true value starts navigation. The view model sets true before exposing the flow,
        // so the first value collected is already true.
        collectLatestLifecycleFlow(startUpViewModel.onContinue) {
            if (it) proceedWithMainActivity()
        }
    }

    companion object {
        private const val IS_FIRST_RUN_KEY = "is_time_first_time_opened"
        private const val OPEN_FIRST_TIME_EVENT = "app_first_open"
    }
}
