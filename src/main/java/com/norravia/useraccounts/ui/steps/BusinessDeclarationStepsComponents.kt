/*
 * Jetpack Compose pieces for a business-declaration screen: a header with a title, an optional
 * step progress ring and an optional description, a section title, an address form and a themed
 * divider. The address form holds no state of its own. Each field shows a ValidatableString passed
 * in and reports edits through its own callback, so the caller must store each change and pass the
 * new value back before the text on screen changes. Keyboard IME actions move focus from field to
 * field with Next, and the county field ends the chain with Done. The previews wrap each piece in
 * OlxTheme.
 */
package com.norravia.useraccounts.ui.steps

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.OlxCircleProgressIndicatorWithText
import com.norravia.design.components.OlxLabeledTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.ln2
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R
import com.norravia.useraccounts.ui.TraderHeader
import com.norravia.useraccounts.ui.steps.form.TextFieldSpacer
import com.norravia.useraccounts.ui.widgets.requiredStringResource
import com.norravia.useraccounts.validation.ValidatableString
import com.norravia.useraccounts.validation.ValidatableTextField

/**
 * The title row always shows. The step ring appears only when both stepNumber and stepCount are
 * given, and the description and its spacing appear only when descriptionTextId is non-null. In
 * the preview, 3f and 4f go to the ring's positionOfText and numberOfParallelLines, with "/" as
 * its label text.
 */
