/*
 * Serves fixed, in-memory location data through LocationChooserService, so callers get answers
 * without any network or storage. Cities, districts and regions come back as the same lists
 * whatever arguments are passed, and only the suggestion lookup branches on its input. Nothing is
 * shared between calls and no call order is needed, because each call builds its lists fresh.
 */
package com.norravia.location.fake

import com.norravia.common.location.Location
import com.norravia.common.location.LocationSuggestion
import com.norravia.common.location.LocationSuggestions
import com.norravia.location.LocationChooserService
import com.norravia.location.responses.CitiesResponse
import com.norravia.location.responses.DistrictsResponse
import com.norravia.location.responses.RegionsResponse

class FakeLocationChooserService : LocationChooserService {

    /**
     * The same three cities come back for every regionId and scope.
     */
    override suspend fun getCities(regionId: String, scope: String?) =
        listOf(
            Location(
                name = "Poznan",
                cityId = "1",
            ),
            Location(
                name = "Berlin",
                cityId = "2",
            ),
            Location(
                name = "Lisbon",
                cityId = "3",
            ),
        )

    /**
     * The districts ignore cityId, and their cityIds point at cities 1 and 2 above.
     */
    override suspend fun getDistricts(cityId: String) =
        listOf(
            Location(
                name = "District 1",
                cityId = "1",
            ),
            Location(
                name = "District 2",
                cityId = "2",
            ),
        )

    /**
     * A non-empty query takes precedence over coordinates: query "a" together with a latitude and
     * longitude still yields Funkytown and Flavortown. The scope argument is never read.
     */
    override suspend fun getLocationSuggestions(
        query: String?,
        scope: String?,
        longitude: Double?,
        latitude: Double?
    ) = LocationSuggestions(
        if (!query.isNullOrEmpty()) {
            // These suggestions carry no coordinates, only cityIds 1 and 2.
            listOf(
                LocationSuggestion(
                    text = "Funkytown",
                    longitude = null,
                    latitude = null,
                    cityId = "1",
                ),
                LocationSuggestion(
                    text = "Flavortown",
                    longitude = null,
                    latitude = null,
                    cityId = "2",
                ),
            )
        } else if (latitude != null && longitude != null) {
            // This branch runs only when both latitude and longitude are non-null, so passing just
            // one of them falls through to the empty result.
            listOf(
                LocationSuggestion(
                    text = "Kingstontown",
                    longitude = null,
                    latitude = null,
                    cityId = "3",
                ),
                LocationSuggestion(
                    text = "Ghosttown",
                    longitude = null,
                    latitude = null,
                    cityId = "4",
                ),
            )
        } else {
            // A null or empty query without both coordinates gives an empty LocationSuggestions
            // rather than null.
            emptyList()
        }
    )

    /**
     * Regions are built with a regionId and a name only.
     */
    override suspend fun getRegions() =
        listOf(
            Location(
                name = "Region 1",
                regionId = "1",
            ),
            Location(
                name = "Region 2",
                regionId = "2",
            ),
        )
}
