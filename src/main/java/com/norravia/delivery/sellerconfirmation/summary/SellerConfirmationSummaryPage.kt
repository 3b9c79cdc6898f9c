/*
 * Builds the seller confirmation summary screen by gathering the section view models, wiring
 * navigation and event callbacks into one event handler and handing both to the shared summary
 * screen. Each section view model defaults to a Hilt-provided instance, and any passed as null is
 * dropped from the section list. The screen view model is initialized with that list once and then
 * drives submission, while the same list is re-sent on each section input.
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
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionScreenInputs
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.summary.SummaryScreenViewModel
import com.norravia.delivery.sectionflow.summary.SummarySectionScreen
import com.norravia.delivery.sectionflow.summary.sections.deliveryMethod.DeliveryMethodSectionViewModel
import com.norravia.delivery.sectionflow.summary.sections.invoice.InvoiceSummaryViewModel
import com.norravia.delivery.sectionflow.summary.sections.moneyTransfer.MoneyTransferSectionViewModel
import com.norravia.delivery.sectionflow.summary.sections.personalDetails.PersonalDetailsSummaryViewModel
import com.norravia.delivery.sectionflow.summary.sections.pickupdetails.PickupDetailsSummaryViewModel
import com.norravia.delivery.sectionflow.summary.sections.postingMethod.PostingMethodSummaryViewModel
import com.norravia.delivery.sectionflow.summary.sections.sellerDetails.SellerDetailsViewModel
import com.norravia.delivery.sectionflow.summary.sections.servicePoint.ServicePointSummaryViewModel
import com.norravia.delivery.sectionflow.termsAndConditions.TermsAndConditionsViewModel
import com.norravia.delivery.sellerconfirmation.price.SellerConfirmationPriceViewModelImpl
import com.norravia.delivery.sellerconfirmation.summary.multipleOrder.MultipleOrderViewModel
import com.norravia.delivery.sellerconfirmation.summary.payoutDetails.PayoutDetailsSummaryViewModel
import com.norravia.delivery.sellerconfirmation.summary.prefillDecision.PrefillDecisionViewModel
import com.norravia.delivery.sellerconfirmation.summary.termsAndConditionsConsent.SellerConfirmationTermsAndConditionsConsentViewModel
import com.norravia.ui.R
import kotlin.reflect.KClass

/**
 * The caller supplies the navigation callbacks, and the section view models can be overridden or
 * set to null to leave a section out.
 */
@Composable
internal fun SellerConfirmationSummaryPage(
    screenViewModel: SummaryScreenViewModel,
    navBackAndScrollToItem: (KClass<out SectionData>) -> Unit,
    dropCurrentStateAndNavBack: () -> Unit,
    proceedToSuccessScreen: (String) -> Unit,
    launchLoginScreen: () -> Unit,
    exit: () -> Unit,
    deliveryMethodSectionViewModel: DeliveryMethodSectionViewModel? = hiltViewModel(),
    payoutMethodSummaryViewModel: MoneyTransferSectionViewModel? = hiltViewModel(),
    postingMethodSummaryViewModel: PostingMethodSummaryViewModel? = hiltViewModel(),
    payoutDetailsSummaryViewModel: PayoutDetailsSummaryViewModel? = hiltViewModel(),
    dropoffPointViewModel: ServicePointSummaryViewModel? = hiltViewModel(),
    personalDetailsViewModel: PersonalDetailsSummaryViewModel? = hiltViewModel(),
    pickupDetailsSummaryViewModel: PickupDetailsSummaryViewModel? = hiltViewModel(),
    prefillDecisionViewModel: PrefillDecisionViewModel? = hiltViewModel(),
    sellerDetailsViewModel: SellerDetailsViewModel? = hiltViewModel(),
    invoiceSummaryViewModel: InvoiceSummaryViewModel? = hiltViewModel(),
    termsAndConditionsViewModel: TermsAndConditionsViewModel? = hiltViewModel(),
    termsAndConditionsConsentViewModel: SellerConfirmationTermsAndConditionsConsentViewModel? = hiltViewModel(),
    priceViewModel: SellerConfirmationPriceViewModelImpl? = hiltViewModel(),
    multipleOrderViewModel: MultipleOrderViewModel? = hiltViewModel(),
    showErrorMessage: (Int) -> Unit
) {
    // The context is read here during composition because the URL-opening lambda runs later,
    // outside composition, where composition locals cannot be read.
    val context = LocalContext.current

    // Because remember has no keys, the handler is built on the first composition only, so it
    // keeps the callbacks, context and screen view model from that pass.
    val eventHandler = remember {
        // Routes summary events to the navigation callbacks. Any URL from the flow opens in a
        // Custom Tab.
        EventHandler(
            handler = SummaryEventHandler(
                navBackAndScrollToItem = navBackAndScrollToItem,
                dropCurrentStateAndNavBack = dropCurrentStateAndNavBack
            ),
            nextScreen = proceedToSuccessScreen,
            openUrl = { link ->
                CustomTabsHelper.openCustomTab(context, link)
            },
            showErrorMessage = showErrorMessage,
            launchLoginScreen = launchLoginScreen,
            exit = exit,
            screenStateHolderViewModel = screenViewModel
        )
    }

    // Remembering the lambda gives the same instance on every recomposition, so the summary screen
    // does not receive a new submit input each time.
    val submitForm = remember {
        {
            screenViewModel.handleSubmitButton()
        }
    }

    // The list is rebuilt on each recomposition, but hiltViewModel returns the same instances for
    // the same owner, so its contents stay stable. The order here is the order in which sections
    // reach the screen view model and the summary screen. For example, passing null for the
    // invoice view model yields thirteen entries with that one skipped.
    val sections = listOfNotNull<SectionViewModel<*, *>>(
        deliveryMethodSectionViewModel,
        dropoffPointViewModel,
        postingMethodSummaryViewModel,
        personalDetailsViewModel,
        pickupDetailsSummaryViewModel,
        payoutMethodSummaryViewModel,
        payoutDetailsSummaryViewModel,
        invoiceSummaryViewModel,
        sellerDetailsViewModel,
        priceViewModel,
        multipleOrderViewModel,
        prefillDecisionViewModel,
        termsAndConditionsConsentViewModel,
        termsAndConditionsViewModel
    )

    // Initializes each screen view model once; the one kept across a configuration change is not
    // initialized again
    remember(screenViewModel) {
        // Keyed on screenViewModel, this block runs on the first composition and again only if a
        // different screen view model instance is passed.
        screenViewModel.initScreenOnce(sections)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each section input passes the current section list to updateState, so every update sees
        // all sections. The button title comes from the shared UI string resources.
        SummarySectionScreen(
            summaryScreenStateHolderViewModel = screenViewModel,
            inputs = SectionScreenInputs(
                sectionInput = { it.updateState(sections) },
                submit = submitForm
            ),
            buttonTitle = R.string.dlv_confirmation_input_screen_title,
            sectionVMs = sections,
            summaryEventHandler = eventHandler
        )
    }
}
