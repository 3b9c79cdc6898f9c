/*
 * Runs the report and invoice repositories against a JDK HttpServer on a free local port, each
 * built through the same module provider the app uses. The server records every request's URI and
 * body and replies with whatever the answer field holds, so a test sets answer before each call
 * and then reads requests.last(). The claims test drives the paging source with refresh loads and
 * checks its keys, how claims become reports or returns, and that a 500 becomes an error result;
 * the invoice test checks how a 422 with field errors, a 500 and a 200 reach the result.
 */
package com.norravia.delivery.returns.data.repository

import androidx.paging.PagingSource
import com.norravia.delivery.returns.data.model.Address
import com.norravia.delivery.returns.data.model.DataValidationError
import com.norravia.delivery.returns.data.model.InvoiceFormField
import com.norravia.delivery.returns.data.model.OptionalAddress
import com.norravia.delivery.returns.data.returnJson
import com.norravia.delivery.returns.di.InvoiceModule
import com.norravia.delivery.returns.di.ReportModule
import com.norravia.delivery.returns.domain.exception.ChunkValidationError
import com.norravia.delivery.returns.domain.exception.DataValidationException
import com.norravia.delivery.returns.domain.model.ClaimOverview
import com.norravia.delivery.returns.domain.model.ReportPresentationStatus
import com.norravia.delivery.returns.domain.model.ReturnPresentationStatus
import com.norravia.delivery.returns.domain.model.ReturnStatus
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The claims list (ReportModule's repository: paged, each claim a report or, with a return entry, a return) and the
 * invoice address submits (InvoiceModule's repository: the server's field errors become a validation failure), against a
 * local server.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimsAndInvoicesRepositoryTest {

    private lateinit var server: HttpServer
    /**
     * A copy-on-write list because the handler adds to it on the server's thread while the test
     * reads it on its own.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    /** What the server answers next: status and body. */
    private var answer: Pair<Int, String> = 200 to "{}"

    private lateinit var reports: ReportRepositoryImpl
    private lateinit var invoices: InvoiceRepositoryImpl

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is read back from server.address; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // One context on "/" catches every path, so every request is logged and answered alike.
        server.createContext("/") { exchange ->
            requests += exchange.requestURI.toString() to exchange.requestBody.readBytes().decodeToString()
            val (status, body) = answer
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length must be sent before the body; for the empty 200 body a length of 0 makes
            // the server use chunked encoding, and closing the stream ends it with no bytes.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Retrofit needs a base URL that ends in a slash to resolve the APIs' relative paths.
        val url = "http://localhost:${server.address.port}/"
        // Only the report API gets the returnJson converter; the invoice API is built without one.
        val converter = returnJson.asConverterFactory("application/json".toMediaType())
        reports = ReportRepositoryImpl(ReportModule.provideReportApi(OkHttpClient(), url, converter))
        invoices = InvoiceRepositoryImpl(InvoiceModule.provideInvoiceApi(OkHttpClient(), url))
    }

    @After
    fun stopServer() = server.stop(0)

    private val adDetails = """{"id":"901","title":"Bike","price":{"cents":125000,"currency":"PLN"},"url":"https://ad.example/901",
        |"buyer":{"id":"b-1"},"seller":{"id":"s-1"}}""".trimMargin()

    /**
     * An empty returnEntries argument gives an empty array, which yields a report; passing
     * returnEntry yields a return.
     */
    private fun claim(returnEntries: String) = """{"orderId":"o-1","adDetails":$adDetails,"disputeId":"d-1",
        |"disputeStatus":"RETURN_REQUESTED","text":"Broken frame","attachments":["frame.jpg"],"reason":"DAMAGED_ITEM",
        |"adId":"901","claimedAt":null,"returnEntries":[$returnEntries],
        |"presentation":{"statusKey":"BUYER_RETURN_REQUESTED","controls":{"viewClaimEnabled":true}}}""".trimMargin()

    private val returnEntry = """{"id":"r-1","status":"DELIVERY_POSTED","adInfo":{"id":901,"title":"Bike",
        |"price":{"amount":125000,"currency":"PLN"},"url":"https://ad.example/901"},"sellerInfo":{"id":"s-1","name":"Seller"},
        |"buyerInfo":{"id":"b-1","name":"Buyer"},"order":{"id":"o-1"},"presentation":{"statusKey":"BUYER_DELIVERY_POSTED"}}""".trimMargin()

    /**
     * A refresh load with the given key, a load size of 10 and placeholders off; runBlocking is
     * needed because load suspends.
     */
    private fun load(key: Int?) = runBlocking {
        reports.pagingSource().load(PagingSource.LoadParams.Refresh(key, 10, false))
    }

    @Test
    fun `the claims list pages reports and returns and shows a failed page as an error`() {
        answer = 200 to """{"data":{"claims":[${claim("")},${claim(returnEntry)}]}}"""
        val page = load(null) as PagingSource.LoadResult.Page
        // A null key loads page 0, and the load size of 10 becomes the size parameter.
        assertEquals("/safedeal/u/claims?page=0&size=10", requests.last().first)
        assertNull(page.prevKey)
        assertEquals(1, page.nextKey)
        // Destructuring takes the first two items in server order: the claim without return
        // entries, then the one with an entry.
        val (report, aReturn) = page.data
        report as ClaimOverview.Report
        assertEquals("d-1", report.disputeId)
        assertEquals(ReportPresentationStatus.BUYER_RETURN_REQUESTED, report.presentationStatus)
        assertEquals("Broken frame", report.reportMessage)
        assertEquals(listOf("frame.jpg"), report.reportAttachmentFileNames)
        assertTrue(report.isReportWidgetEnabled)
        assertEquals(125000, report.adDetails.price.cents)
        assertEquals("s-1", report.sellerId)
        aReturn as ClaimOverview.Return
        assertEquals("r-1", aReturn.returnId)
        assertEquals(ReturnStatus.DELIVERY_POSTED, aReturn.returnStatus)
        assertEquals(ReturnPresentationStatus.BUYER_DELIVERY_POSTED, aReturn.presentationStatus)

        // An empty page at key 3 still gets prevKey 2 but no nextKey, so paging stops after it.
        answer = 200 to """{"data":{"claims":[]}}"""
        val last = load(3) as PagingSource.LoadResult.Page
        assertEquals(2, last.prevKey)
        assertNull(last.nextKey)

        answer = 500 to "{}"
        // The 500 comes back as an Error result rather than as a thrown exception.
        assertTrue(load(0) is PagingSource.LoadResult.Error)
    }

    @Test
    fun `an invoice address the server refuses comes back with its field errors`() {
        // The last argument is the address source, which must appear in the submitted JSON as
        // "source":"profile".
        val address = Address("00-001", "Warszawa", "Marszałkowska", "1", null, "profile")
        // Field errors under data.errors: postalCode must map to POST_CODE and streetName to
        // STREET_NAME with its maxLength of 40 carried over.
        answer = 422 to """{"data":{"errors":{"postalCode":[{"type":"required"}],"streetName":[{"type":"length","maxLength":40}]}}}"""
        val refused = runBlocking { invoices.submitPrivateAddress("t-1", OptionalAddress(true, address)) }
        val (uri, body) = requests.last()
        assertEquals("/invoicing/v1/invoice/transaction/t-1/private-invoice-address/submit", uri)
        assertTrue(body, body.contains(""""source":"profile""""))
        assertEquals(
            setOf(
                ChunkValidationError.Invoice(
                    mapOf(InvoiceFormField.POST_CODE to DataValidationError.Required, InvoiceFormField.STREET_NAME to DataValidationError.Length(maxLength = 40))
                )
            ),
            (refused.exceptionOrNull() as DataValidationException).chunkErrors,
        )

        // A refusal without field errors stays the HTTP failure; an accepted one succeeds.
        answer = 500 to """{"message":"down"}"""
        // A 500 body without field errors stays a retrofit HttpException instead of a validation
        // failure.
        assertTrue(runBlocking { invoices.submitBusinessAddress("t-1", address) }.exceptionOrNull() is HttpException)
        // An empty 200 body still counts as success.
        answer = 200 to ""
        assertTrue(runBlocking { invoices.submitBusinessAddress("t-1", address) }.isSuccess)
    }
}
