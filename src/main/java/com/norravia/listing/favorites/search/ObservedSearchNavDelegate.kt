package com.norravia.listing.favorites.search

import androidx.fragment.app.Fragment

/**
 * Opens the results of an observed search from the favourites tab.
 */
interface ObservedSearchNavDelegate {

    /**
     * Opens the search [searchId] from [fragment]'s navigation graph; [lastSeenId] is the last ad
     * seen in it (null: show the results from the top).
     */
    fun navigateToSearch(fragment: Fragment, searchId: String, lastSeenId: Int?)
}
