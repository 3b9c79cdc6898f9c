/*
 * Renders the address part of a business profile edit form as a vertical column of validated text
 * fields. Each field is bound to a ValidatableString from the caller and reports edits through its
 * own change callback. The composable holds no state, so edits appear only when the caller passes
 * the updated strings back in. Apartment number and county are optional and shown only when their
 * values are non-null. The country field's enabled flag also decides which keyboard action the
 * county field offers.
 */
package com.norravia.useraccounts.profile.user.edit.business

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.useraccounts.profile.user.ui.EditUserProfileSectionSubHeader
import com.norravia.useraccounts.profile.user.ui.UserProfileMediumSpacer
import com.norravia.useraccounts.validation.ValidatableString
import com.norravia.useraccounts.validation.ValidatableTextField

@Composable
fun EditUserBusinessDataAddressSection(
    modifier: Modifier = Modifier,
    street: ValidatableString,
    streetNumber: ValidatableString,
    apartmentNumber: ValidatableString?,
    zipCode: ValidatableString,
    city: ValidatableString,
    county: ValidatableString?,
    country: ValidatableString,
    countryEnabled: Boolean,
    hasCompanyAddress: Boolean,
    onStreetChanged: (String) -> Unit,
    onStreetNumberChanged: (String) -> Unit,
    onApartmentNumberChanged: (String) -> Unit,
    onZipCodeChanged: (String) -> Unit,
    onCityChanged: (String) -> Unit,
    onCountyChanged: (String) -> Unit,
    onCountryChanged: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EditUserProfileSectionSubHeader(
            text = stringResource(
                id = if (hasCompanyAddress) {
                    R.string.uacc_user_profile_business_details_company_address
                } else {
                    R.string.uacc_user_profile_business_details_your_address
                }
            )
        )
        UserProfileMediumSpacer()
        // Each field's test tag is fixed whichever layout branch is taken, so UI tests can find it
        // by the same name.
        ValidatableTextField(
            modifier = Modifier.testTag("CompanyDetailsAddressStreet"),
            validatableString = street,
            labelId = R.string.uacc_user_profile_business_details_street,
            onValueChange = onStreetChanged
        )
        UserProfileMediumSpacer()
        // A null apartment number removes that field entirely, so the street number takes the full
        // width instead of sharing a row.
        if (apartmentNumber == null) {
            StreetNumber(
                streetNumber = streetNumber,
                onStreetNumberChanged = onStreetNumberChanged
            )
        } else {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Both fields in the row carry weight 1f, so they split the width left after the
                // 8dp spacer equally.
                StreetNumber(
                    modifier = Modifier.weight(1f),
                    streetNumber = streetNumber,
                    onStreetNumberChanged = onStreetNumberChanged
                )
                Spacer(modifier = Modifier.width(8.dp))
                ValidatableTextField(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("CompanyDetailsAddressApartmentNumber"),
                    validatableString = apartmentNumber,
                    labelId = R.string.uacc_user_profile_business_details_apartment_number,
                    onValueChange = onApartmentNumberChanged,
                )
            }
        }
        UserProfileMediumSpacer()
        // Zip code explicitly asks for the Next keyboard action. Street, street number, apartment
        // number and city pass no keyboard options and get whatever ValidatableTextField uses by
        // default.
        ValidatableTextField(
            modifier = Modifier.testTag("CompanyDetailsAddressZipCode"),
            validatableString = zipCode,
            labelId = R.string.uacc_user_profile_business_details_zip_code,
            onValueChange = onZipCodeChanged,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
        UserProfileMediumSpacer()
        ValidatableTextField(
            modifier = Modifier.testTag("CompanyDetailsAddressCity"),
            validatableString = city,
            labelId = R.string.uacc_user_profile_business_details_city,
            onValueChange = onCityChanged
        )
        UserProfileMediumSpacer()
        // The spacer after county sits inside this branch, so leaving county out still gives
        // exactly one spacer between city and country.
        if (county != null) {
            ValidatableTextField(
                modifier = Modifier.testTag("CompanyDetailsAddressCounty"),
                validatableString = county,
                labelId = R.string.uacc_user_profile_business_details_county,
                onValueChange = onCountyChanged,
                keyboardOptions = KeyboardOptions(
                    imeAction = if (countryEnabled) ImeAction.Next else ImeAction.Done
                )
            )
            UserProfileMediumSpacer()
        }
        // Country is always rendered, even when disabled, and always ends the form with Done.
        ValidatableTextField(
            modifier = Modifier.testTag("CompanyDetailsAddressCountry"),
            validatableString = country,
            enabled = countryEnabled,
            labelId = R.string.uacc_user_profile_business_details_country,
            onValueChange = onCountryChanged,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
        )
    }
}

@Composable
@PreviewLightDark
@ExperimentalMaterialApi
private fun EditUserBusinessDataAddressSectionPreview() = OlxTheme {
    // Every optional field is non-null here, so the preview shows the apartment-number row and the
    // county field; hasCompanyAddress false selects the personal-address header.
    EditUserBusinessDataAddressSection(
        street = ValidatableString(),
        streetNumber = ValidatableString(),
        apartmentNumber = ValidatableString(),
        zipCode = ValidatableString(),
        city = ValidatableString(),
        county = ValidatableString(),
        country = ValidatableString(),
        countryEnabled = true,
        hasCompanyAddress = false,
        onStreetChanged = {},
        onStreetNumberChanged = {},
        onApartmentNumberChanged = {},
        onZipCodeChanged = {},
        onCityChanged = {},
        onCountyChanged = {},
        onCountryChanged = {},
    )
}

/**
 * Both layouts render the street number through this function. The caller's modifier comes first,
 * so the row's weight is kept and the test tag is added after it.
 */
@Composable
private fun StreetNumber(
    modifier: Modifier = Modifier,
    streetNumber: ValidatableString,
    onStreetNumberChanged: (String) -> Unit
) {
    ValidatableTextField(
        modifier = modifier.testTag("CompanyDetailsAddressStreetNumber"),
        validatableString = streetNumber,
        labelId = R.string.uacc_user_profile_business_details_street_number,
        onValueChange = onStreetNumberChanged
    )
}
