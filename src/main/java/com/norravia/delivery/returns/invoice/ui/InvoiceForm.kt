/*
 * Renders the invoice part of a return form as a Compose column of fields: read-only identity
 * fields that depend on whether the invoice is business or private, editable address fields, and a
 * read-only country. Each editable field gets its display state from createTextFieldState, which
 * combines the current value with that field's error and validation status from the
 * InvoiceUiState. Edits go back through the matching callback, and no local state is kept. Every
 * editable field also reports its vertical offset through setInvoiceFieldPosition via
 * onGloballyPositionedTextField, adding parentPosition so the caller can map each InvoiceFormField
 * to a position in its own coordinate space.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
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
import com.norravia.delivery.returns.domain.exception.ChunkValidationError
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.invoice.data.model.InvoiceFormField
import com.norravia.delivery.returns.invoice.data.model.OptionalAddress
import com.norravia.delivery.returns.model.Address
import com.norravia.delivery.returns.model.State
import com.norravia.delivery.returns.ui.FormField
import com.norravia.delivery.returns.ui.model.TextFieldState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Shared by both preview invoices below, so the business and private previews show the same
 * address values.
 */
private val address = Address(
    postalCode = "post",
    cityName = "city",
    streetName = "street",
    streetNumber = "1",
    apartmentNumber = "2",
    source = "source",
)

/**
 * Private invoice for PreviewPrivateInvoiceForm; its address sits inside OptionalAddress, which is
 * where InvoiceForm reads it from for this subtype.
 */
private val privateInvoice = ReturnSpec.Invoice.Private(
    state = State.REQUIRED,
    returnProviderId = "00000000-0000-0000-0000-000000000000",
    returnProvider = "returns",
    country = "PL",
    optionalAddress = OptionalAddress(
        required = true,
        address = address
    ),
    firstName = "Jan",
    lastName = "Kowalski"
)

/**
 * Business invoice for PreviewBusinessInvoiceForm; unlike the private variant, it holds its
 * address directly.
 */
private val businessInvoice = ReturnSpec.Invoice.Business(
    state = State.REQUIRED,
    returnProviderId = "00000000-0000-0000-0000-000000000000",
    returnProvider = "returns",
    country = "PL",
    address = address,
    companyName = "company name",
    vatNumber = "vat number",
)

/**
 * Every value shown comes from state and every edit leaves through a callback, so the caller must
 * pass an updated InvoiceUiState back in for typed text to appear. parentPosition is this form's
 * offset within whatever container the caller measures against, and it is added to each field's
 * own offset before that offset is reported.
 */
