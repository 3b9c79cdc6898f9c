/*
 * Drives a screen that shows one variant of an ad packet at a time. On creation it fetches
 * experiment data, uses it to decide whether a middle variant may be offered, then loads the
 * packet and publishes a Success state through uiState. Navigation requests go out as one-off
 * events on uiEvents. Arguments are read from SavedStateHandle on each access. variants and
 * currState are set only after a successful load, so onChooseClicked and onTypeChanged must not
 * run before then.
 */
package com.syletia.olx.monetization.presentation.variants

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.Quadruple
import com.norravia.common.core.helpers.toList
import com.syletia.olx.monetization.data.model.VariantType
import com.syletia.olx.monetization.domain.model.AdMetadata
import com.syletia.olx.monetization.domain.model.Variant
import com.syletia.olx.monetization.domain.model.business
import com.syletia.olx.monetization.domain.model.middle
import com.syletia.olx.monetization.domain.model.premium
import com.syletia.olx.monetization.domain.model.ofType
import com.syletia.olx.monetization.domain.usecase.GetExperimentsUseCase
import com.syletia.olx.monetization.domain.usecase.GetVariantsExperimentedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SingleVariantViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getVariants: GetVariantsExperimentedUseCase,
    private val getExperiments: GetExperimentsUseCase,
    private val experimentHelper: ExperimentHelper
) : ViewModel() {
    /**
     * Holds the variant slots from packet item 1; empty slots are null. Reading it before a
     * successful load throws.
     */
    private lateinit var variants: Quadruple<Variant?, Variant?, Variant?, Variant?>
    private lateinit var currState: UiState.Success

    private val _uiState = MutableStateFlow<UiState>(UiState.Uninitialized)
    val uiState = _uiState.asStateFlow()

    /**
     * This is re-read on every access and throws IllegalArgumentException if the key is absent.
     */
    private val packetId: String
        get() = requireNotNull(savedStateHandle.get<String>("packet_id"))

    private val zoneId: String?
        get() = savedStateHandle.get<String>("zone_id")

    /**
     * Reading the value as Number accepts either an Int or a Long stored under the key before
     * converting it.
     */
    fun getAdId() = requireNotNull(savedStateHandle.get<Number>("ad_id")).toInt()

    /**
     * The default channel is rendezvous, so send suspends until a collector receives the event;
     * each event reaches only one collector.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents = _uiEvents.receiveAsFlow()

    init {
        loadExperiments()
    }

    private fun loadExperiments() {
        _uiState.value = UiState.Loading

        viewModelScope.launch {
            val expResponse = getExperiments(packetId, "msa", getAdId())

            // A Result is either success or failure, so exactly one of these branches calls
            // loadVariants.
            if (expResponse.isSuccess) {
                val experiment = expResponse.getOrThrow()

                // If an experiment id is present, the B-variant check decides; otherwise alwaysOn
                // does. For example, id null and alwaysOn true gives true.
                loadVariants(
                    showMiddleSingleAd = experiment.experimentId?.let {
                        experimentHelper.isBVariantOfABExperiment(it)
                    } ?: experiment.alwaysOn
                )
            }

            if (expResponse.exceptionOrNull() != null) {
                loadVariants(showMiddleSingleAd = false)
            }
        }
    }

    private fun loadVariants(showMiddleSingleAd: Boolean) {
        _uiState.value = UiState.Loading

        viewModelScope.launch {
            val result = getVariants(packetId, getAdId(), zoneId, showMiddleSingleAd)

            if (result.isSuccess) {
                val packet = result.getOrThrow()

                // getValue throws NoSuchElementException if the packet has no entry for key 1.
                variants = packet.items.getValue(1)
                val singleVariants = variants.toList().filterNotNull()

                // The order sets the default: business wins, then middle, then premium.
                val singleVariant = variants.business
                    ?: variants.middle
                    ?: variants.premium
                    ?: throw IllegalStateException("Variant not found")

                // With business and premium present and middle null, the selector is shown and
                // lists those two types in slot order.
                currState = UiState.Success(
                    variant = singleVariant,
                    adMetadata = requireNotNull(packet.adMetadata),
                    isTypeSelectorShown = singleVariants.size > 1,
                    variantTypesToShow = singleVariants.map(Variant::type)
                )

                _uiState.value = currState
            }

            // A failed load replaces Loading with Error carrying the cause.
            result.exceptionOrNull()?.let { throwable ->
                _uiState.value = UiState.Error(error = throwable)
            }
        }
    }

    fun onChooseClicked() {
        viewModelScope.launch {
            _uiEvents.send(UiEvent.GoToVases(getAdId(), currState.variant.id, zoneId))
        }
    }

    fun onTypeChanged(type: VariantType) {
        // The chosen type must match a non-null slot, or requireNotNull throws; the other Success
        // fields stay unchanged.
        currState = currState.copy(variant = requireNotNull(variants.ofType(type)))
        _uiState.value = currState
    }

    sealed class UiState {
        object Loading : UiState()
        object Uninitialized : UiState()

        data class Success(
            val variant: Variant,
            val adMetadata: AdMetadata,
            val isTypeSelectorShown: Boolean,
            val variantTypesToShow: List<VariantType>
        ) : UiState()

        data class Error(val error: Throwable) : UiState()
    }

    sealed class UiEvent {
        data class GoToVases(
            val adId: Int,
            val variantId: String,
            val zoneId: String? = null
        ) : UiEvent()
    }
}
