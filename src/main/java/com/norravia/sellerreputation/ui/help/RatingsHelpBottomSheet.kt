/*
 * Shows a modal help sheet about ratings that opens itself as soon as it is composed and reports
 * back once the user dismisses it. RatingsHelpBottomSheet owns the sheet state, the back handling
 * and the two link actions that open custom tabs, and passes only the flag and the callbacks down
 * to Content. Content lays out a title, one fixed info row, an optional row about old ratings with
 * a tappable phrase, and a call-to-action button. The two InfoRow overloads share one layout; the
 * single-phrase version wraps its bold text in a list.
 */
package com.norravia.sellerreputation.ui.help

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.addBoldStyle
import com.norravia.design.components.addClickableStyle
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.localOlxColors
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.sellerreputation.ui.BottomSheetHandle
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RatingsHelpBottomSheet(
    showOldRatingsInfo: Boolean,
    onBottomSheetHidden: () -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Hidden is only reported once the sheet has been expanded at least once
    var bottomSheetShown by remember { mutableStateOf(false) }
    // With skipHalfExpanded set, show() moves the sheet straight from Hidden to Expanded, so the
    // Expanded branch below is the state that records the sheet as shown.
    val bottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Runs once when the sheet enters composition, so the sheet animates open without any user
    // action.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            bottomSheetState.show()
        }
    }

    val bottomSheetValue = bottomSheetState.currentValue
    // Keyed on the settled sheet value, so this restarts on each change. Trace: the first pass
    // sees Hidden with the flag still false and does nothing; after show() it sees Expanded and
    // sets the flag; after a swipe, a scrim tap or back it sees Hidden again and calls
    // onBottomSheetHidden. Without the flag, the caller would be told the sheet was hidden before
    // it ever opened.
    LaunchedEffect(bottomSheetValue) {
        when (bottomSheetValue) {
            ModalBottomSheetValue.Expanded -> {
                bottomSheetShown = true
            }

            ModalBottomSheetValue.Hidden -> {
                if (bottomSheetShown) {
                    onBottomSheetHidden()
                }
            }

            else -> Unit
        }
    }

    // The URLs are read from string resources only when a link is tapped, and both actions open
    // them through CustomTabsHelper with the current context.
    val onOldRatingsHelpClick = {
        CustomTabsHelper.openCustomTab(
            context,
            context.getString(com.norravia.sellerreputation.R.string.rm_old_rating_help_url)
        )
    }
    val onLearnMoreClick = {
        CustomTabsHelper.openCustomTab(
            context,
            context.getString(com.norravia.sellerreputation.R.string.rm_rating_help_url)
        )
    }

    // Takes the back press while the sheet is composed and animates the sheet closed instead of
    // leaving the screen; the resulting Hidden value then reaches the caller through the effect
    // above.
    BackHandler {
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }
    // The layout's own content is empty, so it serves only as the host for the sheet and its 75%
    // black scrim.
    ModalBottomSheetLayout(
        sheetContent = {
            Content(
                showOldRatingsInfo = showOldRatingsInfo,
                onOldRatingsHelpClick = onOldRatingsHelpClick,
                onLearnMoreClick = onLearnMoreClick,
            )
        },
        sheetState = bottomSheetState,
        scrimColor = Color.Black.copy(alpha = 0.75f)
    ) {}
}

@Composable
private fun InfoRow(
    @DrawableRes iconId: Int,
    text: String,
    boldText: String,
    clickableText: String? = null,
    onClick: () -> Unit = {}
) {
    // Delegates to the list overload, so both overloads render exactly the same row.
    InfoRow(
        iconId = iconId,
        text = text,
        boldTexts = listOf(boldText),
        clickableText = clickableText,
        onClick = onClick
        )
}

@Composable
private fun InfoRow(
    @DrawableRes iconId: Int,
    text: String,
    boldTexts: List<String>,
    clickableText: String? = null,
    onClick: () -> Unit = {}
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The 48dp circle with 9dp padding on each side leaves 30dp for the drawable itself.
        Image(
            painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(localOlxColors.current.grey._03_grey)
                .padding(9.dp),
        )

        Spacer(Modifier.width(8.dp))

        ClickableText(
            text = buildAnnotatedString {
                // The full text is appended first, so the bold and clickable styles are laid over
                // characters already in the string.
                append(text)
                addBoldStyle(
                    text = text,
                    boldPhrase = boldTexts
                )
                // The link style is added only when a clickable phrase is given; rows without one
                // show plain and bold text only.
                if (clickableText != null) {
                    addClickableStyle(
                        text = text,
                        clickableItems = mapOf(clickableText to ""),
                        clickableTextStyle = link(p3).copy(color = tokens.text.textBrandPrimary)
                    )
                }
            },
            style = p3.copy(color = tokens.text.textBrandPrimary),
            onClick = remember(onClick) { { _ -> onClick() } }
        )
    }
}

@Composable
internal fun Content(
    showOldRatingsInfo: Boolean,
    onOldRatingsHelpClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = tokens.global.backgroundGlobalPrimary)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetHandle()
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.rm_rating_help_title),
            color = tokens.text.textGlobalPrimary,
            style = bold(p2)
        )
        Spacer(modifier = Modifier.height(16.dp))
        InfoRow(
            iconId = R.drawable.olx_ic_delivery,
            text = stringResource(R.string.rm_rating_help_rating_verified_info),
            boldText = stringResource(R.string.rm_rating_help_rating_verified_info_bold)
        )
        // The old-ratings row and the spacer above it appear only when the flag is set, so the
        // fixed row is followed directly by the button spacing otherwise.
        if (showOldRatingsInfo) {
            Spacer(modifier = Modifier.height(16.dp))
            val oldRatingInfoText = stringResource(R.string.rm_rating_help_old_rating_info)
            val oldRatingInfoBold1 = stringResource(R.string.rm_rating_help_old_rating_info_bold)
            val oldRatingInfoBold2 = stringResource(R.string.rm_rating_help_old_rating_info_bold_2)
            InfoRow(
                iconId = com.norravia.sellerreputation.R.drawable.olx_ic_rating,
                text = oldRatingInfoText,
                boldTexts = listOfNotNull(
                    oldRatingInfoBold1,
                    if (oldRatingInfoBold2.isNotBlank()) {oldRatingInfoBold2} else null
                ),
                clickableText =
                stringResource(R.string.rm_rating_help_old_rating_info_clickable),
                onClick = onOldRatingsHelpClick
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        OlxTertiaryButton(
            text = stringResource(R.string.rm_rating_help_cta),
            onClick = onLearnMoreClick
        )
    }
}

/**
 * The previews render Content alone, with no sheet state or back handling, once for each value of
 * showOldRatingsInfo in light and dark themes.
 */
@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun RatingsHelpBottomSheetWithOldRatingsInfoPreview() {
    OlxTheme {
        Content(
            showOldRatingsInfo = true,
            onOldRatingsHelpClick = {},
            onLearnMoreClick = {}
        )
    }
}

@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun RatingsHelpBottomSheetWithoutOldRatingsInfoPreview() {
    OlxTheme {
        Content(
            showOldRatingsInfo = false,
            onOldRatingsHelpClick = {},
            onLearnMoreClick = {}
        )
    }
}
