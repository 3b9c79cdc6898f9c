/*
 * Renders a stateless form for editing a user's basic profile data: name, location, an optional
 * phone field and an optional profile-visibility checkbox, above a save button pinned at the
 * bottom. Every value arrives as a parameter and every edit goes out through a callback, so the
 * caller owns the state and must pass new values back before the fields change. The fields scroll
 * inside a LazyColumn that takes the height left over in an outer Column, and the button sits
 * below it. A remembered FocusRequester links the name field to the phone field, which exists only
 * when hasEmail is true. A preview renders the form with sample data in light and dark themes.
 */
package com.norravia.useraccounts.profile.user.edit.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxSelectionChooser
import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.useraccounts.profile.personal.LabeledCheckbox
import com.norravia.useraccounts.profile.user.ui.EditUserProfileRequiredFieldsInfo
import com.norravia.useraccounts.profile.user.ui.UserProfileBigSpacer
import com.norravia.useraccounts.profile.user.ui.UserProfileMediumSpacer
import com.norravia.useraccounts.profile.user.ui.UserProfileSmallSpacer
import com.norravia.useraccounts.validation.ValidatableString
import com.norravia.useraccounts.validation.ValidatableTextField

/**
 * Two flags hide parts of the form: hasEmail false drops the phone field, and
 * allowUsersToSeeMyProfile null drops the checkbox. submitEnabled and isUpdating are passed to the
 * button separately, so the caller decides whether saving is allowed while an update runs.
 */
@Composable
fun EditUserBasicDataContent(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    name: ValidatableString,
    locationName: String?,
    phone: ValidatableString,
    allowUsersToSeeMyProfile: Boolean?,
    isUpdating: Boolean,
    hasEmail: Boolean,
    submitEnabled: Boolean,
    onNameChanged: (String) -> Unit,
    onPhoneChanged: (String) -> Unit,
    locationChooserClick: () -> Unit,
    locationChooserClearClick: () -> Unit,
    allowUsersToSeeMyProfileChanged: (isChecked: Boolean) -> Unit,
    onSaveClick: () -> Unit,
) {

    // remember keeps one requester across recompositions, so the onNext lambda and the phone
    // field's focusRequester modifier refer to the same instance. The hasEmail check in onNext
    // means requestFocus is never called while the requester is not attached to any field.
    val phoneNumberFocusRequester = remember { FocusRequester() }

    // The Column fills the screen. Because the list has weight(1f), it takes whatever height the
    // button does not use, which keeps the button at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is applied here, not to the outer Column. The interop connection
        // passes this list's scroll to an enclosing View-based nested-scrolling parent.
        LazyColumn(
            modifier = modifier
                .windowInsetsPadding(WindowInsets.systemBars)
                .weight(1f)
                .padding(horizontal = 16.dp)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            state = state
        ) {
            // All fields share one item, so the list treats them as a single block that scrolls as
            // a unit.
            item {
                Spacer(modifier = Modifier.height(4.dp))
                // The keyboard's Next action on the name field moves focus to the phone field,
                // when it is shown, through the shared requester.
                ValidatableTextField(
                    validatableString = name,
                    labelId = R.string.uacc_user_profile_basic_information_name,
                    onValueChange = onNameChanged,
                    modifier = Modifier
                        .testTag("BasicDataName"),
                    keyboardActions = KeyboardActions(onNext = {
                        if (hasEmail) phoneNumberFocusRequester.requestFocus()
                    })
                )
                UserProfileMediumSpacer()
                // Both taps go straight to the caller. The location itself is picked elsewhere,
                // and the new name comes back through locationName.
                OlxSelectionChooser(
                    modifier = Modifier.testTag("BasicDataLocation"),
                    label = stringResource(R.string.uacc_user_profile_basic_information_location),
                    labelStyle = p3,
                    displayValue = locationName,
                    hintValue = stringResource(R.string.location_whole_country),
                    onClick = locationChooserClick,
                    onClearClick = locationChooserClearClick,
                    leadingIcon = {}
                )
                // When this field is shown, its Done action ends the keyboard chain that began
                // with the name field's Next.
                if (hasEmail) {
                    UserProfileMediumSpacer()
                    ValidatableTextField(
                        validatableString = phone,
                        labelId = R.string.uacc_user_profile_basic_information_phone,
                        onValueChange = onPhoneChanged,
                        modifier = Modifier
                            .focusRequester(phoneNumberFocusRequester)
                            .testTag("BasicDataPhone"),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done
                        )
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                EditUserProfileRequiredFieldsInfo()
                UserProfileBigSpacer()
                // With null, neither the checkbox nor its trailing spacer is composed. With true
                // or false, that value sets the checkbox's checked state.
                allowUsersToSeeMyProfile?.let { checked ->
                    LabeledCheckbox(
                        label = stringResource(
                            id = R.string.uacc_user_profile_allow_users_to_see_my_profile
                        ),
                        checked = checked,
                        onCheckedChange = allowUsersToSeeMyProfileChanged
                    )
                    UserProfileSmallSpacer()
                }
            }
        }
        // The button sits outside the list, so it stays visible while the fields scroll. The
        // background is applied before the padding, so the painted strip is 8 + 48 + 8 = 64dp
        // tall, and the button gets 48dp of it.
        SubmitButtonWithProgress(
            modifier = Modifier
                .background(tokens.global.backgroundGlobalPrimary)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .height(48.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.save),
            enabled = submitEnabled,
            loading = isUpdating,
            onClick = onSaveClick,
        )
    }

}

/**
 * The sample values use hasEmail true and a non-null checkbox value, so the preview shows every
 * optional part. state and modifier keep their defaults.
 */
@ExperimentalMaterialApi
@PreviewLightDark
@Composable
private fun EditUserBasicDataContentPreview() {
    OlxTheme {

        EditUserBasicDataContent(
            name = ValidatableString("Alex"),
            locationName = "Warsaw",
            allowUsersToSeeMyProfile = true,
            phone = ValidatableString("123456789"),
            isUpdating = false,
            hasEmail = true,
            onNameChanged = {},
            locationChooserClick = {},
            locationChooserClearClick = {},
            onSaveClick = {},
            submitEnabled = true,
            allowUsersToSeeMyProfileChanged = { isChecked -> },
            onPhoneChanged = {}
        )
    }
}
