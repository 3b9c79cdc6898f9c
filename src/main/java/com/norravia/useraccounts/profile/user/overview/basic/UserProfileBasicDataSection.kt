/*
 * Renders the basic-information section of a user profile. It shows a header with a tooltip action
 * and an optional edit icon, then either an empty-state button or labelled name, location and
 * phone rows. The section counts as empty only when name, location and phone are all empty
 * strings. A single edit callback drives both the header icon and the empty-state button.
 */
package com.norravia.useraccounts.profile.user.overview.basic

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark
import com.norravia.useraccounts.profile.user.ui.UserProfileLabelAndValue
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionBackground
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionEditIcon
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionEmptyState
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionHeader
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionVisibility

/**
 * Missing data is passed as an empty string rather than null, and emptiness checks rely on that.
 */
@ExperimentalMaterialApi
@Composable
internal fun UserProfileBasicDataSection(
    modifier: Modifier = Modifier,
    name: String,
    locationName: String,
    phone: String,
    hasEmail: Boolean,
    onTooltipClick: () -> Unit,
    onEditClick: (() -> Unit)? = null
) {
    UserProfileSectionBackground(modifier = modifier) {
        // Any one non-empty field, for example a phone alone, makes the section non-empty, so the
        // name and location rows then render with empty values.
        val isEmpty = name.isEmpty() && locationName.isEmpty() && phone.isEmpty()
        // The edit icon is only shown when there is data to edit
        val onClick: (() -> Unit)? = if (isEmpty) null else onEditClick

        val title = stringResource(id = com.norravia.ui.R.string.uacc_user_profile_basic_information)
        // This is non-null only when the section has data and a callback was supplied; empty
        // fields or a null onEditClick leave the header without a trailing icon.
        val trailing: (@Composable () -> Unit)? = if (onEditClick != null && onClick != null) {
            { UserProfileSectionEditIcon(onEditClick) }
        } else {
            null
        }

        UserProfileSectionHeader(
            text = title,
            modifier = Modifier.testTag("BasicDataSection"),
            sectionVisibility = UserProfileSectionVisibility.VISIBLE,
            onTooltipClick = onTooltipClick,
            content = trailing
        )

        if (isEmpty) {
            // The empty-state button calls onEditClick when one is given; if it is null, tapping
            // the button does nothing.
            UserProfileSectionEmptyState(
                buttonText = stringResource(id = com.norravia.ui.R.string.uacc_user_profile_add_basic_information),
                modifier = Modifier.testTag("BasicDataEmpty"),
                onClick = {
                    onEditClick?.invoke()
                }
            )
        } else {
            UserProfileLabelAndValue(
                modifier = Modifier.testTag("BasicDataName"),
                label = stringResource(id = com.norravia.ui.R.string.uacc_user_profile_basic_information_name),
                value = name
            )

            UserProfileLabelAndValue(
                modifier = Modifier.testTag("BasicDataLocation"),
                label = stringResource(id = com.norravia.ui.R.string.uacc_user_profile_basic_information_location),
                value = locationName
            )

            // The phone row depends on hasEmail, not on phone, so a non-empty phone stays hidden
            // when hasEmail is false.
            if (hasEmail) {
                UserProfileLabelAndValue(
                    modifier = Modifier.testTag("BasicDataPhone"),
                    label = stringResource(id = com.norravia.ui.R.string.uacc_user_profile_basic_information_phone),
                    value = phone,
                )
            }
        }
    }
}

@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun UserProfileBasicDataSectionPreview() {
    OlxTheme {
        // onEditClick is omitted here, so the preview shows filled rows with no edit icon in the
        // header.
        UserProfileBasicDataSection(
            name = "Jane Doe",
            locationName = "Warszawa",
            phone = "+48123456789",
            hasEmail = true,
            onTooltipClick = {}
        )
    }
}
