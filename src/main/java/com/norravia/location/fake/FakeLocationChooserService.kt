package com.norravia.location.fake

import com.norravia.common.location.Location
import com.norravia.common.location.LocationSuggestion
import com.norravia.common.location.LocationSuggestions
import com.norravia.location.LocationChooserService
import com.norravia.location.responses.CitiesResponse
import com.norravia.location.responses.DistrictsResponse
import com.norravia.location.responses.RegionsResponse

/**
 * Canned data for the location chooser: no network, and inputs mostly ignored.
 */
class FakeLocationChooserService : LocationChooserService {

    /**
     * The same three cities come back for every regionId and scope; only the third is popular.
     */
    override suspend fun getCities(regionId: String, scope: String?) =
        CitiesResponse(
            listOf(
                Location(
                    name = "Poznan",
                    id = "1",
                ),
                Location(
                    name = "Berlin",
                    id = "2",
                ),
                Location(
                    name = "Lisbon",
                    id = "3",
                    isPopular = true,
                ),
            )
        )

    /**
     * The districts ignore cityId, and their parentIds point at cities 1 and 2 above.
     */
    override suspend fun getDistricts(cityId: String) =
        DistrictsResponse(
            listOf(
                Location(
                    name = "District 1",
                    parentId = "1",
                ),
                Location(
                    name = "District 2",
                    parentId = "2",
                ),
            )
        )

    override suspend fun getLocationSuggestions(
        query: String?,
        scope: String?,
        longitude: Double?,
        latitude: Double?
    ) = LocationSuggestions(
        if (!query.isNullOrEmpty()) {
            // A non-empty query wins over coordinates, so both set still yields the query list.
            listOf(
                LocationSuggestion(
                    name = "Funkytown",
                    id = "1",
                ),
                LocationSuggestion(
                    name = "Flavortown",
                    id = "2",
                ),
            )
        } else if (latitude != null && longitude != null) {
            // Both coordinates are needed; a lone latitude or longitude falls through to the empty
            // list.
            listOf(
                LocationSuggestion(
                    name = "Kingstontown",
                    id = "3",
                ),
                LocationSuggestion(
                    name = "Ghosttown",
                    id = "4",
                ),
            )
        } else {
            // A null or empty query with no full coordinate pair gives no suggestions.
            emptyList()
        }
    )

    override suspend fun getRegions() =
        RegionsResponse(
            listOf(
                Location(
                    name = "Region 1",
                    rootId = "1",
                ),
                Location(
                    name = "Region 2",
                    rootId = "2",
                ),
            )
        )
}
