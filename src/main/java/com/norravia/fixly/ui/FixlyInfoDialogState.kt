/*
 * Parcelable dialog state: either dismissed, or shown with the provider's registration flag and an
 * optional touch point.
 */
package com.norravia.fixly.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FixlyInfoDialogState : Parcelable {
    @Parcelize
    data object Dismissed : FixlyInfoDialogState()

    @Parcelize
    data class Shown(
        val isFixlyProviderUserRegistered: Boolean,
        val touchPoint: String?,
    ) : FixlyInfoDialogState()
}
