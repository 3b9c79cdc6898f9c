/*
 * Models opt-in UI state as a sealed interface with two data-class variants, one for weight input
 * and one for band choices, which share the same flags. Because the interface is sealed, a Kotlin
 * `when` over it can cover both variants without an else branch.
 */
package com.norravia.delivery.optin.models

import kotlin.ranges.IntRange

sealed interface OptInUiState {
    /**
     * Each shared flag is a nullable Boolean with three values: true, false and null. Callers must
     * decide how to treat null.
     */
    val enabled: Boolean?
    val eligible: Boolean?
    val canOptOut: Boolean?
    val canEdit: Boolean?
    val featureOn: Boolean?
    val upgradeRequired: Boolean?

    val shouldValidate: Boolean

    /**
     * Weight and weightHasError may be null, but minMaxWeight, weightLabel and providersIcons
     * always hold a value.
     */
    data class WeightState(
        override val enabled: Boolean?,
        override val eligible: Boolean?,
        override val canOptOut: Boolean?,
        override val canEdit: Boolean?,
        override val featureOn: Boolean?,
        override val upgradeRequired: Boolean?,
        override val shouldValidate: Boolean,
        val weightHasError: Boolean?,
        val weight: Weight?,
        val minMaxWeight: IntRange,
        val weightLabel: String,
        val providersIcons: List<String>
    ) : OptInUiState

    /**
     * SelectedBandSize and selectedDoorToDoorOption may be null. The three lists are never null
     * but may be empty.
     */
    data class BandState(
        override val enabled: Boolean?,
        override val eligible: Boolean?,
        override val canOptOut: Boolean?,
        override val canEdit: Boolean?,
        override val featureOn: Boolean?,
        override val upgradeRequired: Boolean?,
        override val shouldValidate: Boolean,
        val selectedBandOptions: List<BandOption>,
        val selectedBandSize: String?,
        val pointToPointBands: List<Band>,
        val doorToDoorOptions: List<BandOption>,
        val selectedDoorToDoorOption: BandOption?
    ) : OptInUiState
}
