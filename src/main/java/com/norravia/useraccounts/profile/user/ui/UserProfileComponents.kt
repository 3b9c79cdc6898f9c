/*
 * Compose building blocks for a user profile screen and its edit screen: a full-screen loader, an
 * error view, rounded section containers, section headers with a visibility icon and tooltip,
 * label and value rows, fixed-height spacers, and light and dark previews. Callers pass plain
 * strings, flags and callbacks down, and user taps go back up only through those callbacks. The
 * one piece of internal state is the tooltip flag that each section header remembers for itself.
 * Colors and text styles come from the design system tokens and typography rather than literal
 * values.
 */
package com.norravia.useraccounts.profile.user.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.noRippleClickable
import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.SubmitButtonWithProgress
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.design.components.tooltip.rememberTooltipStyle
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.view.NestedScrollableOlxError
import com.norravia.ui.view.OlxError
import pl.norravia.android.controller.toOlxError

/**
 * This file contains key composable functions that are typically used in the User Profile Screen.
 */

/**
 * Full screen progress indicator.
 */
@ExperimentalMaterialApi
@Composable
internal fun UserProfileProgressIndicator() {
    // Fills all the space the parent offers and centers the indicator, so it can stand in for the
    // whole screen while loading.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The test tag lets UI tests find the loader, and the padding adds 16dp above and below
        // it.
        OlxProgressIndicator(
            modifier = Modifier
                .testTag("FullScreenProgressIndicator")
                .padding(vertical = 16.dp),
        )
    }
}

/**
 * Full screen progress indicator preview.
 */
@PreviewLightDark
@ExperimentalMaterialApi
@Composable
internal fun UserProfileProgressIndicatorPreview() {
    // Wrapped in OlxTheme, as every preview here is, so the component renders with the app theme.
    OlxTheme {
        UserProfileProgressIndicator()
    }
}

/**
 * Medium spacer between sections.
 */
@Composable
internal fun UserProfileMediumSpacer() {
    // The spacing scale is small 16dp, medium 24dp and big 32dp; using these helpers keeps the
    // gaps between sections consistent.
    Spacer(Modifier.height(24.dp))
}

/**
 * Small spacer between sections.
 */
@Composable
internal fun UserProfileSmallSpacer() {
    Spacer(Modifier.height(16.dp))
}

/**
 * Big spacer between sections.
 */
@Composable
internal fun UserProfileBigSpacer() {
    Spacer(Modifier.height(32.dp))
}

/**
 * Thin horizontal divider between profile elements.
 */
@Composable
internal fun UserProfileDivider() {
    // A 1dp line in the tertiary border color.
    HorizontalDivider(thickness = 1.dp, color = tokens.border.bordersGlobalTertiary)
}

/**
 * Preview of the empty section state.
 */
@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun UserProfileEmptyStatePreview() {
    OlxTheme {
        UserProfileSectionEmptyState(
            buttonText = "Add details",
            onClick = {},
        )
    }
}

/**
 * Error view for the user profile, scrollable when a nested scroll connection is given.
 */
@ExperimentalMaterialApi
@Composable
internal fun UserProfileError(
    errorThrowable: Throwable,
    connection: NestedScrollConnection?,
    onButtonClick: () -> Unit,
) {
    // With a connection, the error view takes part in nested scrolling; without one, a plain
    // OlxError is shown. Both branches use the "Error" test tag, so tests do not need to know
    // which branch ran. In both, toOlxError turns the throwable into the error model and wires
    // onButtonClick to its button.
    if (connection != null) {
        NestedScrollableOlxError(
            modifier = Modifier.testTag("Error"),
            error = errorThrowable.toOlxError(onButtonClick),
            scrollConnection = connection,
        )
    } else {
        OlxError(
            modifier = Modifier.testTag("Error"),
            error = errorThrowable.toOlxError(onButtonClick),
        )
    }
}

/**
 * User profile Error state preview.
 */
@PreviewLightDark
@ExperimentalMaterialApi
@Composable
fun UserProfileErrorPreview() {
    OlxTheme {
        // An empty NestedScrollConnection object is enough to take the scrollable branch; all its
        // methods keep their interface defaults.
        UserProfileError(
            errorThrowable = IllegalArgumentException("Test throwable"),
            connection = object : NestedScrollConnection {},
            onButtonClick = {},
        )
    }
}

/**
 * Header of the user profile section.
 * It can contain Edit button on the right edge of the section header, to provide user an option to edit this section.
 */
