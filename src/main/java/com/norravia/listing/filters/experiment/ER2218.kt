/*
 * Lets callers report location clears and searches to one experiment.
 */
package com.norravia.listing.filters.experiment

internal interface ER2218 {
    fun notifyLocationWasCleared(onVariantIsB: () -> Unit)
    fun notifySearchWasMade(searchWasMadeFromHomeBySubmitOrSuggestion: Boolean)
}
