/*
 * Reads the screen's arguments from the saved state and, when a zone with an id is picked, sends a
 * one-off event carrying those arguments so the screen can open the variants step. Events pass
 * through a channel that the screen collects as a flow.
 */
package com.syletia.olx.monetization.presentation.zones

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.olx.monetization.domain.model.Zone
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class SubZonesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The default channel has no buffer, so send suspends until a collector takes the event, and
     * each event reaches only one collector.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents = _uiEvents.receiveAsFlow()

    private val adId: Int?
        get() = savedStateHandle["ad_id"]

    private val megaPacketId: String?
        get() = savedStateHandle["mega_packet_id"]

    /**
     * Throws if "packet_id" is missing, at the moment an event is built.
     */
    private val packetId: String
        get() = requireNotNull(savedStateHandle["packet_id"])

    fun getSelectedZone(): Zone = requireNotNull(savedStateHandle["selected_zone"])

    fun onZoneSelected(zone: Zone) {
        // Zones without an id send no event.
        if (zone.id != null)
            viewModelScope.launch {
                _uiEvents.send(
                    UiEvent.GoToVariants(
                        zoneId = zone.id!!,
                        zoneLabel = zone.label,
                        packetId = packetId,
                        megaPacketId = megaPacketId,
                        adId = adId
                    )
                )
            }
    }

    sealed class UiEvent {
        data class GoToVariants(
            val zoneId: String,
            val zoneLabel: String,
            val packetId: String,
            val megaPacketId: String?,
            val adId: Int?,
        ) : UiEvent()
    }
}