@Composable
internal fun BusinessDeclarationHeader(
    modifier: Modifier = Modifier, stepNumber: Float?, stepCount: Float?,
    @StringRes headerTextId: Int, @StringRes descriptionTextId: Int?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all the width the ring does not need, so long titles wrap
            // instead of pushing the 40dp ring off the row. The end padding keeps a 16dp gap
            // between the two.
            TraderHeader(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                textId = headerTextId
            )

            // If either value is null, the whole ring column is skipped and the title fills the
            // row alone.
            if (stepNumber != null && stepCount != null) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The row aligns to the top, so this 4dp spacer lowers the ring slightly
                    // against the title text.
                    Spacer(modifier = Modifier.height(4.dp))
                    OlxCircleProgressIndicatorWithText(
                        size = 40.dp,
                        strokeWidth = 5.dp,
                        strokeWidthInBackground = 3.dp,
                        positionOfText = stepNumber,
                        numberOfParallelLines = stepCount,
                        progressTextStyle = ln2.bold(),
                        labelText = "/"
                    )
                }
            }
        }

        // When there is no description, its 32dp spacers are dropped as well. The header then ends
        // directly under the title row, and the caller supplies any gap before the next content.
        descriptionTextId?.let {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(id = it),
                style = p2.copy(color = getTokens().text.textBrandPrimary),
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun BusinessDeclarationHeaderPreview() {
    OlxTheme {
        BusinessDeclarationHeader(
            stepNumber = 3f,
            stepCount = 4f,
            headerTextId = R.string.uacc_create_account,
            descriptionTextId = R.string.uacc_business_registration_step_two_subtitle
        )
    }
}

/**
 * Section titles use bold h4 in the brand primary text colour. The same colour is used for the
 * header description, which is p2 and not bold.
 */
@Composable
internal fun BusinessDeclarationSectionHeader(
    modifier: Modifier = Modifier, text: String
) {
    Text(
        modifier = modifier,
        text = text,
        style = h4.bold().copy(color = getTokens().text.textBrandPrimary),
    )
}

/**
 * Every field except country takes a ValidatableString, so its value is passed straight to
 * ValidatableTextField. Country is a plain String and is disabled unless countryEnabled is set,
 * since the default is false.
 */
@Composable
internal fun BusinessDeclarationAddressForm(
    modifier: Modifier = Modifier,
    street: ValidatableString, onStreetChange: (String) -> Unit,
    houseNumber: ValidatableString, onHouseNumberChange: (String) -> Unit,
    apartmentNumber: ValidatableString, onApartmentNumberChange: (String) -> Unit,
    postalCode: ValidatableString, onPostalCodeChange: (String) -> Unit,
    city: ValidatableString, onCityChange: (String) -> Unit,
    county: ValidatableString, onCountyChange: (String) -> Unit,
    country: String, countryEnabled: Boolean = false, onCountryChange: (String) -> Unit
) {
    // The focus manager is read during composition so that the county field's onDone lambda can
    // clear focus later.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The test tags on each field give it a fixed semantics identifier. Any lookup by tag must
        // use these exact strings.
        ValidatableTextField(
            validatableString = street,
            labelId = R.string.uacc_data_form_street_label,
            onValueChange = onStreetChange,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next
            ),
            modifier = Modifier.testTag("DeclarationFormStreet")
        )

        TextFieldSpacer()

        // House and apartment number share one row. Each has weight(1f), so they split the width
        // equally around the 8dp spacer.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ValidatableTextField(
                modifier = Modifier
                    .weight(1f)
                    .testTag("DeclarationFormHouseNumber"),
                validatableString = houseNumber,
                labelId = R.string.uacc_data_form_house_number_label,
                onValueChange = onHouseNumberChange,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    imeAction = ImeAction.Next
                ),
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Unlike the fields around it, the apartment field passes no keyboardOptions. It gets
            // neither Next nor capitalisation settings from this call.
            ValidatableTextField(
                modifier = Modifier
                    .weight(1f)
                    .testTag("DeclarationFormApartmentNumber"),
                validatableString = apartmentNumber,
                labelId = R.string.uacc_data_form_apartment_number_label,
                onValueChange = onApartmentNumberChange,
            )
        }

        TextFieldSpacer()

        ValidatableTextField(
            validatableString = postalCode,
            labelId = R.string.uacc_data_form_postal_code_label,
            onValueChange = onPostalCodeChange,
            modifier = Modifier.testTag("DeclarationFormPostalCode"),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                imeAction = ImeAction.Next
            ),
        )

        TextFieldSpacer()

        ValidatableTextField(
            modifier = Modifier.testTag("DeclarationFormCity"),
            validatableString = city,
            labelId = R.string.uacc_data_form_city_label,
            onValueChange = onCityChange,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next
            ),
        )

        TextFieldSpacer()

        // County is the last field chained by the keyboard. Done clears focus from the form
        // instead of moving on, so the country field below is never reached by the IME action.
        ValidatableTextField(
            modifier = Modifier.testTag("DeclarationFormCounty"),
            validatableString = county,
            labelId = R.string.uacc_data_form_county_label,
            onValueChange = onCountyChange,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }),
        )

        TextFieldSpacer()

        // Country uses the plain labeled field, with no validation state. Its label comes from
        // requiredStringResource, while the other labels are passed as resource ids.
        OlxLabeledTextField(
            modifier = Modifier.testTag("DeclarationFormCountry"),
            label = requiredStringResource(R.string.uacc_data_form_country_label),
            value = country,
            enabled = countryEnabled,
            onValueChange = onCountryChange,
        )
    }
}

/**
 * The preview passes empty values and no-op callbacks, so typing into it shows no change.
 * countryEnabled keeps its default, so the country field shows disabled.
 */
@Composable
@Preview(showBackground = true)
private fun BusinessDeclarationAddressFormPreview() {
    OlxTheme {
        BusinessDeclarationAddressForm(
            street = ValidatableString(""),
            onStreetChange = {},
            houseNumber = ValidatableString(""),
            onHouseNumberChange = {},
            apartmentNumber = ValidatableString(""),
            onApartmentNumberChange = {},
            postalCode = ValidatableString(""),
            onPostalCodeChange = {},
            city = ValidatableString(""),
            onCityChange = {},
            county = ValidatableString(""),
            onCountyChange = {},
            country = "",
            onCountryChange = {},
        )
    }
}

/**
 * By default the divider is inset 16dp on both sides. Pass PaddingValues(0.dp) for a full-width
 * line. The colour always comes from the tertiary border token.
 */
@Composable
internal fun ItemDivider(paddingValues: PaddingValues = PaddingValues(horizontal = 16.dp)) {
    Divider(
        modifier = Modifier.padding(paddingValues),
        color = getTokens().border.bordersGlobalTertiary
    )
}
