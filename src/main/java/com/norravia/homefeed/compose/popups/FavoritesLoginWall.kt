/*
 * Opens the favorites login screen each time the given flow emits, through LifecycleFlowCollector,
 * and draws no UI of its own.
 */
package com.norravia.homefeed.compose.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.listing.actions.ListingActions

import kotlinx.coroutines.flow.Flow

@Composable
fun FavoritesLoginWall(
    onFavoritesLogin: Flow<Any>
) {
    val context = LocalContext.current
    // Only the arrival of a value matters, which is why the flow is Flow<Any>.
    LifecycleFlowCollector(onFavoritesLogin) {
        context.startActivity(ListingActions.favoritesLogin(context))
    }
}