@Composable
internal fun InvoiceForm(
    state: InvoiceUiState,
    onStreetChange: (String) -> Unit,
    onHouseNumberChange: (String) -> Unit,
    onApartmentNumberChange: (String) -> Unit,
    onPostalCodeChange: (String) -> Unit,
    onCityChange: (String) -> Unit,
    setInvoiceFieldPosition: (Pair<InvoiceFormField, Float>) -> Unit,
    parentPosition: Float
) {

    // With no invoice the composable emits nothing at all, not even the country field or the
    // required-fields note.
    val invoice = state.invoice ?: return
    // When errors is null, no field is shown as Error or Validated; see createTextFieldState.
    @Suppress("VariableNaming") val errors = state.errors
    // ImeAction.Next makes the keyboard's action key move focus onward. The number variant is used
    // for the house, apartment and postal code fields.
    val textOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
    val numberOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
    // The when is an expression, so it must cover every Invoice subtype, and a new subtype needs a
    // branch here. Both branches yield an Address, so the address fields below do not depend on
    // which subtype is shown.
    val inputAddress = when (invoice) {
        is ReturnSpec.Invoice.Business -> invoice.address
        is ReturnSpec.Invoice.Private -> invoice.optionalAddress.address
    }

    // Identity fields are shown disabled with a no-op onValueChange, so they cannot be edited
    // here. Business labels get a literal "*" suffix, while the private first and last name labels
    // do not.
    if (invoice is ReturnSpec.Invoice.Business) {
        FormField(
            label = stringResource(id = R.string.sd_returns_invoice_company_name) + "*",
            state = TextFieldState.Disabled(value = invoice.companyName),
            keyboardOptions = textOptions,
            onValueChange = { }
        )
        Spacer(modifier = Modifier.height(24.dp))
        FormField(
            label = stringResource(id = R.string.sd_returns_invoice_tax_id) + "*",
            state = TextFieldState.Disabled(value = invoice.vatNumber),
            keyboardOptions = textOptions,
            onValueChange = { }
        )
    } else if (invoice is ReturnSpec.Invoice.Private) {
        FormField(
            label = stringResource(id = R.string.sd_returns_confirmation_first_name),
            state = TextFieldState.Disabled(value = invoice.firstName),
            keyboardOptions = textOptions,
            onValueChange = { }
        )
        Spacer(modifier = Modifier.height(24.dp))
        FormField(
            label = stringResource(id = R.string.sd_returns_confirmation_last_name),
            state = TextFieldState.Disabled(value = invoice.lastName),
            keyboardOptions = textOptions,
            onValueChange = { }
        )
    }
    Spacer(modifier = Modifier.height(24.dp))
    // Street, postal code and city sit directly in the caller's column. Their positionInParent y
    // is therefore relative to the same parent that parentPosition refers to, and parentPosition
    // is passed through unchanged.
    FormField(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            onGloballyPositionedTextField(
                setInvoiceFieldPosition = setInvoiceFieldPosition,
                parentPosition = parentPosition,
                field = InvoiceFormField.STREET_NAME,
                coordinates = coordinates
            )
        },
        testModifier = Modifier.testTag("INVOICE_FORM_ADDRESS_STREET_INPUT"),
        label = stringResource(id = R.string.sd_returns_confirmation_street),
        state = createTextFieldState(
            value = inputAddress.streetName.orEmpty(),
            validatedFields = state.validatedFields,
            errors = errors,
            field = InvoiceFormField.STREET_NAME
        ),
        keyboardOptions = textOptions,
        onValueChange = onStreetChange
    )
    Spacer(modifier = Modifier.height(24.dp))
    // The two number fields share a row with weight 0.5 each, so they split the width left after
    // the 8 dp spacer evenly.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Inside the Row, positionInParent measures against the enclosing layout, so that layout's
        // own y in its parent is added to parentPosition first, with 0 used when those coordinates
        // are absent. With parentPosition 100, the enclosing layout at y 300 and the field at y 0
        // within it, BUILDING_NUMBER is reported as 400.
        FormField(
            modifier = Modifier
                .weight(0.5f)
                .onGloballyPositioned { coordinates ->
                    onGloballyPositionedTextField(
                        setInvoiceFieldPosition = setInvoiceFieldPosition,
                        parentPosition = parentPosition +
                            (coordinates.parentLayoutCoordinates?.positionInParent()?.y ?: 0f),
                        field = InvoiceFormField.BUILDING_NUMBER,
                        coordinates = coordinates
                    )
                },
            testModifier = Modifier.testTag("INVOICE_FORM_ADDRESS_HOUSE_NUMBER_INPUT"),
            label = stringResource(id = R.string.sd_returns_house_number),
            state = createTextFieldState(
                value = inputAddress.streetNumber.orEmpty(),
                validatedFields = state.validatedFields,
                errors = errors,
                field = InvoiceFormField.BUILDING_NUMBER
            ),
            keyboardOptions = numberOptions,
            onValueChange = onHouseNumberChange
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Uses the same offset handling as the house number field, reported under
        // APARTMENT_NUMBER.
        FormField(
            modifier = Modifier
                .weight(0.5f)
                .onGloballyPositioned { coordinates ->
                    onGloballyPositionedTextField(
                        setInvoiceFieldPosition = setInvoiceFieldPosition,
                        parentPosition = parentPosition +
                            (coordinates.parentLayoutCoordinates?.positionInParent()?.y ?: 0f),
                        field = InvoiceFormField.APARTMENT_NUMBER,
                        coordinates = coordinates
                    )
                },
            testModifier = Modifier.testTag("INVOICE_FORM_ADDRESS_APARTMENT_NUMBER_INPUT"),
            label = stringResource(id = R.string.sd_returns_confirmation_apartment_number),
            state = createTextFieldState(
                value = inputAddress.apartmentNumber.orEmpty(),
                validatedFields = state.validatedFields,
                errors = errors,
                field = InvoiceFormField.APARTMENT_NUMBER
            ),
            keyboardOptions = numberOptions,
            onValueChange = onApartmentNumberChange
        )
    }
    Spacer(modifier = Modifier.height(24.dp))
    // The trailing info icon has no click handler; it only carries a content description and the
    // hint tint.
    FormField(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            onGloballyPositionedTextField(
                setInvoiceFieldPosition = setInvoiceFieldPosition,
                parentPosition = parentPosition,
                field = InvoiceFormField.POST_CODE,
                coordinates = coordinates
            )
        },
        testModifier = Modifier.testTag("INVOICE_FORM_ADDRESS_POSTAL_CODE_INPUT"),
        label = stringResource(id = R.string.sd_returns_confirmation_postal_code),
        state = createTextFieldState(
            value = inputAddress.postalCode.orEmpty(),
            validatedFields = state.validatedFields,
            errors = errors,
            field = InvoiceFormField.POST_CODE
        ),
        keyboardOptions = numberOptions,
        onValueChange = onPostalCodeChange,
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = "Postal code info",
                tint = tokens.text.textGlobalHint
            )
        }
    )
    Spacer(modifier = Modifier.height(24.dp))
    FormField(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            onGloballyPositionedTextField(
                setInvoiceFieldPosition = setInvoiceFieldPosition,
                parentPosition = parentPosition,
                field = InvoiceFormField.CITY,
                coordinates = coordinates
            )
        },
        testModifier = Modifier.testTag("INVOICE_FORM_ADDRESS_CITY_INPUT"),
        label = stringResource(id = R.string.sd_returns_confirmation_city),
        state = createTextFieldState(
            value = inputAddress.cityName.orEmpty(),
            validatedFields = state.validatedFields,
            errors = errors,
            field = InvoiceFormField.CITY
        ),
        keyboardOptions = textOptions,
        onValueChange = onCityChange
    )
    Spacer(modifier = Modifier.height(24.dp))
    // Country comes straight from the invoice and cannot be edited. It has no position callback,
    // so it is never reported through setInvoiceFieldPosition.
    FormField(
        label = stringResource(id = R.string.sd_returns_confirmation_country),
        state = TextFieldState.Disabled(value = invoice.country),
        onValueChange = {},
        keyboardOptions = textOptions
    )
    // Closing note shown under every invoice form once an invoice exists.
    Text(
        text = stringResource(id = R.string.sd_returns_confirmation_buyer_refund_required_fields),
        modifier = Modifier.padding(16.dp),
        textAlign = TextAlign.Start,
        style = p4
    )
}

