/*
 * Fetches the first page of search ads from the listing API, using the shared filter fields plus a
 * default relevance sort, and wraps the outcome in a Result. Sorting is applied to a copy of the
 * controller's field map rather than to the map itself. The merged fields are split into request
 * parameters and a state map. The response is checked, used to set ad targeting and returned with
 * the parameters and a read-only state map. Any exception, including a failed validity check,
 * becomes a failed Result.
 */
package pl.velvolin.app.newhomepage.usecase

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.network.consumeHeadersWithBody
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.filterAppendedAndToStringMap
import com.norravia.common.tracker.TrackerSession
import com.norravia.listing.AdTargeting
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.usecase.FetchAdsUseCase
import com.norravia.listing.usecase.SearchResultWithParameters
import com.norravia.listing.usecase.SortingParamModifier
import java.util.Collections
import javax.inject.Inject
import javax.inject.Provider
import pl.velvolin.fragments.postad.CarPartsSearchExperimentWrapper

class FetchSearchResultUseCase @Inject constructor(
    listingApi: ListingApiService,
    adTargeting: AdTargeting,
    private val paramFieldsControllerHelper: ParamFieldsControllerHelper,
    private val sortingParamModifier: SortingParamModifier,
    private val trackerSession: Provider<TrackerSession>,
    private val experimentHelper: ExperimentHelper,
) : FetchAdsUseCase(listingApi, adTargeting) {

    /**
     * Sorts by relevance, descending, unless the current fields carry their own sort_by.
     */
    private val defaultHttpParameters = mapOf(
        "sort_by" to ValueApiParameterField("sort_by", selectedValues = listOf("relevance:desc"))
    )

    override suspend fun getFirstPageAds(): Result<SearchResultWithParameters> = runCatching {
        // a copy of shared parameters
        val params = HashMap(paramFieldsControllerHelper.currentParamFieldsController.fields)

        sortingParamModifier.apply(params)

        // Defaults come first, so a sort_by in params replaces the default entry; each field value
        // is copied.
        val actualParams = mapOf<String, ApiParameterField>(
            *defaultHttpParameters.plus(params).map { it.key to it.value.copy }.toTypedArray()
        )

        // Splits the fields into a state map, kept for the result, and string parameters for the
        // request.
        val (stateMap, httpParameters) = actualParams.filterAppendedAndToStringMap()

        val sessionId = trackerSession.get().sessionLong
        // -1 stands for no last seen id
        val lastSeen = lastSeenId.takeIf { it != -1 }

        // When the named experiment applies, the alternative index endpoint is called; both
        // branches take the same arguments.
        val result = if (CarPartsSearchExperimentWrapper.shouldSendSearchIndexExperimentHeaderBasedOn(
                experimentHelper,
                "CARS-31365"
            )
        ) {
            listingApi.getAdsWithDifferentIndex(
                lastSeen,
                httpParameters,
                sessionId,
            )
        } else {
            listingApi.getAds(
                lastSeen,
                httpParameters,
                sessionId
            )
        }.consumeHeadersWithBody()
        // An invalid result throws here, which runCatching turns into a failure before ad
        // targeting is set.
        check(result.isValid())

        setAdTargeting(result)

        // Returned parameters come from params, not actualParams, so they never include the
        // default sort map.
        SearchResultWithParameters(
            searchResult = result,
            parameters = params.map { it.key to it.value.copy }.toMap(),
            stateMap = Collections.unmodifiableMap(stateMap)
        )
    }
}
