/*
 * Builds the seller-confirmation summary screen from one shared screen view model and nine section
 * view models. Navigation, success, login, exit and error callbacks are bundled into a single
 * EventHandler, with links opened in a browser custom tab. The list of section view models goes to
 * the screen view model at setup and to SummarySectionScreen for rendering and for applying input
 * updates.
 */
package com.norravia.delivery.sellerconfirmation.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.delivery.sectionflow.EventHandler
import com.norravia.delivery.sectionflow.SectionScreenInputs
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.data.SectionData
import com.norravia.delivery.sectionflow.summary.SummaryScreenViewModel
import com.norravia.delivery.sectionflow.summary.SummarySectionInput
import com.norravia.delivery.sectionflow.summary.SummarySectionScreen
import com.norravia.delivery.sectionflow.summary.sections.deliveryMethod.DeliveryMethodSectionViewModel
import com.norravia.delivery.sectionflow.summary.sections.invoice.InvoiceSummaryViewModel
import com.norravia.delivery.sectionflow.summary.sections.personalDetails.PersonalDetailsSummaryViewModel
import com.norravia.delivery.sellerconfirmation.summary.paymentMethod.PaymentMethodSectionViewModel
import com.norravia.delivery.sellerconfirmation.summary.pickup.PickupPointSectionViewModel
import com.norravia.delivery.sellerconfirmation.summary.prefillDecision.PrefillDecisionViewModel
import com.norravia.delivery.sellerconfirmation.summary.price.PriceViewModel
import com.norravia.delivery.sellerconfirmation.summary.sellerDetails.SellerDetailsViewModel
import com.norravia.delivery.sellerconfirmation.summary.termsAndConditions.TermsAndConditionsViewModel
import kotlin.reflect.KClass

/**
 * Section view models default to Hilt instances scoped to the nearest ViewModelStoreOwner, so
 * callers can pass their own. showErrorMessage receives an Int and is passed on unchanged.
 */
@Composable
fun SellerConfirmationSummaryPage(
    screenViewModel: SummaryScreenViewModel,
    navBackAndScrollToItem: (KClass<out SectionData>) -> Unit,
    dropCurrentStateAndNavBack: () -> Unit,
    proceedToSuccessScreen: (String) -> Unit,
    launchLoginScreen: () -> Unit,
    exit: () -> Unit,
    deliveryMethodSectionViewModel: DeliveryMethodSectionViewModel = hiltViewModel(),
    paymentMethodSectionViewModel: PaymentMethodSectionViewModel = hiltViewModel(),
    pickupPointSectionViewModel: PickupPointSectionViewModel = hiltViewModel(),
    personalDetailsViewModel: PersonalDetailsSummaryViewModel = hiltViewModel(),
    prefillDecisionViewModel: PrefillDecisionViewModel = hiltViewModel(),
    sellerDetailsViewModel: SellerDetailsViewModel = hiltViewModel(),
    invoiceSummaryViewModel: InvoiceSummaryViewModel = hiltViewModel(),
    termsAndConditionsViewModel: TermsAndConditionsViewModel = hiltViewModel(),
    priceViewModel: PriceViewModel = hiltViewModel(),
    showErrorMessage: (Int) -> Unit,
) {
    val context = LocalContext.current
    // Keyless remember builds the handler on first composition only, so it keeps the context and
    // callbacks captured at that time.
    val handler = remember {
        EventHandler(
            SummaryEventHandler(
                navBackAndScrollToItem,
                dropCurrentStateAndNavBack
            ),
            proceedToSuccessScreen,
            { url -> CustomTabsHelper.openCustomTab(context, url) },
            showErrorMessage,
            launchLoginScreen,
            exit,
            screenViewModel
        )
    }
    // The list is rebuilt on every recomposition. Within the same owner, hiltViewModel returns the
    // same instances, so the list's contents stay the same. This same list is passed to
    // initScreenOnce, updateSummaryState and the screen.
    val sectionVMs = listOf(
        deliveryMethodSectionViewModel,
        pickupPointSectionViewModel,
        paymentMethodSectionViewModel,
        personalDetailsViewModel,
        invoiceSummaryViewModel,
        sellerDetailsViewModel,
        priceViewModel,
        prefillDecisionViewModel,
        termsAndConditionsViewModel
    )
    // Remembering the lambda keeps the same submit callback instance across recompositions. A
    // click only calls screenViewModel.handleSubmitButton.
    val submitClick = remember { { screenViewModel.handleSubmitButton() } }

    // Initialise the screen only once, surviving configuration changes
    remember(screenViewModel) {
        // The call is keyed on screenViewModel, so a new screen view model instance runs it again
        // with the current list. Its result is discarded.
        screenViewModel.initScreenOnce(sectionVMs)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every section input is cast to SummarySectionInput before being forwarded with the full
        // section list. Any other input type throws ClassCastException here.
        SummarySectionScreen(
            screenViewModel = screenViewModel,
            sectionScreenInputs = SectionScreenInputs(
                { updateSummaryState(sectionVMs, it as SummarySectionInput) },
                submitClick
            ),
            submitButtonResId = com.norravia.ui.R.string.dlv_checkout_summary_submit_button,
            sectionViewModels = sectionVMs,
            handler = handler
        )
    }
}