/**
 * Chooses the display state for one field in priority order. A null errors object gives Filled,
 * even for fields in validatedFields. Otherwise a recorded error for the field gives Error, then
 * membership in validatedFields gives Validated, and anything else gives Filled. For example, CITY
 * present in both fieldErrors and validatedFields yields Error, and with errors null it yields
 * Filled.
 */
private fun createTextFieldState(
    value: String,
    validatedFields: Set<InvoiceFormField>,
    @Suppress("VariableNaming") errors: ChunkValidationError.Invoice?,
    field: InvoiceFormField
): TextFieldState {
    if (errors == null) {
        return TextFieldState.Filled(value)
    }
    // containsKey is checked first, so the lookup below runs only for fields with a recorded
    // error.
    return if (errors.fieldErrors.containsKey(field)) {
        val error = errors.fieldErrors[field]!!
        TextFieldState.Error(value, error)
    } else if (field in validatedFields) {
        TextFieldState.Validated(value)
    } else {
        TextFieldState.Filled(value)
    }
}

/**
 * Sends a pair keyed by the field whose value is parentPosition plus the field's y measured in its
 * parent. With parentPosition 120 and y 48, it sends STREET_NAME to 168. It runs from
 * onGloballyPositioned, which fires on each layout pass that may move the field, so the callback
 * can receive the same field many times, each time with the latest offset.
 */
private fun onGloballyPositionedTextField(
    setInvoiceFieldPosition: (Pair<InvoiceFormField, Float>) -> Unit,
    parentPosition: Float,
    field: InvoiceFormField,
    coordinates: LayoutCoordinates
) {
    setInvoiceFieldPosition(field to (parentPosition + coordinates.positionInParent().y))
}

/**
 * Preview of the private branch, showing the first and last name fields. The callbacks are no-ops
 * and parentPosition is 0, so typing changes nothing and reported positions equal in-parent
 * offsets.
 */
@Preview
@Composable
internal fun PreviewPrivateInvoiceForm() {
    OlxTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = tokens.text.textGlobalInverse)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InvoiceForm(
                state = InvoiceUiState(invoice = privateInvoice),
                onStreetChange = { },
                onHouseNumberChange = {},
                onApartmentNumberChange = {},
                onPostalCodeChange = {},
                onCityChange = {},
                setInvoiceFieldPosition = {},
                parentPosition = 0f
            )
        }
    }
}

/**
 * Preview of the business branch, showing the company name and tax id fields with "*" labels above
 * the same address fields.
 */
@Preview
@Composable
internal fun PreviewBusinessInvoiceForm() {
    OlxTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = tokens.text.textGlobalInverse)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InvoiceForm(
                state = InvoiceUiState(invoice = businessInvoice),
                onStreetChange = { },
                onHouseNumberChange = {},
                onApartmentNumberChange = {},
                onPostalCodeChange = {},
                onCityChange = {},
                setInvoiceFieldPosition = {},
                parentPosition = 0f
            )
        }
    }
}
