/*
 * Shows the delivery opt-in widget in two layers: an entry point tied to the ViewModel, and a
 * stateless overload that takes the state and optional callbacks. The entry point collects the
 * ViewModel's UI state and shows ForceUpdate when an upgrade is required. Otherwise it passes the
 * ViewModel's handlers to the stateless overload. That overload gives OptInView the eligibility
 * and editing flags, plus content chosen by the state's subtype, and places the KYC slot at the
 * end of that content.
 */
package com.norravia.delivery.optin.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norravia.delivery.SafeDealLegalDocProvider
import com.norravia.delivery.optin.DeliveryOptInViewModel
import com.norravia.delivery.optin.models.BandOption
import com.norravia.delivery.optin.models.OptInUiState

@Composable
internal fun DeliveryOptInWidget(viewModel: DeliveryOptInViewModel) {
  // Collection follows the lifecycle, and each new state read through state.value recomposes this
  // function.
  val state = viewModel.uiState.collectAsStateWithLifecycle()

  // Only an explicit true shows ForceUpdate; false or null both show the widget.
  if (state.value.upgradeRequired == true) {
    ForceUpdate()
  } else {
    // Named arguments select the stateless overload. The KYC slot collects the provider without
    // lifecycle awareness, draws nothing while the provider is null, and validates based on the
    // same state's shouldValidate.
    DeliveryOptInWidget(
      uiState = state.value,
      featureFlagForBoxIsOn = viewModel.featureFlagForBoxIsOn,
      safeDealLegalDocProvider = viewModel.payAndShipTermsAndConditions,
      onExpand = viewModel::onBannerExpand,
      onEnableToggle = viewModel::toggleEnabled,
      onSelectionToggle = viewModel::toggleOperator,
      onDoorToDoorSelectionChange = viewModel::onDoorToDoorSelectionChange,
      onWeightInputChange = viewModel::onWeightInputChange,
      onSizeExpand = viewModel::trackSizeSelected,
      onVolumetricInfoOpen = viewModel::onVolumetricInfoOpen,
      kyc = {
        val optInKycProvider = viewModel.optInKycProvider.collectAsState().value
        optInKycProvider?.OptInKycComposable(shouldValidate = state.value.shouldValidate)
      },
      onClickTermsAndConditions = viewModel::onTermsAndConditionsOpen,
      onClickPricesList = viewModel::onPricesOpen,
    )
  }
}

/**
 * Every parameter except uiState has a default, so this overload can be called with the state
 * alone. Band callbacks that are left null are ignored, not invoked.
 */
@Composable
public fun DeliveryOptInWidget(
  uiState: OptInUiState,
  featureFlagForBoxIsOn: Boolean = false,
  safeDealLegalDocProvider: SafeDealLegalDocProvider? = null,
  onExpand: ((Boolean) -> Unit)? = null,
  onEnableToggle: (() -> Unit)? = null,
  onSelectionToggle: ((String, BandOption) -> Unit)? = null,
  onDoorToDoorSelectionChange: ((BandOption) -> Unit)? = null,
  onWeightInputChange: ((String) -> Unit)? = null,
  onSizeExpand: ((String) -> Unit)? = null,
  onVolumetricInfoOpen: (() -> Unit)? = null,
  kyc: (@Composable () -> Unit)? = null,
  onClickTermsAndConditions: (() -> Unit)? = null,
  onClickPricesList: (() -> Unit)? = null,
) {
  // The widget counts as eligible only when both featureOn and eligible are true; a null in either
  // makes it ineligible.
  OptInView(
    eligible = uiState.featureOn == true && uiState.eligible == true,
    isBandBased = uiState is OptInUiState.BandState,
    enabled = uiState.enabled,
    canOptOut = uiState.canOptOut,
    canEdit = uiState.canEdit,
    featureFlagForBoxIsOn = featureFlagForBoxIsOn,
    onEnableToggle = onEnableToggle,
    onExpand = onExpand,
    safeDealLegalDocProvider = safeDealLegalDocProvider,
    onClickTermsAndConditions = onClickTermsAndConditions,
    onClickPricesList = onClickPricesList,
    content = {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // State subtypes other than weight and band add no content here.
        when (uiState) {
          is OptInUiState.WeightState -> {
            DeliveryWeight(
              weight = uiState.weightLabel,
              weightHasError = uiState.weightHasError,
              minMaxWeight = uiState.minMaxWeight,
              onWeightChanged = onWeightInputChange
            )

            ShipmentProvidersIcons(
              modifier = Modifier.padding(top = 24.dp),
              providersIcons = uiState.providersIcons,
            )
          }

          is OptInUiState.BandState -> with(uiState) {
            // Inside with(uiState), the unqualified canEdit and shouldValidate resolve to the
            // state's properties. The wrapper lambdas turn nullable callbacks into non-null ones
            // that do nothing when no callback was given.
            BandsWidget(
              canEdit = canEdit,
              bands = uiState.pointToPointBands,
              selectedOptions = uiState.selectedBandOptions,
              selectedBandSize = uiState.selectedBandSize,
              doorToDoorOptions = uiState.doorToDoorOptions,
              selectedDoorToDoorOption = uiState.selectedDoorToDoorOption,
              shouldValidate = shouldValidate,
              onSelectionToggle = { sizeType, band ->
                onSelectionToggle?.invoke(sizeType, band)
              },
              onDoorToDoorSelectionChange = { band ->
                onDoorToDoorSelectionChange?.invoke(band)
              },
              onVolumetricInfoOpen = onVolumetricInfoOpen,
              onExpand = { size ->
                onSizeExpand?.invoke(size)
              }
            )
          }

          else -> {}
        }

        // The KYC slot comes after the state-specific content, so it is drawn for every subtype,
        // including the empty else case.
        kyc?.invoke()
      }
    }
  )
}
