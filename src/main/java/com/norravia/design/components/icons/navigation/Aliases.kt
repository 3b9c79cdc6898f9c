/*
 * Lower-case aliases for the navigation icons: each read returns the same ImageVector as the
 * capitalised property with the same name.
 */
package com.norravia.design.components.icons.navigation

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.design.components.icons.OlxIcons

// Lower-case names of the navigation icons.
val OlxIcons.Navigation.close: ImageVector get() = Close
val OlxIcons.Navigation.chevronDown: ImageVector get() = ChevronDown
val OlxIcons.Navigation.chevronUp: ImageVector get() = ChevronUp
val OlxIcons.Navigation.chevronLeft: ImageVector get() = ChevronLeft
val OlxIcons.Navigation.chevronRight: ImageVector get() = ChevronRight
