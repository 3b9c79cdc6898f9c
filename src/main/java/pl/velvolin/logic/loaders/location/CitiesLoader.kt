/*
 * Builds a cities response for one region from two REST calls, the region first and the cities
 * second, so a failure fetching the region means the cities are never requested. The REST models
 * are then copied into the app's own location types.
 */
package pl.velvolin.logic.loaders.location

import android.content.Context
import app.core.data.remote.providers.rest.RestApiDataProvider
import platform.android.common.data.loaders.BaseLoader
import pl.velvolin.data.net.responses.CitiesResponse

class CitiesLoader(
    context: Context,
    private val regionId: String
) : BaseLoader<CitiesResponse>(context) {

    interface CitiesDependencies {
        val restApiDataProvider: RestApiDataProvider
    }

    // Obtains the dependencies interface implementation for the loader's context
    private val restApiDataProvider by lazy {
        e.b.a.a(getContext(), CitiesDependencies::class.java).restApiDataProvider
    }

    override fun workInBackground(): CitiesResponse {
        val region = restApiDataProvider.getRegion(regionId)
        val cities = restApiDataProvider.getCities(regionId)

        return CitiesResponse(
            pl.velvolin.data.location.Region().apply {
                setRegionId(region.id)
                // A missing name becomes an empty string, here and for each city, while the county
                // is kept as the city details.
                name = region.name ?: ""
            },
            cities.map { city ->
                pl.velvolin.data.location.City().apply {
                    cityId = city.id
                    regionId = city.regionId
                    name = city.name ?: ""
                    details = city.county
                }
            }
        )
    }
}
