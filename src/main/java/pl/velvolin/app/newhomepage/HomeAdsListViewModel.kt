/*
 * Supplies the homepage version of the ads list screen model. Hilt builds it from injected
 * dependencies and hands every one straight to AdsListViewModel, which holds all the behaviour.
 * The only homepage-specific choice is the ads source: FetchHomepageUseCase is passed where the
 * parent expects its fetch use case.
 */
package pl.velvolin.app.newhomepage

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.util.Mockable
import com.norravia.listing.ViewTypeManager
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.ObservedSearchesManager
import com.syletia.olx.jobs.VisitedJobsAdsDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import pl.norravia.data.ads.api.AdsRestService
import pl.norravia.homefeed.ui.mediator.HomeFeedTilesManager
import pl.velvolin.app.newhomepage.data.AdsPagingSource
import pl.velvolin.app.newhomepage.usecase.FetchHomepageUseCase

@HiltViewModel
@Mockable
@StabilityInferred(parameters = 0)
class HomeAdsListViewModel @Inject constructor(
    state: SavedStateHandle,
    observedSearchesManager: ObservedSearchesManager,
    observedAdsManager: ObservedAdsManager,
    fetchHomepageUseCase: FetchHomepageUseCase,
    adsRestService: AdsRestService,
    homeFeedTilesManager: HomeFeedTilesManager,
    @Named("current_param_fields") currentParametersController: ParamFieldsController,
    dispatchers: AppCoroutineDispatchers,
    userSession: UserSession,
    visitedJobsAdsDataStore: VisitedJobsAdsDataStore,
    adsPagingSourceFactory: AdsPagingSource.Factory,
    @Named("DELIVERY_AVAILABLE") deliveryAvailable: Boolean,
    viewTypeManager: ViewTypeManager,
) : AdsListViewModel(
    state = state,
    observedSearchesManager = observedSearchesManager,
    observedAdsManager = observedAdsManager,
    fetchAdsUseCase = fetchHomepageUseCase,
    adsRestService = adsRestService,
    homeFeedTilesManager = homeFeedTilesManager,
    currentParametersController = currentParametersController,
    dispatchers = dispatchers,
    userSession = userSession,
    visitedJobsAdsDataStore = visitedJobsAdsDataStore,
    adsPagingSourceFactory = adsPagingSourceFactory,
    isDeliveryIntegrationActive = deliveryAvailable,
    viewTypeManager = viewTypeManager,
)
