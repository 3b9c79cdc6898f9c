/*
 * Renders the personal-details part of a returns confirmation form as a column of labeled text
 * inputs. It covers name, email and phone, plus street, house and apartment numbers, postal code
 * and city when an address is present. The public entry point draws nothing while loading and
 * hands a success state to a private content composable. Each input shows the value held in its
 * TextFieldState, takes its error or valid look from that state's subclass, and forwards every
 * edit to a caller-supplied update callback, so the text changes only once the caller produces a
 * new state. Each field label also reports its vertical offset, keyed by PersonalDetailsFormField,
 * through a position callback, computed by adding the section's own offset to the label's offset.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.delivery.returns.data.model.DataValidationError
import com.norravia.delivery.returns.data.model.fulfillment.PersonalDetailsFormField
import com.norravia.delivery.returns.ui.model.TextFieldState
import com.norravia.delivery.returns.ui.personaldetails.AddressState
import com.norravia.delivery.returns.ui.personaldetails.PersonalDetailsUiState
import com.norravia.design.components.OlxTextField
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * The caller owns all form state, so this composable only picks what to draw from the state's
 * type. It passes the nine update callbacks and the position callback through unchanged.
 */
@Composable
fun PersonalDetailsSection(
    personalDetailsUiState: PersonalDetailsUiState,
    updateFirstName: (String) -> Unit,
    updateLastName: (String) -> Unit,
    updateEmail: (String) -> Unit,
    updatePhoneNumber: (String) -> Unit,
    updateStreet: (String) -> Unit,
    updateHouseNumber: (String) -> Unit,
    updateApartmentNumber: (String) -> Unit,
    updatePostalCode: (String) -> Unit,
    updateCity: (String) -> Unit,
    setPersonalDetailsFieldsPosition: (Pair<PersonalDetailsFormField, Float>) -> Unit
) {
    when (personalDetailsUiState) {
        is PersonalDetailsUiState.Success -> {
            PersonalDetailsSectionContent(
                success = personalDetailsUiState,
                setPersonalDetailsFieldsPosition = setPersonalDetailsFieldsPosition,
                updateFirstName = updateFirstName,
                updateLastName = updateLastName,
                updateEmail = updateEmail,
                updatePhoneNumber = updatePhoneNumber,
                updateStreet = updateStreet,
                updateHouseNumber = updateHouseNumber,
                updateApartmentNumber = updateApartmentNumber,
                updatePostalCode = updatePostalCode,
                updateCity = updateCity
            )
        }

        // Loading emits no UI, so the section takes no space and reports no field positions until
        // a Success state arrives.
        PersonalDetailsUiState.Loading -> {}
    }
}

/**
 * Builds the form from a Success state. Field values and error flags come only from that state.
 * The only things this composable keeps are two layout offsets, used to turn each label's local
 * position into an offset relative to the section's own parent.
 */
