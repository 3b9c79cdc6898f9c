/*
 * Renders a bottom sheet that explains how returns work, with text that depends on whether the
 * state is buyer or seller. The public composable adds analytics through the view model and then
 * forwards each click to the caller. The internal content composable is stateless and lays out, in
 * order, a header, a title, a description chosen by the state, one row per step, a read-more link
 * and a close button. The previews call the content directly, so they need no view model.
 */
package com.norravia.delivery.returns.ui.howReturnsWork

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.norravia.delivery.returns.ui.howReturnsWork.components.BottomSheetHandle
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.underline
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.getH4
import com.norravia.design.core.compose.typography.getP4
import com.norravia.design.core.compose.typography.link
import com.norravia.ui.R

/**
 * Each click first sends a tracking event with state.adId and state.sellerId, then calls the
 * caller's callback. The terms link passes model.termsAndConditionsUrl to onClickUrl, so the host
 * decides how the URL is opened.
 */
@Composable
fun HowReturnsWorkBottomSheet(
    modifier: Modifier = Modifier,
    model: HowReturnsWorkViewModel = hiltViewModel(),
    state: HowReturnsWorkState,
    onClickUrl: (String) -> Unit,
    onClickClose: () -> Unit,
) = HowReturnsWorkBottomSheetContent(
    modifier = modifier,
    state = state,
    onClickTermsAndConditions = {
        model.trackTermsAndConditionsEvent(state.adId, state.sellerId)
        onClickUrl(model.termsAndConditionsUrl)
    },
    onClickClose = {
        model.trackCloseEvent(state.adId, state.sellerId)
        onClickClose()
    },
)

/**
 * Takes plain callbacks and no view model, so it can be previewed or tested without Hilt.
 */
@Composable
internal fun HowReturnsWorkBottomSheetContent(
    modifier: Modifier = Modifier,
    state: HowReturnsWorkState,
    onClickTermsAndConditions: () -> Unit,
    onClickClose: () -> Unit,
) {
    // spacedBy(12.dp) puts a 12dp gap between every direct child, so the header, texts, each step,
    // the link and the button are evenly spaced.
    Column(
        modifier = modifier
            .background(getTokens().global.backgroundGlobalPrimary)
            .padding(horizontal = 24.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The handle and the shield icon are grouped in their own column, so the 12dp outer
        // spacing does not separate them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BottomSheetHandle()
            Image(
                painter = painterResource(R.drawable.olx_ic_shield),
                contentDescription = null,
                modifier = Modifier.size(width = 40.dp, height = 50.dp),
                contentScale = ContentScale.Crop
            )
        }

        Text(
            text = stringResource(R.string.sd_how_return_works),
            style = bold(getH4())
        )

        // The description resource comes from the state, which is how buyer and seller sheets
        // differ here.
        Text(
            text = stringResource(state.descriptionResId),
            style = getP4()
        )

        // Adds one StepInfo per step in list order; an empty list adds no rows and no extra gaps.
        state.steps.forEach {
            StepInfo(
                titleResId = it.titleResId,
                descriptionResId = it.descriptionResId
            )
        }

        val readMoreText = stringResource(R.string.returns_read_more_about_returns)
        // The whole read-more string is given as the underlined phrase, so all of the link text is
        // underlined.
        val clickableDescription = underline(
            text = readMoreText,
            underlinePhrase = listOf(readMoreText)
        )

        // The character offset passed to onClick is ignored, so a tap anywhere on the text opens
        // the terms.
        ClickableText(
            text = clickableDescription,
            style = link(getP4()),
            onClick = { onClickTermsAndConditions() }
        )

        OlxTertiaryButton(
            text = stringResource(id = R.string.close),
            onClick = { onClickClose() }
        )
    }
}

@Composable
@PreviewLightDark
private fun PreviewHowReturnsWorkBottomSheet() {
    OlxTheme {
        // Both IDs are "123"; the second is passed by position.
        HowReturnsWorkBottomSheetContent(
            state = HowReturnsWorkState.Buyer(adId = "123", "123"),
            onClickTermsAndConditions = {},
            onClickClose = {}
        )
    }
}

@Composable
@Preview
private fun PreviewHowReturnsWorkBottomSheetSeller() {
    // This seller preview uses plain @Preview, so only one theme is rendered, unlike the buyer
    // preview's light and dark variants.
    OlxTheme {
        HowReturnsWorkBottomSheetContent(
            state = HowReturnsWorkState.Seller(adId = "123", "123"),
            onClickTermsAndConditions = {},
            onClickClose = {}
        )
    }
}

/**
 * Shows one step as a tick icon beside its title, with the description stacked under the title.
 */
@Composable
private fun StepInfo(
    titleResId: Int,
    descriptionResId: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the tick as decorative, so accessibility services skip
        // it and read only the texts.
        Image(
            painter = painterResource(R.drawable.olx_ic_tick_thick_teal),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(titleResId),
                style = bold(getP4()),
            )

            Text(
                text = stringResource(descriptionResId),
                style = getP4()
            )
        }
    }
}
