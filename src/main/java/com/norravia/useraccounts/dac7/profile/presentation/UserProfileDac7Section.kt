/*
 * Shows a profile section about DAC7 reporting. UserProfileDac7Section collects the view model's
 * state with lifecycle awareness and passes it to UserProfileDac7SectionContent. When the section
 * is enabled, that composable draws a header and one of two bodies inside the section background,
 * followed by a small spacer. The not-submitted body shows deadline text, an optional blocking
 * paragraph, a learn-more link opened in a custom tab and a button that opens the form. The
 * submitted body shows two icon-and-text steps and a details button that opens the same form link.
 * The two previews pass fixed states straight to the content composable, so they need no view
 * model.
 */
package com.norravia.useraccounts.dac7.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionBackground
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionHeader
import com.norravia.useraccounts.profile.user.ui.UserProfileSectionVisibility
import com.norravia.useraccounts.profile.user.ui.UserProfileSmallSpacer

/**
 * Not-submitted body: it emits its texts and buttons with no wrapping layout, so the enclosing
 * composable decides how they are arranged.
 */
@Composable
internal fun Dac7SectionNotSubmitted(state: UserProfileDac7UiState) {
    // The subheader string takes state.deadline as its format argument, for example "02/02/2024"
    // in the preview.
    Text(
        stringResource(R.string.dac7_profile_section_subheader, state.deadline),
        modifier = Modifier.padding(top = 8.dp),
        style = P2.bold().copy(
            color = tokens.text.textGlobalPrimary
        )
    )
    Text(
        stringResource(R.string.dac7_profile_section_paragraph_one),
        modifier = Modifier.padding(top = 24.dp),
        style = P3.copy(
            color = tokens.text.textGlobalPrimary
        )
    )
    Text(
        stringResource(R.string.dac7_profile_section_paragraph_two),
        modifier = Modifier.padding(top = 24.dp),
        style = P3.copy(
            color = tokens.text.textGlobalPrimary
        )
    )

    // The bold third paragraph is composed only when showBlockingText is true, and no space is
    // kept for it otherwise.
    if (state.showBlockingText) {
        Text(
            stringResource(R.string.dac7_profile_section_paragraph_three),
            modifier = Modifier.padding(top = 24.dp),
            style = P3.bold().copy(
                color = tokens.text.textGlobalPrimary
            )
        )
    }

    // The context is read once during composition and captured by both click lambdas, because the
    // custom tab helper and Dac7OpenFormActivity each need one.
    val context = LocalContext.current
    OlxTertiaryButton(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(R.string.dac7_profile_section_learn_more_link_text),
        textStyle = P3.copy(
            color = tokens.text.textGlobalPrimary
        ),
        contentPadding = PaddingValues(0.dp),
        onClick = {
            state.learnMoreLink?.let {
                // This runs only when learnMoreLink is non-null. With null, the button is still
                // shown but clicking it does nothing.
                CustomTabsHelper.openCustomTab(context, it)
            }
        }
    )

    // This is the full-width form button, placed 16dp below the link. It starts
    // Dac7OpenFormActivity with goToFormLink and does nothing when that link is null.
    OlxSecondaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        text = stringResource(R.string.dac7_profile_section_button_text),
        variant = ButtonVariant.BIG,
        onClick = {
            state.goToFormLink?.let {
                Dac7OpenFormActivity.startActivity(context, it)
            }
        }
    )
}

/**
 * Submitted body: two rows with the same shape, each a 48dp icon column and a text column indented
 * 16dp, followed by a details button.
 */
