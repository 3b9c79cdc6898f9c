/*
 * Paging factory that builds a fresh AdsDataSource on every create call from the same injected
 * collaborators. It hands each new source the current keyword-refined callback and publishes the
 * source through sourceLiveData, so observers can reach whichever source is live.
 */
package pl.velvolin.app.newhomepage.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.norravia.common.data.AdListItem
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.search.Search
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.usecase.FetchAdsUseCase

import pl.velvolin.app.newhomepage.TilesManager

class AdsDataFactory(
    private val fetchAdsUseCase: FetchAdsUseCase,
    private val listingApiService: ListingApiService,
    private val tilesManager: TilesManager,
    private val currentParametersController: ParamFieldsController,
    private val search: Search,
    private val currentAdsController: CurrentAdsController
) :
    DataSource.Factory<String, AdListItem>() {
    /**
     * Copied into each source at create time, so assigning it later only affects sources created
     * afterwards.
     */
    var onKeywordRefinedEvent: ((original: String, refined: String) -> Unit)? = null
    val sourceLiveData = MutableLiveData<AdsDataSource>()

    override fun create(): DataSource<String, AdListItem> {
        val dataSource = AdsDataSource(
            fetchAdsUseCase,
            listingApiService,
            tilesManager,
            currentParametersController,
            search,
            currentAdsController
        )
        dataSource.onKeywordRefinedEvent = onKeywordRefinedEvent
        // postValue delivers on the main thread later, so observers may see a source only after
        // create has returned. Several quick creations can collapse into just the latest value.
        sourceLiveData.postValue(dataSource)
        return dataSource
    }
}
