/*
 * Hosts the saved-searches list. By default it gets its view model from Hilt and remembers its own
 * scaffold state, then hands both to SavedSearchesListScreen along with the callbacks. Removing an
 * entry asks the model to delete that search and then logs a deletion event. Tapping a seller
 * opens that seller's ads in a new activity.
 */
package com.norravia.listing.favorites.compose

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.actions.Actions
import com.norravia.listing.favorites.search.ObservedSearchViewModel
import kotlinx.coroutines.flow.Flow

@Composable
fun SavedSearchesContent(
    model: ObservedSearchViewModel = hiltViewModel(),
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    onNavigateToSearch: (searchId: String, position: Int?) -> Unit = { _, _ -> },
    scrollToTop: Flow<Unit>? = null
) {
    // LocalContext can only be read during composition, so it is captured here for the seller-ads
    // callback, which runs later on a click.
    val context = LocalContext.current
    SavedSearchesListScreen(
        state = scaffoldState,
        scrollToTop = scrollToTop,
        onNavigateToSearch = onNavigateToSearch,
        onShowUserAds = { sellerId, sellerUUID, isBusinessSeller ->
            onShowUserAds(context, sellerId, sellerUUID, isBusinessSeller)
        },
        onRemoveClick = { search ->
            model.removeObservedSearch(search.id)
            model.tracker.event(EVENT_FAVOURITE_SEARCH_DELETE) {
                // Tags the deletion event with the single-item touch point value defined below.
                // The event is sent right after the removal call.
                touchPointButton(TOUCH_POINT_BUTTON_OBSERVED_SINGLE)
            }
        }
    )
}

private const val TOUCH_POINT_BUTTON_OBSERVED_SINGLE = "single"

private const val EVENT_FAVOURITE_SEARCH_DELETE = "favourite_search_deleted"

private fun onShowUserAds(context: Context, userId: String, userUUID: String?, isBusiness: Boolean)
        = context.startActivity(
    when {
        // The business flag picks which Actions builder makes the activity target. Both builders
        // get the same id and the UUID as passed, which may be null.
        isBusiness -> Actions.businessUserAdsOpen(context, userId, userUUID)
        else -> Actions.userAdsOpen(context, userId, userUUID)
    }
)
