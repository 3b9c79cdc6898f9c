/*
 * Draws a section with a title row above a horizontally scrolling strip of square challenge cards,
 * one per list entry, in list order. ChallengesSection lays out the header and the strip, and
 * ChallengeCard draws each card's icon, two-line title and one-line reward text. A tap on a card
 * passes that card's Challenge back through onChallengeClicked. The locale is handed unchanged to
 * every card, which passes it to the prize's rewardDescription. Two previews render the section at
 * 320 and 520 dp widths with the sample lists from ChallengePreviewParameters.
 */
package com.norravia.loyaltyhub.impl.hub.section.challenges

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.loyaltyhub.impl.model.hub.Challenge
import com.norravia.ui.R
import java.util.Locale

@Composable
fun ChallengesSection(
    challenges: List<Challenge>,
    locale: Locale,
    onChallengeClicked: (Challenge) -> Unit,
    onSeeAllClicked: () -> Unit,
) {
    // Background comes before padding, so the 16dp vertical padding is filled with the background
    // colour too; the header and the strip are spaced 16dp apart.
    Column(
        modifier = Modifier
            .background(getTokens().global.backgroundGlobalPrimary)
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // This row holds a single Text, so SpaceBetween puts the title at the start edge, 16dp in
        // from the side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.loyalty_hub_challenges_title),
                style = h4.bold().copy(color = getTokens().text.textGlobalPrimary)
            )
        }

        // This row has no horizontal padding, so cards scroll right up to the screen edges; the
        // side gutters come from the spacers inside it. The remembered scroll state keeps the
        // position across recompositions.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(state = rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // One leading spacer plus one after each card gives 16dp before, between and after
            // cards. With three cards that is 4 × 16 + 3 × 144 = 496dp, wider than the 320dp
            // preview, so the strip scrolls. An empty list leaves only this spacer, with the title
            // still shown.
            Spacer(modifier = Modifier.width(16.dp))
            challenges.forEach { challenge ->
                ChallengeCard(
                    challenge = challenge,
                    locale = locale,
                    onChallengeClicked = onChallengeClicked
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}

@Composable
private fun ChallengeCard(
    challenge: Challenge,
    locale: Locale,
    onChallengeClicked: (Challenge) -> Unit,
) {
    // Each card is a fixed 144dp square. The clickable covers the whole bordered box, and its
    // lambda captures this card's challenge.
    Box(
        modifier = Modifier
            .size(144.dp)
            .border(
                width = 1.dp,
                getTokens().border.bordersGlobalTertiary,
                shape = RoundedCornerShape(4.dp)
            )
            .clickable {
                onChallengeClicked(challenge)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The 16dp padding leaves a 112dp square for the icon and texts.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon is decorative, with no content description. Size is set before the circle
            // background and padding, so the grey circle is 40dp and the glyph draws in the inner
            // 24dp.
            Icon(
                painter = painterResource(challenge.type.icon()), contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        LocalOlxColors.current.grey._03_grey,
                        shape = CircleShape
                    )
                    .padding(8.dp), tint = getTokens().icon.iconGlobalSecondary
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Setting minLines and maxLines both to 2 makes every title take two lines, so the
            // reward line sits at the same height on all cards; longer titles end in an ellipsis.
            Text(
                text = challenge.type.title(),
                maxLines = 2,
                minLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = p2.bold().copy(color = getTokens().text.textGlobalPrimary)
            )
            Spacer(modifier = Modifier.size(4.dp))
            // Only one line is allowed here and no overflow is set, so longer reward text is
            // clipped, not ellipsized.
            Text(
                text = challenge.prize.rewardDescription(locale),
                maxLines = 1,
                style = p3.copy(color = getTokens().text.textGlobalSecondary)
            )
        }
    }
}

@Preview(widthDp = 320)
@Composable
private fun Preview(@PreviewParameter(ChallengePreviewParameters::class) challenges: List<Challenge>) {
    OlxTheme {
        // The preview uses the default locale of the machine running it.
        val locale = Locale.getDefault()
        ChallengesSection(challenges, locale, {}, {})
    }
}

@Preview(widthDp = 520)
@Composable
private fun PreviewWideScreen(@PreviewParameter(ChallengePreviewParameters::class) challenges: List<Challenge>) {
    OlxTheme {
        val locale = Locale.getDefault()
        ChallengesSection(challenges, locale, {}, {})
    }
}
