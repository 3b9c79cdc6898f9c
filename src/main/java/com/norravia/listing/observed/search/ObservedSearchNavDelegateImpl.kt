/*
 * Navigates from a fragment to the search result destination through the generated
 * FavoritesTabFragmentDirections action, setting its arguments to the observed search id, the
 * optional last seen id and a fixed campaign source string.
 */
package com.norravia.listing.observed.search

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.norravia.listing.fragments.FavoritesTabFragmentDirections
import com.norravia.listing.favorites.search.ObservedSearchNavDelegate
import javax.inject.Inject
import pl.velvolin.activities.navigateSafe

class ObservedSearchNavDelegateImpl @Inject constructor() : ObservedSearchNavDelegate {

    override fun navigateToSearch(fragment: Fragment, searchId: String, lastSeenId: Int?) {
        // findNavController throws if the fragment is not hosted in a navigation graph.
        val navigationController = fragment.findNavController()
        val action = FavoritesTabFragmentDirections.actionSearchResultFavorite()
        action.lastSeenId = lastSeenId
        action.campaignSource = SOURCE_OBSERVED_SEARCH
        action.observedSearchId = searchId

        navigationController.navigateSafe(action)
    }

    companion object {
        const val SOURCE_OBSERVED_SEARCH = "observed_search"
    }
}
