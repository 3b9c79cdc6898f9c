/*
 * Renders a full-screen, scrollable screen for a supported loyalty challenge, and a preview that
 * feeds it a sample challenge. The main composable reads the challenge from a State, formats its
 * expiry date through a caller-supplied formatter, and builds a close button, a prize badge, a
 * title, the expiry line, a divider and three numbered "how it works" steps, then two action
 * buttons. HowItWorksPoint draws each numbered step. User actions never change state here; they go
 * straight out through the close, post-ad and see-ads callbacks.
 */
package com.norravia.loyaltyhub.impl.challenge

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.bold
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.ln2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.getLocalizedResources
import com.norravia.loyaltyhub.impl.R
import com.norravia.loyaltyhub.impl.model.hub.Challenge
import com.norravia.ui.R as UiR
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Draws nothing while the challenge is null and recomposes when the State changes. Date formatting
 * is left to the caller, so the parsing of expirationDate and the time zone are decided outside
 * this function.
 */
@Composable
fun SupportedChallengeComposable(
    supportedChallenge: State<Challenge?>,
    formatDateForDisplay: (String, String) -> String,
    onPostAdClick: () -> Unit,
    onSeeAdsClick: () -> Unit,
    onCloseClick: () -> Unit,
    locale: Locale
) {
    // A null value skips the whole tree, including the theme and the surface, so the screen stays
    // blank until a challenge arrives.
    supportedChallenge.value?.let { supportedChallenge ->
        val localizedResources = locale.getLocalizedResources()
        // The pattern asks for the day without padding, the full month name and a four-digit year;
        // the caller's lambda must accept this pattern string together with the raw date string.
        val expirationDateFormatted = formatDateForDisplay(
            supportedChallenge.expirationDate,
            "d MMMM yyyy"
        )
        // One count drives the badge, the plural choice in step three and that step's bold phrase,
        // so all three always show the same number.
        val tokensAmount = supportedChallenge.prize.tokensAmount

        OlxTheme {
            // The surface fills the screen, and its contents scroll as one block when they are
            // taller than the viewport.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Clipping to a circle before clickable keeps both the touch area and the
                    // ripple round, at 40dp.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .clickable { onCloseClick() },
                        contentAlignment = Alignment.Center
                    ) {
                        // The close icon has no content description, so the Box holding it carries
                        // the click.
                        Image(
                            painter = painterResource(id = UiR.drawable.olx_ic_close_thick),
                            modifier = Modifier.padding(4.dp),
                            contentDescription = null,
                        )
                    }
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.weight(1f))

                    Spacer(Modifier.height(64.dp))

                    // The 80dp image sits centred, and the prize badge below is pulled up onto its
                    // lower edge.
                    Image(
                        modifier = Modifier
                            .width(80.dp)
                            .height(80.dp)
                            .align(Alignment.CenterHorizontally),
                        painter = painterResource(id = R.drawable.sellers_list),
                        contentDescription = null,
                    )

                    // The negative offset moves the badge up by 8dp without shrinking its layout
                    // slot, so the gap below it stays unchanged. Clip, then background, then
                    // padding paints a rounded pill with the text inset. For a count of 150 the
                    // badge shows "150", a space, and the quantity string chosen for 150 in upper
                    // case.
                    Text(
                        modifier = Modifier
                            .offset(y = (-8).dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(tokens.global.backgroundBrandSecondary)
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .align(Alignment.CenterHorizontally),
                        text = "${tokensAmount.toString()} ${
                            localizedResources
                                .getQuantityString(
                                    UiR.plurals.loyalty_hub_balance_points,
                                    tokensAmount
                                ).uppercase()
                        }",
                        style = ln2
                            .bold()
                            .copy(color = tokens.misc.backgroundBrandInverse),
                    )

                    Spacer(Modifier.height(16.dp))

                    Text(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(UiR.string.loyalty_hub_challenges_sell_title),
                        style = h4.bold()
                            .copy(
                                color = tokens.text.textGlobalPrimary,
                                textAlign = TextAlign.Center
                            )
                    )


                    // The formatted date is appended after the localized prefix and passed as the
                    // phrase to embolden, so only the date stands out in the sentence.
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        text = "${stringResource(UiR.string.loyalty_hub_challenges_challenge_active_until)} $expirationDateFormatted"
                            .bold(phrases = listOf(expirationDateFormatted)),
                        style = p4
                            .copy(
                                color = tokens.text.textGlobalPrimary,
                                textAlign = TextAlign.Center
                            )
                    )

                    Spacer(Modifier.height(24.dp))

                    // Empty row acting as a thick divider between the header and the explanation
                    Row(
                        modifier = Modifier
                            .height(8.dp)
                            .background(LocalOlxColors.current.grey._03_grey)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                    }

                    // Matches the 24dp spacing above the divider, so the grey band sits evenly
                    // between the header and the explanation.
                    Spacer(Modifier.height(24.dp))

                    Text(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(UiR.string.loyalty_hub_how_title),
                        style = h4.bold()
                            .copy(
                                color = tokens.text.textGlobalPrimary,
                            )
                    )

                    Spacer(Modifier.height(16.dp))

                    // This step's bold phrase comes from its own string resource and is applied
                    // inside the step's text.
                    HowItWorksPoint(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        pointNumber = 1,
                        text = stringResource(UiR.string.loyalty_hub_challenges_sell_desc_one),
                        boldPhrases = listOf(stringResource(UiR.string.loyalty_hub_challenges_sell_desc_one_bold))
                    )

                    Spacer(Modifier.height(24.dp))

                    // This step omits boldPhrases and falls back to HowItWorksPoint's default
                    // list.
                    HowItWorksPoint(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        pointNumber = 2,
                        text = stringResource(UiR.string.loyalty_hub_challenges_sell_desc_two)
                    )

                    Spacer(Modifier.height(24.dp))

                    // The count is used twice: first to pick the plural form, then as the format
                    // argument, so step three states the same count as the badge. Its bold phrase
                    // is built from the same count and plural, but unlike the badge it is not
                    // upper-cased.
                    HowItWorksPoint(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        pointNumber = 3,
                        text = localizedResources.getQuantityString(
                            UiR.plurals.loyalty_hub_challenges_sell_desc_three,
                            tokensAmount,
                            tokensAmount
                        ),
                        boldPhrases = listOf(
                            "${tokensAmount.toString()} ${
                                localizedResources
                                    .getQuantityString(
                                        UiR.plurals.loyalty_hub_balance_points,
                                        tokensAmount,
                                        tokensAmount
                                    )
                            }"
                        ),
                    )

                    Spacer(Modifier.height(16.dp))

                    Spacer(Modifier.weight(1f))

                    // Both buttons are centred and pass the caller's callbacks through unchanged;
                    // nothing in this composable reacts to the clicks.
                    OlxPrimaryButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        buttonVariant = ButtonVariant.BIG,
                        text = stringResource(id = UiR.string.loyalty_hub_post_ad),
                        onClick = onPostAdClick
                    )

                    Spacer(Modifier.height(16.dp))

                    OlxTertiaryButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        buttonVariant = ButtonVariant.BIG,
                        text = stringResource(id = UiR.string.loyalty_hub_see_active_ads),
                        onClick = onSeeAdsClick
                    )

                    Spacer(Modifier.height(16.dp))

                }
            }
        }
    }
}

