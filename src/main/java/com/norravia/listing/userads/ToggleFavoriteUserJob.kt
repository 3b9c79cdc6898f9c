/*
 * Toggles whether the loaded seller's listings are observed. Each branch sends a tracker event,
 * calls the observed-searches manager, then on success updates the profile state and sends
 * FavoriteUser, or sends Error on failure.
 */
package com.norravia.listing.userads

import com.norravia.listing.userads.UserAdsViewModel.UserActions
import com.norravia.listing.userads.UserAdsViewModel.UserProfileState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ToggleFavoriteUserJob(
    private val userProfile: UserProfileState.Loaded,
    private val model: UserAdsViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A non-null search id means the seller is already observed, so this press removes that
        // search; null means a new search is created.
        if (userProfile.searchId != null) {
            // stop observing the seller
            model.tracker.event("seller_listing_deleted") { touchPointButton("single") }
            model.observedSearchesManager.remove(userProfile.searchId).fold(
                onSuccess = {
                    model._userProfileState.update { userProfile.copy(searchId = null) }
                    model._userActions.send(UserActions.FavoriteUser(false))
                },
                onFailure = {
                    model._userActions.send(UserActions.Error(it))
                },
            )
        } else {
            // start observing the seller
            model.tracker.event("seller_listing_save") { touchPointButton("single") }
            // The new search filters on the model's user id, and the returned id is stored so a
            // later toggle can remove it.
            model.observedSearchesManager.add(mapOf("user_id" to model.userId)).fold(
                onSuccess = { searchId ->
                    model._userProfileState.update { userProfile.copy(searchId = searchId) }
                    model._userActions.send(UserActions.FavoriteUser(true))
                },
                onFailure = {
                    model._userActions.send(UserActions.Error(it))
                },
            )
        }
    }
}
