/*
 * Hosts the edit-profile Compose screen in a Hilt-injected activity. On first creation it logs a
 * page view. Its content then collects the ViewModel's state and event flows and routes the
 * screen's user actions back into the ViewModel.
 */
package com.norravia.useraccounts.profile.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class EditProfileActivity : Hilt_EditProfileActivity() {

    companion object {
        /**
         * Uses an explicit intent with no extras, so the caller passes no data to the screen.
         */
        fun startActivity(context: Context) {
            context.startActivity(
                Intent(context, EditProfileActivity::class.java)
            )
        }
    }

    @Inject
    lateinit var tracker: Tracker

    /**
     * viewModels() scopes the ViewModel to this activity, so it outlives configuration changes.
     */
    private val viewModel: EditProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState is null only on a fresh start, so recreating the activity does not
        // log a second page view.
        if (savedInstanceState == null) tracker.pageview(
            "my_olx_settings_edit_profile"
        )

        editProfile()
    }

    private fun editProfile() {
        setContent {
            val state by viewModel.state.collectAsStateWithLifecycle()
            // The event flow has no current value, so null stands until the first event arrives.
            val event by viewModel.event.collectAsStateWithLifecycle(null)
            OlxTheme {
                // Focus changes reach the ViewModel reduced to the hasFocus boolean.
                EditProfileScreen(
                    state = state,
                    event = event,
                    onSubmit = viewModel::onSubmit,
                    onShowMyPhotoChanged = { viewModel.onShowMyPhotoChanged(it) },
                    onUserNameChanged = { name -> viewModel.onUserNameChanged(name) },
                    onUserNameFocusChanged = { focus -> viewModel.onUserNameFocusChanged(focus.hasFocus) }
                )
            }
        }
    }
}
