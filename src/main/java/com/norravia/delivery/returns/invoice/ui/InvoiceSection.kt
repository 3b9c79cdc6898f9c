/*
 * Renders the invoice part of a return form in Compose, choosing the layout from the invoice type
 * held in the UI state. A private invoice gets a title row with a switch, and the address form
 * appears only while the switch is on. A business invoice always shows a title, a description and
 * the address form. All text-field callbacks go unchanged to InvoiceForm, together with this
 * section's measured vertical offset, so the form can report field positions through
 * setInvoiceFieldPosition. Three previews render the private, collapsed private and business
 * variants from sample data.
 */
package com.norravia.delivery.returns.invoice.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.invoice.data.model.InvoiceFormField
import com.norravia.delivery.returns.invoice.data.model.OptionalAddress
import com.norravia.delivery.returns.model.Address
import com.norravia.delivery.returns.model.State
import com.norravia.design.components.OlxSwitch
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Test tag put on the invoice switch so UI tests can find it.
 */
const val INVOICE_SWITCH = "INVOICE_SWITCH"

@Composable
fun InvoiceSection(
    state: InvoiceUiState,
    onSwitchChange: (Boolean) -> Unit,
    onStreetChange: (String) -> Unit,
    onHouseNumberChange: (String) -> Unit,
    onApartmentNumberChange: (String) -> Unit,
    onPostalCodeChange: (String) -> Unit,
    onCityChange: (String) -> Unit,
    setInvoiceFieldPosition: (Pair<InvoiceFormField, Float>) -> Unit
) {
    // Kept in a local val so each when branch can smart-cast it to Private or Business and read
    // fields such as optionalAddress.
    val invoice = state.invoice
    // Vertical offset of this section in its parent, passed on to the form for field positions
    val parentPosition = remember { mutableStateOf(0f) }

    // Background comes before padding, so the 16dp inset is filled with the colour as well. The
    // position callback runs after each layout pass and writes state, which triggers
    // recomposition. Until the first layout finishes, the form receives 0f.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(tokens.text.textGlobalInverse)
            .padding(16.dp)
            .onGloballyPositioned { parentPosition.value = it.positionInParent().y },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the invoice is null the branch draws nothing, but the padded, coloured column is
        // still laid out, so an empty 32dp-tall block remains.
        when (invoice) {
            is ReturnSpec.Invoice.Private -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.sd_returns_invoice_form_title),
                        color = tokens.text.textBrandPrimary,
                        style = h4.bold()
                    )
                    // The switch only shows invoiceWanted and forwards toggles to onSwitchChange.
                    // It moves only after the caller updates the state passed back in.
                    OlxSwitch(
                        checked = invoice.optionalAddress.invoiceWanted,
                        onCheckChange = onSwitchChange,
                        modifier = Modifier.testTag(INVOICE_SWITCH)
                    )
                }

                // The gap is 24dp above the form and 16dp above the description text.
                Spacer(Modifier.height(if (invoice.optionalAddress.invoiceWanted) 24.dp else 16.dp))

                // The form is composed only while an invoice is wanted. Turning the switch off
                // removes its fields from composition and shows the description instead.
                if (invoice.optionalAddress.invoiceWanted) {
                    InvoiceForm(
                        state,
                        onStreetChange,
                        onHouseNumberChange,
                        onApartmentNumberChange,
                        onPostalCodeChange,
                        onCityChange,
                        setInvoiceFieldPosition,
                        parentPosition.value
                    )
                } else {
                    // The description is capped at two lines, and longer text ends in an ellipsis.
                    Text(
                        text = stringResource(R.string.sd_returns_invoice_form_description),
                        color = tokens.text.textGlobalSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = p3
                    )
                }
            }

            is ReturnSpec.Invoice.Business -> {
                // The business branch has no switch, because its form is always shown.
                Text(
                    text = stringResource(R.string.sd_returns_invoice_business_title),
                    color = tokens.text.textBrandPrimary,
                    style = h4.bold()
                )
                Text(
                    text = stringResource(R.string.sd_returns_invoice_business_description),
                    color = tokens.text.textGlobalSecondary,
                    modifier = Modifier.padding(top = 8.dp),
                    style = p4
                )
                Spacer(Modifier.height(24.dp))
                // Gets the same arguments as the private branch, so both variants report field
                // positions the same way.
                InvoiceForm(
                    state,
                    onStreetChange,
                    onHouseNumberChange,
                    onApartmentNumberChange,
                    onPostalCodeChange,
                    onCityChange,
                    setInvoiceFieldPosition,
                    parentPosition.value
                )
            }

            null -> Unit
        }
    }
}

