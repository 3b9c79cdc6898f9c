package pl.velvolin.logic.connection.services.restapi

import com.norravia.listing.AdsIdsModel
import com.norravia.listing.favorites.responses.AddObservedSearchResponse
import com.norravia.listing.responses.mapToModel
import javax.inject.Inject
import pl.norravia.base.data.EmptyResponse

/**
 * The REST API's blocking calls for the intent services, mapped to their models. A refused or
 * failed request throws the call adapter's AdapterError.
 */
class RestApiDataProvider @Inject constructor(
    private val restApiService: RestApiService,
) {

    /** true observes the ad, false removes it from the observed ads. */
    fun setAdObserved(shouldBeObserved: Boolean, id: String): EmptyResponse {
        if (shouldBeObserved) {
            restApiService.observeAd(id)
        } else {
            restApiService.removeObservedAd(id)
        }
        return EmptyResponse()
    }

    fun getObservedAdsIds(): AdsIdsModel = restApiService.getUserObservedAdsIds().mapToModel()

    /** Saves a search of the given filters; the answer carries its id. */
    fun addObservedSearch(params: Map<String, String>?): AddObservedSearchResponse =
        restApiService.addObservedSearch(params.orEmpty())

    fun setObservedSearchNotify(searchId: String, notify: Boolean): EmptyResponse {
        restApiService.setObservedSearchNotify(searchId, if (notify) 1 else 0)
        return EmptyResponse()
    }

    fun resetObservedSearchCounter(searchId: String): EmptyResponse {
        restApiService.resetObservedSearchCounter(searchId)
        return EmptyResponse()
    }
}
