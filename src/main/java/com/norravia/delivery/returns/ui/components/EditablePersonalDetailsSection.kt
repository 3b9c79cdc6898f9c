/*
 * Shows the user's personal details and optional address as a titled, read-only list with an edit
 * action that hands control back to the caller. Each field is observed with lifecycle awareness,
 * so the list recomposes whenever any value changes. Blank fields are dropped before the list
 * reaches InfoSection.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.returns.domain.model.confirmation.PersonalDetailsValues
import com.norravia.delivery.returns.ui.summary.components.Entry
import com.norravia.delivery.returns.ui.summary.components.InfoSection
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.ui.R

/**
 * Applied to the whole InfoSection, so UI tests find the section and its edit button through this
 * string.
 */
const val EDIT_PERSONAL_DETAILS_BUTTON = "EDIT_PERSONAL_DETAILS_BUTTON"

@Composable
internal fun EditablePersonalDetailsSection(
    personalDetailsValues: PersonalDetailsValues,
    switchToEditPage: () -> Unit,
) {
    // Collection is tied to the lifecycle and pauses while the owner is below STARTED. Each new
    // value triggers recomposition of this section.
    val firstName by personalDetailsValues.firstName.collectAsStateWithLifecycle()
    val lastName by personalDetailsValues.lastName.collectAsStateWithLifecycle()
    val email by personalDetailsValues.email.collectAsStateWithLifecycle()
    val phoneNumber by personalDetailsValues.phoneNumber.collectAsStateWithLifecycle()
    // If personalDetailsValues has no address values, every address field below resolves to null
    // instead of being collected.
    val street = personalDetailsValues.personalDetailsAddressValues?.street?.collectAsStateWithLifecycle()?.value
    val apartmentNumber =
        personalDetailsValues.personalDetailsAddressValues?.apartmentNumber?.collectAsStateWithLifecycle()?.value
    val houseNumber = personalDetailsValues.personalDetailsAddressValues?.houseNumber?.collectAsStateWithLifecycle()?.value
    val city = personalDetailsValues.personalDetailsAddressValues?.city?.collectAsStateWithLifecycle()?.value
    val postalCode =
        personalDetailsValues.personalDetailsAddressValues?.postalCode?.collectAsStateWithLifecycle()?.value

    // listOfNotNull first removes the null address entries, and the filter then removes entries
    // whose value is empty or whitespace. For example, a null street and an email of " " leave
    // seven of the nine rows. List order sets display order: name, contact, then address from
    // street to city.
    val editableValues = listOfNotNull(
        Entry(stringResource(R.string.sd_returns_confirmation_first_name_title), firstName),
        Entry(stringResource(R.string.dlv_user_lastname), lastName),
        Entry(stringResource(R.string.your_email), email),
        Entry(stringResource(R.string.enter_your_phone_number), phoneNumber),
        street?.let { Entry(stringResource(R.string.sd_returns_confirmation_street_title), it) },
        houseNumber?.let { Entry(stringResource(R.string.sd_returns_confirmation_house_number_title), it) },
        apartmentNumber?.let { Entry(stringResource(R.string.sd_returns_confirmation_apartment_number), it) },
        postalCode?.let { Entry(stringResource(R.string.sd_returns_confirmation_postal_code_title), it) },
        city?.let { Entry(stringResource(R.string.sd_returns_confirmation_city_title), it) },
    ).filter { !it.value.isBlank() }

    // The background comes from the theme's design tokens, so it follows the active theme rather
    // than a fixed color.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(getTokens().global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // switchToEditPage is passed unchanged as the edit button handler, so navigation stays
        // with the caller and this section keeps no state of its own.
        InfoSection(
            modifier = Modifier.testTag(EDIT_PERSONAL_DETAILS_BUTTON),
            title = stringResource(R.string.sd_returns_confirmation_personal_details),
            onClickEditButton = switchToEditPage,
            entries = editableValues,
        )
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("UnusedPrivateMember")
private fun PreviewEditablePersonalDetailsSection() {
    OlxTheme(false) {
    }
}
