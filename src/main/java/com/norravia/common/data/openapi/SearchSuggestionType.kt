package com.norravia.common.data.openapi

/**
 * Which list of the search screen the search that found an ad was picked from.
 */
enum class SearchSuggestionType(val value: String) {
    SUGGESTIONS("suggestions"),
    HISTORY("history"),
}
