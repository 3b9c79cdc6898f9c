/*
 * Shows a read-only summary of the user's personal details and optional address inside an
 * InfoSection whose edit action calls the supplied callback. Each field is a flow in
 * PersonalDetailsValues, collected as lifecycle-aware state so the composable recomposes when any
 * value changes. The collected values become titled entries, entries with blank values are
 * dropped, and the rest are passed in a fixed order to InfoSection.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norravia.delivery.returns.model.confirmation.PersonalDetailsValues
import com.norravia.delivery.returns.summary.Entry
import com.norravia.delivery.returns.summary.InfoSection
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.ui.R

import kotlin.text.isBlank

/**
 * Test tag for finding this section in UI tests; it is set on the InfoSection modifier below.
 */
internal const val EDIT_PERSONAL_DETAILS_BUTTON = "EDIT_PERSONAL_DETAILS_BUTTON"

@Composable
internal fun EditablePersonalDetailsSection(
    personalDetailsValues: PersonalDetailsValues,
    switchToEditPage: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // read of .value below subscribes this composable to that field's updates.
    val firstName = personalDetailsValues.firstName.collectAsStateWithLifecycle()
    val lastName = personalDetailsValues.lastName.collectAsStateWithLifecycle()
    val email = personalDetailsValues.email.collectAsStateWithLifecycle()
    val phoneNumber = personalDetailsValues.phoneNumber.collectAsStateWithLifecycle()


    // When personalDetailsAddressValues is null, all five address states are null, so no address
    // entries are built.
    val addressStreet = personalDetailsValues.personalDetailsAddressValues
        ?.street?.collectAsStateWithLifecycle()
    val addressApartmentNumber =
        personalDetailsValues.personalDetailsAddressValues?.apartmentNumber?.collectAsStateWithLifecycle()
    val addressHouseNumber = personalDetailsValues.personalDetailsAddressValues
        ?.houseNumber?.collectAsStateWithLifecycle()
    val addressCity = personalDetailsValues.personalDetailsAddressValues
        ?.city?.collectAsStateWithLifecycle()
    val addressPostalCode = personalDetailsValues.personalDetailsAddressValues
        ?.postalCode?.collectAsStateWithLifecycle()


    // listOfNotNull drops address entries that are null, then filterNot removes any entry whose
    // text is blank, the four contact fields included. For example, with no address and an empty
    // phone number, only first name, last name and email remain.
    val data = listOfNotNull(
        Entry(
            title = stringResource(R.string.first_name),
            value = firstName.value,
        ),

        Entry(
            title = stringResource(R.string.dlv_user_lastname),
            value = lastName.value,
        ),

        Entry(
            title = stringResource(R.string.your_email),
            value = email.value,
        ),

        Entry(
            title = stringResource(R.string.enter_your_phone_number),
            value = phoneNumber.value,
        ),

        addressStreet?.value?.let {
            // Address entries are listed as street, house number, apartment number, postal code,
            // city, which differs from the order in which the states are collected above.
            Entry(
                title = stringResource(R.string.sd_returns_confirmation_street_title),
                value = it,
            )
        },

        addressHouseNumber?.value?.let {
            Entry(
                title = stringResource(R.string.sd_returns_confirmation_house_number_title),
                value = it,
            )
        },

        addressApartmentNumber?.value?.let {
            Entry(
                title = stringResource(R.string.sd_returns_confirmation_apartment_number),
                value = it,
            )
        },

        addressPostalCode?.value?.let {
            Entry(
                title = stringResource(R.string.sd_returns_confirmation_postal_code_title),
                value = it,
            )
        },

        addressCity?.value?.let {
            Entry(
                title = stringResource(R.string.sd_returns_confirmation_city_title),
                value = it,
            )
        },
    ).filterNot { it.value.isBlank() }



    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = getTokens().global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // InfoSection receives the edit callback as is, so this composable keeps no state of its
        // own for switching to the edit page.
        InfoSection(
            modifier = Modifier.testTag(EDIT_PERSONAL_DETAILS_BUTTON),
            title = stringResource(R.string.sd_returns_confirmation_personal_details),
            onEditClick = switchToEditPage,
            data = data
        )
    }
}


/**
 * Preview entry for the design tools; it wraps an empty block in OlxTheme, so it draws no section
 * content.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewEditablePersonalDetailsSection() {
    OlxTheme {
    }

}
