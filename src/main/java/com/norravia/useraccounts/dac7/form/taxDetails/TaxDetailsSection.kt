/*
 * Renders the tax-details step of the DAC7 form without holding any state itself. Everything it
 * shows comes from the TaxDetailsState passed in, and each country pick goes back out through
 * onCountrySelected. The caller must store the new state and recompose. The fields sit inside
 * DAC7Section, which gets the section info and modifier, and a private preview wires this loop to
 * a local mutable state.
 */
package com.norravia.useraccounts.dac7.form.taxDetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.DropDownMenu
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.useraccounts.dac7.form.DAC7Section
import com.norravia.useraccounts.dac7.form.DevicePreviews
import com.norravia.useraccounts.dac7.form.FormInputFieldState
import com.norravia.useraccounts.dac7.form.FormLabeledInputField
import com.norravia.useraccounts.dac7.form.RequiredFieldsText
import com.norravia.useraccounts.dac7.form.SectionInfo
import com.norravia.ui.R

@Composable
fun TaxDetailsSection(
    sectionInfo: SectionInfo,
    taxDetailsState: TaxDetailsState,
    onCountrySelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    DAC7Section(
        sectionInfo,
        modifier,
    ) {
        // A null selection is shown as an empty value. associateWith maps each country name to
        // itself, so the shown label and the string given to onCountrySelected match, e.g.
        // "Poland" to "Poland"; repeated names collapse into one entry.
        DropDownMenu(
            label = stringResource(R.string.dac7_country_of_issuance),
            value = taxDetailsState.selectedCountry.orEmpty(),
            data = taxDetailsState.countries.associateWith { it },
            onItemSelected = onCountrySelected,
        )
        // A new FormInputFieldState is built from the passed state on every composition, so the
        // field shows whatever tin the caller currently holds.
        FormLabeledInputField(
            state = FormInputFieldState(value = taxDetailsState.tin),
            onValueChange = { },
            label = stringResource(R.string.dac7_tin)
        )
        OlxSecondaryButton(
            onClick = { }, content = {
                Icon(paddingValues = PaddingValues(0.dp))
            })

        FormLabeledInputField(
            state = FormInputFieldState(taxDetailsState.vatNumber),
            onValueChange = { },
            label = stringResource(R.string.dac7_vat_number)
        )

        FormLabeledInputField(
            state = FormInputFieldState(taxDetailsState.businessRegistrationNumber),
            onValueChange = { },
            label = stringResource(R.string.dac7_business_registration_number)
        )
        RequiredFieldsText()
    }
}

@DevicePreviews
@Composable
private fun TaxDetailsSectionPreview() {
    // remember keeps the preview state across recompositions; without it each recomposition would
    // reset the selection to null.
    val state = remember {
        mutableStateOf(
            TaxDetailsState(
                countries = listOf("Poland", "Romania"),
                selectedCountry = null,
                tin = "",
                vatNumber = "",
                businessRegistrationNumber = ""
            )
        )
    }
    OlxTheme {
        TaxDetailsSection(
            sectionInfo = TaxDetailsSectionInfo.SoloEntrepreneur,
            taxDetailsState = state.value,
            onCountrySelected = {
                state.value = state.value.copy(selectedCountry = it)
            }
        )
    }
}