@ExperimentalMaterialApi
@Composable
internal fun UserProfileSectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    sectionVisibility: UserProfileSectionVisibility? = null,
    onTooltipClick: () -> Unit,
    content: (@Composable () -> Unit)? = null
) {
    // The outer row holds the title group at the start, then a weighted spacer, then the optional
    // trailing content at the end edge.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Each header remembers its own flag. This code only ever sets it to true, and the same
        // state object is handed to OlxTooltip as its visibility state.
        val showTooltip = remember { mutableStateOf(false) }

        // The 16dp bottom padding sits on the title group only. Because the outer row aligns to
        // the top, trailing content such as the edit icon lines up with the top of the title.
        Row(modifier = Modifier.padding(bottom = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Kotlin's uppercase() does not depend on the locale, so the title casing is the same
            // on every device language.
            Text(
                text = text.uppercase(),
                style = label2.bold().copy(color = tokens.text.textGlobalSecondary)
            )

            Spacer(Modifier.width(5.dp))

            // The eye icon and its tooltip appear only when a visibility is given; with the
            // default null, only the title is shown.
            if (sectionVisibility != null) {
                Box(contentAlignment = Alignment.TopStart) {
                    // Both when expressions list VISIBLE and HIDDEN with no else branch, so a new
                    // value of UserProfileSectionVisibility must be handled here before the code
                    // compiles.
                    val iconResource = when (sectionVisibility) {
                        UserProfileSectionVisibility.VISIBLE -> R.drawable.olx_ic_eye
                        UserProfileSectionVisibility.HIDDEN -> R.drawable.olx_ic_eye_hidden
                    }

                    // The 14dp icon has no content description and uses a click without ripple. A
                    // tap reports to the caller first and then opens the tooltip.
                    Image(
                        painter = painterResource(id = iconResource),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp)
                            .testTag("SectionHeaderTooltip")
                            .noRippleClickable {
                                onTooltipClick()
                                showTooltip.value = true
                            },
                        colorFilter = ColorFilter.tint(tokens.icon.iconGlobalSecondary),
                    )

                    // The tooltip is anchored to the top edge and picks its hint text from the
                    // same visibility value as the icon, so the icon and the message always agree.
                    OlxTooltip(
                        anchorEdge = AnchorEdge.Top,
                        visibilityState = showTooltip,
                        tooltipStyle = rememberTooltipStyle(
                            color = tokens.misc.backgroundBrandTooltip,
                            cornerRadius = 8.dp
                        ),
                        cancelOnClickOutside = true,
                        messageText = when (sectionVisibility) {
                            UserProfileSectionVisibility.VISIBLE -> stringResource(R.string.uacc_user_profile_visibility_visible_hint)
                            UserProfileSectionVisibility.HIDDEN -> stringResource(R.string.uacc_user_profile_visibility_hidden_hint)
                        }
                    )
                }
            }
        }

        // weight(1f) takes all width left over and pushes the trailing content to the end edge,
        // while the 4dp minimum keeps a gap next to a long title. The weight needs a bounded row
        // width, such as the fillMaxWidth the preview passes.
        Spacer(modifier = Modifier
            .defaultMinSize(minWidth = 4.dp)
            .weight(1.0f))

        // With null content nothing is drawn after the spacer.
        content?.invoke()
    }
}

/**
 * User Profile section header preview.
 */
@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun UserProfileSectionHeaderPreview() {
    OlxTheme {
        UserProfileSectionHeader(
            text = "Section Header",
            modifier = Modifier.fillMaxWidth(),
            sectionVisibility = UserProfileSectionVisibility.HIDDEN,
            onTooltipClick = {},
        ) {
            // The trailing slot is how an edit action reaches the header's end edge.
            UserProfileSectionEditIcon {}
        }
    }
}

/**
 * Text and action element that informs user that this profile section is empty.
 * Clicking on that action will lead to section edit screen.
 */
@ExperimentalMaterialApi
@Composable
internal fun UserProfileSectionEmptyState(
    buttonText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Centers the tertiary button with 35dp of space above and 12dp below.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 35.dp, bottom = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        OlxTertiaryButton(
            text = buttonText,
            textStyle = p2.bold(),
            onClick = onClick,
        )
    }
}

/**
 * Background and container for user profile section view.
 * It is used for grouping components with same info, e.i. all elements related to user details.
 */
