/*
 * Supplies a preview lambda that renders ChangePasswordContent in an error state: the current
 * field holds a WrongCurrentPassword error with a user message, and the new field has input and no
 * error. The three callbacks come from separate objects whose lambdas ignore their arguments, so
 * typing or submitting in the preview changes nothing.
 */
package com.norravia.useraccounts.profile.password

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.useraccounts.profile.data.repository.exception.ChangePasswordExceptions

internal object ComposableSingletons_ChangePasswordScreenKt_1 {
  // Sample content showing a wrong current password error
  val changePasswordContentPreview: @Composable () -> Unit = {
        ChangePasswordContent(modifier = Modifier,
            currentPasswordState = PasswordFieldState(input = "CurrentP@ssw0rd", error =
        ChangePasswordExceptions.WrongCurrentPassword(messageToUser = "Password incorrect")), newPasswordState =
            PasswordFieldState(input = "NewP@ssw0rd", error = null), onCurrentPasswordInputChanged
                =
        ComposableSingletons_ChangePasswordScreenKt_1_1.onCurrentPasswordInputChanged, onNewPasswordInputChanged =
            ComposableSingletons_ChangePasswordScreenKt_1_2.onNewPasswordInputChanged, onSubmit =
                ComposableSingletons_ChangePasswordScreenKt_1_3.onSubmit)
    }
}
