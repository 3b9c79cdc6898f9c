/*
 * Lays out the address part of the DAC7 form as one DAC7Section. The section's header comes from
 * the given SectionInfo, and its body reads each field from AddressSectionState. Fields run top to
 * bottom in this order: country, street, house and apartment number side by side, city, postal
 * code, then the required-fields note. Each field's state is wrapped in FormInputFieldState before
 * it reaches FormLabeledInputField, and the composable remembers nothing itself.
 */
package com.norravia.useraccounts.dac7.form.address

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.useraccounts.dac7.form.DAC7Section
import com.norravia.useraccounts.dac7.form.DevicePreviews
import com.norravia.useraccounts.dac7.form.FormInputFieldState
import com.norravia.useraccounts.dac7.form.FormLabeledInputField
import com.norravia.useraccounts.dac7.form.RequiredFieldsText
import com.norravia.useraccounts.dac7.form.SectionInfo

/**
 * The caller chooses the SectionInfo that sets the header text. The modifier goes only to the
 * outer DAC7Section; every inner field builds its own Modifier.
 */
@Composable
internal fun AddressSection(
    sectionInfo: SectionInfo,
    addressSectionState: AddressSectionState,
    modifier: Modifier = Modifier,
) {
    DAC7Section(
        sectionInfo = sectionInfo,
        modifier = modifier,
    ) {
            FormLabeledInputField(
                fieldState = FormInputFieldState(
                    fieldState = addressSectionState.country
                ),
                onClick = { },
                label = stringResource(R.string.dac7_address_country),
            )

            FormLabeledInputField(
                fieldState = FormInputFieldState(
                    fieldState = addressSectionState.street
                ),
                onClick = { },
                label = stringResource(R.string.dac7_address_street),
            )

            // House and apartment number share one row. Both fields take weight 1f, so after the
            // fixed 8 dp spacer each gets half of what is left: in a 328 dp row, that leaves 320
            // dp, or 160 dp apiece.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Modifier.weight is only reachable inside the Row's scope, so this field and the
                // apartment field must stay direct children of the Row.
                FormLabeledInputField(
                    fieldState = FormInputFieldState(
                        fieldState = addressSectionState.houseNumber
                    ),
                    onClick = { },
                    label = stringResource(R.string.dac7_address_house_number),
                    modifier = Modifier
                        .weight(1f),
                )

                Spacer(modifier = Modifier.width(8.dp))

                FormLabeledInputField(
                    fieldState = FormInputFieldState(
                        fieldState = addressSectionState.apartmentNumber
                    ),
                    onClick = { },
                    label = stringResource(R.string.dac7_address_apartment_number),
                    modifier = Modifier
                        .weight(1f),
                )
            }

            FormLabeledInputField(
                fieldState = FormInputFieldState(
                    fieldState = addressSectionState.city
                ),
                onClick = { },
                label = stringResource(R.string.dac7_address_city),
            )

            FormLabeledInputField(
                fieldState = FormInputFieldState(
                    fieldState = addressSectionState.postalCode
                ),
                onClick = { },
                label = stringResource(R.string.dac7_address_postal_code),
            )

        // The note sits after all fields in the same section body, so it is drawn below postal
        // code.
        RequiredFieldsText()
    }
}

/**
 * Preview composable wrapped in OlxTheme and marked with the DevicePreviews annotation.
 */
@DevicePreviews
@Composable
private fun AddressSectionPreview() {
    OlxTheme {
    }
}
