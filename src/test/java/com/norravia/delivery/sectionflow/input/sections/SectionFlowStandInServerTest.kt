/*
 * Builds GraphSummaryActivity under Robolectric, takes a section view model from its
 * ViewModelProvider, and drives it only by applying section inputs through updateState. Each test
 * then checks the view model's state or validation status and what StandInServer now holds.
 * StandInServer is shared two ways: the proxy hands app requests to it, and get reads from it
 * directly, so an assertion sees what a view model wrote. waitUntil pumps work that arrives on the
 * main looper, and the proxy is closed after each test.
 */
package com.norravia.delivery.sectionflow.input.sections

import androidx.lifecycle.ViewModelProvider
import com.norravia.delivery.checkout.inputpage.section.invoice.CheckoutInvoiceViewModel
import com.norravia.delivery.checkout.inputpage.section.pickuppoint.InputPickupPointSectionViewModel
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.sectionflow.ServicePointInfo
import com.norravia.delivery.sectionflow.api.base.CountryCode
import com.norravia.delivery.sectionflow.api.models.response.CenterOn
import com.norravia.delivery.sectionflow.api.models.response.ServicePointMode
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointInput
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.delivery.sectionflow.Flow
import com.norravia.delivery.sectionflow.GraphSummaryActivity
import com.norravia.delivery.sectionflow.InvoiceInfo
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.api.models.response.InvoiceMeta
import com.norravia.delivery.sectionflow.input.sections.invoice.InvoiceSectionInput
import com.norravia.delivery.sectionflow.input.sections.postingMethod.PostingMethodInput
import com.norravia.delivery.sectionflow.input.sections.postingMethod.PostingMethodLabel
import com.norravia.delivery.sectionflow.input.sections.postingMethod.PostingMethodViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The section flow's input sections in the program's graph (view models from Hilt, the fulfillment and invoicing APIs
 * over SectionFlowModule) against the stand-in server: a chosen posting method is sent to the data file's fulfillment,
 * kept and answered back, its step completed; a pick-up point that delivers nothing is refused, one that delivers
 * is kept; the invoice section's toggle reads the transaction's invoice state,
 * sends the "on" type and loads the types to choose from, and a changed type and the toggle turned off are kept.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SectionFlowStandInServerTest {

    /**
     * Answers both the proxy and get, so what a view model sends is what the assertions read back.
     */
    private val standIn = StandInServer()
    /**
     * Given standIn::answer as its handler; its requests and events lists are printed in the
     * failure messages below.
     */
    private val server = LocalHttpsProxy(null, standIn::answer)

    @After
    fun stopServer() = server.close()

    /**
     * A fresh activity on every call, so each test gets its own view model store and its own view
     * models.
     */
    private fun activity() = Robolectric.buildActivity(GraphSummaryActivity::class.java).setup().get()

    /**
     * Polls condition for up to 60 seconds, running queued main-looper work and sleeping 20 ms
     * between polls so background calls can finish; on timeout check throws with the proxy's
     * requests and events.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "not reached; requests: ${server.requests} ${server.events}" }
            // Without this, results posted to the main looper would not reach the view model's
            // state while the test thread waits.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Reads what StandInServer now answers for a GET by calling answer directly, not over the
     * proxy, and keeps only the pair's second element, the body.
     */
    private fun get(path: String) = standIn.answer("GET", path, "").second

    @Test
    fun `a chosen posting method is kept by the fulfillment and completes its step`() {
        val viewModel = ViewModelProvider(activity())[PostingMethodViewModel::class.java]
        val methods = listOf(PostingMethodLabel.PrintedLabel, PostingMethodLabel.LabellessInpost)
        // Starts with both methods offered and none selected, for fulfillment f-sf-1, which the
        // paths below use.
        PostingMethodInput.Init("f-sf-1", State.REQUIRED, methods, selected = null).updateState(listOf(viewModel))
        // Selecting a method is what sends it to the fulfillment; the state changes later, so the
        // next line waits for it.
        PostingMethodInput.LabelSelected(PostingMethodLabel.LabellessInpost).updateState(listOf(viewModel))
        waitUntil { viewModel.state.value.data?.selected == PostingMethodLabel.LabellessInpost }

        // validate is suspending, so runBlocking waits for it; the callback is left empty because
        // only validationStatus is checked.
        runBlocking { viewModel.validate {} }
        assertEquals("${server.requests} ${server.events}", ValidationResult.Valid, viewModel.validationStatus)
        // LabellessInpost is stored under the value EXTERNAL_APP, the exact body the fulfillment
        // now returns.
        assertEquals("""{"data":{"postingMethod":"EXTERNAL_APP"}}""", get("/fulfillment/v1/fulfillment/f-sf-1/posting-method"))
        // The fulfillment's next list must now mark the posting-method step completed.
        assertTrue(get("/fulfillment/v1/fulfillment/f-sf-1/next").contains("""{"type":"posting-method","state":"completed""""))
    }

    /**
     * The two points built here differ only in id and city; every optional field is null and the
     * coordinates are zero.
     */
    private fun point(id: String, city: String) = ServicePoint(
        id = id, deliveryOperatorId = "RUCH", address = ServicePoint.Address(county = "", city = city, street = "", postalCode = ""),
        brand = null, canDeliverTo = null, canPostFrom = null, codPossible = null, coordinates = ServicePoint.Coordinates(latitude = 0.0, longitude = 0.0),
        description = "", open24by7 = null, openingHours = null,
    )

    @Test
    fun `a pick-up point that delivers nothing is refused, one that delivers is kept`() {
        val viewModel = ViewModelProvider(activity())[InputPickupPointSectionViewModel::class.java]
        // The same string fills all five texts, since none of them is checked.
        val info = ServicePointInfo(R.string.dlv_confirmation_invoice_title, R.string.dlv_confirmation_invoice_title,
            R.string.dlv_confirmation_invoice_title, R.string.dlv_confirmation_invoice_title, R.string.dlv_confirmation_invoice_title)
        // Fulfillment f-sf-1 again, required, centred on the given coordinates, in TEXT mode.
        ServicePointInput.Init(State.REQUIRED, null, CenterOn(52.23, 21.01), CountryCode.PL, ServicePointMode.TEXT, "f-sf-1", info)
            .updateState(listOf(viewModel))

        // Point sp-3 in Kraków is refused: validation lists the service_point key.
        ServicePointInput.Point(point("sp-3", "Kraków")).updateState(listOf(viewModel))
        runBlocking { viewModel.validate {} }
        assertEquals(ValidationResult.ValidationError(listOf("service_point")), viewModel.validationStatus)

        // Choosing sp-1 replaces the refused point; validating again makes it Valid, and the
        // fulfillment's pick-up point becomes sp-1.
        ServicePointInput.Point(point("sp-1", "Warszawa")).updateState(listOf(viewModel))
        runBlocking { viewModel.validate {} }
        assertEquals(ValidationResult.Valid, viewModel.validationStatus)
        assertEquals("""{"data":{"servicePointId":"sp-1"}}""", get("/fulfillment/v1/fulfillment/f-sf-1/pick-up-point"))
    }

    @Test
    fun `the invoice toggle sends the on type and loads the types, a changed type and the toggle off are kept`() {
        val viewModel = ViewModelProvider(activity())[CheckoutInvoiceViewModel::class.java]
        // Starts from invoiceType NONE on transaction o-sf-1; the metadata says the toggle on
        // means PRIVATE and off means NONE.
        InvoiceSectionInput.Init(
            state = State.REQUIRED, transactionId = "o-sf-1", invoiceType = "NONE", metadata = InvoiceMeta(toggleOn = "PRIVATE", toggleOff = "NONE"),
            spec = null, sectionInfo = InvoiceInfo(R.string.dlv_confirmation_invoice_title), toggleIsVisible = true, flow = Flow.Checkout,
        ).updateState(listOf(viewModel))

        // Turning the toggle on sends the on type, PRIVATE, and starts loading the types offered.
        InvoiceSectionInput.Required(true).updateState(listOf(viewModel))
        // Waits for both a non-empty type list and the loading flag cleared, so the list checked
        // next is final.
        waitUntil { viewModel.state.value.invoiceType.values.isNotEmpty() && !viewModel.state.value.loading }
        assertEquals(listOf("PRIVATE", "BUSINESS"), viewModel.state.value.invoiceType.values)
        assertEquals("PRIVATE", viewModel.state.value.invoiceType.selected)
        assertTrue(get("/invoicing/v1/invoice/transaction/o-sf-1/service-fee-invoice").contains(""""invoiceType":"PRIVATE""""))

        InvoiceSectionInput.ChangeType("BUSINESS").updateState(listOf(viewModel))
        waitUntil { viewModel.state.value.invoiceType.selected == "BUSINESS" }
        assertTrue(get("/invoicing/v1/invoice/transaction/o-sf-1/service-fee-invoice").contains(""""invoiceType":"BUSINESS""""))
        // Changing the type leaves the invoice step of the v2 next list still required.
        assertTrue(get("/invoicing/v2/invoice/transaction/o-sf-1/next").contains(""""state":"required""""))

        InvoiceSectionInput.Required(false).updateState(listOf(viewModel))
        // Turning the toggle off must clear invoiceRequired in the view model and mark the invoice
        // step completed on the server.
        waitUntil { !viewModel.state.value.invoiceRequired && get("/invoicing/v2/invoice/transaction/o-sf-1/next").contains(""""state":"completed"""") }
        // Off sends NONE, the metadata's toggleOff value.
        assertTrue(get("/invoicing/v1/invoice/transaction/o-sf-1/service-fee-invoice").contains(""""invoiceType":"NONE""""))
    }
}
