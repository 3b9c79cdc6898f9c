/*
 * Renders the personal-details part of a returns confirmation form. It shows a title, name, email
 * and phone inputs, an optional block of address inputs, and a closing note about required fields.
 * Each input's text and validation look are read from PersonalDetailsUiState, and each edit goes
 * straight to the matching update callback, so these composables keep no form values of their own.
 * Each field label also reports a vertical offset through setPersonalDetailsFieldsPosition, as a
 * pair of PersonalDetailsFormField and Y. That Y is the section column's offset in its parent plus
 * the label's own offset. The public entry draws content only for the Success state, and two
 * previews render it with and without the address block.
 */
package com.norravia.delivery.returns.ui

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.returns.model.DataValidationError
import com.norravia.delivery.returns.model.fulfillment.PersonalDetailsFormField
import com.norravia.delivery.returns.personaldetails.ui.AddressState
import com.norravia.delivery.returns.personaldetails.ui.PersonalDetailsUiState
import com.norravia.delivery.returns.ui.model.TextFieldState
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
import kotlin.Pair
import kotlin.to

@Composable
internal fun PersonalDetailsSection(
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
    // Any state other than Success produces no UI here, so no labels are laid out and no field
    // positions are reported until the state becomes Success.
    if (personalDetailsUiState is PersonalDetailsUiState.Success) {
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
}

/**
 * Lays out the form for a Success state. Every field follows the same pattern: a label that
 * reports its position, an input whose value is read from state, and an error line shown only when
 * that field's state is TextFieldState.Error. onValueChange hands the raw text to the field's
 * update callback, and the displayed value always comes from the state passed in.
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
    updateCity: (String) -> Unit
) {
    // Holds the section column's Y offset inside its own parent. The column's position callback
    // writes it and every direct-child label callback reads it. It is remembered so the value
    // survives recomposition, and it starts at 0 until the column has reported.
    val parentYPosition = remember { mutableStateOf(0f) }
    // positionInParent is relative to whatever directly contains this section, so every reported
    // field position is in that container's coordinates, not screen coordinates.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                tokens.text.textGlobalInverse
            )
            .onGloballyPositioned { parentCoordinates ->
                parentYPosition.value = parentCoordinates.positionInParent().y
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The section title reports no position because it is not a form field. Its 24dp bottom
        // padding provides the gap above the first-name label, which is why that label has no top
        // padding while every later label has 24dp.
        Text(
            modifier = Modifier
                .padding(16.dp, 16.dp, 0.dp, 24.dp),
            text = stringResource(id = R.string.sd_returns_confirmation_personal_details),
            style = h4.bold()
        )
        // The label carries the position callback, not the input, so the Y reported for FIRST_NAME
        // belongs to the label text that sits just above the input.
        Text(
            modifier = Modifier
                .padding(16.dp, 0.dp, 0.dp, 0.dp)
                .onGloballyPositioned { coordinates ->
                    onGloballyPositionedTextField(
                        setPersonalDetailsFieldsPosition,
                        parentYPosition,
                        PersonalDetailsFormField.FIRST_NAME,
                        coordinates
                    )
                },
            text = stringResource(id = R.string.sd_returns_confirmation_first_name),
            style = p3
        )
        // hasError is true only for an Error state and isValid only for a Validated state. Any
        // other state, such as the Empty states used in the previews, shows neither look. The test
        // tag lets UI tests find this input.
        OlxTextField(
            modifier = Modifier
                .padding(16.dp, 4.dp, 16.dp, 0.dp)
                .fillMaxWidth()
                .testTag("PERSONAL_DETAILS_SECTION_FIRST_NAME_INPUT"),
            value = success.firstName.value,
            onValueChange = updateFirstName,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            hasError = success.firstName is TextFieldState.Error,
            isValid = success.firstName is TextFieldState.Validated,
            singleLine = true
        )
        // The name fields always show the generic required-field message, whatever validation
        // error the Error state carries. Unlike the address error lines, this one has no bottom
        // padding, so the next label's 24dp top padding alone sets the gap.
        if (success.firstName is TextFieldState.Error) {
            Text(
                modifier = Modifier
                    .padding(16.dp, 4.dp, 0.dp, 0.dp),
                text = stringResource(id = R.string.sd_returns_not_filled_required_field),
                style = p4.copy(color = tokens.text.textGlobalError)
            )
        }
        // Same label pattern as first name. Its 24dp top padding spaces it from the input above or
        // from that input's error line.
        Text(
            modifier = Modifier
                .padding(16.dp, 24.dp, 0.dp, 0.dp)
                .onGloballyPositioned { coordinates ->
                    onGloballyPositionedTextField(
                        setPersonalDetailsFieldsPosition,
                        parentYPosition,
                        PersonalDetailsFormField.LAST_NAME,
                        coordinates
                    )
                },
            text = stringResource(id = R.string.sd_returns_confirmation_last_name),
            style = p3
        )
        // Mirrors the first-name input. Only the value read, the update callback and the test tag
        // differ.
        OlxTextField(
            modifier = Modifier
                .padding(16.dp, 4.dp, 16.dp, 0.dp)
                .fillMaxWidth()
                .testTag("PERSONAL_DETAILS_SECTION_LAST_NAME_INPUT"),
            value = success.lastName.value,
            onValueChange = updateLastName,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            hasError = success.lastName is TextFieldState.Error,
            isValid = success.lastName is TextFieldState.Validated,
            singleLine = true
        )
        // The last-name error uses the same required-field text and padding as the first-name
        // error.
        if (success.lastName is TextFieldState.Error) {
            Text(
                modifier = Modifier
                    .padding(16.dp, 4.dp, 0.dp, 0.dp),
                text = stringResource(id = R.string.sd_returns_not_filled_required_field),
                style = p4.copy(color = tokens.text.textGlobalError)
            )
        }
        // The email label reports EMAIL as a direct child of the section column, so its Y is
        // parentYPosition plus its own offset.
        Text(
            modifier = Modifier
                .padding(16.dp, 24.dp, 0.dp, 0.dp)
                .onGloballyPositioned { coordinates ->
                    onGloballyPositionedTextField(
                        setPersonalDetailsFieldsPosition,
                        parentYPosition,
                        PersonalDetailsFormField.EMAIL,
                        coordinates
                    )
                },
            text = stringResource(id = R.string.sd_returns_confirmation_email),
            style = p3
        )
        // Email uses the Ascii keyboard rather than Text, while the name fields use Text.
        OlxTextField(
            modifier = Modifier
                .padding(16.dp, 4.dp, 16.dp, 0.dp)
                .fillMaxWidth()
                .testTag("PERSONAL_DETAILS_SECTION_EMAIL_INPUT"),
            value = success.email.value,
            onValueChange = updateEmail,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Next),
            hasError = success.email is TextFieldState.Error,
            isValid = success.email is TextFieldState.Validated,
            singleLine = true
        )
        // Any Error state on email shows the invalid-email message. This UI does not tell an empty
        // email apart from a malformed one.
        if (success.email is TextFieldState.Error) {
            Text(
                modifier = Modifier
                    .padding(16.dp, 4.dp, 0.dp, 0.dp),
                text = stringResource(id = R.string.sd_returns_not_valid_email),
                style = p4.copy(color = tokens.text.textGlobalError)
            )
        }
        // The phone label reports PHONE_NUMBER the same way as the labels above it.
        Text(
            modifier = Modifier
                .padding(16.dp, 24.dp, 0.dp, 0.dp)
                .onGloballyPositioned { coordinates ->
                    onGloballyPositionedTextField(
                        setPersonalDetailsFieldsPosition,
                        parentYPosition,
                        PersonalDetailsFormField.PHONE_NUMBER,
                        coordinates
                    )
                },
            text = stringResource(id = R.string.sd_returns_confirmation_phone_number),
            style = p3
        )
        // The transformation is rebuilt from the dialing code on each recomposition and passed as
        // visualTransformation. In Compose, a visual transformation changes only how the text is
        // drawn, not the value held in state.
        val transformation = CountryCodeTransformation(success.dialingCode)
        // Uses the Phone keyboard. The placeholder text comes from bold, with the dialing code as
        // its only argument and a medium-weight secondary-colour span style. The placeholder text
        // itself is p2 in the disabled colour.
        OlxTextField(
            modifier = Modifier
                .padding(16.dp, 4.dp, 16.dp, 0.dp)
                .fillMaxWidth()
                .testTag("PERSONAL_DETAILS_SECTION_PHONE_NUMBER_INPUT"),
            value = success.phoneNumber.value,
            onValueChange = updatePhoneNumber,
            placeholder = {
                Text(
                    text = bold(
                        text = stringResource(id = R.string.sd_returns_confirmation_phone_number_hint),
                        boldStyle = SpanStyle(
                            color = tokens.text.textGlobalSecondary,
                            fontWeight = FontWeight.Medium
                        ),
                        args = listOf(success.dialingCode)
                    ),
                    style = p2.copy(color = tokens.text.textGlobalDisabled)
                )
            },
            visualTransformation = transformation,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
            hasError = success.phoneNumber is TextFieldState.Error,
            isValid = success.phoneNumber is TextFieldState.Validated,
            singleLine = true
        )
        // This keeps a 16dp gap under the phone field whenever it is the last input. For example,
        // with no address and a valid phone, the Spacer adds the 16dp. With an error, the error
        // line's own bottom padding does. With an address present and a valid phone, nothing is
        // added, because the street label brings 24dp of top padding.
        if (success.phoneNumber is TextFieldState.Error) {
            Text(
                modifier = Modifier
                    .padding(16.dp, 4.dp, 0.dp, 16.dp),
                text = stringResource(id = R.string.sd_returns_phone_number_not_valid),
                style = p4.copy(color = tokens.text.textGlobalError)
            )
        } else if (success.addressState == null) {
            // A Spacer with only bottom padding takes up 16dp of height and nothing else.
            Spacer(Modifier.padding(bottom = 16.dp))
        }
        // The address block exists only when addressState is non-null. Without it, no STREET_NAME,
        // STREET_NUMBER, APARTMENT_NUMBER, POSTAL_CODE or CITY positions are ever reported.
        success.addressState?.let { address ->
            Text(
                modifier = Modifier
                    .padding(16.dp, 24.dp, 0.dp, 0.dp)
                    .onGloballyPositioned { coordinates ->
                        onGloballyPositionedTextField(
                            setPersonalDetailsFieldsPosition,
                            parentYPosition,
                            PersonalDetailsFormField.STREET_NAME,
                            coordinates
                        )
                    },
                text = stringResource(id = R.string.sd_returns_confirmation_street),
                style = p3
            )
            // The street input uses the Ascii keyboard. Its state is read from the non-null
            // address rather than from success.
            OlxTextField(
                modifier = Modifier
                    .padding(16.dp, 4.dp, 16.dp, 0.dp)
                    .fillMaxWidth()
                    .testTag("PERSONAL_DETAILS_SECTION_ADDRESS_STREET_INPUT"),
                value = address.street.value,
                onValueChange = updateStreet,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Next),
                hasError = address.street is TextFieldState.Error,
                isValid = address.street is TextFieldState.Validated,
                singleLine = true
            )
            // Address error lines carry 16dp of bottom padding, unlike the name and email errors,
            // so a street error adds extra space before the house-number row.
            if (address.street is TextFieldState.Error) {
                Text(
                    modifier = Modifier
                        .padding(16.dp, 4.dp, 0.dp, 16.dp),
                    text = stringResource(id = R.string.sd_returns_not_filled_required_field),
                    style = p4.copy(color = tokens.text.textGlobalError)
                )
            }
            // Holds the Row's Y offset inside the section column. The house-number and apartment
            // labels sit inside inner Columns, so their own positionInParent does not include the
            // Row's offset. This state is remembered inside the addressState branch, so it is
            // dropped and restarts at 0 whenever the address block leaves and re-enters
            // composition.
            val rowYPosition = remember { mutableStateOf(0f) }
            // The Row has no padding of its own, so its reported offset is exactly where the two
            // half-width columns begin within the section.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .onGloballyPositioned { rowCoordinates ->
                        rowYPosition.value = rowCoordinates.positionInParent().y
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both halves have weight 0.5, so they split the row width evenly. Each input's
                // 16dp start and end padding leaves a 32dp gap between the two inputs.
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The combined offset is computed inside the callback, so each report uses the
                    // latest stored section and row offsets. For example, with the section at 200,
                    // the row at 500 and the label at 24, the label reports 724. The fresh
                    // mutableStateOf only carries that sum in the helper's parameter type.
                    Text(
                        modifier = Modifier
                            .padding(16.dp, 24.dp, 0.dp, 0.dp)
                            .onGloballyPositioned { coordinates ->
                                onGloballyPositionedTextField(
                                    setPersonalDetailsFieldsPosition,
                                    mutableStateOf(parentYPosition.value + rowYPosition.value),
                                    PersonalDetailsFormField.STREET_NUMBER,
                                    coordinates
                                )
                            },
                        text = stringResource(id = R.string.sd_returns_house_number),
                        style = p3
                    )
                    // The house-number input uses the Number keyboard and, unlike the full-width
                    // inputs, does not call fillMaxWidth.
                    OlxTextField(
                        modifier = Modifier
                            .padding(16.dp, 4.dp, 16.dp, 0.dp)
                            .testTag("PERSONAL_DETAILS_SECTION_ADDRESS_HOUSE_NUMBER_INPUT"),
                        value = address.houseNumber.value,
                        onValueChange = updateHouseNumber,
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                        hasError = address.houseNumber is TextFieldState.Error,
                        isValid = address.houseNumber is TextFieldState.Validated,
                        singleLine = true
                    )
                    // Each half is its own column, so an error here makes only the left column
                    // taller. The Row takes the height of its taller child, so the postal-code
                    // label moves down if either half shows an error.
                    if (address.houseNumber is TextFieldState.Error) {
                        Text(
                            modifier = Modifier
                                .padding(16.dp, 4.dp, 0.dp, 16.dp),
                            text = stringResource(id = R.string.sd_returns_not_filled_required_field),
                            style = p4.copy(color = tokens.text.textGlobalError)
                        )
                    }
                }
                // The right half mirrors the left half for the apartment number.
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both inner columns start at the Row's top with identical label padding, so
                    // APARTMENT_NUMBER and STREET_NUMBER normally report the same Y.
                    Text(
                        modifier = Modifier
                            .padding(16.dp, 24.dp, 0.dp, 0.dp)
                            .onGloballyPositioned { coordinates ->
                                onGloballyPositionedTextField(
                                    setPersonalDetailsFieldsPosition,
                                    mutableStateOf(parentYPosition.value + rowYPosition.value),
                                    PersonalDetailsFormField.APARTMENT_NUMBER,
                                    coordinates
                                )
                            },
                        text = stringResource(id = R.string.sd_returns_confirmation_apartment_number),
                        style = p3
                    )
                    // The apartment-number input uses the Number keyboard, like the house number.
                    OlxTextField(
                        modifier = Modifier
                            .padding(16.dp, 4.dp, 16.dp, 0.dp)
                            .testTag("PERSONAL_DETAILS_SECTION_ADDRESS_APARTMENT_NUMBER_INPUT"),
                        value = address.apartmentNumber.value,
                        onValueChange = updateApartmentNumber,
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                        hasError = address.apartmentNumber is TextFieldState.Error,
                        isValid = address.apartmentNumber is TextFieldState.Validated,
                        singleLine = true
                    )
                    // The apartment-number error shows the same required-field text as the other
                    // address fields.
                    if (address.apartmentNumber is TextFieldState.Error) {
                        Text(
                            modifier = Modifier
                                .padding(16.dp, 4.dp, 0.dp, 16.dp),
                            text = stringResource(id = R.string.sd_returns_not_filled_required_field),
                            style = p4.copy(color = tokens.text.textGlobalError)
                        )
                    }
                }
            }
            // The postal-code label is again a direct child of the section column, so it uses
            // parentYPosition alone, with no row offset.
            Text(
                modifier = Modifier
                    .padding(16.dp, 24.dp, 0.dp, 0.dp)
                    .onGloballyPositioned { coordinates ->
                        onGloballyPositionedTextField(
                            setPersonalDetailsFieldsPosition,
                            parentYPosition,
                            PersonalDetailsFormField.POSTAL_CODE,
                            coordinates
                        )
                    },
                text = stringResource(id = R.string.sd_returns_confirmation_postal_code),
                style = p3
            )
            // The postal-code input uses the Number keyboard and shows a p4 hint as its
            // placeholder.
            OlxTextField(
                modifier = Modifier
                    .padding(16.dp, 4.dp, 16.dp, 0.dp)
                    .fillMaxWidth()
                    .testTag("PERSONAL_DETAILS_SECTION_ADDRESS_POSTAL_CODE_INPUT"),
                value = address.postalCode.value,
                onValueChange = updatePostalCode,
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.sd_postal_code_hint),
                        style = p4
                    )
                },
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                hasError = address.postalCode is TextFieldState.Error,
                isValid = address.postalCode is TextFieldState.Validated,
                singleLine = true
            )
            // Postal code is the only field that picks its message from the error kind.
            // DataValidationError.Invalid shows the postal-code-specific error, and any other
            // validation error shows the required-field text.
            if (address.postalCode is TextFieldState.Error) {
                val errorId = if (address.postalCode.validationError == DataValidationError.Invalid) R.string.sd_postal_code_error
                    else R.string.sd_returns_not_filled_required_field
                Text(
                    modifier = Modifier
                        .padding(16.dp, 4.dp, 0.dp, 16.dp),
                    text = stringResource(id = errorId),
                    style = p4.copy(color = tokens.text.textGlobalError)
                )
            }
            // The city label reports CITY relative to the section column.
            Text(
                modifier = Modifier
                    .padding(16.dp, 24.dp, 0.dp, 0.dp)
                    .onGloballyPositioned { coordinates ->
                        onGloballyPositionedTextField(
                            setPersonalDetailsFieldsPosition,
                            parentYPosition,
                            PersonalDetailsFormField.CITY,
                            coordinates
                        )
                    },
                text = stringResource(id = R.string.sd_returns_confirmation_city),
                style = p3
            )
            // The city input still uses ImeAction.Next, like every other input in this section,
            // even though it is the last one.
            OlxTextField(
                modifier = Modifier
                    .padding(16.dp, 4.dp, 16.dp, 0.dp)
                    .fillMaxWidth()
                    .testTag("PERSONAL_DETAILS_SECTION_ADDRESS_CITY_INPUT"),
                value = address.city.value,
                onValueChange = updateCity,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Next),
                hasError = address.city is TextFieldState.Error,
                isValid = address.city is TextFieldState.Validated,
                singleLine = true
            )
            // Like the phone field when there is no address, the city field ends the block. Either
            // its error line's bottom padding or the Spacer leaves 16dp before the footer note.
            if (address.city is TextFieldState.Error) {
                Text(
                    modifier = Modifier
                        .padding(16.dp, 4.dp, 0.dp, 16.dp),
                    text = stringResource(id = R.string.sd_returns_not_filled_required_field),
                    style = p4.copy(color = tokens.text.textGlobalError)
                )
            } else {
                Spacer(Modifier.padding(bottom = 16.dp))
            }
        }
        // The footer note appears for every Success state, with or without an address. Its top
        // spacing comes from whatever ended the content above it, and it has 16dp on the start,
        // end and bottom.
        Text(
            modifier = Modifier
                .padding(16.dp, 0.dp, 16.dp, 16.dp),
            text = stringResource(id = R.string.sd_returns_confirmation_buyer_refund_required_fields),
            style = p4,
            textAlign = TextAlign.Start
        )
    }
}

// Reports the field's Y offset, adding the section's own offset within its parent.
private fun onGloballyPositionedTextField(
    setPersonalDetailsFieldsPosition: (Pair<PersonalDetailsFormField, Float>) -> Unit,
    parentYPosition: MutableState<Float>,
    field: PersonalDetailsFormField,
    coordinates: LayoutCoordinates
) {
    // Each report is the column's offset plus the label's offset in its direct parent. For
    // example, a column at 200 with a label at 40 reports 240. For the house and apartment labels
    // the direct parent is the inner Column in the Row, so the caller adds the Row's own offset
    // to the parent offset it passes in.
    setPersonalDetailsFieldsPosition(
        field to (parentYPosition.value + coordinates.positionInParent().y))
}

/**
 * Preview of the form without an address. The four top fields are Empty, and the "+48" dialing
 * code feeds both the phone placeholder and the transformation. All callbacks do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewPersonalDetailsSectionWithEmptyAddress() {
    OlxTheme {
        // Calls the private content composable directly, skipping the Success check in the public
        // entry.
        PersonalDetailsSectionContent(
            success = PersonalDetailsUiState.Success(
                firstName = Empty,
                lastName = Empty,
                email = Empty,
                phoneNumber = Empty,
                dialingCode = "+48",
                addressState = null
            ),
            setPersonalDetailsFieldsPosition = {},
            updateFirstName = {},
            updateLastName = {},
            updateEmail = {},
            updatePhoneNumber = {},
            updateStreet = {},
            updateHouseNumber = {},
            updateApartmentNumber = {},
            updatePostalCode = {},
            updateCity = {}
        )
    }
}

/**
 * Preview with an address whose fields are all Empty. It shows the full address block with no
 * error lines, so the Spacer appears below the city input.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewPersonalDetailsSectionWithFilledAddress() {
    OlxTheme {
        PersonalDetailsSectionContent(
            success = PersonalDetailsUiState.Success(
                firstName = Empty,
                lastName = Empty,
                email = Empty,
                phoneNumber = Empty,
                dialingCode = "+48",
                addressState = AddressState(
                    street = Empty,
                    houseNumber = Empty,
                    apartmentNumber = Empty,
                    postalCode = Empty,
                    city = Empty
                )
            ),
            setPersonalDetailsFieldsPosition = {},
            updateFirstName = {},
            updateLastName = {},
            updateEmail = {},
            updatePhoneNumber = {},
            updateStreet = {},
            updateHouseNumber = {},
            updateApartmentNumber = {},
            updatePostalCode = {},
            updateCity = {}
        )
    }
}
