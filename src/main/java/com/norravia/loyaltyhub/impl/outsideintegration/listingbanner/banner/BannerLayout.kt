/*
 * Renders a rounded, success-colored banner card. The card has one row with an icon, clickable
 * body text and a close button, plus an optional call-to-action button below it at the end edge.
 * It keeps no state of its own. A body tap passes the tapped character offset to onBodyClick. The
 * close and CTA buttons both report through the single input callback, as BannerInput.Close or
 * BannerInput.CTA.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.loyaltyhub.impl.R

/**
 * Only bodyText and input are required; without ctaText no button row is drawn, and the default
 * onBodyClick ignores taps.
 */
@Composable
internal fun BannerLayout(
    bodyText: AnnotatedString,
    ctaText: String? = null,
    @DrawableRes icon: Int = R.drawable.olx_ic_package_3d,
    onBodyClick: (offset: Int) -> Unit = {},
    input: (BannerInput) -> Unit,
) {
    // Modifier order matters here: padding applied before background becomes margin outside the
    // colored card, while the last padding, after background, insets the content inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .background(
                tokens.notifications.backgroundBrandNotificationSuccess,
                RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) gives the text all width left after the icon, spacers and close button,
            // so long text wraps instead of pushing the button out. ClickableText passes
            // onBodyClick the offset of the tapped character, so a caller can match it against
            // ranges in bodyText.
            ClickableText(
                text = bodyText,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 10.dp),
                style = p3.copy(
                    color = tokens.text.textBrandPrimary
                ),
                onClick = onBodyClick
            )

            Spacer(modifier = Modifier.width(16.dp))

            // Top alignment overrides the row's vertical centering, and the 10dp padding matches
            // the text's, so the button stays by the first text line when the body wraps.
            IconButton(
                onClick = { input(BannerInput.Close) },
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .size(20.dp)
                    .align(Alignment.Top),
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "",
                    tint = tokens.icon.iconBrandPrimary
                )
            }
        }
        ctaText?.let { text ->
            OlxTertiaryButton(
                modifier = Modifier
                    .align(Alignment.End),
                text = text,
                onClick = {
                    input(BannerInput.CTA)
                }
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    OlxTheme {
        BannerLayout(
            bodyText = buildAnnotatedString { append("Hello World") },
            ctaText = "View Rewards",
            input = {},
            onBodyClick = {}
        )
    }
}
