/*
 * Renders a business-details card for a user profile: a header with tooltip and optional edit
 * actions, then company name and tax ID, the company address, and contact email and phone, all
 * inside a shared section background. The public section composable places each block in a fixed
 * order, with sub-headers between them. It delegates address rendering to a private helper that
 * handles an empty address. Every value row and the header carry a test tag so UI tests can find
 * them.
 */
package com.norravia.useraccounts.profile.user.overview.business

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.useraccounts.profile.user.ui.UserProfileLabelAndValue
import com.norravia.useraccounts.profile.user.ui.UserProfileNotSpecifiedText
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionBackground
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionHeader
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionSubHeader
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionVisibility
import com.norravia.useraccounts.profile.user.ui.UserProfileSmallSpacer
import com.norravia.useraccounts.profile.user.ui.UserProfileValueText

/**
 * Lays out the address lines top-to-start, one value text per line, in list order.
 */
@Composable
private fun UserProfileBusinessAddress(addressLines: List<String>, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // An empty list shows the not-specified placeholder, so the address block never renders
        // blank under its sub-header.
        if (addressLines.isEmpty()) {
            UserProfileNotSpecifiedText()
        } else {
            addressLines.forEach {
                UserProfileValueText(text = it)
            }
        }
    }
}

/**
 * Callers supply all text already formatted. The composable only orders and labels it, and the
 * title string resource is used for both the header and the first sub-header.
 */
@ExperimentalMaterialApi
@Composable
fun UserProfileBusinessDetailsSection(
    modifier: Modifier = Modifier,
    name: String,
    taxId: String,
    phone: String,
    email: String,
    addressLines: List<String>,
    onTooltipClick: () -> Unit,
    onEditClick: (() -> Unit)? = null
) {
    UserProfileSectionBackground(modifier = modifier) {

        UserProfileSectionHeader(
            title = stringResource(id = R.string.uacc_user_profile_business_details),
            modifier = Modifier
                .testTag("CompanyDetailsSection"),
            visibility = UserProfileSectionVisibility.VISIBLE,
            onTooltipClick = onTooltipClick,
            onEditClick = onEditClick
        )
        UserProfileSectionSubHeader(title = stringResource(id = R.string.uacc_user_profile_business_details))

        UserProfileLabelAndValue(
            stringResource(id = R.string.uacc_user_profile_business_details_company_name),
            name,
            Modifier.testTag("CompanyDetailsName")
        )
        // Only this row sets an explicit 16.dp top padding, separating the tax ID from the company
        // name above it.
        UserProfileLabelAndValue(
            stringResource(id = R.string.uacc_user_profile_business_details_tax_id),
            taxId,
            Modifier.testTag("CompanyDetailsTaxId"),
            paddingTop = 16.dp
        )

        UserProfileSectionSubHeader(title = stringResource(id = R.string.uacc_user_profile_business_details_company_address))
        UserProfileBusinessAddress(
            addressLines,
            Modifier.testTag("CompanyDetailsAddress")
        )

        // The spacer separates the address block from the contact sub-header that follows.
        UserProfileSmallSpacer()
        UserProfileSectionSubHeader(title = stringResource(id = R.string.uacc_user_profile_business_details_contact_details))
        // Email is rendered before phone even though the parameters declare phone first.
        UserProfileLabelAndValue(
            stringResource(id = R.string.uacc_user_profile_business_details_email),
            email,
            Modifier.testTag("CompanyDetailsEmail")
        )
        // Passes null for paddingTop rather than a dp value.
        UserProfileLabelAndValue(
            stringResource(id = R.string.uacc_user_profile_business_details_contact_number),
            phone,
            Modifier.testTag("CompanyDetailsContactNumber"),
            paddingTop = null
        )
    }
}

@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun UserProfileBusinessDetailsSectionPreview() {
    OlxTheme {
        // onEditClick is left at its null default.
        UserProfileBusinessDetailsSection(
            name = "Sample Trading Company Ltd.",
            taxId = "1234567890",
            phone = "+48123456789",
            email = "name@example.com",
            addressLines = listOf("Sample Street 1/1", "00-001 Sample City", "Sample Region, Sample Country"),
            onTooltipClick = { },
        )
    }
}