@Preview
@Composable
fun PreviewPrivateInvoice() {
    // A single no-op lambda serves all five text callbacks, since they share the type (String) ->
    // Unit.
    val formFieldCallback: (String) -> Unit = {}

    OlxTheme {
        InvoiceSection(
            state = InvoiceUiState(privateInvoice),
            onSwitchChange = {},
            onStreetChange = formFieldCallback,
            onHouseNumberChange = formFieldCallback,
            onApartmentNumberChange = formFieldCallback,
            onPostalCodeChange = formFieldCallback,
            onCityChange = formFieldCallback,
            setInvoiceFieldPosition = {}
        )
    }
}

@Preview
@Composable
fun PreviewCollapsedReturnCostInvoice() {
    val formFieldCallback: (String) -> Unit = {}

    OlxTheme {
        // Copies the sample with invoiceWanted set to false, which makes this preview show the
        // switch off and the description in place of the form.
        InvoiceSection(
            state = InvoiceUiState(privateInvoice.copy(optionalAddress = privateInvoice.optionalAddress.copy(invoiceWanted = false))),
            onSwitchChange = {},
            onStreetChange = formFieldCallback,
            onHouseNumberChange = formFieldCallback,
            onApartmentNumberChange = formFieldCallback,
            onPostalCodeChange = formFieldCallback,
            onCityChange = formFieldCallback,
            setInvoiceFieldPosition = {}
        )
    }
}

@Preview
@Composable
fun PreviewBusinessInvoice() {
    val formFieldCallback: (String) -> Unit = {}

    OlxTheme {
        InvoiceSection(
            state = InvoiceUiState(businessInvoice),
            onSwitchChange = {},
            onStreetChange = formFieldCallback,
            onHouseNumberChange = formFieldCallback,
            onApartmentNumberChange = formFieldCallback,
            onPostalCodeChange = formFieldCallback,
            onCityChange = formFieldCallback,
            setInvoiceFieldPosition = {}
        )
    }
}

/**
 * Sample address shared by both preview invoices.
 */
private val address = Address(
    postalCode = "post",
    city = "city",
    street = "street",
    houseNumber = "1",
    apartmentNumber = "2",
    source = "source"
)

/**
 * Private sample with invoiceWanted set to true, so PreviewPrivateInvoice renders the expanded
 * form.
 */
private val privateInvoice = ReturnSpec.Invoice.Private(
    state = State.REQUIRED,
    submarket = "00000000-0000-0000-0000-000000000000",
    submarketCode = "returns",
    countryCode = "PL",
    optionalAddress = OptionalAddress(
        invoiceWanted = true,
        address = address
    ),
    firstName = "Jan",
    lastName = "Kowalski"
)

/**
 * Business sample, which takes the address directly rather than through an OptionalAddress
 * wrapper.
 */
private val businessInvoice = ReturnSpec.Invoice.Business(
    state = State.REQUIRED,
    submarket = "00000000-0000-0000-0000-000000000000",
    submarketCode = "returns",
    countryCode = "PL",
    address = address,
    companyName = "company name",
    taxIdentificationNumber = "vat number"
)
