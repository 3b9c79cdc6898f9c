/*
 * Drives a screen where the user picks a variant by capacity and type, with an optional zone. On
 * creation and after each zone change, loadVariants fetches the variant map through
 * GetVariantsUseCase, using arguments held in the SavedStateHandle. It then publishes a Success
 * state built for a default capacity and type. Capacity and type changes rebuild that state from
 * the cached map and from the last Success, kept in currState, so they only work once a load has
 * succeeded. Clicks turn the current selection into one-shot UiEvents sent through a channel,
 * while uiState carries the screen's lasting state.
 */
package com.syletia.olx.monetization.presentation.variants

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.Quadruple
import com.syletia.olx.monetization.data.model.Description
import com.syletia.olx.monetization.data.model.VariantType
import com.syletia.olx.monetization.domain.model.AdMetadata
import com.syletia.olx.monetization.domain.model.Variant
import com.syletia.olx.monetization.domain.model.business
import com.syletia.olx.monetization.domain.model.mega
import com.syletia.olx.monetization.domain.model.premium
import com.syletia.olx.monetization.domain.model.ofType
import com.syletia.olx.monetization.domain.usecase.GetVariantsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Keys under which screen arguments are stored in the SavedStateHandle; the zone and category-tag
 * entries are also written by this class.
 */
private const val ARG_AD_ID = "ad_id"
private const val ARG_PACKET_IDS = "packet_ids"
private const val ARG_ZONE_ID = "zone_id"
private const val ARG_CATEGORY_TAGS_VISIBLE = "category_tags_visible"
private const val ARG_TOUCH_POINT_BTN = "touch_point_button"
/**
 * Experiment identifier passed to experimentHelper when deciding whether category tags are
 * visible.
 */
private const val TAG_MKT_EXPERIMENT_ID = "OLXEU-40669"

