/*
 * Holds a snapshot of the delivery opt-in screen and converts it into one of two UI state shapes.
 * toUiState chooses the shape from the point-to-point band list alone, copying the shared flags
 * into both and only the matching weight or band fields into each.
 */
package com.norravia.delivery.optin

import com.norravia.delivery.optin.models.Band
import com.norravia.delivery.optin.models.BandOption
import com.norravia.delivery.optin.models.OptInUiState
import com.norravia.delivery.optin.models.Weight

/**
 * Every field has a default, so a state built with no arguments has null flags, empty lists, an
 * empty weight range and an empty label, and it maps to the weight shape.
 */
data class DeliveryOptInViewModelState(
    val enabled: Boolean? = null,
    val eligible: Boolean? = null,
    val canOptOut: Boolean? = null,
    val canEdit: Boolean? = null,
    val featureOn: Boolean? = null,
    val upgradeRequired: Boolean? = null,
    val shouldValidate: Boolean = false,
    val selectedBandOptions: List<BandOption> = emptyList(),
    val selectedBandSize: String? = null,
    val selectedDoorToDoorOption: BandOption? = null,
    val pointToPointBands: List<Band> = emptyList(),
    val doorToDoorOptions: List<BandOption> = emptyList(),
    val weightHasError: Boolean? = null,
    val weight: Weight? = null,
    val minMaxWeight: IntRange = IntRange.EMPTY,
    val weightLabel: String = "",
    val providersIcons: List<String> = emptyList(),
) {
    fun toUiState(): OptInUiState {
        // Even one band selects the band shape, whatever weight data is set; an empty list selects
        // the weight shape.
        return if (pointToPointBands.isEmpty()) {
            // All band and door-to-door fields are dropped from this shape.
            OptInUiState.WeightState(
                enabled = enabled,
                eligible = eligible,
                canOptOut = canOptOut,
                canEdit = canEdit,
                featureOn = featureOn,
                upgradeRequired = upgradeRequired,
                shouldValidate = shouldValidate,
                weightHasError = weightHasError,
                weight = weight,
                minMaxWeight = minMaxWeight,
                weightLabel = weightLabel,
                providersIcons = providersIcons
            )
        } else {
            // weight, minMaxWeight, weightLabel, weightHasError and providersIcons are not carried
            // into this shape.
            OptInUiState.BandState(
                enabled = enabled,
                eligible = eligible,
                canOptOut = canOptOut,
                canEdit = canEdit,
                featureOn = featureOn,
                upgradeRequired = upgradeRequired,
                shouldValidate = shouldValidate,
                selectedBandOptions = selectedBandOptions,
                selectedBandSize = selectedBandSize,
                pointToPointBands = pointToPointBands,
                doorToDoorOptions = doorToDoorOptions,
                selectedDoorToDoorOption = selectedDoorToDoorOption
            )
        }
    }
}