/**
 * Two previews show the screen at 768dp tall, grouped as light and dark mode.
 */
@Preview(showBackground = true, heightDp = 768, group = "Light Mode")
@Preview(showBackground = true, heightDp = 768, uiMode = 32, group = "Dark Mode")
@Composable
@SuppressLint("UnrememberedMutableState")
fun SupportedChallengeComposablePreview() {
    // The lint suppression covers building the state outside remember. The block reads no other
    // state, so each recomposition yields an equal challenge with a 150-token prize.
    val challenge = derivedStateOf {
        Challenge(
            type = Challenge.Type.SELL,
            supported = true,
            expirationDate = "2023-01-01T11:33:55.922974Z",
            prize = Challenge.Prize(
                tokensAmount = 150,
            )
        )
    }
    // The preview formatter parses the date as an ISO-8601 instant, moves it into the system time
    // zone and formats it with the given pattern in the default locale. An input that is not in
    // instant form makes Instant.parse throw and breaks the preview.
    SupportedChallengeComposable(
        supportedChallenge = challenge,
        locale = Locale.getDefault(),
        formatDateForDisplay = { date, format ->
            DateTimeFormatter.ofPattern(format)
                .withLocale(Locale.getDefault())
                .withZone(ZoneId.systemDefault())
                .format(Instant.parse(date))
        },
        onPostAdClick = {},
        onSeeAdsClick = {},
        onCloseClick = {},
    )
}

/**
 * Draws one numbered step: the number sits in a tinted 36dp circle, followed by 8dp of space and
 * the step text, in which the given phrases are rendered bold. The row centres the circle
 * vertically against the text, so multi-line text keeps the number level with its middle.
 */
@Composable
fun HowItWorksPoint(
    modifier: Modifier,
    pointNumber: Int,
    text: String,
    boldPhrases: List<String>? = listOf(""),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Applying wrapContentHeight after the size, clip and background lets the tinted circle
        // keep its full 36dp while the one-line number is centred vertically within it.
        // TextAlign.Center then centres the number horizontally.
        Text(
            text = pointNumber.toString(),
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(LocalOlxColors.current.teal._01_tealBgLight)
                .wrapContentHeight(),
            textAlign = TextAlign.Center,
            style = p3.copy(
                color = tokens.text.textGlobalPrimary,
            )
        )
        Spacer(Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // boldPhrases is nullable and is passed to bold as it stands, so null or an empty list
            // is handled by that function.
            Text(
                text = text.bold(phrases = boldPhrases),
                style = p3
                    .copy(
                        color = tokens.text.textBrandPrimary,
                    )
            )
        }
    }
}
