/*
 * Renders a scrollable form for editing a business's details and postal address. Field values are
 * read from the two state objects, and each edit goes to the matching setter as a method
 * reference, so this composable holds no form data of its own. The details section comes first,
 * then a divider, then the address section, then a required-fields note.
 */
package com.norravia.useraccounts.profile.user.edit.business

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.norravia.design.utils.rememberViewInteropNestedScrollConnection
import com.norravia.useraccounts.profile.user.edit.business.setter.BusinessDataAddressSetter
import com.norravia.useraccounts.profile.user.edit.business.setter.BusinessDataDetailsSetter
import com.norravia.useraccounts.profile.user.edit.business.state.EditUserBusinessDataAddressState
import com.norravia.useraccounts.profile.user.edit.business.state.EditUserBusinessDataDetailsState
import com.norravia.useraccounts.profile.user.ui.EditUserProfileRequiredFieldsInfo
import com.norravia.useraccounts.profile.user.ui.UserProfileBigSpacer
import com.norravia.useraccounts.profile.user.ui.UserProfileDivider
import com.norravia.useraccounts.profile.user.ui.UserProfileMediumSpacer

/**
 * The listState parameter defaults to one remembered here; a caller can pass its own to read or
 * restore the scroll position. Both state objects and both setters are required.
 */
@Composable
@Suppress("Indentation")
internal fun EditUserBusinessDetailsDataForm(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    addressState: EditUserBusinessDataAddressState,
    detailsState: EditUserBusinessDataDetailsState,
    addressSetter: BusinessDataAddressSetter,
    detailsSetter: BusinessDataDetailsSetter,
) {
    LazyColumn(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .padding(horizontal = 16.dp)
            .nestedScroll(rememberViewInteropNestedScrollConnection()),
        state = listState,
    ) {
        // The whole form is one lazy item, so it is composed and measured as a single block, and
        // the list only scrolls it.
        item {
            EditUserBusinessDataDetailsSection(
                name = detailsState.name,
                taxId = detailsState.taxId,
                onNameChange = detailsSetter::onNameChanged,
                onTaxIdChange = detailsSetter::onTaxIdChanged,
            )

            // The big spacer, divider and medium spacer separate the details section from the
            // address section.
            UserProfileBigSpacer()
            UserProfileDivider()
            UserProfileMediumSpacer()

            EditUserBusinessDataAddressSection(
                street = addressState.street,
                streetNumber = addressState.streetNumber,
                zipCode = addressState.zipCode,
                city = addressState.city,
                county = addressState.county,
                country = addressState.country,
                onStreetChange = addressSetter::onStreetChanged,
                onStreetNumberChange = addressSetter::onStreetNumberChanged,
                onZipCodeChange = addressSetter::onZipCodeChanged,
                onCityChange = addressSetter::onCityChanged,
                onCountyChange = addressSetter::onCountyChanged,
                onCountryChange = addressSetter::onCountryChanged,
            )

            UserProfileMediumSpacer()
            EditUserProfileRequiredFieldsInfo()

            // Adds 16dp of space below the required-fields note at the end of the list.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
