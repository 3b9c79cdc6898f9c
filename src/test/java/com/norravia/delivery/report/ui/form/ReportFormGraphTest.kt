package com.norravia.delivery.report.ui.form

import android.content.Intent
import android.os.Looper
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
    private var adStatus = 200

    private val ad = """{"id":"901","title":"Bike","price":{"cents":125000,"currency":"PLN"},"url":"https://ad.example/901",
        |"buyer":{"id":"b-1"},"seller":{"id":"s-1"}}""".trimMargin()

    private fun answer(method: String, path: String): Pair<Int, String> = when ("$method $path") {
        "GET /safedeal/u/order/d-1/ad" -> adStatus to """{"data":$ad}"""
        else -> 404 to "{}"
    }

    @Before
    fun startServer() {
        server = LocalHttpsProxy(::answer)
    }

    @After
    fun stopServer() = server.close()

    /** The form's view model as the report screen gets it: Hilt's factory, the dispute id from the screen's intent. */
    private fun open(): ReportFormViewModel {
        val host = Robolectric.buildActivity(ReturnsOverviewHostActivity::class.java, Intent().putExtra("disputeId", "d-1")).setup().get()
        return ViewModelProvider(host)[ReportFormViewModel::class.java].also { viewModel ->
            viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        }
    }

    private fun ReportFormViewModel.await(what: String, check: (ReportFormUiState) -> Boolean): ReportFormUiState {
        repeat(200) {
            if (check(uiState.value)) return uiState.value
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("waiting for $what; state ${uiState.value}; requests ${server.requests}; ${server.events}")
    }

    private fun ReportFormViewModel.awaitForm(what: String, check: (ReportFormUiState.Form) -> Boolean) =
        await(what) { it is ReportFormUiState.Form && check(it) } as ReportFormUiState.Form

    @Test
    fun `the order's ad loads into the form, and an empty send marks each missing field and sends nothing`() {
        val viewModel = open()
        val form = viewModel.awaitForm("the order's ad") { it.adPreview != null }
        assertEquals("Bike", form.adPreview?.title)
        assertEquals(Reason.entries - Reason.UNKNOWN, form.reason.reasons)
        assertEquals(listOf(Outcome.RETURN, Outcome.ESCALATE_TO_CS), form.outcome.outcomes)

        viewModel.rejectDelivery()
        val marked = viewModel.awaitForm("the missing fields") { it.formContainsErrors }
        assertTrue(marked.reason.errorMessageResId != null && marked.outcome.errorMessageResId != null)
        assertTrue(marked.text is TextInputUiState.Error && marked.attachments.errorMessageResId != null)
        assertTrue(server.requests.none { it.contains("/reject") })
    }

    @Test
    fun `a failed load of the order's ad shows the blocking error`() {
        adStatus = 500
        open().await("the blocking error") { it is ReportFormUiState.BlockingError }
    }
}