@Composable
private fun PersonalDetailsSectionContent(
    success: PersonalDetailsUiState.Success,
    setPersonalDetailsFieldsPosition: (Pair<PersonalDetailsFormField, Float>) -> Unit,
    updateFirstName: (String) -> Unit,
    updateLastName: (String) -> Unit,
    updateEmail: (String) -> Unit,
    updatePhoneNumber: (String) -> Unit,
    updateStreet: (String) -> Unit,
    updateHouseNumber: (String) -> Unit,
    updateApartmentNumber: (String) -> Unit,
    updatePostalCode: (String) -> Unit,
    updateCity: (String) -> Unit,
) {
    // Y offset, in pixels as returned by positionInParent, of this section's Column inside its
    // parent. It is remembered so it survives recomposition, starts at 0f, and holds whatever the
    // Column's positioning callback last wrote. Every label callback below adds it to its own
    // offset.
    var parentPosition: Float by remember { mutableStateOf(value = 0f) }
    // Y offset of the house/apartment row inside this section's Column.
    var numbersRowPosition: Float by remember { mutableStateOf(value = 0f) }
    // Child labels get positionInParent relative to this Column, not to the screen container. So
    // the Column records its own offset, and the label callbacks add the two values to report a
    // position in the Column's parent.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(color = tokens.text.textGlobalInverse)
        .onGloballyPositioned { coordinates ->
            parentPosition = coordinates.positionInParent().y
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The section title has no position callback and no input, so no PersonalDetailsFormField
        // is reported for it.
        Text(
            text = stringResource(R.string.sd_returns_confirmation_personal_details),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 24.dp),
            style = h4.bold(),
        )
        // Reports FIRST_NAME as the section offset plus the label offset. For example, a Column at
        // y=120 with the label at y=40 inside it gives 160. The callback runs again whenever
        // positioning changes, so the receiver can get the same field many times with new values.
        Text(
            text = stringResource(R.string.sd_returns_confirmation_first_name),
            modifier = Modifier
                .padding(start = 16.dp)
                .onGloballyPositioned { coordinates ->
                    setPersonalDetailsFieldsPosition(
                        PersonalDetailsFormField.FIRST_NAME to (parentPosition + coordinates.positionInParent().y)
                    )
                },
            style = p3
        )
        // The shown text comes from success.firstName and each keystroke goes to updateFirstName.
        // The field therefore changes only after the caller emits a new Success state. Error turns
        // on isError and Validated turns on isValid. Any other subclass, such as Filled in the
        // previews, sets neither flag.
        OlxTextField(
            value = success.firstName.value,
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth()
                .testTag("PERSONAL_DETAILS_SECTION_FIRST_NAME_INPUT"),
            onValueChange = updateFirstName,
            isError = success.firstName is TextFieldState.Error,
            isValid = success.firstName is TextFieldState.Validated,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            singleLine = true
        )
        // The required-field message appears for any Error state of the first name. The state's
        // validationError is not inspected here. This message has no bottom padding, so the next
        // label's 24dp top padding provides the gap.
        if (success.firstName is TextFieldState.Error) {
            Text(
                text = stringResource(R.string.sd_returns_not_filled_required_field),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                style = p4.copy(color = tokens.text.textGlobalError)
            )
        }

        // Same offset sum as the first-name label, reported as LAST_NAME. The extra 24dp top
        // padding is part of the measured label position, so it is included in the reported value.
        Text(
            text = stringResource(R.string.sd_returns_confirmation_last_name),
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp)
                .onGloballyPositioned { coordinates ->
                    setPersonalDetailsFieldsPosition(
                        PersonalDetailsFormField.LAST_NAME to (parentPosition + coordinates.positionInParent().y)
                    )
                },
            style = p3
        )
        OlxTextField(
            value = success.lastName.value,
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth()
                .testTag("PERSONAL_DETAILS_SECTION_LAST_NAME_INPUT"),
            onValueChange = updateLastName,
            isError = success.lastName is TextFieldState.Error,
            isValid = success.lastName is TextFieldState.Validated,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            singleLine = true
        )
        // As with the first name, any Error state of the last name shows the required-field text,
        // with no bottom padding.
        if (success.lastName is TextFieldState.Error) {
            Text(
                text = stringResource(R.string.sd_returns_not_filled_required_field),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                style = p4.copy(color = tokens.text.textGlobalError)
            )
        }

        Text(
            text = stringResource(R.string.sd_returns_confirmation_email),
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp)
                .onGloballyPositioned { coordinates ->
                    setPersonalDetailsFieldsPosition(
                        PersonalDetailsFormField.EMAIL to (parentPosition + coordinates.positionInParent().y)
                    )
                },
            style = p3
        )
        // Email uses the Ascii keyboard and otherwise has the same wiring as the name fields: the
        // value comes from state, edits go to updateEmail, and flags come from the state subclass.
        OlxTextField(
            value = success.email.value,
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth()
                .testTag("PERSONAL_DETAILS_SECTION_EMAIL_INPUT"),
            onValueChange = updateEmail,
            isError = success.email is TextFieldState.Error,
            isValid = success.email is TextFieldState.Validated,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Next
            ),
            singleLine = true
        )
        // The invalid-email text is shown for every Error state of the email, whatever its
        // validationError. This differs from the postal code below, which picks a message from the
        // error kind.
        if (success.email is TextFieldState.Error) {
            Text(
                text = stringResource(R.string.sd_returns_not_valid_email),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                style = p4.copy(color = tokens.text.textGlobalError)
            )
        }

        // Reported as PHONE_NUMBER using the same section-plus-label offset sum as the fields
        // above.
        Text(
            text = stringResource(R.string.sd_returns_confirmation_phone_number),
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp)
                .onGloballyPositioned { coordinates ->
                    setPersonalDetailsFieldsPosition(
                        PersonalDetailsFormField.PHONE_NUMBER to (parentPosition + coordinates.positionInParent().y)
                    )
                },
            style = p3
        )
        // The visual transformation changes only how the phone text is displayed. The value and
        // updatePhoneNumber still carry the raw phoneNumber text. A new transformation is built
        // from dialingCode each time this content recomposes.
        val transformation = CountryCodeTransformation(success.dialingCode)
        // The placeholder formats its hint string with dialingCode. It also passes the same code,
        // for example "+48", as the part to style with a medium-weight, secondary-color span. The
        // rest of the hint uses the disabled color.
        OlxTextField(
            value = success.phoneNumber.value,
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth()
                .testTag("PERSONAL_DETAILS_SECTION_PHONE_NUMBER_INPUT"),
            onValueChange = updatePhoneNumber,
            placeholder = {
                Text(
                    text = stringResource(R.string.sd_returns_confirmation_phone_number_hint, success.dialingCode).bold(
                        parts = listOf(success.dialingCode),
                        style = SpanStyle(
                            color = tokens.text.textGlobalSecondary,
                            fontWeight = FontWeight.Medium
                        )
                    ),
                    style = p2.copy(color = tokens.text.textGlobalDisabled)
                )
            },
            isError = success.phoneNumber is TextFieldState.Error,
            isValid = success.phoneNumber is TextFieldState.Validated,
            visualTransformation = transformation,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
            singleLine = true
        )
        // Bottom spacing before the next block is handled in three cases. A phone error text
        // brings its own 16dp bottom padding. With no error and no address, a 16dp Spacer keeps
        // the footer away from the field. With an address and no error, nothing is added, because
        // the street label brings 24dp of top padding.
        if (success.phoneNumber is TextFieldState.Error) {
            Text(
                text = stringResource(R.string.sd_returns_phone_number_not_valid),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 16.dp),
                style = p4.copy(color = tokens.text.textGlobalError)
            )
        } else if (success.addressState == null) {
            // The Spacer has no size of its own; its height comes only from the 16dp bottom
            // padding.
            Spacer(modifier = Modifier.padding(bottom = 16.dp))
        }
        // The address block is drawn only when addressState is non-null. When it is null, none of
        // the STREET_NAME through CITY positions are reported, and the five address update
        // callbacks are never attached to a field.
        success.addressState?.let { addressState ->
            Text(
                text = stringResource(R.string.sd_returns_confirmation_street),
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp)
                    .onGloballyPositioned { coordinates ->
                        setPersonalDetailsFieldsPosition(
                            PersonalDetailsFormField.STREET_NAME to (parentPosition + coordinates.positionInParent().y)
                        )
                    },
                style = p3
            )
            // Street uses the Ascii keyboard; its value, flags and updateStreet wiring follow the
            // same pattern as the personal fields.
            OlxTextField(
                value = addressState.street.value,
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                    .fillMaxWidth()
                    .testTag("PERSONAL_DETAILS_SECTION_ADDRESS_STREET_INPUT"),
                onValueChange = updateStreet,
                isError = addressState.street is TextFieldState.Error,
                isValid = addressState.street is TextFieldState.Validated,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Ascii,
                    imeAction = ImeAction.Next
                ),
                singleLine = true
            )
            // Address error texts carry 16dp bottom padding, unlike the name and email errors. A
            // visible error therefore adds 16dp above the next label's own 24dp top padding.
            if (addressState.street is TextFieldState.Error) {
                Text(
                    text = stringResource(R.string.sd_returns_not_filled_required_field),
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 16.dp),
                    style = p4.copy(color = tokens.text.textGlobalError)
                )
            }

            // The row stores its offset within the section Column in numbersRowPosition. The
            // labels inside it sit in nested Columns, so their own positionInParent is relative to
            // those inner Columns and not to the section. Reaching a section-relative value takes
            // three terms: section offset, row offset and label offset.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        numbersRowPosition = coordinates.positionInParent().y
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both inner Columns have weight 0.5, so they split the row width equally. Because
                // the row aligns children to the top, each inner Column sits at y=0 in the row,
                // which is why its label's offset can be added straight to the row offset.
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // STREET_NUMBER sums three offsets. For example, a section at 120, the row at
                    // 500 and the label at 24 give 644. numbersRowPosition starts at 0f and holds
                    // whatever the row callback last wrote.
                    Text(
                        text = stringResource(R.string.sd_returns_house_number),
                        modifier = Modifier
                            .padding(start = 16.dp, top = 24.dp)
                            .onGloballyPositioned { coordinates ->
                                setPersonalDetailsFieldsPosition(
                                    PersonalDetailsFormField.STREET_NUMBER to (parentPosition + numbersRowPosition + coordinates.positionInParent().y)
                                )
                            },
                        style = p3
                    )
                    // House number uses the Number keyboard and no fillMaxWidth. Its width comes
                    // from OlxTextField inside the half-width Column, minus the 16dp start and end
                    // padding.
                    OlxTextField(
                        value = addressState.houseNumber.value,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                            .testTag("PERSONAL_DETAILS_SECTION_ADDRESS_HOUSE_NUMBER_INPUT"),
                        onValueChange = updateHouseNumber,
                        isError = addressState.houseNumber is TextFieldState.Error,
                        isValid = addressState.houseNumber is TextFieldState.Validated,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                        singleLine = true
                    )
                    // Required-field message for any house-number Error, padded like the other
                    // address errors.
                    if (addressState.houseNumber is TextFieldState.Error) {
                        Text(
                            text = stringResource(R.string.sd_returns_not_filled_required_field),
                            modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 16.dp),
                            style = p4.copy(color = tokens.text.textGlobalError)
                        )
                    }
                }
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // APARTMENT_NUMBER uses the same three-term sum. Both labels sit at the top of
                    // equally top-aligned Columns with the same 24dp padding, so they normally
                    // report the same Y value.
                    Text(
                        text = stringResource(R.string.sd_returns_confirmation_apartment_number),
                        modifier = Modifier
                            .padding(start = 16.dp, top = 24.dp)
                            .onGloballyPositioned { coordinates ->
                                setPersonalDetailsFieldsPosition(
                                    PersonalDetailsFormField.APARTMENT_NUMBER to (parentPosition + numbersRowPosition + coordinates.positionInParent().y)
                                )
                            },
                        style = p3
                    )
                    // Apartment number has the same keyboard, sizing and flag wiring as the house
                    // number. Edits go to updateApartmentNumber.
                    OlxTextField(
                        value = addressState.apartmentNumber.value,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                            .testTag("PERSONAL_DETAILS_SECTION_ADDRESS_APARTMENT_NUMBER_INPUT"),
                        onValueChange = updateApartmentNumber,
                        isError = addressState.apartmentNumber is TextFieldState.Error,
                        isValid = addressState.apartmentNumber is TextFieldState.Validated,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                        singleLine = true
                    )
                    if (addressState.apartmentNumber is TextFieldState.Error) {
                        Text(
                            text = stringResource(R.string.sd_returns_not_filled_required_field),
                            modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 16.dp),
                            style = p4.copy(color = tokens.text.textGlobalError)
                        )
                    }
                }
            }

            // Back in the section Column, so POSTAL_CODE needs only the two-term sum and not the
            // row offset.
            Text(
                text = stringResource(R.string.sd_returns_confirmation_postal_code),
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp)
                    .onGloballyPositioned { coordinates ->
                        setPersonalDetailsFieldsPosition(
                            PersonalDetailsFormField.POSTAL_CODE to (parentPosition + coordinates.positionInParent().y)
                        )
                    },
                style = p3
            )
            // The placeholder is a literal string, not a string resource, so it stays the same in
            // every locale. The Number keyboard is requested for input.
            OlxTextField(
                value = addressState.postalCode.value,
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                    .fillMaxWidth()
                    .testTag("PERSONAL_DETAILS_SECTION_ADDRESS_POSTAL_CODE_INPUT"),
                onValueChange = updatePostalCode,
                placeholder = {
                    Text(
                        text = "00-000",
                        style = p2.copy(color = tokens.text.textGlobalDisabled)
                    )
                },
                isError = addressState.postalCode is TextFieldState.Error,
                isValid = addressState.postalCode is TextFieldState.Validated,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                singleLine = true
            )
            // Only the postal code chooses its message from the error kind.
            // DataValidationError.Invalid selects the postal-code-specific text, and any other
            // validationError falls back to the required-field text. For example, an Error whose
            // validationError is not Invalid shows the same message as an empty street.
            if (addressState.postalCode is TextFieldState.Error) {
                val postalCodeError =
                    if (addressState.postalCode.validationError == DataValidationError.Invalid)
                        R.string.sd_postal_code_error
                    else R.string.sd_returns_not_filled_required_field
                Text(
                    text = stringResource(postalCodeError),
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 16.dp),
                    style = p4.copy(color = tokens.text.textGlobalError)
                )
            }

            // CITY uses the two-term section-plus-label sum like the other single-column fields.
            Text(
                text = stringResource(R.string.sd_returns_confirmation_city),
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp)
                    .onGloballyPositioned { coordinates ->
                        setPersonalDetailsFieldsPosition(
                            PersonalDetailsFormField.CITY to (parentPosition + coordinates.positionInParent().y)
                        )
                    },
                style = p3
            )
            // City uses the Ascii keyboard; edits go to updateCity, and flags come from
            // addressState.city's subclass.
            OlxTextField(
                value = addressState.city.value,
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                    .fillMaxWidth()
                    .testTag("PERSONAL_DETAILS_SECTION_ADDRESS_CITY_INPUT"),
                onValueChange = updateCity,
                isError = addressState.city is TextFieldState.Error,
                isValid = addressState.city is TextFieldState.Validated,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Ascii,
                    imeAction = ImeAction.Next
                ),
                singleLine = true
            )
            // The last address field always leaves 16dp before the footer. An error text brings
            // its own bottom padding; otherwise the Spacer supplies the same amount. This mirrors
            // the no-address Spacer after the phone field.
            if (addressState.city is TextFieldState.Error) {
                Text(
                    text = stringResource(R.string.sd_returns_not_filled_required_field),
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 16.dp),
                    style = p4.copy(color = tokens.text.textGlobalError)
                )
            } else {
                Spacer(modifier = Modifier.padding(bottom = 16.dp))
            }
        }
        // The required-fields footer is drawn for every Success state, below the address block
        // when one exists. It has no top padding, so it relies on the 16dp left by the preceding
        // error text or Spacer.
        Text(
            text = stringResource(R.string.sd_returns_confirmation_buyer_refund_required_fields),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            textAlign = TextAlign.Start,
            style = p4
        )
        }
}

