/*
 * Renders a scrollable business declaration form whose every input reads from and writes to one
 * shared BusinessDeclarationViewModel. The top-level composable stacks a header, a message, the
 * company details section and the company address section, separated by dividers, and ends with a
 * submit button. Each field asks viewModel.formConfiguration whether it is required, which sets
 * its label. Each field's current error comes from viewModel.errorText under the field's
 * BusinessDeclarationField key, and its callbacks write new text and errors back there. The same
 * viewModel.validator is handed to every field, together with the key's value as the field's
 * validation name.
 */
package com.norravia.useraccounts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R
import com.norravia.useraccounts.datacollection.BusinessDeclarationField
import com.norravia.useraccounts.ui.widgets.ValidatedTextField
import com.norravia.useraccounts.ui.widgets.requiredStringResource

/**
 * Both sections get the same viewModel instance, so what they write lands in one shared state. By
 * default that instance comes from viewModel(). Passing one in lets a caller share it with
 * whatever handles submission.
 */
@Composable
internal fun BusinessDeclarationContent(
    modifier: Modifier = Modifier,
    onSubmitClick: (() -> Unit)? = null,
    viewModel: BusinessDeclarationViewModel = viewModel(),
) {

    // The caller's modifier is applied first, then fillMaxSize and verticalScroll. Fields below
    // the visible area can be reached by scrolling, and the scroll position is kept by
    // rememberScrollState across recompositions.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The header gets horizontal padding only, while the message below it gets 16dp on all
        // sides.
        TraderHeader(Modifier.padding(horizontal = 16.dp), R.string.uacc_data_businessform_title)
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.uacc_data_businessform_message),
            style = p2.copy(color = LocalOlxColors.current.olxCharcoal),
        )
        // The company details section comes before the address section on screen, although it is
        // declared after it in this file.
        TraderDivider()
        CompanyDetailsForm(viewModel = viewModel)
        TraderDivider()
        CompanyAddressForm(viewModel = viewModel)
        TraderDivider()
        // The click lambda is always set, but it only calls onSubmitClick when one was supplied.
        // When it is null, as in the preview, tapping does nothing. The button is not given any
        // field values or validation results.
        SubmitButtonWithProgress(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = stringResource(id = R.string.uacc_data_businessform_review_details),
            onClick = { onSubmitClick?.invoke() },
        )

    }
}

/**
 * Renders the screen inside OlxTheme with every default, so the view model comes from viewModel()
 * and submit is a no-op.
 */
@Preview(showBackground = true)
@Composable
private fun BusinessDeclarationContentPreview() {
    OlxTheme {
        BusinessDeclarationContent()
    }
}

/**
 * Shows the address inputs: street, then number and postcode side by side, then city, an optional
 * county, and country. Each input follows the same pattern of value, setter, error lookup and
 * error setter under one BusinessDeclarationField key. A new field needs all five places, plus the
 * requiredFields check, pointed at the same key.
 */
