/*
 * Turns typed search text into a list of location suggestions that is exposed as a read-only
 * StateFlow. Each searchLocations call cancels the previous search job, so only the latest keyword
 * can publish. A null or empty keyword clears the list at once. Any other keyword queries the geo
 * encoder on the IO dispatcher, and a failed query publishes an empty list.
 */
package pl.norravia.mapchooser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.location.GeoEncoderService
import com.norravia.common.location.LocationPickData
import com.norravia.common.location.LocationSuggestion
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@HiltViewModel
class LocationSearchViewModel @Inject constructor(
    private val geoEncoderService: GeoEncoderService,
    private val dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    var pickedLocation = LocationPickData()

    /**
     * The lookup that is currently running, kept so the next call can cancel it before starting
     * another.
     */
    private var searchJob: Job? = null

    /** Stores list of results matching autocomplete city**/
    private val _locationSuggestionsData =
        MutableStateFlow<List<LocationSuggestion>>(emptyList())


    val locationSuggestionsData: StateFlow<List<LocationSuggestion>> =
        _locationSuggestionsData.asStateFlow()

    /**
     * Request a list of locations that match searched text
     *
     * @param keyword keyword to match
     *
     */
    fun searchLocations(keyword: String?) {

        searchJob?.cancel()
        if (keyword.isNullOrEmpty())
            _locationSuggestionsData.value = emptyList()
        else
            searchJob = viewModelScope.launch(dispatchers.io) {

                val result = runCatching {
                    geoEncoderService.getLocationSuggestions(
                        keyword,
                        "posting"
                    )
                }
                // A cancelled job stops here instead of overwriting the list with results for an
                // outdated keyword: if "Kr" is followed quickly by "Kra", only the results for
                // "Kra" are published.
                ensureActive()

                _locationSuggestionsData.value = if (result.isFailure)
                    listOf<LocationSuggestion>()
                else
                    result.getOrNull()!!
            }

    }
}
