/*
 * Builds the checkout input screen by collecting the screen view model and seven section view
 * models, then passing them to InputSectionScreen together with an event handler. The handler
 * connects input events to navigation callbacks, URL opening and error display. Before the screen
 * draws anything, the screen view model is given the section list once. The submit lambda and the
 * event handler are both remembered without keys, so they keep the values captured on first
 * composition.
 */
package com.norravia.delivery.checkout.inputpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.delivery.checkout.inputpage.section.donation.DonationSectionViewModel
import com.norravia.delivery.checkout.inputpage.section.invoice.CheckoutInvoiceViewModel
import com.norravia.delivery.checkout.inputpage.section.payment.PaymentSectionViewModel
import com.norravia.delivery.checkout.inputpage.section.pickuppoint.InputPickupPointSectionViewModel
import com.norravia.delivery.sectionflow.EventHandler
import com.norravia.delivery.sectionflow.SectionScreenInputs
import com.norravia.delivery.sectionflow.input.InputEvents
import com.norravia.delivery.sectionflow.input.InputScreenViewModel
import com.norravia.delivery.sectionflow.input.InputSectionScreen
import com.norravia.delivery.sectionflow.input.sections.delivery.DeliverySectionViewModel
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsViewModel
import com.norravia.delivery.sectionflow.input.sections.safedeal.SafeDealViewModel

/**
 * Every view model defaults to a Hilt-provided instance, and callers supply only the navigation
 * and UI callbacks.
 */
@Composable
internal fun CheckoutInputPage(
    screenViewModel: InputScreenViewModel = hiltViewModel(),
    deliveryViewModel: DeliverySectionViewModel = hiltViewModel(),
    personalDetailsViewModel: PersonalDetailsViewModel = hiltViewModel(),
    pickupPointViewModel: InputPickupPointSectionViewModel = hiltViewModel(),
    paymentSectionViewModel: PaymentSectionViewModel = hiltViewModel(),
    invoiceSectionViewModel: CheckoutInvoiceViewModel = hiltViewModel(),
    donationSectionViewModel: DonationSectionViewModel = hiltViewModel(),
    safeDealViewModel: SafeDealViewModel = hiltViewModel(),
    launchPointPicker: () -> Unit,
    launchCityPicker: () -> Unit,
    launchLoginScreen: () -> Unit,
    launchUpdateAppScreen: () -> Unit,
    exit: () -> Unit,
    showErrorMessage: (Int) -> Unit,
    snackbarPaddingUpdated: (Dp) -> Unit,
    proceedToSummary: (String) -> Unit,
) {

    // Input events that the screen view model emits are routed through this handler to the picker,
    // login, update, exit and summary callbacks.
    val eventHandler = rememberInputEventHandler(
        screenViewModel = screenViewModel,
        launchPointPicker = launchPointPicker,
        launchCityPicker = launchCityPicker,
        proceedToSummary = proceedToSummary,
        showErrorMessage = showErrorMessage,
        launchLoginScreen = launchLoginScreen,
        launchUpdateAppScreen = launchUpdateAppScreen,
        exit = exit
    )
    // This same list goes to initScreenOnce, to every section state update and to the screen, so
    // all three see the sections in this order. It is rebuilt on each recomposition, but
    // initScreenOnce only receives the list from the first run.
    val sectionViewModel = listOf(
        deliveryViewModel,
        pickupPointViewModel,
        personalDetailsViewModel,
        paymentSectionViewModel,
        donationSectionViewModel,
        safeDealViewModel,
        invoiceSectionViewModel,
    )
    // Because this is remembered, InputSectionScreen gets the same submit lambda on every
    // recomposition.
    val submitClick = remember { { screenViewModel.handleSubmitButton() } }

    // Initializes each screen view model once; the one kept across a configuration change is not
    // initialized again
    remember(screenViewModel) {
        screenViewModel.initScreenOnce(sectionViewModel)
    }

    // For each section input, updateState is called with the full section list, which lets one
    // input reach every section view model.
    InputSectionScreen(
        inputScreenStateHolderViewModel = screenViewModel,
        inputs = SectionScreenInputs(
            sectionInput = { it.updateState(sectionViewModel) },
            submit = submitClick
        ),
        sectionVMs = sectionViewModel,
        snackbarPaddingUpdated = snackbarPaddingUpdated,
        inputEventHandler = eventHandler,
    )

}

@Composable
private fun rememberInputEventHandler(
    screenViewModel: InputScreenViewModel,
    launchPointPicker: () -> Unit,
    launchCityPicker: () -> Unit,
    proceedToSummary: (String) -> Unit,
    showErrorMessage: (Int) -> Unit,
    launchLoginScreen: () -> Unit,
    launchUpdateAppScreen: () -> Unit,
    exit: () -> Unit
): EventHandler<InputEvents> {
    // LocalContext can only be read during composition, so the context is read here and then
    // captured by the openUrl lambda below.
    val context = LocalContext.current
    // This is remembered without keys, so the handler keeps the callbacks and context from first
    // composition, and later parameter changes are not picked up.
    val eventHandler = remember {
        val inputEventHandler = InputEventHandler(launchPointPicker, launchCityPicker)
        EventHandler(
            handler = inputEventHandler,
            nextScreen = proceedToSummary,
            openUrl = { url -> CustomTabsHelper.openCustomTab(context, url) },
            showErrorMessage = showErrorMessage,
            launchLoginScreen = launchLoginScreen,
            launchUpdateAppScreen = launchUpdateAppScreen,
            exit = exit,
            screenStateHolderViewModel = screenViewModel
        )
    }
    return eventHandler

}
