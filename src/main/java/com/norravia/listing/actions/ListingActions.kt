package com.norravia.listing.actions

import android.content.Context
import android.content.Intent

/**
 * Intents of the listing's own screens: the favourites login wall, the saved ads and saved searches
 * limit sheets, and the search suggestions screen.
 */
object ListingActions {

    private const val FAVORITES_LOGIN_ACTIVITY = "com.norravia.listing.favorites.activities.FavoritesLoginActivity"
    private const val FAVORITES_LIMIT_ACTIVITY = "com.norravia.listing.favorites.activities.FavoritesLimitActivity"
    private const val SEARCH_SUGGESTION_ACTIVITY = "com.norravia.searchsuggestion.SearchSuggestionActivity"

    /** FavoritesLimitActivity reads the sheet to show from this extra. */
    private const val EXTRA_LIMIT_TYPE = "limitType"

    @JvmStatic
    fun favoritesLogin(context: Context): Intent =
        Intent().setClassName(context, FAVORITES_LOGIN_ACTIVITY)

    @JvmStatic
    fun savedAdsLimitOpen(context: Context): Intent =
        Intent().setClassName(context, FAVORITES_LIMIT_ACTIVITY)
            .putExtra(EXTRA_LIMIT_TYPE, "savedAds")

    @JvmStatic
    fun savedSearchesLimitOpen(context: Context): Intent =
        Intent().setClassName(context, FAVORITES_LIMIT_ACTIVITY)
            .putExtra(EXTRA_LIMIT_TYPE, "savedSearches")

    @JvmStatic
    fun searchSuggestions(context: Context): Intent =
        Intent().setClassName(context, SEARCH_SUGGESTION_ACTIVITY)
}