@Composable
private fun CompanyAddressForm(
    modifier: Modifier = Modifier,
    viewModel: BusinessDeclarationViewModel
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.uacc_data_businessform_company_company_address),
            style = p2.copy(color = LocalOlxColors.current.olxCharcoal)
        )

        // The error callback stores whatever the field reports under STREET. The next
        // recomposition then reads it back through errorText[STREET], so the view model, not the
        // widget, holds the error.
        ValidatedTextField(
            modifier = Modifier.padding(top = 16.dp),
            label = requiredStringResource(
                R.string.uacc_data_businessform_company_street_name,
                required = viewModel.formConfiguration.requiredFields.contains(BusinessDeclarationField.STREET)
            ),
            value = viewModel.streetName,
            valueChanged = { viewModel.streetName = it },
            errorText = viewModel.errorText[BusinessDeclarationField.STREET],
            errorTextChanged = { viewModel.errorText[BusinessDeclarationField.STREET] = it },
            fieldValidationName = BusinessDeclarationField.STREET.value,
            validator = viewModel.validator
        )

        // fillMaxWidth with two weight(1f) children splits the width left after the 32dp gap
        // evenly. For example, a 360dp-wide screen minus 16dp padding on each side leaves 328dp.
        // Taking away the gap gives 296dp, so each field is 148dp wide.
        Row(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Street number uses the default keyboard and stores text unfiltered.
            ValidatedTextField(
                modifier = Modifier.weight(1f),
                label = requiredStringResource(
                    R.string.uacc_data_businessform_company_street_number,
                    required = viewModel.formConfiguration.requiredFields.contains(BusinessDeclarationField.STREET_NUMBER)
                ),
                value = viewModel.streetNumber,
                valueChanged = { viewModel.streetNumber = it },
                errorText = viewModel.errorText[BusinessDeclarationField.STREET_NUMBER],
                errorTextChanged = { viewModel.errorText[BusinessDeclarationField.STREET_NUMBER] = it },
                fieldValidationName = BusinessDeclarationField.STREET_NUMBER.value,
                validator = viewModel.validator
            )

            // The Number keyboard only changes the on-screen keyboard. valueChanged stores the
            // text as given, so pasted non-digit characters reach postalCode unchanged, unlike the
            // phone field.
            ValidatedTextField(
                modifier = Modifier.weight(1f),
                label = requiredStringResource(
                    R.string.uacc_data_businessform_company_street_postcode,
                    required = viewModel.formConfiguration.requiredFields.contains(BusinessDeclarationField.ZIP_CODE)
                ),
                value = viewModel.postalCode,
                valueChanged = { viewModel.postalCode = it },
                errorText = viewModel.errorText[BusinessDeclarationField.ZIP_CODE],
                errorTextChanged = { viewModel.errorText[BusinessDeclarationField.ZIP_CODE] = it },
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                fieldValidationName = BusinessDeclarationField.ZIP_CODE.value,
                validator = viewModel.validator
            )
        }

        // City has no hiddenFields check, so it is always shown.
        ValidatedTextField(
            modifier = Modifier.padding(top = 32.dp),
            label = requiredStringResource(
                R.string.uacc_data_businessform_company_city,
                required = viewModel.formConfiguration.requiredFields.contains(BusinessDeclarationField.CITY)
            ),
            value = viewModel.city,
            valueChanged = { viewModel.city = it },
            errorText = viewModel.errorText[BusinessDeclarationField.CITY],
            errorTextChanged = { viewModel.errorText[BusinessDeclarationField.CITY] = it },
            fieldValidationName = BusinessDeclarationField.CITY.value,
            validator = viewModel.validator
        )

        // County is the only input that consults hiddenFields. When COUNTY is in that set, the
        // field is not composed at all, so viewModel.county and errorText[COUNTY] are neither
        // shown nor changed from this screen. All other inputs appear whatever hiddenFields holds.
        if( !viewModel.formConfiguration.hiddenFields.contains(BusinessDeclarationField.COUNTY) ) {

            ValidatedTextField(
                modifier = Modifier.padding(top = 32.dp),
                label = requiredStringResource(
                    R.string.uacc_data_businessform_company_county,
                    required = viewModel.formConfiguration.requiredFields.contains(BusinessDeclarationField.COUNTY)
                ),
                value = viewModel.county,
                valueChanged = { viewModel.county = it },
                errorText = viewModel.errorText[BusinessDeclarationField.COUNTY],
                errorTextChanged = { viewModel.errorText[BusinessDeclarationField.COUNTY] = it },
                fieldValidationName = BusinessDeclarationField.COUNTY.value,
                validator = viewModel.validator
            )
        }

        // Country is a free-text field like the others, with no picker or keyboard restriction.
        ValidatedTextField(
            modifier = Modifier.padding(top = 32.dp),
            label = requiredStringResource(
                R.string.uacc_data_businessform_company_country,
                required = viewModel.formConfiguration.requiredFields.contains(BusinessDeclarationField.COUNTRY)
            ),
            value = viewModel.country,
            valueChanged = { viewModel.country = it },
            errorText = viewModel.errorText[BusinessDeclarationField.COUNTRY],
            errorTextChanged = { viewModel.errorText[BusinessDeclarationField.COUNTRY] = it },
            fieldValidationName = BusinessDeclarationField.COUNTRY.value,
            validator = viewModel.validator
        )
    }
}

