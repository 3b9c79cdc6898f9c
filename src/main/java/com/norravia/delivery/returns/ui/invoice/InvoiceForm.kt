/*
 * Renders the invoice part of a returns form in Compose from an InvoiceUiState. Business invoices
 * show company name and tax id read-only; Private invoices show first and last name read-only, and
 * the country is read-only in both cases. Street, house number, apartment number, postal code and
 * city are editable, and each change goes straight to a caller callback. createTextFieldState
 * picks each editable field's state from the current ChunkValidationError and the set of validated
 * fields, and every editable field reports its vertical offset, keyed by InvoiceFormField, through
 * setInvoiceFieldPosition whenever it is positioned.
 */
package com.norravia.delivery.returns.ui.invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.returns.data.model.Address
import com.norravia.delivery.returns.data.model.InvoiceFormField
import com.norravia.delivery.returns.data.model.OptionalAddress
import com.norravia.delivery.returns.data.model.State
import com.norravia.delivery.returns.domain.exception.ChunkValidationError
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.ui.components.FormField
import com.norravia.delivery.returns.ui.model.TextFieldState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Sample address shared by both preview invoices; every line is filled, so all five editable
 * fields render with text in the previews.
 */
private val address = Address(
    postalCode = "post",
    cityName = "city",
    streetName = "street",
    streetNumber = "1",
    apartmentNumber = "2",
    originalData = "source",
)

/**
 * Private sample whose address is nested inside OptionalAddress, which InvoiceForm unwraps when it
 * picks the address.
 */
private val privateInvoice = ReturnSpec.Invoice.Private(
    state = State.REQUIRED,
    transactionId = "00000000-0000-0000-0000-000000000000",
    source = "returns",
    country = "PL",
    optionalAddress = OptionalAddress(
        invoiceWanted = true,
        address = address,
    ),
    firstName = "Jane",
    lastName = "Doe"
)

/**
 * Business sample that carries its address directly rather than through OptionalAddress.
 */
private val businessInvoice = ReturnSpec.Invoice.Business(
    state = State.REQUIRED,
    transactionId = "00000000-0000-0000-0000-000000000000",
    source = "returns",
    country = "PL",
    address = address,
    companyName = "company name",
    vatNumber = "vat number"
)

/**
 * Emits its children with no container of its own, so the caller's layout stacks them; the
 * previews use a Column. The form keeps no local state: a typed value shows only after the caller
 * puts an updated invoice back into state, and the parentPosition passed in is added to each
 * field's y before it is reported.
 */
