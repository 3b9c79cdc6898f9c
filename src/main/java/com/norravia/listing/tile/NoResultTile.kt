/*
 * Parcelable list item that carries the search suggestion behind a no-results tile.
 */
package com.norravia.listing.tile

import com.norravia.common.data.AdListItem
import com.norravia.listing.SearchSuggestion
import kotlinx.parcelize.Parcelize

@Parcelize
class NoResultTile(
        val searchSuggestion: SearchSuggestion
) : AdListItem()
