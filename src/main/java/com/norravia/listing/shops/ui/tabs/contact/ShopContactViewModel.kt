/*
 * Resolves a shop's address to a map object when asked and passes the result to the screen as a
 * one-off event. onShowMapClick runs the lazily created lookup in viewModelScope and, on a
 * non-null result, sends ShowMap into a channel that the UI reads through uiEvents.
 */
package com.norravia.listing.shops.ui.tabs.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.location.map.model.MapObject
import com.norravia.listing.shops.domain.GetMapObjectForAddress
import com.norravia.listing.shops.domain.models.ShopProfileModel
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShopContactViewModel @Inject constructor(
    private val getMapObjectForAddress: Lazy<GetMapObjectForAddress>,
    val mapRoutingDelegate: Lazy<MapRoutingDelegate>,
) : ViewModel() {

    /**
     * Unbuffered channel, so send suspends the launched coroutine until a collector of uiEvents
     * takes the event.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents: Flow<UiEvent> = _uiEvents.receiveAsFlow()

    fun onShowMapClick(shopModel: ShopProfileModel) {
        // A missing address or a null full address ends the click without a lookup or an event.
        val fullAddress = shopModel.address?.getFullAddress() ?: return
        viewModelScope.launch {
            val mapObject = getMapObjectForAddress.get().execute(
                address = fullAddress,
                shopName = shopModel.name
            )
            // A null lookup result sends nothing, so the map simply does not open.
            if (mapObject != null) {
                _uiEvents.send(UiEvent.ShowMap(mapObject))
            }
        }
    }

    sealed class UiEvent {
        data class ShowMap(val mapObject: MapObject) : UiEvent()
    }
}
