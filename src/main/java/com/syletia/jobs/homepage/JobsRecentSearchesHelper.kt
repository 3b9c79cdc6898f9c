package com.syletia.jobs.homepage

import android.content.Context
import android.content.Intent

/**
 * Opens the app's search results for a recent search of the jobs homepage, whose query and filters the
 * homepage has put in the search controller, as the search results read a search from the history.
 */
interface JobsRecentSearchesHelper {
    fun getSearchResultsIntent(context: Context, touchPointPage: String): Intent
}
