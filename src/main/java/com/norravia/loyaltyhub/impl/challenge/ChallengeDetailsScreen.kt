/*
 * Renders the details page of a loyalty challenge and wires it, with analytics, into a navigation
 * graph. ChallengeDetailsScreen stacks a header (close button, prize badge, title, active dates),
 * a grey divider, a numbered how-it-works list and the buttons supplied by the challenge type, all
 * in one vertically scrolling column. Every user intent leaves the screen through a single
 * callback that carries an action and an optional tracking event type. challengeFlow registers two
 * routes: one only logs a page view, the other reads the selected Challenge from
 * LoyaltyHubViewModel, logs an info event once per saved state, and turns each callback into an
 * optional tracking event followed by the forwarded action.
 */
package com.norravia.loyaltyhub.impl.challenge

import android.annotation.SuppressLint
import android.content.res.Configuration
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.norravia.design.components.bold
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.ln2
import com.norravia.design.core.compose.typography.p3
import com.norravia.loyaltyhub.impl.TrackingEvent
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import com.norravia.loyaltyhub.impl.model.hub.Challenge
import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.loyaltyhub.impl.tracking.TrackingParameters
import com.norravia.ui.R
import java.util.Locale

/**
 * The screen keeps no state of its own; everything shown comes from challenge and locale. Each
 * interaction is reported through input as a pair, and a null event type means the caller records
 * no analytics for that action.
 */
