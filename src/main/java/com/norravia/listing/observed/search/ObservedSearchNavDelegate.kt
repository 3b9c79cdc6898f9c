package com.norravia.listing.observed.search

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Handles navigation actions for observed searches.
 */
internal interface ObservedSearchNavDelegate {

    /**
     * Navigates to the search.
     */
    fun navigateToSearch(fragment: Fragment, observedSearch: ObservedSearch)

    /**
     * Navigates to the user ads.
     */
    fun showUserAds(context: Context, observedSearch: ObservedSearch)
}
