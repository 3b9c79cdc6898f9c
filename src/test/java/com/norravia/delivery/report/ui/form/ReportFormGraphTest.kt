/*
 * Drives the delivery report form's view model from the program's graph against LocalHttpsProxy.
 * The host activity's intent carries dispute id d-1, so the view model's calls go to /order/d-1/.
 * The server's answer function records each request body under its method and path, and serves the
 * ad, the attachment upload and the reject call. ReportTestPhotos is registered under the
 * authority test.photos so an upload can read a named JPEG from a content URI. The tests poll the
 * state with await, which advances the main looper's clock between checks. They cover a full send,
 * the error marks of an empty send, and a failed ad load.
 */
package com.norravia.delivery.report.ui.form

import android.content.Intent
import android.os.Looper
import com.norravia.delivery.report.ui.components.AttachmentItemUiState
import java.io.File
import android.provider.OpenableColumns
import android.os.ParcelFileDescriptor
import android.net.Uri
import android.database.MatrixCursor
import android.content.res.AssetFileDescriptor
import android.content.ContentValues
import android.content.ContentProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.domain.model.Reason
import com.norravia.delivery.report.ui.form.state.ReportFormUiState
import com.norravia.delivery.report.ui.state.TextInputUiState
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.delivery.returns.ui.overview.ReturnsOverviewHostActivity
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/** Test photos: one picked image, as the system's photo picker hands it over (a content URI with a name and size). */
class ReportTestPhotos : ContentProvider() {
    /**
     * Returning true marks the provider as ready once Robolectric creates it.
     */
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
    /**
     * Every URI opens the same file read-only, from offset 0 over its whole length.
     */
    override fun openAssetFile(uri: Uri, mode: String) =
        AssetFileDescriptor(ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY), 0, photo.length())
    /**
     * Every URI is reported as image/jpeg, whatever its path.
     */
    override fun getType(uri: Uri) = "image/jpeg"
    /**
     * The provider is read-only: insert, delete and update change nothing and report no row.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /**
         * Made on first open and then shared by every test in the JVM. The temp file's own name
         * never reaches the form, which takes its name from query instead.
         */
        val photo: File by lazy { File.createTempFile("frame", ".jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) } }
    }
}

