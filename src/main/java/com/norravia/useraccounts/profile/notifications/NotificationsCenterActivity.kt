/*
 * Hosts the notification settings screen in an activity. Hilt injects the experiment helper and
 * tracker, and viewModels supplies the view model. onCreate logs a screen event and then sets the
 * Compose content. That content collects the view model's definition and UI state flows and passes
 * their current values, together with the view model's callbacks, to the screen.
 */
package com.norravia.useraccounts.profile.notifications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationsCenterActivity : Hilt_NotificationsCenterActivity() {

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var tracker: Tracker

    /**
     * Scoped to this activity, so the view model and its flows survive configuration changes.
     */
    private val viewModel: NotificationsCenterViewModel by viewModels()

    companion object {
        // Sends no extras, and the calling activity serves as the launch context.
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, NotificationsCenterActivity::class.java)
            activity.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is null only on a fresh start, so the event is not logged again after
        // rotation or restore.
        if (savedInstanceState == null) {
            tracker.trackEvent("my_olx_settings_notifications")
        }
        // Runs on every creation, so the UI is rebuilt from the retained view model state.
        notificationSettings()
    }

    private fun notificationSettings() {
        setContent {
            OlxTheme {
                // Loading and an empty map are shown until the flows emit. Collection stops while
                // the lifecycle is below STARTED.
                NotificationSettingsScreen(
                    definitionState = viewModel.definitionStateFlow.collectAsStateWithLifecycle(
                        NotificationsCenterViewModel.DefinitionState.Loading
                    ).value,
                    uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle(emptyMap()).value,
                    experimentHelper = experimentHelper,
                    viewModelCallbacks = viewModel.getCallbacks()
                )
            }
        }
    }
}
