/*
 * Turns one-off home feed view model events into activity launches and sends their results back
 * through the caller's callbacks. Two result launchers are registered first. The event flow is
 * then collected: OpenMultipleAds starts the ad page and OpenSearchSuggestion starts search
 * suggestions. Any other event is ignored here.
 */
package com.norravia.homefeed.compose

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.norravia.actions.Actions
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.homefeed.HomeFeedViewModel
import com.norravia.listing.actions.ListingActions
import kotlinx.coroutines.flow.Flow

@Composable
fun HomeFeedEvents(
    uiEvents: Flow<HomeFeedViewModel.UiEvent>,
    onScrollToAd: (String) -> Unit,
    onNavigateToSearch: (Bundle?) -> Unit,
    onBackFromAdPage: () -> Unit
) {
    // Every return from the ad page calls onBackFromAdPage, whatever the result code. A scroll is
    // requested only when the returned intent carries an "adId" string extra.
    val adPageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onBackFromAdPage()
        val optionalAdId = it.data?.getStringExtra("adId")
        optionalAdId?.let { adId -> onScrollToAd(adId) }
    }
    val searchSuggestionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelled or other non-OK results do nothing. The extras bundle may be null and is
            // passed on unchanged.
            if (it.resultCode == Activity.RESULT_OK)
                onNavigateToSearch(it.data?.extras)
        }
    val context: Context = LocalContext.current
    uiEvents.LifecycleFlowCollector {
        when (it) {
            is HomeFeedViewModel.UiEvent.OpenMultipleAds -> {
                val intent =
                    Actions.adOpen(context, it.adId, it.nextPageUrl, it.ads.size)
                adPageLauncher.launch(intent)
            }

            HomeFeedViewModel.UiEvent.OpenSearchSuggestion -> {
                val intent = ListingActions.searchSuggestions(context)
                searchSuggestionLauncher.launch(intent)
            }

            else -> Unit
        }
    }
}
