/*
 * Builds GraphSummaryActivity, takes PersonalDetailsViewModel from its provider and feeds it
 * inputs, while an inline proxy handler answers the flow's submit path. The handler counts
 * submissions, so the first validate is rejected and every later one is accepted. The test checks
 * the per-field statuses, the section's overall status, and that exactly two requests were made.
 */
package com.norravia.delivery.sectionflow.input.sections.personaldetails

import androidx.lifecycle.ViewModelProvider
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.delivery.sectionflow.GraphSummaryActivity
import com.norravia.delivery.sectionflow.PersonalDetailsInfo
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.EMAIL
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.POSTAL_CODE
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldValidation
import com.norravia.ui.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The personal details input section in the program's graph (its view model from Hilt, the fulfillment API over
 * SectionFlowModule, answered by a local server): the details are submitted to the flow's fulfillment; a field that
 * the server rejects gets its error (an unsupported postal code its own message) and the others turn valid; an edit
 * resets the status, and accepted details make every field valid.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PersonalDetailsGraphTest {

    /**
     * The method is ignored and only the path decides the answer. The lambda reads submitted only
     * when a request comes in, which is after the field below has been set.
     */
    private val server = LocalHttpsProxy { _, path ->
        when {
            // Any other path gets 404 before the counter is touched, so only submits are counted.
            !path.startsWith("/fulfillment/v1/fulfillment/f-1/personal-details/submit") -> 404 to "{}"
            // Postfix increment compares the old value: the first submit sees 0 and gets the 400
            // with an unsupported postal code, and the counter becomes 1, so every later submit
            // falls through to the 200.
            submitted++ == 0 -> 400 to """{"data":{"errors":{"address":{"postalCode":[{"type":"unsupported"}]}}}}"""
            else -> 200 to """{"data":{"errors":{}}}"""
        }
    }
    private var submitted = 0

    @After
    fun stopServer() = server.close()

    @Test
    fun `a rejected field gets its error, an edit resets the status, accepted details are all valid`() {
        val activity = Robolectric.buildActivity(GraphSummaryActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[PersonalDetailsViewModel::class.java]
        // Both fields are required; fulfillment f-1 matches the handler's path.
        PersonalDetailsInput.Init(
            fields = mapOf(POSTAL_CODE to InputFieldState("99-999", required = true), EMAIL to InputFieldState("a@b.pl", required = true)),
            cityPicker = false, fulfillmentId = "f-1", state = State.REQUIRED,
            sectionInfo = PersonalDetailsInfo(R.string.dlv_checkout_recipient_details_title, R.string.dlv_checkout_recipient_details_title),
        ).updateState(listOf(viewModel))

        runBlocking { viewModel.validate {} }
        // The email field, not named in the errors, becomes Valid.
        assertEquals(
            mapOf(POSTAL_CODE to InputFieldValidation.Error.Unsupported(R.string.dlv_checkout_postal_code_unsupported), EMAIL to InputFieldValidation.Valid),
            viewModel.state.value.fields.mapValues { it.value.validationStatus },
        )
        // The section's status names the rejected field by the key postal_code.
        assertEquals(ValidationResult.ValidationError(listOf("postal_code")), viewModel.validationStatus)

        PersonalDetailsInput.Input(POSTAL_CODE, "00-001").updateState(listOf(viewModel))
        // An edit alone resets the status to NotValidated, without a request.
        assertEquals(ValidationResult.NotValidated, viewModel.validationStatus)
        runBlocking { viewModel.validate {} }
        assertEquals(ValidationResult.Valid, viewModel.validationStatus)
        // Expects the fields kept in the order Init gave them, with the edited postal code.
        assertEquals(listOf("00-001", "a@b.pl"), viewModel.state.value.fields.values.map { it.value })
        assertEquals(setOf(InputFieldValidation.Valid), viewModel.state.value.fields.values.map { it.validationStatus }.toSet())
        // One request per validate: the edit sent nothing.
        assertEquals(2, server.requests.size)
    }
}
