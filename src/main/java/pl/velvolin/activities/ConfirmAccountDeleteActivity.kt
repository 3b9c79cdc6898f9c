/*
 * Runs an account deletion once and shows its progress and outcome on a Compose screen. The view
 * model's uiState picks a loading, success or error screen. The error screen retries through
 * deleteAccount, and the success screen's button leaves for the homepage. The companion builds the
 * launching intent, which carries a "hash" extra.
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
import pl.velvolin.activities.account.ConfirmAccountDeleteViewModel

@AndroidEntryPoint
class ConfirmAccountDeleteActivity : Hilt_ConfirmAccountDeleteActivity() {

    @Inject
    lateinit var tracker: Tracker

    private val viewModel: ConfirmAccountDeleteViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            OlxTheme {
                // Any uiState other than these three falls to the empty else branch and draws
                // nothing.
                when (viewModel.uiState) {
                    ConfirmAccountDeleteViewModel.UiState.Loading -> {
                        AccountLoadingScreen()
                    }
                    ConfirmAccountDeleteViewModel.UiState.Success -> {
                        AccountSuccessScreen(
                            stringResource(R.string.account_delete_success_confirmation_text)
                        ) { doneClicked() }
                    }
                    ConfirmAccountDeleteViewModel.UiState.Error -> {
                        // deleteAccount itself is the retry handler, so each tap issues another
                        // delete request from the error screen.
                        AccountErrorScreen(
                            stringResource(R.string.account_delete_error_confirmation_text),
                            viewModel::deleteAccount
                        )
                    }
                    else -> {}
                }
            }
        }

        // Only on first creation, not after a configuration change
        if (savedInstanceState == null) {
            tracker.pageview("account_deleteconfirm")
            viewModel.deleteAccount()
        }
    }

    private fun doneClicked() {
        // finish() after opening the homepage removes this screen from the back stack, so Back
        // cannot return to the confirmation.
        startActivity(Actions.homepageOpen(this, true))
        finish()
    }

    companion object {
        fun startActivity(context: Context, hash: String) {
            val intent = Intent(context, ConfirmAccountDeleteActivity::class.java)
                .apply {
                    // CLEAR_TOP clears any activities above an existing instance in the task
                    // rather than stacking a second copy above them.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("hash", hash)
                }

            context.startActivity(intent)
        }
    }
}