@HiltViewModel
class VariantsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getVariants: GetVariantsUseCase,
    private val experimentHelper: ExperimentHelper,
) : ViewModel() {

    /**
     * One-shot navigation or dialog requests, each produced by one of the click handlers below.
     */
    sealed class UiEvent {
        data class GoToPay(
            val variantId: String,
            val zoneId: String? = null,
            val zoneLabel: String? = null,
        ) : UiEvent()

        /**
         * Sent instead of GoToPay when the saved arguments hold an ad id.
         */
        data class GoToVases(
            val adId: Int,
            val variantId: String,
            val zoneId: String? = null,
            val zoneLabel: String? = null,
        ) : UiEvent()

        data class ShowCategoriesForVariant(
            val variantId: String,
            val zoneId: String? = null,
            val zoneLabel: String? = null,
            val packetName: String,
            val descriptions: List<Description>,
        ) : UiEvent()

        /**
         * megaPacketId is the last packet id, so it equals packetId when only one id was passed.
         */
        data class GoToZoneChange(
            val zoneId: String,
            val zoneLabel: String,
            val packetId: String,
            val megaPacketId: String?,
            val adId: Int?,
        ) : UiEvent()
    }

    sealed class UiState {

        object Uninitialized : UiState()

        object Loading : UiState()

        data class Error(val error: Throwable) : UiState()

        /**
         * Built once per successful load and then copied by getStateFor; only capacity, type,
         * variant and suggestedVariant change between copies, so showZone and the isType*Shown
         * flags still describe the load.
         */
        data class Success(
            val capacities: List<Int>,
            val capacity: Int,
            val type: VariantType,
            val variant: Variant?,
            val suggestedVariant: SuggestedVariant? = null,
            val adMetadata: AdMetadata?,
            val isTypeBusinessShown: Boolean,
            val isTypePremiumShown: Boolean,
            val isTypeMegaShown: Boolean,
            val showZone: Boolean,
        ) : UiState()
    }

    /**
     * Offered when the selected capacity has no variant of the selected type. capacity is the
     * requested one, ctaCapacity is the nearest capacity that has that type, and
     * availableCapacities lists every capacity that has it.
     */
    data class SuggestedVariant(
        val capacity: Int,
        val ctaCapacity: Int,
        val availableCapacities: List<Int>,
    )

    private val _uiState = MutableStateFlow<UiState>(UiState.Uninitialized)
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends in its coroutine until a collector takes
     * the event; receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents = _uiEvents.receiveAsFlow()

    val adId: Int?
        get() = savedStateHandle.get<Int?>(ARG_AD_ID)

    /**
     * Throws if the argument is absent; onZoneChangeClicked also needs the list to be non-empty
     * for first and last.
     */
    private val packetIds
        get() = requireNotNull(savedStateHandle.get<List<String>>(ARG_PACKET_IDS))

    private val zoneId
        get() = savedStateHandle.get<String?>(ARG_ZONE_ID)

    /**
     * Last published Success. Reading it before the first successful load throws
     * UninitializedPropertyAccessException, so the change and click handlers are only valid once
     * Success is shown.
     */
    private lateinit var currState: UiState.Success
    /**
     * Maps each capacity to the per-type variants at that capacity, read through ofType and the
     * business, premium and mega extensions; replaced on every successful load.
     */
    private lateinit var variants: Map<Int, Quadruple<Variant?, Variant?, Variant?, Variant?>>

    init {
        loadVariants()
    }

    val categoryTagsVisible: Boolean
        get() = savedStateHandle.get<Boolean>(ARG_CATEGORY_TAGS_VISIBLE) ?: false

    val touchPointButton: String?
        get() = savedStateHandle.get<String>(ARG_TOUCH_POINT_BTN)

    /**
     * Only decides the flag for screens without an ad; with an ad, the stored value (or false)
     * stays.
     */
    fun checkCategoryTagsVisibility() {
        if (adId == null) {
            savedStateHandle[ARG_CATEGORY_TAGS_VISIBLE] = experimentHelper.isBVariantOfABExperiment(TAG_MKT_EXPERIMENT_ID)
        }
    }

    fun onCapacityChanged(capacity: Int) {
        // capacity must be a key of variants, otherwise getValue throws.
        currState = getStateFor(capacity, currState.type)
        _uiState.value = currState
    }

    fun onCategoriesClicked() {
        val variant = currState.variant ?: return
        val descriptions = variant.descriptions ?: return

        viewModelScope.launch {
            _uiEvents.send(
                UiEvent.ShowCategoriesForVariant(
                    variantId = variant.id,
                    zoneId = variant.zone?.id,
                    zoneLabel = variant.zone?.label,
                    packetName = variant.label,
                    descriptions = descriptions,
                ),
            )
        }
    }

    fun onChooseClicked() {
        viewModelScope.launch {
            // Nothing is sent when the current type has no variant at this capacity. zoneId comes
            // from the saved arguments, while the label comes from the variant's zone.
            currState.variant?.id?.let {
                val adId = adId

                if (adId != null) {
                    _uiEvents.send(UiEvent.GoToVases(adId = adId, variantId = it, zoneId = zoneId, zoneLabel = currState.variant?.zone?.label))
                } else {
                    _uiEvents.send(UiEvent.GoToPay(variantId = it, zoneId = zoneId, zoneLabel = currState.variant?.zone?.label))
                }
            }
        }
    }

    fun onTypeChanged(type: VariantType) {
        currState = getStateFor(currState.capacity, type)
        _uiState.value = currState
    }

    fun onZoneChangeClicked() {
        // A zone change is offered only when the selected variant carries a zone.
        val zone = currState.variant?.zone ?: return

        viewModelScope.launch {
            _uiEvents.send(
                UiEvent.GoToZoneChange(
                    zoneId = zone.id.orEmpty(),
                    zoneLabel = zone.label,
                    packetId = packetIds.first(),
                    megaPacketId = packetIds.last(),
                    adId = adId,
                ),
            )
        }
    }

    fun onZoneChanged(chosenZoneId: String) {
        // Storing the zone in saved state makes the reload and later events use it.
        savedStateHandle[ARG_ZONE_ID] = chosenZoneId
        loadVariants()
    }

    private fun getDefaultType(
        defaultCapacity: Int,
        variants: Map<Int, Quadruple<Variant?, Variant?, Variant?, Variant?>>,
        onVariantFound: (variantType: VariantType, variant: Variant?, suggestedVariant: SuggestedVariant?) -> Unit,
    ) {
        // Tries types in declaration order and stops at the first one that has a variant at
        // defaultCapacity or a suggestion at another capacity. If no type has any variant at all,
        // the callback never runs and the state stays Loading.
        VariantType.values().forEach {
            val variant = variants.getValue(defaultCapacity).ofType(it)
            val suggestion = if (variant == null) getSuggestionFor(defaultCapacity, it) else null

            if (variant != null || suggestion != null) {
                onVariantFound(it, variant, suggestion)
                return
            }
        }
    }

    /**
     * Copies the last Success, so metadata and visibility flags carry over. Example: if this type
     * exists only at capacities 10 and 20, asking for 5 gives a null variant and a suggestion with
     * ctaCapacity 10, since the distances are 5 and 15.
     */
    private fun getStateFor(capacity: Int, type: VariantType): UiState.Success {
        val variant = variants.getValue(capacity).ofType(type)
        val suggestedVariant = if (variant == null) getSuggestionFor(capacity, type) else null

        return currState.copy(
            capacity = capacity,
            type = type,
            variant = variant,
            suggestedVariant = suggestedVariant,
        )
    }

    private fun getSuggestionFor(capacity: Int, type: VariantType): SuggestedVariant? {
        // Picks the variant of this type whose capacity is nearest to the capacity argument; ties
        // go to the earlier one in list order.
        return variants.entries
            .mapNotNull { it.value.ofType(type) }
            .minByOrNull { abs(capacity - it.capacity) }
            ?.capacity
            ?.let {
                // availableCapacities uses each variant's own capacity field rather than the map
                // key, in map order.
                SuggestedVariant(
                    capacity = capacity,
                    ctaCapacity = it,
                    availableCapacities = variants.entries
                        .mapNotNull { it.value.ofType(type) }
                        .map { it.capacity },
                )
            }
    }

    private fun loadVariants() {
        // Set before the fetch so the screen shows progress; on a reload, currState keeps the
        // previous Success until the new one replaces it.
        _uiState.value = UiState.Loading

        viewModelScope.launch {
            getVariants(packetIds = packetIds, adId = adId, zoneId = zoneId)
                .onSuccess {
                    variants = it.items.minus(1) // capacity 1 is left out
                    // Takes the first remaining key, so the default depends on the map's iteration
                    // order; an empty map shows an error state instead.
                    val defaultCapacity = variants.keys.firstOrNull() ?: run {
                        _uiState.value = UiState.Error(NoSuchElementException("No variants"))
                        return@onSuccess
                    }

                    // Each isType*Shown flag is true when any capacity has that type, while
                    // showZone follows only the default variant.
                    getDefaultType(defaultCapacity = defaultCapacity, variants = variants) { variantType, variant, suggestedVariant ->
                        currState = UiState.Success(
                            capacities = variants.keys.toList(),
                            capacity = defaultCapacity,
                            type = variantType,
                            variant = variant,
                            suggestedVariant = suggestedVariant,
                            adMetadata = it.adMetadata,
                            isTypeBusinessShown = variants.any { it.value.business != null },
                            isTypePremiumShown = variants.any { it.value.premium != null },
                            isTypeMegaShown = variants.any { it.value.mega != null },
                            showZone = variant?.zone != null,
                        )

                        _uiState.value = currState
                    }
                }
                .onFailure {
                    // Failure replaces the state with Error; currState and variants keep the
                    // values from any earlier successful load.
                    _uiState.value = UiState.Error(it)
                }
        }
    }
}
