/*
 * Loads the packets for a category read from saved navigation state and exposes them as UI state.
 * It narrows them by a search query and emits one-off navigation events when a packet is picked.
 * The state starts as Init, then switches at once to Loading, then to SubCategories or Error. The
 * loaded list is cached, so filtering needs no reload. Events go through a channel, so each event
 * reaches only one collector.
 */
package com.syletia.olx.monetization.presentation.categories.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.olx.monetization.data.model.Packet
import com.syletia.olx.monetization.domain.usecase.GetSubcategories
import com.syletia.olx.monetization.presentation.categories.CategoryDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SubCategoriesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getSubcategories: GetSubcategories
) : ViewModel() {

    private val _state = MutableStateFlow<UiState>(UiState.Init(getCategory()))
    val state: StateFlow<UiState> = _state.asStateFlow()

    private val _uiEvents = Channel<UiEvent>()
    val uiEvents: Flow<UiEvent> = _uiEvents.receiveAsFlow()

    /**
     * Cached copy of the last successful load, used as the source for onQuery filtering.
     */
    private var packetList: List<Packet> = listOf()

    /**
     * Must stay below the field declarations, so that _state and packetList already hold their
     * initial values when loading starts.
     */
    init {
        loadSubcategories()
    }

    /**
     * Throws IllegalArgumentException if "category" is absent, and it is re-read on every state
     * update.
     */
    private fun getCategory() = requireNotNull(savedStateHandle.get<CategoryDto>("category"))

    private fun loadSubcategories() {
        _state.value = UiState.Loading
        viewModelScope.launch {
            // On a successful Result, the list is cached and then shown. On failure, Error carries
            // the exception message, which may be null.
            getSubcategories(getCategory().id).run {
                if (isSuccess) {
                    packetList = getOrThrow()
                    _state.value = UiState.SubCategories(getCategory(), getOrThrow())
                }
                exceptionOrNull()?.let {
                    _state.value = UiState.Error(it.message)
                }
            }
        }
    }

    fun onPackedSelected(item: Packet) {
        viewModelScope.launch {
            if (item.regionalPricing) {
                _uiEvents.send(
                    UiEvent.GoToZones(
                        packetId = item.id,
                        megaPacketId = item.megaPacketId,
                        subCategories = item.descriptions.flatMap {
                            // Each description yields its own (id, description) pair followed by
                            // its subCategories pairs. For example, description 1 with subs
                            // (2,"x") and (1,"y") gives (1,desc),(2,x),(1,y), which reduces to
                            // (1,desc),(2,x).
                            listOf(it.id to it.description) + (it.subCategories.orEmpty()
                            )
                        }.distinctBy { it.first } // keep only the first entry for each id
                    )
                )
            } else {
                // Builds the same list as above; regionalPricing alone decides whether the event
                // is GoToZones or GoToVariants.
                _uiEvents.send(
                    UiEvent.GoToVariants(
                        packetId = item.id,
                        megaPacketId = item.megaPacketId,
                        subCategories = item.descriptions.flatMap {
                            listOf(it.id to it.description) + (it.subCategories.orEmpty()
                            )
                        }.distinctBy { it.first } // keep only the first entry for each id
                    )
                )
            }
        }
    }

    /**
     * An empty query matches every packet. Called before loading finishes, it replaces Loading
     * with an empty SubCategories.
     */
    fun onQuery(query: String) {
        _state.value = UiState.SubCategories(
            getCategory(), packetList.filter {
                it.label.contains(query, ignoreCase = true) ||
                        it.descriptions.any { s ->
                            s.description.contains(query, ignoreCase = true) ||
                                    s.subCategories?.any {
                                        it.second.contains(query, ignoreCase = true)
                                    } ?: false
                        }
            }
        )
    }

    sealed class UiState {
        object Loading : UiState()
        data class Init(val category: CategoryDto) : UiState()
        data class SubCategories(val category: CategoryDto, val items: List<Packet>) : UiState()
        data class Error(val message: String?) : UiState()
    }

    sealed class UiEvent {
        data class GoToVariants(
            val packetId: String,
            val megaPacketId: String?,
            val subCategories: List<Pair<Int, String>>?
        ) : UiEvent()

        data class GoToZones(
            val packetId: String,
            val megaPacketId: String?,
            val subCategories: List<Pair<Int, String>>?
        ) : UiEvent()
    }
}
