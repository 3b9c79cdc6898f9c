/*
 * Handles a feedback push deeplink by showing a loader, logging a pageview and making sure the
 * user is logged in before reading the feedback id from the link. If the user is not logged in,
 * login runs first and its result decides whether to continue. The id and user id go to the view
 * model. Its two flows, watched from onCreate, end the screen: form data is handed to the feedback
 * controller, and a service-gone signal opens the shutdown screen. A missing id or a failed or
 * cancelled login also ends the screen through exitFlow.
 */
package pl.velvolin.sellerreputation.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.util.Tracker
import com.norravia.sellerreputation.ui.shutdown.RatingsShutdownActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeedbackDeeplinkActivity : Hilt_FeedbackDeeplinkActivity() {

    @Inject
    lateinit var feedbackController: FeedbackController

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userSession: UserSession

    private val feedbackViewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.norravia.sellerreputation.R.layout.activity_srt_deeplinking)
        findViewById<View>(com.norravia.sellerreputation.R.id.loader_content)?.visibility = View.VISIBLE

        tracker.pageview(PAGE_FEEDBACK_PUSH)

        // The observers are set up before the login check and the fetch below are started.
        setObservers()

        if (userSession.isUserLoggedIn()) {
            handleDeeplink(intent.data)
        } else {
            loginLauncher.launch(Actions.openLogin(this))
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the result API requires.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Login must both return RESULT_OK and leave the session logged in; anything else
            // closes the flow.
            if (it.resultCode == RESULT_OK && userSession.isUserLoggedIn()) {
                handleDeeplink(intent.data)
            } else {
                exitFlow()
            }
        }

    private fun exitFlow() {
        // When this activity is the task root, finishing alone would leave the task empty, so the
        // homepage is started first.
        if (isTaskRoot) startActivity(Actions.homepageOpen(this, true))
        finish()
    }

    private fun handleDeeplink(intentUri: Uri?) {
        // A link such as ?id=42 fetches the form for "42"; missing data or a missing id parameter
        // falls through to exitFlow.
        intentUri?.getQueryParameter("id")?.let { feedbackId ->
            feedbackViewModel.fetchInputFormData(feedbackId, userSession.getUserId())
            return
        }
        exitFlow()
    }

    private fun setObservers() {
        collectLatestLifecycleFlow(this, feedbackViewModel.inputForm) { inputFormData ->
            exitFlow()
            inputFormData?.run {
                feedbackController.startCollectFlowFromPush(
                    this@FeedbackDeeplinkActivity,
                    userProfile,
                    feedbackId,
                    adDetails
                )
            }
        }

        collectLatestLifecycleFlow(this, feedbackViewModel.serviceGone) {
            exitFlow()
            startActivity(Intent(this@FeedbackDeeplinkActivity, RatingsShutdownActivity::class.java))
        }
    }

    companion object {
        private const val PAGE_FEEDBACK_PUSH = "feedback_push"
    }
}
