package com.norravia.delivery.sellerconfirmation.pub

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.actions.Actions
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.delivery.flagcontrol.FlagControl
import com.norravia.delivery.flagcontrol.FlagControlData
import com.norravia.delivery.flagcontrol.PSFeature
import com.norravia.ui.R
import com.norravia.ui.view.OlxErrorActivity

/**
 * @param LEGACY_INPUT - type of input used by legacy Seller Confirmation
 * @param LEGACY_CONTRACT - type of [ActivityResultContract] used by legacy Seller Confirmation
 */
interface SellerConfirmationLauncher<LEGACY_INPUT, LEGACY_CONTRACT : ActivityResultContract<LEGACY_INPUT, Boolean>> {

    /**
     * reference to the [ActivityResultLauncher] object associated with current [ComponentActivity],
     * launches an activity for a result using [SellerConfirmationContract].
     * For the proper usage please check [SellerConfirmationContract] description
     */
    val unifiedSellerConfirmation: ActivityResultLauncher<SellerConfirmationInput>

    /**
     * reference to the [ActivityResultLauncher] object associated with current [ComponentActivity],
     * launches an activity for a result using [LEGACY_CONTRACT].
     * Used for orders that don't exist in the unified flow
     */
    val legacySellerConfirmation: ActivityResultLauncher<LEGACY_INPUT>

    /** a flag control that decides whether the Unified Seller Confirmation flow is enabled */
    val flagControl: FlagControl

    val experimentHelper: ExperimentHelper

    /** an api to check if the order belongs to unified or legacy flow */
    val sellerConfirmationLauncherApi: SellerConfirmationLauncherApi

    /** map [LEGACY_CONTRACT] input into unified seller confirmation input */
    fun mapLegacyInputIntoUnified(legacyInput: LEGACY_INPUT): SellerConfirmationInput

    /** provides [SellerConfirmationContract] */
    fun getUnifiedContract() = SellerConfirmationContract

    /** provides the implementation of [LEGACY_CONTRACT] */
    val legacyContract: LEGACY_CONTRACT

    /**
     * Decides which flow opens: legacy when the order is not known to the unified flow, otherwise
     * the unified flow gated by the Confirmation flag control.
     */
    suspend fun Context.launchSellerConfirmation(input: LEGACY_INPUT) {
        val unifiedInput = mapLegacyInputIntoUnified(input)

        // Checked before the flag control, so orders outside the unified flow open the legacy
        // screen even when the flag call would fail.
        val doesOrderExistInUnifiedFlow = doesOrderExistsInUnifiedFlow(unifiedInput.flowId)
        if (doesOrderExistInUnifiedFlow.not()) run {
            legacySellerConfirmation.launch(input)
            return
        }

        // A failed flag fetch never falls back to legacy; the user sees the error screen instead.
        val flagControlData = fetchFlagControlData()
        if (flagControlData.isSuccess) {
            handleFlagControl(flagControlData.getOrThrow(), input)
        } else {
            showErrorScreen()
        }
    }

    /**
     * Any failure counts as "not in unified flow", whether a non-2xx response or a network error,
     * so a failed request sends the order to legacy.
     */
    private suspend fun doesOrderExistsInUnifiedFlow(orderId: String) =
        runCatching { sellerConfirmationLauncherApi.doesOrderExistInUnifiedFlow(orderId) }.isSuccess

    private suspend fun fetchFlagControlData(): Result<FlagControlData> =
        runCatching { flagControl.getFeatureFlagControl(PSFeature.Confirmation) }

    private fun Context.handleFlagControl(
        flagControlData: FlagControlData,
        input: LEGACY_INPUT
    ) {
        // Order matters: a disabled flag shows the error screen even when an upgrade is also
        // required.
        when {
            flagControlData.isEnabled.not() -> {
                showErrorScreen()
            }
            flagControlData.upgradeRequired -> {
                showAppUpdateScreen()
            }
            else -> {
                // The input is mapped again here rather than reusing the earlier result, so the
                // mapping should be repeatable.
                unifiedSellerConfirmation.launch(mapLegacyInputIntoUnified(input))
            }
        }
    }

    /**
     * Opens the app update screen with the delivery-specific message.
     */
    private fun Context.showAppUpdateScreen() {
        val intent = Actions.appUpdateOpen(
            this,
            true,
            R.string.dlv_app_update_message
        )
        startActivity(intent)
    }

    private fun Context.showErrorScreen() {
        OlxErrorActivity.start(
            this,
            Error()
        )
    }
}