/**
 * Shows the company name, email, phone and tax ID inputs. Each uses the same value, setter and
 * error wiring as the address section and shares the same validator.
 */
@Composable
private fun CompanyDetailsForm(
    modifier: Modifier = Modifier,
    viewModel: BusinessDeclarationViewModel
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.uacc_data_businessform_company_details),
            style = p2.copy(color = LocalOlxColors.current.olxCharcoal)
        )

        // The name is stored exactly as typed. Whether it is required depends only on NAME being
        // in requiredFields.
        ValidatedTextField(
            modifier = Modifier.padding(top = 16.dp),
            label = requiredStringResource(
                R.string.uacc_data_businessform_company_name,
                required = viewModel.formConfiguration.requiredFields.contains(BusinessDeclarationField.NAME)
            ),
            value = viewModel.companyName, 
            valueChanged = { viewModel.companyName = it },
            errorText = viewModel.errorText[BusinessDeclarationField.NAME],
            errorTextChanged = { viewModel.errorText[BusinessDeclarationField.NAME] = it },
            fieldValidationName = BusinessDeclarationField.NAME.value,
            validator = viewModel.validator
        )

        // The Email keyboard type is only a keyboard hint. The typed text is stored as is, and
        // format checking is left to the validator.
        ValidatedTextField(
            modifier = Modifier.padding(top = 32.dp),
            label = requiredStringResource(
                R.string.uacc_data_businessform_company_email,
                required = viewModel.formConfiguration.requiredFields.contains(BusinessDeclarationField.EMAIL)
            ),
            value = viewModel.email,
            valueChanged = { viewModel.email = it },
            errorText = viewModel.errorText[BusinessDeclarationField.EMAIL],
            errorTextChanged = { viewModel.errorText[BusinessDeclarationField.EMAIL] = it },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
            fieldValidationName = BusinessDeclarationField.EMAIL.value,
            validator = viewModel.validator
        )
        
        // The text is filtered before it is stored, so viewModel.phone only ever holds digits and
        // plus signs. For example, "+1 (555) 12-34" is saved as "+15551234". Plus signs are kept
        // wherever they appear, so "1+2+3" stays "1+2+3". Text made only of other characters
        // becomes an empty string.
        ValidatedTextField(
            modifier = Modifier.padding(top = 32.dp),
            label = requiredStringResource(
                R.string.uacc_data_businessform_company_phone,
                required = viewModel.formConfiguration.requiredFields.contains(BusinessDeclarationField.PHONE)
            ),
            value = viewModel.phone,
            // keep only digits and the plus sign
            valueChanged = { viewModel.phone = it.replace("[^+0-9]".toRegex(), "") },
            errorText = viewModel.errorText[BusinessDeclarationField.PHONE],
            errorTextChanged = { viewModel.errorText[BusinessDeclarationField.PHONE] = it },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone),
            fieldValidationName = BusinessDeclarationField.PHONE.value,
            validator = viewModel.validator
        )

        // The tax ID is stored unfiltered with the default keyboard, so spaces and separators
        // typed by the user are kept.
        ValidatedTextField(
            modifier = Modifier.padding(top = 32.dp),
            label = requiredStringResource(
                R.string.uacc_data_businessform_company_tax_id,
                required = viewModel.formConfiguration.requiredFields.contains(BusinessDeclarationField.TAX_ID)
            ),
            value = viewModel.taxId,
            valueChanged = { viewModel.taxId = it },
            errorText = viewModel.errorText[BusinessDeclarationField.TAX_ID],
            errorTextChanged = { viewModel.errorText[BusinessDeclarationField.TAX_ID] = it },
            fieldValidationName = BusinessDeclarationField.TAX_ID.value,
            validator = viewModel.validator
        )
    }
}
