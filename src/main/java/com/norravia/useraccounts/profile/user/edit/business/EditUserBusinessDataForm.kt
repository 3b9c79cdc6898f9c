/*
 * Renders the business-data edit form as a scrollable column with three sections in a fixed order:
 * details, address and contact. Field values are read from the three state objects and passed
 * down, and each edit goes back up through a method reference on the matching setter. The form
 * holds no state of its own beyond the list's scroll position.
 */
package com.norravia.useraccounts.profile.user.edit.business

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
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
import com.norravia.useraccounts.profile.user.edit.business.setter.BusinessDataContactSetter
import com.norravia.useraccounts.profile.user.edit.business.setter.BusinessDataDetailsSetter
import com.norravia.useraccounts.profile.user.edit.business.state.EditUserBusinessDataAddressState
import com.norravia.useraccounts.profile.user.edit.business.state.EditUserBusinessDataContactState
import com.norravia.useraccounts.profile.user.edit.business.state.EditUserBusinessDataDetailsState
import com.norravia.useraccounts.profile.user.ui.EditUserProfileRequiredFieldsInfo
import com.norravia.useraccounts.profile.user.ui.UserProfileBigSpacer
import com.norravia.useraccounts.profile.user.ui.UserProfileDivider
import com.norravia.useraccounts.profile.user.ui.UserProfileMediumSpacer

/**
 * Callers who need to observe or restore the scroll position pass in their own listState;
 * otherwise one is remembered here.
 */
@Composable
fun EditUserBusinessDataForm(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    addressState: EditUserBusinessDataAddressState,
    contactState: EditUserBusinessDataContactState,
    detailsState: EditUserBusinessDataDetailsState,
    addressSetter: BusinessDataAddressSetter,
    contactSetter: BusinessDataContactSetter,
    detailsSetter: BusinessDataDetailsSetter
) {
    // Modifier order matters here: the system-bar insets are applied first, so the 16dp horizontal
    // padding is added inside them rather than overlapping the bars. The nested-scroll connection
    // lets this list's scrolling take part in a parent's nested scrolling.
    LazyColumn(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .padding(horizontal = 16.dp)
            .nestedScroll(rememberViewInteropNestedScrollConnection()),
        state = listState
    ) {
        // All the sections sit in one item, so they are composed and scrolled as a single block
        // rather than one at a time.
        item {
            // The setter references are bound to their instances, so each callback updates
            // whichever setter this call was given.
            EditUserBusinessDataDetailsSection(
                name = detailsState.name,
                taxId = detailsState.taxId,
                onNameChanged = detailsSetter::onNameChanged,
                onTaxIdChanged = detailsSetter::onTaxIdChanged
            )
            // The same big spacer, divider and medium spacer sequence separates each pair of
            // neighbouring sections.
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
                onStreetChanged = addressSetter::onStreetChanged,
                onStreetNumberChanged = addressSetter::onStreetNumberChanged,
                onZipCodeChanged = addressSetter::onZipCodeChanged,
                onCityChanged = addressSetter::onCityChanged,
                onCountyChanged = addressSetter::onCountyChanged,
                onCountryChanged = addressSetter::onCountryChanged
            )
            UserProfileBigSpacer()
            UserProfileDivider()
            UserProfileMediumSpacer()
            EditUserBusinessDataContactSection(
                phone = contactState.phone,
                email = contactState.email,
                onPhoneChanged = contactSetter::onPhoneChanged,
                onEmailChanged = contactSetter::onEmailChanged
            )
            // The contact section is followed by a medium spacer only, with no divider before the
            // required-fields note.
            UserProfileMediumSpacer()
            EditUserProfileRequiredFieldsInfo()
            // This final 16dp leaves space below the note at the end of the list.
            Spacer(Modifier.height(16.dp))
        }
    }
}
