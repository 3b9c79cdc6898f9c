/*
 * Models each location chooser screen state in one sealed hierarchy, so consumers can switch
 * exhaustively over every case.
 */
package com.norravia.location

import com.norravia.common.location.Location

sealed class LocationChooserState {

    /**
     * Defaults describe an empty search with no suggestions, nothing loading, no own location and
     * no recent picks.
     */
    data class Regions(
        val regions: List<Location>,
        val searchInput: String = "",
        val locationSuggestions: List<Location> = emptyList(),
        val suggestionsLoading: Boolean = false,
        val myLocation: Location? = null,
        val recentLocations: List<Location> = emptyList()
    ) : LocationChooserState()

    data class Cities(
        val selectedRegion: Location,
        val cities: List<Location>,
    ) : LocationChooserState()

    data class Districts(
        val selectedCity: Location,
        val districts: List<Location>,
    ) : LocationChooserState()

    data object Loading : LocationChooserState()

    /**
     * Pairs the failure with a callback the UI can invoke to retry.
     */
    data class Error(
        val error: Throwable,
        val retry: () -> Unit
    ) : LocationChooserState()

}
