/*
 * Shows the received-ratings Compose screen in a themed activity, passing it the view model's user
 * ID and a callback that finishes the activity. Inside the same content, page tracking is
 * registered through OnLifecycleResume.
 */
package com.norravia.sellerreputation.ui.received

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.design.utils.OnLifecycleResume
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class MyReceivedRatingsActivity : Hilt_MyReceivedRatingsActivity() {

    /**
     * Activity-scoped through viewModels(), so it outlives configuration changes.
     */
    private val viewModel: MyReceivedRatingsViewModel by viewModels()

    @Composable
    private fun trackPage() {
        OnLifecycleResume {
            viewModel.tracker.pageRatingsReceived()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withOlxTheme {
            MyReceivedRatingsScreen(viewModel.userID) {
                finish()
            }
            // Composable, so it must run inside setContent-style content.
            trackPage()
        }
    }
}
