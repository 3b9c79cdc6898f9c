/*
 * Decides which shop profile tabs are shown and which opens first, and relays scroll requests and
 * tab tracking. The model passed to initModel drives the visible tab list. Values read once from
 * saved state decide whether the rating tab exists and whether it is the default. Scroll requests
 * reach the UI as one-shot events through a channel.
 */
package com.norravia.listing.shops.ui.tabs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.Tracker
import com.norravia.listing.shops.domain.models.ShopProfileModel
import com.norravia.listing.shops.ui.withShopData
import com.norravia.sellerreputation.RatingComposablesFactory
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@HiltViewModel
class ShopTabsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val tracker: Tracker,
    val ratingComposablesFactory: Lazy<RatingComposablesFactory>,
    @param:Named("NEW_RATING_SYSTEM_ENABLED") private val newRatingSystemEnabled: Boolean = false,
) : ViewModel() {

    /**
     * Stays null until initModel runs, so tabItemsFlow holds an empty list until then.
     */
    private val shopModelStateFlow = MutableStateFlow<ShopProfileModel?>(null)

    val userUUID by lazy {
        // Null whenever the rating flag is off, even if the key is saved; being lazy, it is read
        // only once.
        savedStateHandle.get<String>("userUUID")?.takeIf { newRatingSystemEnabled }
    }

    private val showRatingsAsDefaultTab by lazy {
        savedStateHandle.get<Boolean>("userAdsShowRatings")?.takeIf { newRatingSystemEnabled }
    }

    private val isRatingTabEnabled by lazy { userUUID != null }

    val defaultTabItem by lazy {
        // Ratings only when a user UUID exists and the saved flag is exactly true; a missing flag
        // falls back to AllItems.
        if (isRatingTabEnabled && showRatingsAsDefaultTab == true) ShopTabItem.Ratings
        else ShopTabItem.AllItems
    }

    sealed class UiEvent {
        data class ScrollToTab(val tab: ShopTabItem) : UiEvent()
    }

    private val _uiEvents = Channel<UiEvent>()

    /**
     * Each event reaches a single collector, and a send suspends until it is received.
     */
    val uiEvents = _uiEvents.receiveAsFlow()

    val tabItemsFlow: StateFlow<List<ShopTabItem>> = shopModelStateFlow
        .filterNotNull()
        .mapLatest { model ->
            ShopTabItem.entries.filter {
                // Keeps enum order; for example, a model without aboutUs and without contact data
                // drops the AboutUs and Contact tabs.
                when (it) {
                    ShopTabItem.AboutUs -> model.aboutUs != null
                    ShopTabItem.Contact -> model.hasAnyContactData()
                    ShopTabItem.Ratings -> isRatingTabEnabled
                    else -> true
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private fun trackEventWithShopData(
        event: String,
    ) {
        tracker.event(event) {
            // Uses the latest model, which is null if none was set yet.
            withShopData(shopModelStateFlow.value)
        }
    }

    fun initModel(model: ShopProfileModel) {
        shopModelStateFlow.value = model
    }

    fun onTabSet(tab: ShopTabItem) {
        tab.trackingEvent?.let { trackEventWithShopData(it) }
    }

    fun scrollToTab(tab: ShopTabItem) {
        viewModelScope.launch {
            _uiEvents.send(UiEvent.ScrollToTab(tab))
        }
    }
}