/**
 * The delivery report's form in the program's graph (Hilt's view model, with the dispute id that the report screen's
 * intent carries), against a local server: the order's ad loads with the reasons and solutions to choose from; a send
 * with the form empty marks each missing field and sends nothing; a failed load shows the blocking error.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class ReportFormGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
    private lateinit var server: LocalHttpsProxy
    /**
     * The status of the ad GET. A test must set it before open(), because the ad loads as the view
     * model starts. JUnit makes a new instance per test, so each test starts again at 200.
     */
    private var adStatus = 200
    /**
     * Concurrent because answer runs on the proxy's socket threads while the test thread reads. A
     * repeated method and path keeps only the last body.
     */
    private val bodies = java.util.concurrent.ConcurrentHashMap<String, String>()

    /**
     * Title "Bike" and buyer id b-1 are what the form's preview and the sent report's args must
     * show.
     */
    private val ad = """{"id":"901","title":"Bike","price":{"cents":125000,"currency":"PLN"},"url":"https://ad.example/901",
        |"buyer":{"id":"b-1"},"seller":{"id":"s-1"}}""".trimMargin()

    /**
     * The body is stored before matching, so unknown paths are recorded too. Matching is on the
     * exact "METHOD path" string, so any query string on these paths falls to 404.
     */
    private fun answer(method: String, path: String, body: String): Pair<Int, String> {
        bodies["$method $path"] = body
        return when ("$method $path") {
            "GET /safedeal/u/order/d-1/ad" -> adStatus to """{"data":$ad}"""
            "POST /safedeal/u/order/d-1/attachment" -> 200 to """{"data":{"attributes":{"name":"frame.jpg","token":"t-1"}}}"""
            "POST /safedeal/u/order/d-1/reject" -> 200 to """{"data":{"orderId":"o-1","adDetails":$ad,"disputeId":"d-9",
                |"disputeStatus":"CLAIM_RAISED","text":"Bent frame","attachments":["frame.jpg"],"reason":"DAMAGED_ITEM",
                |"buyerPreferredOutcome":"RETURN","adId":"901","claimedAt":"2026-12-01T10:00:00Z","presentation":{"controls":{
                |"rejectReturnEnabled":false,"acceptReturnEnabled":false,"contactTraderEnabled":true,"replyToOLXEnabled":true,
                |"giveUpPayoutEnabled":false,"cancelNegotiationsEnabled":true},"config":{"timeToNegotiateHours":48}}}}""".trimMargin()
            else -> 404 to "{}"
        }
    }


    @Before
    fun startServer() {
        // A null host list lets every host tunnel to this server.
        server = LocalHttpsProxy(null, ::answer)
        // Registered before any test opens the form, so PHOTO's authority resolves when the upload
        // reads it.
        Robolectric.buildContentProvider(ReportTestPhotos::class.java).create("test.photos")
    }

    @After
    fun stopServer() = server.close()

    /** The form's view model as the report screen gets it: Hilt's factory, the dispute id from the screen's intent. */
    private fun open(): ReportFormViewModel {
        // setup() takes the host activity through create, start and resume, as the report screen
        // would.
        val host = Robolectric.buildActivity(ReturnsOverviewHostActivity::class.java, Intent().putExtra("disputeId", "d-1")).setup().get()
        // The empty collector runs in the view model's own scope and gives uiState a subscriber,
        // as a screen would, while the test reads its value.
        return ViewModelProvider(host)[ReportFormViewModel::class.java].also { viewModel ->
            viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        }
    }

    /**
     * Returns the first state that passes check, trying up to 200 rounds before failing with the
     * state, the requests and the proxy's events.
     */
    private fun ReportFormViewModel.await(what: String, check: (ReportFormUiState) -> Boolean): ReportFormUiState {
        repeat(200) {
            if (check(uiState.value)) return uiState.value
            // Advancing the looper's clock 100 ms per round runs delayed main-thread tasks such as
            // the description's validation delay, 20 s of clock in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A real pause lets the proxy's threads answer, since idling the looper does not wait
            // for them.
            Thread.sleep(20)
        }
        throw AssertionError("waiting for $what; state ${uiState.value}; requests ${server.requests}; ${server.events}")
    }

    /**
     * The cast cannot fail: await only returns a state for which the predicate held, and the
     * predicate requires Form.
     */
    private fun ReportFormViewModel.awaitForm(what: String, check: (ReportFormUiState.Form) -> Boolean) =
        await(what) { it is ReportFormUiState.Form && check(it) } as ReportFormUiState.Form

    @Test
    fun `a reason, a solution, a description and an uploaded photo send the report and hand on its success`() {
        val viewModel = open()
        val form = viewModel.awaitForm("the order's ad") { it.adPreview != null }
        assertEquals("Bike", form.adPreview?.title)
        // Subtracting one element from the entries keeps declaration order, so the form must list
        // every reason but UNKNOWN, in enum order.
        assertEquals(Reason.entries - Reason.UNKNOWN, form.reason.reasons)

        // The reason is chosen by its name string, the same value the report body must carry.
        viewModel.chooseReason("DAMAGED_ITEM")
        viewModel.chooseOutcome(Outcome.RETURN)
        viewModel.setReportText("The frame arrived bent")
        // The upload reads the file through ReportTestPhotos and posts it to the attachment path.
        // That answer's name and token build the Success item.
        viewModel.uploadAttachments(listOf(PHOTO))
        // Both conditions are waited on together, because the text turns Valid only after its
        // delay and the upload finishes on the network's own time.
        viewModel.awaitForm("the valid description and the uploaded photo") {
            it.text is TextInputUiState.Valid && it.attachments.items == listOf(AttachmentItemUiState.Success("frame.jpg", "t-1"))
        }

        viewModel.rejectDelivery()
        // The args come from the reject answer: disputeId d-9, adId 901, buyerId b-1 from
        // adDetails' buyer, and 48 from config's timeToNegotiateHours.
        val sent = viewModel.await("the sent report") { it is ReportFormUiState.DeliveryRejected } as ReportFormUiState.DeliveryRejected
        assertEquals("d-9", sent.args.disputeId)
        assertEquals("901", sent.args.adId)
        assertEquals("b-1", sent.args.buyerId)
        assertEquals("RETURN", sent.args.preferredOutcome)
        assertEquals(48, sent.args.sellerAcceptanceTimeFrameHours)
        // The body is checked by substrings, so key order and extra fields do not matter.
        // shareClaimWithSeller must be true although the test never sets it.
        val report = requireNotNull(bodies["POST /safedeal/u/order/d-1/reject"])
        listOf("\"content\":\"The frame arrived bent\"", "\"reason\":\"DAMAGED_ITEM\"", "\"preferredOutcome\":\"RETURN\"",
            "\"token\":\"t-1\"", "\"shareClaimWithSeller\":true").forEach { assertTrue(report, it in report) }
    }

    @Test
    fun `the order's ad loads into the form, and an empty send marks each missing field and sends nothing`() {
        val viewModel = open()
        val form = viewModel.awaitForm("the order's ad") { it.adPreview != null }
        assertEquals("Bike", form.adPreview?.title)
        assertEquals(Reason.entries - Reason.UNKNOWN, form.reason.reasons)
        // Only two outcomes are offered, RETURN first.
        assertEquals(listOf(Outcome.RETURN, Outcome.ESCALATE_TO_CS), form.outcome.outcomes)

        viewModel.rejectDelivery()
        // Pressing send with nothing filled in should only flag the form, so the wait is for
        // formContainsErrors and not for a new state type.
        val marked = viewModel.awaitForm("the missing fields") { it.formContainsErrors }
        assertTrue(marked.reason.errorMessageResId != null && marked.outcome.errorMessageResId != null)
        // All four fields are marked: reason, outcome, description and attachments.
        assertTrue(marked.text is TextInputUiState.Error && marked.attachments.errorMessageResId != null)
        // requests holds "METHOD path" for each request handled, so this proves no reject call
        // left the app.
        assertTrue(server.requests.none { it.contains("/reject") })
    }

    @Test
    fun `a failed load of the order's ad shows the blocking error`() {
        adStatus = 500
        // With the ad GET failing, the whole form gives way to BlockingError rather than showing a
        // Form.
        open().await("the blocking error") { it is ReportFormUiState.BlockingError }
    }

    private companion object {
        /**
         * Its authority matches the provider's registration, and its last segment is the display
         * name frame.jpg, the same name the upload answer returns.
         */
        const val PHOTO = "content://test.photos/frame.jpg"
    }
}
