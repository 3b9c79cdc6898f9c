/*
 * Draws a collapsible promo banner for checkout: a tappable header row with a badge icon, a title
 * and an arrow, and below it an animated body with two icon bullet points and a tertiary button.
 * The banner keeps no state of its own. The caller owns the collapsed flag in uiState, and a
 * header tap only invokes onClickBannerHeader, so the banner opens or closes only when the caller
 * passes a new uiState. A LaunchedEffect keyed on that flag reports when the body becomes visible.
 * Two previews render the banner from a shared sample state.
 */
package com.norravia.delivery.checkout.adpage

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.delivery.checkout.SafeDealPromoBannerUiState
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/**
 * Shows only the header row: the sample state is copied with isCollapsed set to true, and all
 * callbacks are no-ops.
 */
@Preview
@Composable
fun PreviewCollapsedSafetyPackageBanner() {
    OlxTheme {
        SafeDealPromoBanner(
            uiState = previewSafeDealPromoBannerUiState.copy(isCollapsed = true),
            onSafetyPackageContentShown = {},
            onClickBannerHeader = {},
            onClickLearnMore = {}
        )
    }
}

/**
 * The two Preview annotations render the expanded banner in the default and the night UI mode, so
 * the token colours can be checked in both themes.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewExpandedSafetyPackageBanner() {
    OlxTheme {
        SafeDealPromoBanner(
            uiState = previewSafeDealPromoBannerUiState,
            onSafetyPackageContentShown = {},
            onClickBannerHeader = {},
            onClickLearnMore = {}
        )
    }
}

/**
 * Stateless banner. Every text is a string resource id taken from uiState and resolved at
 * composition, and every user action is forwarded to the matching callback.
 */
@Composable
fun SafeDealPromoBanner(
    modifier: Modifier = Modifier,
    uiState: SafeDealPromoBannerUiState,
    onSafetyPackageContentShown: () -> Unit,
    onClickBannerHeader: () -> Unit,
    onClickLearnMore: () -> Unit
) {

    // Reports the content as shown each time the banner gets expanded
    LaunchedEffect(key1 = uiState.isCollapsed) {
        // The effect also runs on first composition, not only on later changes. A banner that
        // starts expanded fires onSafetyPackageContentShown once at once. Collapsing it fires
        // nothing, and expanding it again fires once more.
        if (!uiState.isCollapsed) {
            onSafetyPackageContentShown()
        }
    }

    // The arrow points down while only the header shows, hinting that a tap opens the body, and
    // points up while the body is open.
    val iconResourceId = if (uiState.isCollapsed)
        R.drawable.olx_ic_arrow_down
    else
        R.drawable.olx_ic_arrow_up

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalSecondary)
            .clip(RoundedCornerShape(4.dp))
    ) {
        // The source is remembered so it survives recomposition. Together with indication = null,
        // the header reacts to taps without showing a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClickBannerHeader
                )
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_quality_mark),
                modifier = Modifier.size(24.dp),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the title all the width the fixed-size icons and spacers leave. A
            // long title then wraps instead of pushing the arrow off the right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = uiState.title),
                color = tokens.text.textGlobalPrimary,
                style = p2.bold(),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(id = iconResourceId),
                modifier = Modifier.size(24.dp),
                contentDescription = null
            )
        }

        // The body opens with a 200 ms fade plus a vertical expand. It closes with a shorter 150
        // ms fade plus a shrink, and it stays composed until the exit animation ends.
        AnimatedVisibility(
            visible = !uiState.isCollapsed,
            enter = fadeIn(animationSpec = tween(200))
                .plus(expandVertically()),
            exit = fadeOut(animationSpec = tween(150))
                .plus(shrinkVertically())
        ) {
            // The 16dp horizontal padding matches the header's, so the divider and bullets line up
            // with the header content. The top padding is small because the header row already has
            // 16dp of bottom padding.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 2.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Divider()
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.olx_ic_delivery_thin),
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // bold receives the full sentence and a one-item list holding the phrase to
                    // emphasise. Both come from resource ids in uiState, so the phrase is looked
                    // up in the same locale as the sentence.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = bold(
                            stringResource(id = uiState.firstBulletPoint),
                            boldPhrase = listOf(stringResource(id = uiState.firstBulletPointBold))
                        ),
                        style = p3
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.ic_coin_money),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The second bullet repeats the first one's layout with a coin icon, and its
                    // emphasised phrase likewise comes from its own bold resource id.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = bold(
                            stringResource(id = uiState.secondBulletPoint),
                            boldPhrase = listOf(stringResource(id = uiState.secondBulletPointBold))
                        ),
                        style = p3
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))

                // The button lives inside AnimatedVisibility, so onClickLearnMore can only be
                // triggered while the banner is expanded.
                OlxTertiaryButton(
                    text = stringResource(id = uiState.actionButtonTitle),
                    onClick = onClickLearnMore
                )
            }
        }
    }
}

/**
 * Sample state shared by both previews. It starts expanded, which is why the collapsed preview
 * copies it with isCollapsed set to true.
 */
val previewSafeDealPromoBannerUiState = SafeDealPromoBannerUiState(
    isCollapsed = false,
    title = R.string.covered_by_safety_package,
    firstBulletPoint = R.string.safety_package_apply_for_refund,
    firstBulletPointBold = R.string.safety_package_apply_for_refund_bold,
    secondBulletPoint = R.string.safety_package_returns_available,
    secondBulletPointBold = R.string.safety_package_returns_available_bold,
    actionButtonTitle = R.string.safety_package_learn_more
)
