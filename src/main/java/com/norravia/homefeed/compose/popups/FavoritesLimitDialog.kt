/*
 * Turns limit errors on saved ads and saved searches into navigation. Each flow goes to
 * LifecycleFlowCollector with a block that starts the matching limit screen, so this composable
 * draws nothing itself.
 */
package com.norravia.homefeed.compose.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.listing.actions.ListingActions
import com.norravia.listing.observed.ObservedAdsException
import com.norravia.listing.observed.search.ObservedSearchException

import kotlinx.coroutines.flow.Flow

@Composable
fun FavoriteLimitDialog(
    onSavedAdsLimit: Flow<ObservedAdsException>,
    onSavedSearchesLimit: Flow<ObservedSearchException>
) {

    val context = LocalContext.current

    // The exception in data is never read, so any emission opens the same limit screen.
    LifecycleFlowCollector(onSavedAdsLimit) { data ->
        context.startActivity(ListingActions.savedAdsLimitOpen(context))
    }

    LifecycleFlowCollector(onSavedSearchesLimit) { data ->
        context.startActivity(ListingActions.savedSearchesLimitOpen(context))
    }
}
