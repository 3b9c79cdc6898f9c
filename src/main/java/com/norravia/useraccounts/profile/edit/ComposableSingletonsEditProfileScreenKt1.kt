/*
 * Shows the edit-profile screen in the IDE preview with a fixed state: a name field with a
 * validation error, loading off and all three flags on.
 */
package com.norravia.useraccounts.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.useraccounts.validation.ValidatableString

@Preview
@Composable
private fun PreviewEditProfileScreen() {
    val userName = ValidatableString(
        value = "Test",
        error = "Wrong name"
    )

    // The bare null is positional, so it fills the State parameter that follows nameState.
    // Parameters not passed here, such as event, take their defaults.
    EditProfileScreen(
        state = EditProfileViewModel.State(
            isLoading = false,
            nameState = userName,
            null,
            isShowMyPhoto = true,
            isLarge = true,
            isUserProInd = true
        ),
        onSubmit = {}
    )
}
