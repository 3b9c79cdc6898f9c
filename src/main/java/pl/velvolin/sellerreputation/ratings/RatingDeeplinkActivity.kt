/*
 * Handles a rating deep link. It shows a loader, records the page view and makes sure the user is
 * logged in, sending them to login first if needed. Once logged in, the link's first path segment
 * picks the route. Only "myolx" opens the rating dashboard, and every other case leaves the flow.
 * Leaving restarts the main screen with My OLX when this activity is the only one in its task,
 * then finishes.
 */
package pl.velvolin.sellerreputation.ratings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norravia.actions.Actions
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.util.Tracker
import com.norravia.sellerreputation.R
import com.norravia.sellerreputation.ratings.RatingController
import com.syletia.olx.myolx.MyOlxRouting
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RatingDeeplinkActivity : Hilt_RatingDeeplinkActivity() {

    @Inject
    lateinit var myOlxRouting: MyOlxRouting

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var ratingController: RatingController

    /**
     * Registered at construction, as the result API requires registration before the activity
     * starts. Both RESULT_OK and a still-logged-in session are needed, so a cancelled or failed
     * login exits.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && userSession.isUserLoggedIn()) {
            handleDeeplink(intent.data)
        } else {
            exitFlow()
        }
    }

    private fun exitFlow() {
        // When opened from a link in a fresh task, finishing alone would leave no screen, so the
        // main screen is started first.
        if (isTaskRoot) {
            myOlxRouting.startMainActivityWithMyOlx(this)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_srt_deeplinking)
        findViewById<View>(R.id.loader_content).visibility = View.VISIBLE
        // Recorded on every creation, before the login check.
        tracker.trackPage(PAGE_RATING_SCORE_PUSH)

        if (userSession.isUserLoggedIn()) {
            handleDeeplink(intent.data)
        } else {
            loginLauncher.launch(Actions.openLogin(this))
        }
    }

    private fun handleDeeplink(intentUri: Uri?) {
        // For a path like /myolx/ratings the first segment is "myolx", which opens the dashboard.
        // A null URI, an empty path or any other segment exits.
        when (intentUri?.pathSegments?.firstOrNull()) {
            MYOLX_PATH -> showRatingDashboard()
            else -> exitFlow()
        }
    }

    private fun showRatingDashboard() {
        // finish() only schedules closing, so the call below still runs with this activity as its
        // context.
        exitFlow()
        ratingController.showRatingDashboard(this, userSession.getUserId())
    }

    companion object {
        private const val PAGE_RATING_SCORE_PUSH: String = "score_push"
        private const val MYOLX_PATH: String = "myolx"
    }
}
