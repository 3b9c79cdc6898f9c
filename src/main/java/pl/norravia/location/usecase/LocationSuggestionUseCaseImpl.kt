/*
 * Four suspend lookups query the same suggestion service, either by free-text query or by latitude
 * and longitude, optionally with type "posting", and map the response to domain LocationSuggestion
 * objects. Every failure, including one in mapping, is caught and returned as an empty list, so
 * callers cannot tell an error from no matches.
 */
package pl.norravia.location.usecase

import app.location.data.mapping.asDomain
import core.common.domain.location.LocationSuggestion
import core.common.domain.location.usecase.LocationSuggestionUseCase
import pl.norravia.location.LocationSuggestionService

class LocationSuggestionUseCaseImpl(private val service: LocationSuggestionService) :
    LocationSuggestionUseCase {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getLocationSuggestion(query: String): List<LocationSuggestion> = try {
        service.getLocationSuggestion(
            text = query
        ).asDomain()
    } catch (e: Exception) {
        emptyList()
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getPostAdLocationSuggestion(query: String): List<LocationSuggestion> = try {
        // Same call as the plain query, differing only by type set to "posting".
        service.getLocationSuggestion(
            text = query,
            type = "posting"
        ).asDomain()
    } catch (e: Exception) {
        emptyList()
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getLocationSuggestionByCoordinates(lat: Double, lon: Double): List<LocationSuggestion> =
        try {
            // Coordinates are sent without a text query; the service's other parameters keep their
            // defaults.
            service.getLocationSuggestion(
                lat = lat,
                lon = lon
            ).asDomain()
        } catch (e: Exception) {
            emptyList()
        }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getPostAdLocationSuggestionByCoordinates(lat: Double, lon: Double): List<LocationSuggestion> =
        try {
            service.getLocationSuggestion(
                type = "posting",
                lat = lat,
                lon = lon
            ).asDomain()
        } catch (e: Exception) {
            emptyList()
        }
}
