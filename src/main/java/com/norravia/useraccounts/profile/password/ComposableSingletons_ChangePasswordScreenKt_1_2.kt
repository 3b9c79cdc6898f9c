/*
 * Holds a no-op handler for new-password input, used by the preview.
 */
package com.norravia.useraccounts.profile.password

internal object ComposableSingletons_ChangePasswordScreenKt_1_2 {
  val onNewPasswordInputChanged: (String) -> Unit = { _ -> }
}
