/*
 * Hosts the email change screen. It renders the Compose form inside the app theme, passes input
 * edits and submit to the view model, and watches the view model's save result. When that result
 * is true, it opens a confirmation screen with a title and body and then finishes itself.
 */
package com.norravia.useraccounts.profile.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLifecycleFlow
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChangeMailActivity : Hilt_ChangeMailActivity() {

    @Inject
    lateinit var tracker: Tracker

    private val viewModel: ChangeMailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state is null only on first creation, so recreating the screen after rotation does
        // not log a second pageview.
        if (savedInstanceState == null) {
            tracker.pageview("my_olx_settings_email")
        }

        // Only a true value acts here; false emissions are ignored.
        collectLifecycleFlow(this, viewModel.saveSuccessState) { saveSuccess ->
            if (saveSuccess) {
                onSaveSuccess()
            }
        }

        changeEmail()
    }

    private fun changeEmail() {
        setContent {
            OlxTheme {
                ChangeMailScreen(
                    changeMailState = viewModel.changeMailState,
                    onEmailInputChanged = viewModel::onEmailInputChanged,
                    onSubmit = viewModel::onSubmit
                )
            }
        }
    }

    private fun onSaveSuccess() {
        val title = getString(R.string.reset_mail_success_title)
        val body = getString(R.string.reset_mail_success_body)
        startActivity(Actions.loginSuccessScreenOpen(this, title, body, 1))
        // Finishing removes the form from the back stack, so pressing Back on the confirmation
        // does not reopen it.
        finish()
    }


    companion object {

        fun startActivity(activity: Activity) {
            val intent = Intent(activity, ChangeMailActivity::class.java)
            activity.startActivity(intent)
        }

    }
}
