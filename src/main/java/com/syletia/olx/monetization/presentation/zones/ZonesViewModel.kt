/*
 * Loads the zones for a packet once, when the view model is created, and exposes the result as a
 * state flow. It also turns a user's zone pick into a one-shot navigation event. Arguments are
 * read from SavedStateHandle: the packet id is required, while the ad id and mega packet id may be
 * absent. getZoneFullName reads the zones only from Success state.
 */
package com.syletia.olx.monetization.presentation.zones

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.olx.monetization.domain.model.Zone
import com.syletia.olx.monetization.domain.usecase.GetZonesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ZonesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getZonesUseCase: GetZonesUseCase,
    private val dispatchers: AppCoroutineDispatchers,
) : ViewModel() {

    private val _uiState = MutableStateFlow<UiState>(UiState.Uninitialized)
    val uiState = _uiState.asStateFlow()

    /**
     * A rendezvous Channel: send suspends until a collector takes the event. receiveAsFlow hands
     * each event to a single collector, so an event is not replayed after a configuration change.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents = _uiEvents.receiveAsFlow()

    /**
     * These getters re-read the handle on each access. packetId throws IllegalArgumentException
     * when "packet_id" is missing.
     */
    private val adId get() = savedStateHandle["ad_id"] as Int?
    private val packetId get() = requireNotNull(savedStateHandle["packet_id"] as String?)
    private val megaPacketId get() = savedStateHandle["mega_packet_id"] as String?

    init {
        loadZones()
    }

    private fun loadZones() {
        _uiState.value = UiState.Loading
        // The use case runs on the io dispatcher. Setting a MutableStateFlow value from that
        // thread is allowed.
        viewModelScope.launch(dispatchers.io) {
            // listOfNotNull drops a missing mega packet id, so ("p1", null) becomes ["p1"] and
            // ("p1", "m1") becomes ["p1", "m1"].
            getZonesUseCase(
                packetIds = listOfNotNull(packetId, megaPacketId),
                adId = adId
            ).onSuccess {
                _uiState.value = UiState.Success(it.items)
            }.onFailure {
                _uiState.value = UiState.Error(it)
            }
        }
    }

    // Label of a top-level zone, or "parent, child" for a subzone; empty when the id is unknown.
    fun getZoneFullName(zoneId: String): String {
        // Until loading succeeds, items is empty, so every id yields "".
        val items = (uiState.value as? UiState.Success)?.items ?: emptyList()
        val parentZone = items.firstOrNull { it.id == zoneId }
        if (parentZone != null) {
            return parentZone.label
        }

        // Only one level of nesting is searched. Zones whose zones list is null are skipped.
        for (zone in items) {
            val childZone = zone.zones?.firstOrNull { it.id == zoneId }
            if (childZone != null) {
                return "${zone.label}, ${childZone.label}"
            }
        }
        return ""
    }

    fun onZoneSelected(zone: Zone) {
        viewModelScope.launch {
            // A zone with an id goes straight to variants. A zone without an id is sent to the
            // subzones step along with the whole Zone.
            if (zone.id != null) {
                _uiEvents.send(
                    UiEvent.GoToVariants(
                        zoneId = zone.id,
                        zoneLabel = zone.label,
                        packetId = packetId,
                        megaPacketId = megaPacketId,
                        adId = adId
                    )
                )
            } else {
                _uiEvents.send(
                    UiEvent.GoToSubzones(
                        selectedZone = zone,
                        packetId = packetId,
                        megaPacketId = megaPacketId,
                        adId = adId
                    )
                )
            }
        }
    }

    sealed class UiEvent {
        data class GoToSubzones(
            val selectedZone: Zone,
            val packetId: String,
            val megaPacketId: String?,
            val adId: Int?
        ) : UiEvent()
        data class GoToVariants(
            val zoneId: String,
            val zoneLabel: String,
            val packetId: String,
            val megaPacketId: String?,
            val adId: Int?
        ) : UiEvent()
    }

    sealed class UiState {
        object Uninitialized : UiState()
        object Loading : UiState()
        data class Success(val items: List<Zone>) : UiState()
        data class Error(val error: Throwable) : UiState()
    }
}
