/*
 * Declares a Hilt-injected view model with no state or behaviour of its own: all twelve
 * constructor dependencies go unchanged, in the same order, to AdsListViewModel.
 */
package pl.velvolin.app.newhomepage

import androidx.lifecycle.SavedStateHandle

import app.shared.observed.search.usecase.ToggleObserveSearchUseCase
import app.shared.home.feed.tiles.HomeFeedTilesManager
import app.main.listing.homepage.usecase.FetchHomepageUseCase
import app.main.promotion.banner.FetchDiscountBannerUseCase
import app.main.search.CurrentSearch
import app.main.user.profile.UserNameProvider
import common.core.async.dispatch.Dispatchers2

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import pl.velvolin.data.ParamFieldsController
import pl.velvolin.data.bus.CurrentAdsController
import pl.velvolin.filtering.usecase.GetTotalAdsUseCase
import pl.velvolin.helpers.managers.ObservedAdsManager

/**
 * The class is open, so it can be subclassed. Hilt builds it through this constructor, so a new
 * dependency must be added to the constructor and to the super call together, in the position the
 * superclass expects.
 */
@HiltViewModel
open class HomeFeedViewModel @Inject constructor(
    state: SavedStateHandle,
    fetchDiscountBannerUseCase: FetchDiscountBannerUseCase,
    toggleObserveSearchUseCase: ToggleObserveSearchUseCase,
    observedAdsManager: ObservedAdsManager,
    userNameProvider: UserNameProvider,
    fetchHomepageUseCase: FetchHomepageUseCase,
    getTotalAdsUseCase: GetTotalAdsUseCase,
    homeFeedTilesManager: HomeFeedTilesManager,
    currentParametersController: ParamFieldsController,
    search: CurrentSearch,
    currentAdsController: CurrentAdsController,
    dispatchers: Dispatchers2
) : AdsListViewModel(
    state,
    fetchDiscountBannerUseCase,
    toggleObserveSearchUseCase,
    observedAdsManager,
    userNameProvider,
    fetchHomepageUseCase,
    getTotalAdsUseCase,
    homeFeedTilesManager,
    currentParametersController,
    search,
    currentAdsController,
    dispatchers
)
