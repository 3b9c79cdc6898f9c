/*
 * Holds a no-op submit handler, so the preview's button does nothing.
 */
package com.norravia.useraccounts.profile.password

internal object ComposableSingletons_ChangePasswordScreenKt_1_3 {
  val onSubmit: () -> Unit = { }
}