@Composable
internal fun Dac7SectionSubmitted(state: UserProfileDac7UiState) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 48dp box makes both rows' text start at the same x whatever the icon's width,
        // and the icon is centred at the top of that box.
        Box(
            modifier = Modifier.width(48.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // A null contentDescription marks the icon as decorative. The drawable comes from the
            // dac7 module's R, while the strings come from com.norravia.ui.R.
            Image(
                painter = painterResource(com.norravia.useraccounts.dac7.R.drawable.create_report_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.dac7_profile_section_create_report_header),
                style = P2.bold()
                    .copy(
                        color = tokens.text.textGlobalPrimary
                    )
            )
            Text(
                stringResource(R.string.dac7_profile_section_create_report_paragraph),
                modifier = Modifier.padding(top = 4.dp),
                style = P3
                    .copy(
                        color = tokens.text.textGlobalPrimary
                    )
            )
        }
    }

    // The second step row repeats the first row's layout with a 16dp gap above it, using the
    // send-report icon and texts.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.width(48.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(com.norravia.useraccounts.dac7.R.drawable.send_report_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.dac7_profile_section_send_report_header),
                style = P2.bold()
                    .copy(
                        color = tokens.text.textGlobalPrimary
                    )
            )
            Text(
                stringResource(R.string.dac7_profile_section_send_report_paragraph),
                modifier = Modifier.padding(top = 4.dp),
                style = P3
                    .copy(
                        color = tokens.text.textGlobalPrimary
                    )
            )
        }
    }

    val context = LocalContext.current
    // This button uses the same goToFormLink as the not-submitted form button, so it opens the
    // same form activity, and it does nothing when the link is null.
    OlxTertiaryButton(
        modifier = Modifier.padding(top = 20.dp),
        text = stringResource(R.string.dac7_profile_section_see_details),
        variant = ButtonVariant.BIG,
        textStyle = P2.bold()
            .copy(
                color = tokens.text.textGlobalPrimary
            ),
        contentPadding = PaddingValues(0.dp),
        onClick = {
            state.goToFormLink?.let {
                Dac7OpenFormActivity.startActivity(context, it)
            }
        }
    )
}

/**
 * This preview has showBlockingText false, so the bold third paragraph is left out, and both links
 * are set, so both buttons respond.
 */
@PreviewLightDark
@Composable
internal fun PreviewUserProfileDac7SectionNotSubmitted() {
    OlxTheme {
        UserProfileDac7SectionContent(
            UserProfileDac7UiState(
                enabled = true,
                deadline = "02/02/2024",
                showBlockingText = false,
                learnMoreLink = "https://marketplace.example",
                goToFormLink = "https://marketplace.example"
            )
        )
    }
}

@PreviewLightDark
@Composable
internal fun PreviewUserProfileDac7SectionSubmitted() {
    OlxTheme {
        // Only enabled, isSubmitted and goToFormLink are given, and every other field takes the
        // state class's default.
        UserProfileDac7SectionContent(
            UserProfileDac7UiState(
                enabled = true,
                isSubmitted = true,
                goToFormLink = "https://marketplace.example"
            )
        )
    }
}

/**
 * This is the entry point. The default argument gets the view model through Hilt, and a caller may
 * pass its own model instead.
 */
@Composable
internal fun UserProfileDac7Section(
    model: Dac7ProfileSectionViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates pause in the background. Through the by delegate, each new state triggers
    // recomposition.
    val state by model.state.collectAsStateWithLifecycle()
    UserProfileDac7SectionContent(state)
}

@Composable
internal fun UserProfileDac7SectionContent(state: UserProfileDac7UiState) {
    // When enabled is false nothing is emitted, not even the trailing spacer.
    if (state.enabled) {
        UserProfileSectionBackground {
            // The header's visibility is fixed to HIDDEN with a no-op tooltip handler, so this
            // section never offers a visibility toggle.
            UserProfileSectionHeader(
                stringResource(R.string.dac7_profile_section_header),
                sectionVisibility = UserProfileSectionVisibility.HIDDEN,
                onTooltipClick = {}
            )
            // isSubmitted alone picks the branch; toUiState sets it for the submitted status only.
            if (state.isSubmitted) {
                Dac7SectionSubmitted(state = state)
            } else {
                Dac7SectionNotSubmitted(state = state)
            }
        }
        // The spacer sits outside the background but inside the enabled check, so it appears only
        // after a visible section.
        UserProfileSmallSpacer()
    }
}
