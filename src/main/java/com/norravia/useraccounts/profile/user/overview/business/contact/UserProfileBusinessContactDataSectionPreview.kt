/*
 * Renders the business contact section with a sample email and phone number, and with click
 * handlers that do nothing, for previews.
 */
package com.norravia.useraccounts.profile.user.overview.business.contact

import androidx.compose.runtime.Composable

val UserProfileBusinessContactDataSectionPreview: @Composable () -> Unit =
    {
        UserProfileBusinessContactDataSection(
            email = "contact@shop.example",
            contactNumber = "+48123456789",
            onTooltipClick = {},
            onEditClick = {}
        )
    }
