/*
 * Declares the token groups as immutable data classes of colors, plus a spacing scale. Because
 * they are data classes, tokens compare by value, and copy() can make a variant that differs in a
 * few fields. Fields with the same name in different groups, such as backgroundGlobalPrimary, are
 * separate values that the code does not keep in sync.
 */
package com.norravia.design.core.compose.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Page and brand background color tokens.
 */
data class Global(
    val backgroundGlobalPrimary: Color,
    val backgroundGlobalSecondary: Color,
    val backgroundGlobalInverse: Color,
    val backgroundBrandPrimary: Color,
    val backgroundBrandPrimaryLight: Color,
    val backgroundBrandSecondary: Color,
    val backgroundBrandSecondaryLight: Color,
    val backgroundBrandTertiary: Color,
    val backgroundBrandChatHighlight: Color,
    val backgroundBrand: Color,
    val backgroundBrandAlternative: Color,
    val backgroundMainBackground: Color,
    val black: Color,
    val fillSecondary: Color,
    val iconBackgroundInversePrimary: Color,
)

/**
 * Icon tint tokens.
 */
data class Icon(
    val iconBrandPrimary: Color,
    val iconBrandAlternative: Color,
    val iconGlobalPrimary: Color,
    val iconGlobalSecondary: Color,
    val iconGlobalDisabled: Color,
    val iconGlobalError: Color,
    val iconGlobalHighlight: Color,
    val iconGlobalInverse: Color,
    val iconNeutralPrimary: Color,
)

/**
 * Input field background tokens.
 */
data class Fields(
    val backgroundBrandFieldsActive: Color,
    val backgroundBrandFieldsDisabled: Color,
    val backgroundBrandFieldsInverse: Color,
)

/**
 * Brand backgrounds for the disabled, error, highlight, inverse and tooltip states.
 */
data class Misc(
    val backgroundBrandDisabled: Color,
    val backgroundBrandError: Color,
    val backgroundBrandHighlight: Color,
    val backgroundBrandInverse: Color,
    val backgroundBrandTooltip: Color,
)

/**
 * Backgrounds of notification banners and badges, one per severity plus the unread dot.
 */
data class Notifications(
    val backgroundBrandNotificationDot: Color,
    val backgroundBrandNotificationError: Color,
    val backgroundBrandNotificationNeutral: Color,
    val backgroundBrandNotificationSuccess: Color,
    val backgroundBrandNotificationWarning: Color,
)

/**
 * backgroundGlobalPrimary here is separate from the field of the same name in Global, and a copy()
 * of one does not change the other.
 */
data class Background(
    val backgroundGlobalPrimary: Color,
    val backgroundInversePrimary: Color,
    val backgroundSecondary: Color,
)

/**
 * Content color tokens, one for tertiary content and one for content on a primary icon.
 */
data class Content(
    val contentGlobalTertiary: Color,
    val contentOnIconPrimary: Color,
)

/**
 * A single token for the page background.
 */
data class Bg(
    val bgPage: Color,
)

/**
 * Icon colors for form fields, one for the error state and one for the valid state.
 */
data class Forms(
    val foundationSystemColorIconError: Color,
    val foundationSystemColorIconValid: Color,
)

/**
 * Spacing steps.
 */
data class Scales(
    val s: Dp,
)