@Composable
fun InvoiceForm(
    state: InvoiceUiState,
    onStreetChange: (String) -> Unit,
    onHouseNumberChange: (String) -> Unit,
    onApartmentNumberChange: (String) -> Unit,
    onPostalCodeChange: (String) -> Unit,
    onCityChange: (String) -> Unit,
    setInvoiceFieldPosition: (Pair<InvoiceFormField, Float>) -> Unit,
    parentPosition: Float,
) {
    // With no invoice nothing is drawn and no field positions are reported, so the caller gets no
    // position entries for this form.
    val invoice = state.invoice ?: return
    val errors = state.errors
    // ImeAction.Next lets the keyboard's action key move focus to the following field instead of
    // closing the keyboard.
    val commonKeyboardOption = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    // Used for house number, apartment number and postal code; street and city keep the text
    // keyboard.
    val numberKeyboardOption = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Next
    )

    // For Private the address is read from optionalAddress whatever its invoiceWanted flag holds.
    // Address members may be null, so each editable field below falls back to an empty string.
    val address = when (invoice) {
        is ReturnSpec.Invoice.Business -> invoice.address
        is ReturnSpec.Invoice.Private -> invoice.optionalAddress.address
    }

    // show company_name and vat_number for Business or first_name and last_name for Private
    when (invoice) {
        is ReturnSpec.Invoice.Business -> {
            // Disabled state with an empty change handler makes this field display-only; only the
            // Business titles get an asterisk appended.
            FormField(
                title = stringResource(R.string.sd_returns_invoice_company_name) + "*",
                textFieldState = TextFieldState.Disabled(invoice.companyName),
                onTextFieldChange = {},
                keyboardOptions = commonKeyboardOption
            )
            Spacer(modifier = Modifier.height(24.dp))
            FormField(
                title = stringResource(R.string.sd_returns_invoice_tax_id) + "*",
                textFieldState = TextFieldState.Disabled(invoice.vatNumber),
                onTextFieldChange = {},
                keyboardOptions = commonKeyboardOption
            )
        }

        is ReturnSpec.Invoice.Private -> {
            // Same read-only pattern as the Business branch, but these titles get no asterisk.
            FormField(
                title = stringResource(R.string.sd_returns_confirmation_first_name),
                textFieldState = TextFieldState.Disabled(invoice.firstName),
                onTextFieldChange = {},
                keyboardOptions = commonKeyboardOption
            )
            Spacer(modifier = Modifier.height(24.dp))
            FormField(
                title = stringResource(R.string.sd_returns_confirmation_last_name),
                textFieldState = TextFieldState.Disabled(invoice.lastName),
                onTextFieldChange = {},
                keyboardOptions = commonKeyboardOption
            )
        }
    }
    Spacer(modifier = Modifier.height(24.dp))
    // Street, postal code and city are direct children of the caller's layout, so their own
    // coordinates are passed and parentPosition should be that layout's offset.
    FormField(
        modifier = Modifier.onGloballyPositioned { coordinate ->
            onGloballyPositionedTextField(
                setInvoiceFieldPosition,
                parentPosition,
                InvoiceFormField.STREET_NAME,
                coordinate
            )
        },
        textFieldModifier = Modifier.testTag("INVOICE_FORM_ADDRESS_STREET_INPUT"),
        title = stringResource(R.string.sd_returns_confirmation_street),
        textFieldState = createTextFieldState(
            value = address.streetName ?: "",
            validatedFields = state.validatedFields,
            error = errors,
            field = InvoiceFormField.STREET_NAME
        ),
        onTextFieldChange = onStreetChange,
        keyboardOptions = commonKeyboardOption
    )
    Spacer(modifier = Modifier.height(24.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both number fields carry weight .5f, so they share the Row width equally after the 8 dp
        // spacer. If the parent coordinates were null, the fallback would give the field's y
        // inside the Row, which is 0 for top-aligned children, so only parentPosition would be
        // reported.
        FormField(
            modifier = Modifier
                .weight(.5f)
                .onGloballyPositioned { coordinate ->
                    onGloballyPositionedTextField(
                        setInvoiceFieldPosition,
                        parentPosition,
                        InvoiceFormField.BUILDING_NUMBER,
                        coordinate.parentLayoutCoordinates ?: coordinate
                    )
                },
            textFieldModifier = Modifier.testTag("INVOICE_FORM_ADDRESS_HOUSE_NUMBER_INPUT"),
            title = stringResource(R.string.sd_returns_house_number),
            textFieldState = createTextFieldState(
                value = address.streetNumber ?: "",
                validatedFields = state.validatedFields,
                error = errors,
                field = InvoiceFormField.BUILDING_NUMBER
            ),
            onTextFieldChange = onHouseNumberChange,
            keyboardOptions = numberKeyboardOption
        )
        Spacer(modifier = Modifier.width(8.dp))
        FormField(
            modifier = Modifier
                .weight(.5f)
                .onGloballyPositioned { coordinate ->
                    onGloballyPositionedTextField(
                        setInvoiceFieldPosition,
                        parentPosition,
                        InvoiceFormField.APARTMENT_NUMBER,
                        coordinate.parentLayoutCoordinates ?: coordinate
                    )
                },
            textFieldModifier = Modifier.testTag("INVOICE_FORM_ADDRESS_APARTMENT_NUMBER_INPUT"),
            title = stringResource(R.string.sd_returns_confirmation_apartment_number),
            textFieldState = createTextFieldState(
                value = address.apartmentNumber ?: "",
                validatedFields = state.validatedFields,
                error = errors,
                field = InvoiceFormField.APARTMENT_NUMBER
            ),
            onTextFieldChange = onApartmentNumberChange,
            keyboardOptions = numberKeyboardOption
        )
    }

    Spacer(modifier = Modifier.height(24.dp))
    // Postal code uses the number keyboard, unlike city below.
    FormField(
        modifier = Modifier.onGloballyPositioned { coordinate ->
            onGloballyPositionedTextField(
                setInvoiceFieldPosition,
                parentPosition,
                InvoiceFormField.POST_CODE,
                coordinate
            )
        },
        textFieldModifier = Modifier.testTag("INVOICE_FORM_ADDRESS_POSTAL_CODE_INPUT"),
        title = stringResource(R.string.sd_returns_confirmation_postal_code),
        textFieldState = createTextFieldState(
            value = address.postalCode ?: "",
            validatedFields = state.validatedFields,
            error = errors,
            field = InvoiceFormField.POST_CODE
        ),
        onTextFieldChange = onPostalCodeChange,
        keyboardOptions = numberKeyboardOption
    ) {
    }
    Spacer(modifier = Modifier.height(24.dp))
    FormField(
        modifier = Modifier.onGloballyPositioned { coordinate ->
            onGloballyPositionedTextField(
                setInvoiceFieldPosition,
                parentPosition,
                InvoiceFormField.CITY,
                coordinate
            )
        },
        textFieldModifier = Modifier.testTag("INVOICE_FORM_ADDRESS_CITY_INPUT"),
        title = stringResource(R.string.sd_returns_confirmation_city),
        textFieldState = createTextFieldState(
            value = address.cityName ?: "",
            validatedFields = state.validatedFields,
            error = errors,
            field = InvoiceFormField.CITY
        ),
        onTextFieldChange = onCityChange,
        keyboardOptions = commonKeyboardOption
    )
    Spacer(modifier = Modifier.height(24.dp))
    // Country comes from the invoice itself, has no callback and reports no position, so it can
    // never be a target in the position map.
    FormField(
        title = stringResource(R.string.sd_returns_confirmation_country),
        textFieldState = TextFieldState.Disabled(invoice.country),
        onTextFieldChange = {},
        keyboardOptions = commonKeyboardOption
    )
    // Footnote under the fields, indented by 16 dp padding on every side.
    Text(
        text = stringResource(R.string.sd_returns_confirmation_buyer_refund_required_fields),
        modifier = Modifier.padding(16.dp),
        textAlign = TextAlign.Start,
        style = p4
    )
}

