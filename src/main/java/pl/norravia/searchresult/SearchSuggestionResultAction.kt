/*
 * Hands the captured result Intent to the fragment's suggestion handler when invoked from a
 * coroutine.
 */
package pl.norravia.searchresult

import android.content.Intent

class SearchSuggestionResultAction(
    private val fragment: SearchResultFragment,
    private val data: Intent,
) {
    suspend operator fun invoke() {
        fragment.handleSearchSuggestionResult(data)
    }
}
