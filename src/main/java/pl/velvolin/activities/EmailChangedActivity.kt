/*
 * Shows the result of an email change: on first creation it records a page view and asks the view
 * model to query, then draws a loading, success or error screen from the view model's UI state.
 * The success screen's button opens the homepage and closes this screen, and the error screen
 * reruns the same query.
 */
package pl.velvolin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.res.stringResource
import com.norravia.actions.Actions
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.velvolin.activities.account.I2AccountsViewModel
import pl.velvolin.activities.account.I2AccountsViewModel.UiState
import pl.velvolin.activities.account.AccountErrorScreen
import pl.velvolin.activities.account.AccountLoadingScreen
import pl.velvolin.activities.account.AccountSuccessScreen

@AndroidEntryPoint
class EmailChangedActivity : Hilt_EmailChangedActivity() {

    @Inject
    lateinit var tracker: Tracker

    private val viewModel: I2AccountsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OlxTheme {
                // Any state other than these three draws nothing.
                when (viewModel.uiState) {
                    UiState.Loading -> AccountLoadingScreen()
                    UiState.Success -> AccountSuccessScreen(
                        stringResource(R.string.account_registration_confirmed_title),
                        stringResource(R.string.change_email_text)
                    ) {
                        doneClicked()
                    }
                    UiState.Error -> AccountErrorScreen(
                        message = stringResource(id = R.string.change_email_error),
                        onRetry = viewModel::query
                    )
                    else -> {}
                }
            }
        }
        // A null bundle means a fresh start, so the page view and query run once and are not
        // repeated after a configuration change.
        if (savedInstanceState == null){
            tracker.pageview("account_changeemail")
            viewModel.query()
        }
    }

    private fun doneClicked() {
        // Starts the homepage first, then finishes so this screen leaves the back stack.
        startActivity(Actions.homepageOpen(this, true))
        finish()
    }


    companion object {
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, EmailChangedActivity::class.java)
            // If this activity is already in the task, the activities above it are closed.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
