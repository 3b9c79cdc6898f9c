/*
 * Renders a profile card with a business's contact email and phone number under a header that has
 * a tooltip and, when allowed, an edit icon. The caller supplies the values and callbacks, and
 * this composable keeps no state of its own. Test tags on the header and on each row let UI tests
 * find them. A private preview draws the card both without and with an edit callback.
 */
package com.norravia.useraccounts.profile.user.overview.business.contact

import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionBackground
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionEditIcon
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionHeader
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionVisibility
import com.norravia.useraccounts.profile.user.ui.UserProfileLabelAndValue

/**
 * The header is always marked visible. Leaving onEditClick as null, its default, gives a read-only
 * card, so callers that must not allow editing simply omit it.
 */
@ExperimentalMaterialApi
@Composable
fun UserProfileBusinessContactDataSection(
    modifier: Modifier = Modifier,
    email: String,
    contactNumber: String,
    onTooltipClick: () -> Unit,
    onEditClick: (() -> Unit)? = null,
) {
    UserProfileSectionBackground(modifier) {
        UserProfileSectionHeader(
            text = stringResource(R.string.uacc_user_profile_business_details_contact_details),
            modifier = Modifier.testTag("CompanyContactDetailsSection"),
            sectionVisibility = UserProfileSectionVisibility.VISIBLE,
            onTooltipClick = onTooltipClick,
            // The edit icon slot is only provided when editing is possible
            content = if (onEditClick != null) {
                { UserProfileSectionEditIcon(onEditClick = onEditClick) }
            } else {
                null
            },
        )
        // The email and number are passed through unchanged, and the email row is declared before
        // the number row.
        UserProfileLabelAndValue(
            modifier = Modifier.testTag("CompanyContactDetailsEmail"),
            label = stringResource(id = R.string.uacc_user_profile_business_details_email),
            value = email
        )
        UserProfileLabelAndValue(
            modifier = Modifier.testTag("CompanyContactDetailsContactNumber"),
            label = stringResource(id = R.string.uacc_user_profile_business_details_contact_number),
            value = contactNumber
        )
    }
}

@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun UserProfileBusinessContactDataSectionPreview() {
    OlxTheme {
        // Column stacks the read-only and editable variants so both header forms appear in one
        // preview.
        Column {
            UserProfileBusinessContactDataSection(
                email = "email@shop.example",
                contactNumber = "+48 123 456 789",
                onTooltipClick = {}
            )
            // This call differs from the first only by onEditClick, so it draws the header with
            // the edit icon.
            UserProfileBusinessContactDataSection(
                email = "email@shop.example",
                contactNumber = "+48 123 456 789",
                onTooltipClick = {},
                onEditClick = {}
            )
        }
    }
}
