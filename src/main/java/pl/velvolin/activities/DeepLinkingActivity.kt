/*
 * Routes an incoming deep link: on first creation it tracks the link and hands the intent's data
 * URI to the view model, while the Compose screen shows progress. The activity then reacts to
 * three view model flows. A redirection is carried out and the activity finishes, a login request
 * opens the login screen, and a browser request opens a web view or an external URL. After login,
 * the pending redirection resumes only if the user is now logged in.
 */
package pl.velvolin.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.util.BugTrackerInterface
import com.norravia.customtabshelper.openUrl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.velvolin.activities.deeplinking.DeepLinkingContent
import pl.velvolin.activities.deeplinking.DeepLinkingViewModel

@AndroidEntryPoint
class DeepLinkingActivity : Hilt_DeepLinkingActivity() {
    @Inject
    lateinit var bugTrackerInterface: BugTrackerInterface
    private val viewModel by viewModels<DeepLinkingViewModel>()

    /**
     * Registered as a property initializer so it exists before the activity starts. A RESULT_OK
     * without a logged-in user still falls back to the homepage.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK
            && viewModel.isUserLoggedIn()
        ) {
            viewModel.launchPendingRedirection()
        } else {
            startActivity(Actions.homepageOpen(this, true))
            finish()
        }
    }

    /**
     * A missing intent, missing extras or missing key all yield false.
     */
    private val showOlxProgress: Boolean
        get() = this.intent?.extras?.getBoolean("pl.velvolin.activities.DeepLinkingActivity.SHOW_OLX_PROGRESS") ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            DeepLinkingContent(showOlxProgress = showOlxProgress)
        }

        // The view model survives recreation, so tracking and initialization run once, not again
        // after a configuration change.
        if (savedInstanceState == null) {
            viewModel.trackDeeplink(this)
            viewModel.initialize(intent.data)
        }

        // Runs on every creation because the collectors are bound to this activity instance's
        // lifecycle.
        observeListeners()
    }

    private fun observeListeners() {
        collectLatestLifecycleFlow(viewModel.onRedirection) { onRedirection ->
            onRedirection.redirect(this)
            finish()
        }
        collectLatestLifecycleFlow(viewModel.onLoginRequest) {
            loginLauncher.launch(Actions.openLogin(this))
        }
        collectLatestLifecycleFlow(viewModel.onBrowserRequest) { onBrowserRequest ->
            if (onBrowserRequest.isWebView) {
                startActivity(
                    Actions.webViewOpen(
                        this,
                        onBrowserRequest.uri.toString(),
                        onBrowserRequest.title,
                        true
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {
                // Failures from openUrl are logged rather than thrown, and the activity stays
                // open.
                runCatching { openUrl(onBrowserRequest.uri.toString()) }.onFailure(bugTrackerInterface::log)
            }
        }
    }
}
