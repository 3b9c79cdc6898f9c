/*
 * Holds a no-op handler for current-password input, used by the preview.
 */
package com.norravia.useraccounts.profile.password

internal object ComposableSingletons_ChangePasswordScreenKt_1_1 {
  val onCurrentPasswordInputChanged: (String) -> Unit = { _ -> }
}
