/*
 * Bundles the three confirmation-screen background colors, for success, warning and error, as one
 * immutable value.
 */
package com.norravia.design.core.compose.tokens

import androidx.compose.ui.graphics.Color

internal data class Confirmation(
    val backgroundBrandConfirmationScreenSuccess: Color,
    val backgroundBrandConfirmationScreenWarning: Color,
    val backgroundBrandConfirmationScreenError: Color
)