/**
 * Calls the content composable directly, so the Loading branch is never exercised. Every field is
 * Filled with an empty string, so no error or valid styling shows. The address block is present,
 * and "+48" feeds both the phone placeholder and the transformation.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewPersonalDetailsSectionWithEmptyAddress() {
    OlxTheme {
        PersonalDetailsSectionContent(
            success = PersonalDetailsUiState
                .Success(
                    fulfillmentId = "id",
                dialingCode = "+48",
                addressState = AddressState(
                    street = TextFieldState.Filled(""),
                    houseNumber = TextFieldState.Filled(""),
                    apartmentNumber = TextFieldState.Filled(""),
                    postalCode = TextFieldState.Filled(""),
                    city = TextFieldState.Filled(""),
                ),
                    firstName = TextFieldState.Filled(""),
                    lastName = TextFieldState.Filled(""),
                    email = TextFieldState.Filled(""),
                    phoneNumber = TextFieldState.Filled("")
                ),
            updateFirstName = {},
            updateLastName = {},
            updateEmail = {},
            updatePhoneNumber = {},
            updateStreet = {},
            updateHouseNumber = {},
            updateApartmentNumber = {},
            updatePostalCode = {},
            updateCity = {},
            setPersonalDetailsFieldsPosition = {}
        )
    }
}

/**
 * Builds the same Success values as the preview above: an address present, every field Filled with
 * an empty string, and a "+48" dialing code. It therefore renders the same form as that preview.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewPersonalDetailsSectionWithFilledAddress() {
    OlxTheme {
        PersonalDetailsSectionContent(
            success = PersonalDetailsUiState.Success(
                fulfillmentId = "id",
                dialingCode = "+48",
                addressState = AddressState(
                    street = TextFieldState.Filled(""),
                    houseNumber = TextFieldState.Filled(""),
                    apartmentNumber = TextFieldState.Filled(""),
                    postalCode = TextFieldState.Filled(""),
                    city = TextFieldState.Filled(""),
                ),
                firstName = TextFieldState.Filled(""),
                lastName = TextFieldState.Filled(""),
                email = TextFieldState.Filled(""),
                phoneNumber = TextFieldState.Filled("")
            ),
            updateFirstName = {},
            updateLastName = {},
            updateEmail = {},
            updatePhoneNumber = {},
            updateStreet = {},
            updateHouseNumber = {},
            updateApartmentNumber = {},
            updatePostalCode = {},
            updateCity = {},
            setPersonalDetailsFieldsPosition = {}
        )
    }
}
