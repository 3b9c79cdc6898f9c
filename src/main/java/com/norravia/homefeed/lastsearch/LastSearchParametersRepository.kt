package com.norravia.homefeed.lastsearch

import com.norravia.common.parameter.immutable.ImmutableParameterField
import kotlinx.coroutines.flow.StateFlow

/**
 * The parameters of the user's last search: the ones in use on the search results (read by the ad
 * page), and the last search saved for the home feed's "keep looking" carousel.
 */
interface LastSearchParametersRepository {

    /** The saved last search's parameters, by key; null while none is saved. */
    val lastSearch: StateFlow<Map<String, ImmutableParameterField>?>

    /** The parameters of the search the user is looking at, or null before any search. */
    fun getLastUsedParameters(): Map<String, ImmutableParameterField>?

    /**
     * Keeps [parameters] as the ones in use; [isEligibleToSave] tells whether the search found
     * enough ads to be saved as the last search.
     */
    fun updateSearchParameters(parameters: Map<String, ImmutableParameterField>, isEligibleToSave: Boolean)

    /** Saves [parameters] as the last search, which found [totalCount] ads. */
    suspend fun saveLastSearch(parameters: Map<String, ImmutableParameterField>, totalCount: Int)
}
