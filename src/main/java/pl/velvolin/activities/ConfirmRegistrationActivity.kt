/*
 * Shows the result of confirming a registration, and the view model's uiState alone decides what
 * is drawn: a loading view, a success view with a done button, or an error view whose retry calls
 * query again. The confirmation request starts through query, along with a pageview, only when the
 * activity is first created. Done opens the homepage, logs a dismissal event and closes this
 * activity.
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
import pl.velvolin.activities.account.AccountErrorScreen
import pl.velvolin.activities.account.AccountLoadingScreen
import pl.velvolin.activities.account.AccountSuccessScreen
import pl.velvolin.activities.account.I2AccountsViewModel

@AndroidEntryPoint
class ConfirmRegistrationActivity : Hilt_ConfirmRegistrationActivity() {

    private val viewModel: I2AccountsViewModel by viewModels()

    @Inject
    lateinit var tracker: Tracker

    /**
     * The homepage is started before finish() so the app moves on to it as this screen closes, and
     * the dismissal event is logged in between.
     */
    fun doneClicked() {
        startActivity(Actions.homepageOpen(this, true))
        tracker.trackEvent("account_confirmation_screen_dismissed")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OlxTheme {
                // Any uiState other than the three listed renders nothing, leaving the themed
                // content empty.
                when (viewModel.uiState) {
                    I2AccountsViewModel.UiState.Loading -> {
                        AccountLoadingScreen()
                    }
                    I2AccountsViewModel.UiState.Success -> {
                        AccountSuccessScreen(
                            title = stringResource(id = R.string.account_registration_confirmed_title),
                            description = stringResource(id = R.string.account_registration_confirmed_text),
                            onDoneClick = ::doneClicked,
                        )
                    }
                    I2AccountsViewModel.UiState.Error -> {
                        AccountErrorScreen(stringResource(R.string.account_registration_confirmed_error), viewModel::query)
                    }
                    else -> {}
                }
            }
        }
        // This guard means a configuration change, which the activity-scoped view model from
        // viewModels() survives, neither logs a second pageview nor repeats the request.
        if (savedInstanceState == null) {
            tracker.pageview("registration_confirmed_by_email")
            viewModel.query()
        }
    }

    companion object {
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, ConfirmRegistrationActivity::class.java)
            // With CLEAR_TOP, an instance already in the task has the activities above it removed
            // instead of having a second copy stacked on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

}