/**
 * Reports the field's offset as parentPosition plus the y of the given coordinates, both in
 * pixels. Example: parentPosition 400f and a Row at y 300 give BUILDING_NUMBER to 700f. Each call
 * replaces nothing locally; what the caller does with repeated entries for the same field is up to
 * setInvoiceFieldPosition.
 */
private fun onGloballyPositionedTextField(
    setInvoiceFieldPosition: (Pair<InvoiceFormField, Float>) -> Unit,
    parentPosition: Float,
    field: InvoiceFormField,
    coordinate: LayoutCoordinates
) {
    // positionInParent is relative to the composable's direct layout parent. For the building and
    // apartment fields that parent is the Row, so they pass the Row's coordinates instead; the
    // fields sit at the top of the Row, so the Row's y is theirs.
    setInvoiceFieldPosition(field to (parentPosition + coordinate.positionInParent().y))
}

@Composable
@Preview
fun PreviewBusinessInvoiceForm() {
    // No-op change handler shared by all five editable fields, so typing in the preview leaves the
    // shown values unchanged.
    val formFieldCallback = {_value: String ->}
    OlxTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(tokens.text.textGlobalInverse)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only invoice is set, so errors and validatedFields come from InvoiceUiState's
            // defaults; the positions reported through the empty lambda are dropped.
            InvoiceForm(
                state = InvoiceUiState(
                    invoice = businessInvoice,
                ),
                onStreetChange = formFieldCallback,
                onHouseNumberChange = formFieldCallback,
                onApartmentNumberChange = formFieldCallback,
                onPostalCodeChange = formFieldCallback,
                onCityChange = formFieldCallback,
                setInvoiceFieldPosition = {},
                parentPosition = 0f
            )
        }
    }
}

@Composable
@Preview
fun PreviewPrivateInvoiceForm() {
    val formFieldCallback = {_value: String ->}
    OlxTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(tokens.text.textGlobalInverse)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Same wiring as the Business preview, which exercises the Private branch that shows
            // first and last name.
            InvoiceForm(
                state = InvoiceUiState(
                    invoice = privateInvoice,
                ),
                onStreetChange = formFieldCallback,
                onHouseNumberChange = formFieldCallback,
                onApartmentNumberChange = formFieldCallback,
                onPostalCodeChange = formFieldCallback,
                onCityChange = formFieldCallback,
                setInvoiceFieldPosition = {},
                parentPosition = 0f
            )
        }
    }
}

/**
 * Picks a field's visual state in a fixed order. With no error object the field is Filled even if
 * it is in validatedFields. When an error object exists, a field-specific error wins first, then
 * membership in validatedFields, then Filled. Example: fieldErrors holding only POST_CODE, with
 * validatedFields {CITY, POST_CODE}, gives POST_CODE Error, CITY Validated and STREET_NAME Filled.
 */
private fun createTextFieldState(
    value: String,
    validatedFields: Set<InvoiceFormField>,
    error: ChunkValidationError.Invoice?,
    field: InvoiceFormField
): TextFieldState {
    // Early return means validated styling only appears while some invoice error object is
    // present.
    if (error == null) {
        return TextFieldState.Filled(value)
    }
    return when {
        error.fieldErrors.containsKey(field) -> TextFieldState.Error(
            value,
            error.fieldErrors[field]!!
        )

        // Reached only when this field has no entry in fieldErrors, so a field that is both
        // validated and in error shows the error.
        validatedFields.contains(field) -> TextFieldState.Validated(value)

        else -> TextFieldState.Filled(value)
    }
}
