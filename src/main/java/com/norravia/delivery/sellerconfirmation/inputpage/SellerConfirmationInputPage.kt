/*
 * Builds the seller confirmation input screen. It gathers the section view models into one list,
 * starts the screen view model with that list and passes it to the shared InputSectionScreen.
 * Events raised on the screen go through one EventHandler. That handler turns them into navigation
 * callbacks, error messages or a custom tab for URLs. Submit and section input both go to the
 * screen view model, so it owns the flow between sections.
 */
package com.norravia.delivery.sellerconfirmation.inputpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.delivery.sectionflow.EventHandler
import com.norravia.delivery.sectionflow.SectionScreenInputs
import com.norravia.delivery.sectionflow.input.InputEvents
import com.norravia.delivery.sectionflow.input.InputScreenViewModel
import com.norravia.delivery.sectionflow.input.InputSectionScreen
import com.norravia.delivery.sectionflow.input.sections.delivery.DeliverySectionViewModel
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsViewModel
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.PickupDetailsInputViewModel
import com.norravia.delivery.sectionflow.input.sections.postingMethod.PostingMethodViewModel
import com.norravia.delivery.sellerconfirmation.inputpage.section.dropoffpoint.DropOffPointSectionViewModel
import com.norravia.delivery.sellerconfirmation.inputpage.section.invoice.SellerInvoiceViewModel
import com.norravia.delivery.sellerconfirmation.inputpage.section.payout.PayoutSectionViewModel
import com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails.PayoutDetailsInputViewModel
import com.norravia.delivery.sellerconfirmation.price.SellerConfirmationPriceViewModelImpl

/**
 * Each view model parameter defaults to a Hilt-provided instance, so callers usually pass only the
 * navigation and UI callbacks. proceedToSummary receives a String when the flow moves on to the
 * summary.
 */
@Composable
internal fun SellerConfirmationInputPage(
    screenViewModel: InputScreenViewModel = hiltViewModel(),
    deliveryViewModel: DeliverySectionViewModel = hiltViewModel(),
    personalDetailsViewModel: PersonalDetailsViewModel = hiltViewModel(),
    dropOffPointViewModel: DropOffPointSectionViewModel = hiltViewModel(),
    postingMethodViewModel: PostingMethodViewModel = hiltViewModel(),
    payoutSectionViewModel: PayoutSectionViewModel = hiltViewModel(),
    payoutDetailsViewModel: PayoutDetailsInputViewModel = hiltViewModel(),
    invoiceSectionViewModel: SellerInvoiceViewModel = hiltViewModel(),
    pickupDetailsInputViewModel: PickupDetailsInputViewModel = hiltViewModel(),
    priceViewModel: SellerConfirmationPriceViewModelImpl = hiltViewModel(),
    launchPointPicker: () -> Unit,
    launchCityPicker: () -> Unit,
    launchDateTimePicker: () -> Unit,
    launchLoginScreen: () -> Unit,
    launchUpdateAppScreen: () -> Unit,
    exit: () -> Unit,
    showErrorMessage: (Int) -> Unit,
    snackbarPaddingUpdated: (Dp) -> Unit,
    proceedToSummary: (String) -> Unit
) {
    // Built once per composition through remember, so recomposition does not replace the handler
    // the screen already holds.
    val eventHandler = rememberInputEventHandler(
        screenViewModel,
        launchPointPicker,
        launchCityPicker,
        launchDateTimePicker,
        proceedToSummary,
        showErrorMessage,
        launchLoginScreen,
        launchUpdateAppScreen,
        exit
    )

    // The same list goes to initScreenOnce, to every updateState call and to sectionVMs, so all
    // three see the same view models in the same order. It is rebuilt on each recomposition, but
    // hiltViewModel returns the same instances, so the contents do not change.
    val sectionViewModels = listOf(
        deliveryViewModel,
        dropOffPointViewModel,
        postingMethodViewModel,
        personalDetailsViewModel,
        pickupDetailsInputViewModel,
        payoutSectionViewModel,
        payoutDetailsViewModel,
        invoiceSectionViewModel,
        priceViewModel
    )
    // Remembered with no key, so the lambda stays the same object across recompositions and keeps
    // calling the screenViewModel from the first composition.
    val onSubmit = remember {
        { screenViewModel.handleSubmitButton() }
    }
    // Initializes each screen view model once; the one kept across a configuration change is not
    // initialized again
    remember(screenViewModel) {
        // The value returned here is never used; remember only keeps the call from running again
        // while screenViewModel stays the same.
        screenViewModel.initScreenOnce(sectionViewModels)
    }
    // sectionInput hands each section input the whole view model list through updateState.
    InputSectionScreen(
        inputScreenStateHolderViewModel = screenViewModel,
        inputs = SectionScreenInputs(
            sectionInput = { it.updateState(sectionViewModels) },
            submit = onSubmit
        ),
        sectionVMs = sectionViewModels,
        snackbarPaddingUpdated = snackbarPaddingUpdated,
        inputEventHandler = eventHandler
    )
}

/**
 * remember is called without keys, so the callbacks and context captured in the first composition
 * stay in use. If a caller passes new lambdas later, they are not picked up.
 */
@Composable
private fun rememberInputEventHandler(
    model: InputScreenViewModel,
    launchPointPicker: () -> Unit,
    launchCityPicker: () -> Unit,
    launchDateTimePicker: () -> Unit,
    proceedToSummary: (String) -> Unit,
    showErrorMessage: (Int) -> Unit,
    launchLoginScreen: () -> Unit,
    launchUpdateAppScreen: () -> Unit,
    exit: () -> Unit
): EventHandler<InputEvents> {
    // Read outside remember because LocalContext.current can only be read in composable code;
    // openUrl uses it to open custom tabs.
    val context = LocalContext.current
    return remember {
        // InputEventHandler gets only the three picker launchers. Moving to the next screen, URLs,
        // errors, login, app update and exit are handled by the EventHandler's own parameters.
        EventHandler<InputEvents>(
            handler = InputEventHandler(
                launchPointPicker,
                launchCityPicker,
                launchDateTimePicker
            ),
            nextScreen = proceedToSummary,
            openUrl = { url -> CustomTabsHelper.openCustomTab(context, url) },
            showErrorMessage = showErrorMessage,
            launchLoginScreen = launchLoginScreen,
            launchUpdateAppScreen = launchUpdateAppScreen,
            exit = exit,
            screenStateHolderViewModel = model
        )
    }
}
