package com.norravia.useraccounts.dac7.form.residency

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.useraccounts.dac7.form.DAC7Section
import com.norravia.useraccounts.dac7.form.DevicePreviews
import com.norravia.useraccounts.dac7.form.FormInputFieldState
import com.norravia.useraccounts.dac7.form.FormLabeledInputField
import com.norravia.useraccounts.dac7.form.RequiredFieldsText
import com.norravia.useraccounts.dac7.form.SectionInfo

/**
 * A composable function that renders the residency section of the DAC7 compliance form.
 *
 * This section displays a "Country of residence" input field for each country in the state.
 * Value changes are ignored.
 *
 * @param sectionInfo The [SectionInfo] object containing the dynamic information for this section,
 * such as the section's title and subtitle.
 * @param residencyState The [ResidencyState] object holding the list of countries.
 * @param modifier The [Modifier] to be applied to the layout.
 */
@Composable
internal fun ResidencySection(
    sectionInfo: SectionInfo,
    residencyState: ResidencyState,
    modifier: Modifier = Modifier,
) {
    // The section title and subtitle come from sectionInfo, which the caller picks for the user
    // type.
    DAC7Section(modifier = modifier, sectionInfo = sectionInfo) {
        // One field is drawn per country in list order, so an empty list shows no fields and only
        // the required-fields note.
        residencyState.countries.forEach { country ->
            FormLabeledInputField(
                inputFieldState = FormInputFieldState(value = country),
                onValueChange = {},
                label = stringResource(R.string.dac7_country_of_residency_label),
            )
        }

        // Placed after the loop so the required-fields note always sits below the last country
        // field.
        RequiredFieldsText()
    }
}

/**
 * A preview of the [ResidencySection] composable.
 */
@DevicePreviews
@Composable
private fun ResidencySectionPreview() {
    // Wrapped in OlxTheme so the preview uses the app's colours and typography.
    OlxTheme {
        ResidencySection(
            sectionInfo = ResidencySectionInfo.Private,
            residencyState = ResidencyState(countries = listOf("Poland", "Sweden")),
        )
    }
}
