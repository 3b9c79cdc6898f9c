/*
 * Loads a city and then its districts through two sequential REST calls, returning them as
 * District items in Result.Success; any exception from either call or the mapping is returned as
 * Result.Error.
 */
package pl.norravia.location.usecase

import pl.velvolin.data.net.responses.DistrictsResponse
import pl.velvolin.domain.Result
import pl.velvolin.logic.connection.services.restapi.RestApiService

class GetDistrictsUseCase(
    private val restApi: RestApiService
) {
    suspend fun execute(params: Params): Result<DistrictsResponse> = try {
        val city = restApi.getCity(cityId = params.cityId).city
        val districts = restApi.getDistricts(params.cityId)
        val mappedItems = districts.items.map { district ->
            pl.velvolin.data.location.District().apply {
                this.districtId = district.id
                this.cityId = district.cityId
                // For a city named "Kraków" and a district "Podgórze", the name becomes "Kraków,
                // Podgórze".
                this.name = city.name + ", " + district.name
                this.regionId = city.regionId
            }
        }
        val offers = DistrictsResponse(items = mappedItems)
        Result.Success(offers)
    } catch (ex: Exception) {
        Result.Error(ex)
    }

    data class Params(val cityId: String)
}