@Composable
internal fun UserProfileSectionBackground(
    modifier: Modifier = Modifier,
    hasError: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    // The border and the background share one shape, so their rounded corners line up.
    val shape = RoundedCornerShape(4.dp)
    // An error adds a 1dp error-colored border. Otherwise the bare Modifier adds nothing.
    val borderModifier = if (hasError) {
        Modifier.border(1.dp, tokens.border.bordersGlobalError, shape)
    } else {
        Modifier
    }

    // Modifier order matters here: the border and background are applied before the padding, so
    // they cover the outer edge and the 16dp horizontal and 24dp vertical padding falls inside the
    // colored area.
    Column(modifier = modifier
        .then(borderModifier)
        .background(
            color = tokens.global.backgroundGlobalPrimary,
            shape = shape
        )
        .padding(horizontal = 16.dp, vertical = 24.dp)
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

/**
 * Edit option to change the user profile section.
 * It is short button with icon.
 */
@Composable
fun UserProfileSectionEditIcon(onEditClick: () -> Unit) {
    // Unlike the header's visibility icon, this icon uses clickable with the default ripple. It
    // has no content description.
    Icon(
        painter = painterResource(R.drawable.olx_ic_square_edit_outline),
        contentDescription = null,
        tint = tokens.icon.iconGlobalSecondary,
        modifier = Modifier
            .testTag("SectionHeaderEditButton")
            .clickable { onEditClick() }
    )
}

/**
 * User profile details section label and value.
 */
@ExperimentalMaterialApi
@Composable
internal fun UserProfileLabelAndValue(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    errorText: String? = null,
    errorSpacerHeight: Dp = 4.dp,
    bottomSpacerHeight: Dp? = 16.dp,
    isValueGreyedOut: Boolean = false
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {

        // The label uses the disabled text color, the same color as a greyed-out value.
        Text(
            text = label,
            style = p5.copy(color = tokens.text.textGlobalDisabled)
        )

        Spacer(Modifier.height(8.dp))


        // Only an exactly empty value shows the placeholder; a value of spaces only is rendered as
        // it is.
        if (value.isEmpty()) {
            UserProfileNotSpecifiedText()
        } else {
            UserProfileValueText(value, isValueGreyedOut)
        }

        // Any non-null error text adds its spacer and line, even an empty string.
        if (errorText != null) {
            Spacer(Modifier.height(errorSpacerHeight))
            Text(
                text = errorText,
                style = p4.copy(color = tokens.text.textGlobalError)
            )
        }

        // A null height drops the trailing gap, for example for the last row in a section; the
        // default is 16dp.
        bottomSpacerHeight?.let { Spacer(Modifier.height(it)) }
    }
}

@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun UserProfileLabelAndValuePreview() {
    OlxTheme {
        // Passing error text shows the label, value and error line together in one preview.
        UserProfileLabelAndValue(label = "Label", value = "Value", errorText = "Error Text")
    }
}

/**
 * Placeholder in case of empty profile data.
 */
@Composable
internal fun UserProfileNotSpecifiedText() {
    Text(
        text = stringResource(R.string.uacc_user_profile_not_specified),
        style = p2.copy(color = tokens.text.textGlobalSecondary)
    )
}

/**
 * Draws a non-empty value in p2. A greyed-out value uses the disabled color, and any other value
 * uses the primary color.
 */
@Composable
internal fun UserProfileValueText(
    text: String,
    isGreyedOut: Boolean
) {
    Text(
        text = text,
        style = p2.copy(
            color = if (isGreyedOut) {
                tokens.text.textGlobalDisabled
            } else {
                tokens.text.textGlobalPrimary
            }
        )
    )
}

/**
 * A composable that informs user which fields are required for the profile to be saved correctly.
 */
@Composable
internal fun EditUserProfileRequiredFieldsInfo() {
    Text(
        text = stringResource(R.string.uacc_user_profile_fields_required),
        style = p4.copy(color = tokens.text.textBrandPrimary)
    )
}

/**
 * Sub Header for sections in the Edit User Profile Screen.
 */
@Composable
internal fun EditUserProfileSectionSubHeader(text: String) {
    Text(
        text = text,
        style = h4.bold().copy(color = tokens.text.textGlobalPrimary)
    )
}

/**
 * Preview of the submit button with progress indicator.
 */
@PreviewLightDark
@ExperimentalMaterialApi
@Composable
fun SubmitButtonWithProgressPreview() {
    OlxTheme {
        // A local flag toggled on each click, so the interactive preview switches between the
        // normal and loading states.
        var isLoading by remember { mutableStateOf(false) }
        SubmitButtonWithProgress(
            text = "Submit",
            loading = isLoading
        ) {
            isLoading = !isLoading
        }
    }
}
