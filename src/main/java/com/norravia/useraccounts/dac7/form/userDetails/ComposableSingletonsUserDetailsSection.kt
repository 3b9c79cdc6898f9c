/*
 * Keeps one composable lambda that draws UserDetailsSection for the Private info with a fixed name
 * and birth date.
 */
package com.norravia.useraccounts.dac7.form.userDetails

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDate

internal object ComposableSingletonsUserDetailsSection {
    // Sample content showing the section for a private user
    @JvmField
    var lambda1: @Composable (() -> Unit) =
        {
            val info = UserDetailsSectionInfo.Private
            val userDetailsState = UserDetailsState(
                "John",
                "Doe",
                LocalDate(1994, 9, 6)
            )
            UserDetailsSection(
                info, userDetailsState
            )
        }

}
