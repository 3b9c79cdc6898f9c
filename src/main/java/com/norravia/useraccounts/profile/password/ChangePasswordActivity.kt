/*
 * Runs the password-change screen. On first creation it records a page view. It renders the
 * Compose form from the view model's state and passes user input and submit events back to the
 * view model. When the view model reports a successful save, the activity opens a confirmation
 * screen and waits for its result. Then it may open the account area, and it finishes in either
 * case.
 */
package com.norravia.useraccounts.profile.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity() {

    @Inject
    lateinit var tracker: Tracker
    private val viewModel: ChangePasswordViewModel by viewModels()

    companion object {
        internal fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ChangePasswordActivity::class.java))
        }
    }

    /**
     * Created as a field initializer, so it is registered before the activity starts, as the
     * activity result API requires.
     */
    private val successScreenLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only an OK result from the confirmation screen leads on to the account area, and any
        // other result just closes this screen.
        if (it.resultCode == RESULT_OK) startActivity(Actions.myOlxOpen(this@ChangePasswordActivity))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh start, so recreating the activity, such as after rotation,
        // does not log a second page view.
        if (savedInstanceState == null) {
            tracker.pageview("my_olx_settings_password")
        }
        // Each success emission launches the confirmation screen.
        collectLatestLifecycleFlow(viewModel.getSaveSuccessState()) { showSuccessScreen() }
        changePassword()
    }

    private fun changePassword() {
        setContent {
            OlxTheme {
                ChangePasswordScreen(viewModel.changePasswordState,
                    onCurrentPasswordInputChanged = viewModel::onCurrentPasswordInputChanged,
                    onNewPasswordInputChanged = viewModel::onNewPasswordInputChanged,
                    onSubmit = viewModel::onSubmit
                )
            }
        }
    }

    private fun showSuccessScreen() {
        val title = getString(R.string.reset_password_success_title)
        val message = getString(R.string.reset_password_success_body_login)
        successScreenLauncher.launch(
            Actions.loginSuccessScreenOpen(
                context = this@ChangePasswordActivity,
                titleText = title,
                bodyText = message,
                type = 2
            )
        )
    }
}
