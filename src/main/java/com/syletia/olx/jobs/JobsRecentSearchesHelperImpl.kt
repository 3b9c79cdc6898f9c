package com.syletia.olx.jobs

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.norravia.actions.Actions
import com.norravia.searchsuggestion.SearchSuggestionActivity
import com.syletia.jobs.homepage.JobsRecentSearchesHelper
import javax.inject.Inject

/**
 * The home tab's search results, marked as a search from the history (as a picked search suggestion's
 * history entry is) and as coming from the jobs homepage, so that back returns to it.
 */
class JobsRecentSearchesHelperImpl @Inject constructor() : JobsRecentSearchesHelper {

    override fun getSearchResultsIntent(context: Context, touchPointPage: String): Intent =
        Actions.homepageWithSearch(
            context,
            bundleOf(SearchSuggestionActivity.EXTRA_SEARCH_WITH_HISTORY to true),
            touchPointPage,
            isFromJobsHomepage = true
        )
}
