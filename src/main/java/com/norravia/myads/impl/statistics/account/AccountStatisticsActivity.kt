/*
 * Shows the account statistics screen: after reporting a page view, it renders AccountStatistics
 * inside OlxTheme with state collected from the view model. Checkbox, suggestion-text and submit
 * events go back to the view model's handlers, so state flows one way into the composable and user
 * input returns only through the view model.
 */
package com.norravia.myads.impl.statistics.account

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class AccountStatisticsActivity : Hilt_AccountStatisticsActivity() {

    @Inject
    lateinit var tracker: Tracker

    /**
     * Scoped to the activity, so the same instance and its feedback state survive configuration
     * changes such as rotation.
     */
    private val viewModel: AccountStatisticsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Hilt base class injects fields during this call, so tracker must not be read before
        // it or the lateinit property throws.
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including recreation after rotation, because savedInstanceState
        // is not checked.
        tracker.trackPage("olx_pro_analytics")

        setContent {
            OlxTheme {
                // Collection pauses while the activity is below STARTED, and each new state value
                // recomposes the screen.
                val state by viewModel.state.collectAsStateWithLifecycle()

                // The flag is inverted here because the screen asks whether feedback was given, while the
                // state says whether it may still be.
                AccountStatistics(
                    tracker = tracker,
                    onBackPressed = onBackPressedDispatcher::onBackPressed,
                    hasCompletedFeedback = !state.canProvideFeedback,
                    suggestionFieldVisible = state.otherSelected,
                    suggestionText = state.suggestionText,
                    feedbackOptions = state.feedbackOptions,
                    onCheckedChange = viewModel::onCheckedChange,
                    onSuggestionValueChange = viewModel::onSuggestionValueChange,
                    onSubmit = viewModel::onSubmit,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(tokens.global.backgroundGlobalSecondary)
                )
            }
        }
    }
}
