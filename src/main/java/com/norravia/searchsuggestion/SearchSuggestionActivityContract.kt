package com.norravia.searchsuggestion

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.listing.actions.ListingActions

/**
 * Opens the search suggestions with the current query typed in; the screen's result, its code and
 * its data (the picked query and category), is handed back as it came.
 */
object SearchSuggestionActivityContract : ActivityResultContract<String?, ActivityResult>() {

    override fun createIntent(context: Context, input: String?): Intent =
        ListingActions.searchSuggestions(context).putExtra(SearchSuggestionActivity.EXTRA_QUERY, input)

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
