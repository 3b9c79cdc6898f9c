/*
 * Builds GraphSummaryActivity, takes SellerDetailsViewModel and MoneyTransferSectionViewModel from
 * its provider, and sets the activity's content to the two sections' collected states. One list
 * holding both view models is applied for every input, both the inits the test sends and those the
 * composables raise. The test then finds rows by text, clicks the payment section's edit button by
 * a tag made from its title, and reads that view model's events flow.
 */
package com.norravia.delivery.sectionflow.summary

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.norravia.delivery.sectionflow.GraphSummaryActivity
import com.norravia.delivery.sectionflow.MoneyTransferMethodInfo
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.SellerDetails
import com.norravia.delivery.sectionflow.api.models.response.SellerDetailsAddress
import com.norravia.delivery.sectionflow.api.models.response.SellerType
import com.norravia.delivery.sectionflow.input.sections.moneyTransfer.MoneyTransferSectionData as MoneyTransferInputData
import com.norravia.delivery.sectionflow.summary.sections.moneyTransfer.MoneyTransferSectionInput
import com.norravia.delivery.sectionflow.summary.sections.moneyTransfer.MoneyTransferSectionViewModel
import com.norravia.delivery.sectionflow.summary.sections.sellerDetails.SellerDetailsSummary
import com.norravia.delivery.sectionflow.summary.sections.sellerDetails.SellerDetailsViewModel
import com.norravia.delivery.sectionflow.summary.view.sectionEditButtonTestTag
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The seller details and payment method summaries in the program's graph (their view models from Hilt): the inputs
 * a summary screen hands them show as rows (a missing value leaves its row out), the payment method's edit asks for
 * its input section, and with a single method offered it is read-only.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class SummarySectionsGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `summaries show their inputs, the payment method's edit opens its input section, one method is read-only`() {
        val activity = Robolectric.buildActivity(GraphSummaryActivity::class.java).setup().get()
        val sellerDetails = ViewModelProvider(activity)[SellerDetailsViewModel::class.java]
        val moneyTransfer = ViewModelProvider(activity)[MoneyTransferSectionViewModel::class.java]
        // Star projections let view models with different state and input types share one list.
        val vms = listOf<SectionViewModel<*, *>>(sellerDetails, moneyTransfer)
        // The title text is also the base of the edit button's test tag.
        val title = activity.getString(R.string.dlv_checkout_payment_method_title)
        // The address gives only a city, so no street row is drawn.
        SellerDetailsSummary.Init(
            SellerDetails(name = "Acme", taxId = "PL123", sellerType = SellerType.BUSINESS, address = SellerDetailsAddress(city = "Kraków"))
        ).updateState(vms)
        // Two methods are offered, so the payment method can be edited.
        MoneyTransferSectionInput.Init(PaymentMethod.BANK_TRANSFER, 2, MoneyTransferMethodInfo(R.string.dlv_checkout_payment_method_title)).updateState(vms)
        activity.setContent {
            val seller by sellerDetails.state.collectAsState()
            val payment by moneyTransfer.state.collectAsState()
            OlxTheme {
                Column {
                    // The callback sends inputs a section raises back through updateState to the
                    // same list.
                    seller.Composable({ it.updateState(vms) }, Modifier)
                    payment.Composable({ it.updateState(vms) }, Modifier)
                }
            }
        }

        listOf(R.string.dlv_checkout_business, R.string.dlv_checkout_tin, R.string.dlv_checkout_city, R.string.dlv_checkout_payment_bank_transfer_title)
            .forEach { compose.onNodeWithText(activity.getString(it)).assertExists() }
        listOf("Acme", "PL123", "Kraków").forEach { compose.onNodeWithText(it).assertExists() }
        // The street label is absent because the address has no street.
        compose.onNodeWithText(activity.getString(R.string.dlv_checkout_street)).assertDoesNotExist()

        compose.onNodeWithTag(title.sectionEditButtonTestTag).performClick()
        // Clicking edit emits ShowEditSection for the money transfer input section's data class;
        // the first event is awaited for at most 10 seconds.
        assertEquals(SummaryEvents.ShowEditSection(MoneyTransferInputData::class), runBlocking { withTimeout(10_000) { moneyTransfer.eventsFlow.first() } })

        // Init again with a single method offered; the new state is drawn without an edit button.
        MoneyTransferSectionInput.Init(PaymentMethod.BANK_TRANSFER, 1, MoneyTransferMethodInfo(R.string.dlv_checkout_payment_method_title)).updateState(vms)
        compose.onNodeWithTag(title.sectionEditButtonTestTag).assertDoesNotExist()
    }
}