@Composable
fun ChallengeDetailsScreen(challenge: Challenge, locale: Locale, input: (ChallengeScreenActions, TrackingEventType?) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(tokens.global.backgroundGlobalPrimary)
            .verticalScroll(rememberScrollState()),
    ) {
        // Closing is passed with a null tracking type, so challengeFlow forwards Close without
        // logging any event.
        Header(challenge, locale) { input(ChallengeScreenActions.Close, null) }
        Divider()
        HowItWorksSection(challenge, locale)
        Spacer(modifier = Modifier.weight(1f))
        // The challenge type places its buttons inside this Column's scope.
        with(challenge.type) { CtaButtons(input) }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * An 8dp full-width grey band that separates the header from the how-it-works section.
 */
@Composable
private fun Divider() {
    Spacer(
        modifier = Modifier
            .height(8.dp)
            .background(color = LocalOlxColors.current.grey._03_grey)
            .fillMaxWidth(),
    )
}

@Composable
private fun Header(
    challenge: Challenge,
    locale: Locale,
    onCloseClick: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Align.Start overrides the parent's centred alignment so the close button sits at the
        // leading edge; clipping to a circle before clickable keeps the touch ripple round.
        Box(
            modifier =
            Modifier
                .padding(8.dp)
                .size(40.dp)
                .clip(CircleShape)
                .align(Alignment.Start)
                .clickable { onCloseClick() },
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.olx_ic_close_thick),
                contentDescription = null,
                modifier = Modifier.padding(4.dp),
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The 80dp grey circle with 20dp padding on each side leaves a 40dp area for the type's
        // icon, e.g. 80 - 2 × 20 = 40.
        Icon(
            painter = painterResource(id = challenge.type.icon()),
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .background(
                    color = LocalOlxColors.current.grey._03_grey,
                    shape = CircleShape,
                )
                .padding(20.dp),
            tint = tokens.icon.iconGlobalSecondary,
        )

        // The negative offset only shifts drawing, not layout, so the badge overlaps the bottom
        // 8dp of the icon circle while the spacing below it stays as measured.
        Text(
            modifier = Modifier
                .offset(y = -(8.dp))
                .clip(RoundedCornerShape(4.dp))
                .background(tokens.global.backgroundBrandSecondary)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            text = challenge.prize.rewardDescription(locale).uppercase(Locale.ROOT),
            style = ln2.bold().copy(
                color = tokens.misc.backgroundBrandInverse,
            ),
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = challenge.type.title(),
            style = h4.bold().copy(
                color = tokens.text.textGlobalPrimary,
                textAlign = TextAlign.Center,
            ),
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The same start date string is inserted into the resource text and then named as the part
        // to emphasise, so the two values must stay identical for the bold styling to match.
        TimeFrameRow(
            text = stringResource(R.string.loyalty_hub_challenge_details_active_from, challenge.startDate)
                .bold(parts = listOf(challenge.startDate)),
        )

        TimeFrameRow(
            text = stringResource(R.string.loyalty_hub_challenge_details_active_until, challenge.expirationDate)
                .bold(parts = listOf(challenge.expirationDate)),
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Shared by both date lines so they use the same centred body style and horizontal inset.
 */
@Composable
private fun TimeFrameRow(
    text: AnnotatedString,
) {
    Text(
        modifier =
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        text = text,
        style = p3.copy(
            textAlign = TextAlign.Center,
            color = tokens.text.textGlobalPrimary,
        ),
    )
}

@Composable
private fun HowItWorksSection(challenge: Challenge, locale: Locale) {
    Column {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.loyalty_hub_how_title),
            style = h4.bold().copy(
                color = tokens.text.textGlobalPrimary,
            ),
        )

        // Steps are spaced 24dp apart; with no steps the column is still emitted and only its 16dp
        // vertical padding remains.
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Absolute.spacedBy(24.dp),
        ) {
            // Numbering starts at one, so a challenge with three steps shows badges 1, 2 and 3 in
            // list order.
            challenge.howItWorksSteps(locale)
                .forEachIndexed { index, step ->
                    HowItWorksRowItem(pointNumber = index + 1, text = step)
                }
        }
    }
}

/**
 * One numbered step: a round badge with the number beside the step text, centred vertically
 * against each other.
 */
@Composable
fun HowItWorksRowItem(pointNumber: Int, text: AnnotatedString) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
    ) {
        // Clip and background are applied at the full 36dp before wrapContentHeight, so the circle
        // keeps its size while the number is measured at its own height and centred inside it.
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
            ),
        )
        Column {
            Text(
                text = text,
                style = p3.copy(
                    color = tokens.text.textBrandPrimary,
                ),
            )
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview(group = "Dark Mode", showBackground = true, heightDp = 768, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(group = "Light Mode", showBackground = true, heightDp = 768)
@Composable
fun SupportedChallengeComposablePreview1() {
    OlxTheme {
    }
}

/**
 * Adds the challenge destinations to a navigation graph; onChallengeAction receives every action
 * from the details screen, after any tracking event for it has been sent.
 */
fun NavGraphBuilder.challengeFlow(
    loyaltyHubViewModel: LoyaltyHubViewModel,
    locale: Locale,
    onChallengeAction: (ChallengeScreenActions) -> Unit,
) {
    composable(route = "CHALLENGES_LIST") {
        // Only a page-view event is sent for this route; it draws no UI, and a saveable value
        // keeps the event from being sent again on recomposition.
        rememberSaveable(
            init = {
                loyaltyHubViewModel.trackingHelper.handleTrackingEvent(TrackingEvent(TrackingEventType.Page.REWARDS_CHALLENGE_SHOW_ALL_PAGE))
                1
            },
        )
    }
    composable(route = "CHALLENGE_DETAILS") {
        // If nothing is selected or the selection is not a Challenge, the destination composes
        // nothing.
        val challenge = loyaltyHubViewModel.selectedParcelable as? Challenge ?: return@composable
        // Built once per composition and reused by the info event and by every action event, so
        // all of them carry the same challenge type parameter.
        val trackingAttributes =
            mapOf(TrackingParameters.REWARDS_CHALLENGE_TYPE to challenge.type.typeName)
        // Saveable value so the info event is sent once, not on every recomposition
        rememberSaveable(
            init = {
                loyaltyHubViewModel.trackingHelper.handleTrackingEvent(
                    TrackingEvent(
                        eventType = TrackingEventType.Click.REWARDS_CHALLENGE_INFO,
                        params = trackingAttributes,
                    ),
                )
                1
            },
        )
        // The tracking event, when present, is sent before the action is forwarded, so the event
        // is recorded even if the action navigates away from this destination.
        ChallengeDetailsScreen(challenge, locale) { action, trackingEventType ->
            if (trackingEventType != null) loyaltyHubViewModel.trackingHelper.handleTrackingEvent(
                TrackingEvent(eventType = trackingEventType, params = trackingAttributes),
            )
            onChallengeAction(action)
        }
    }
}
