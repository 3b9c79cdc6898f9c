/*
 * Shows a card that invites the user to turn on job notifications. It holds an icon, a title, a
 * subtitle and two buttons. Both buttons report back through the single callback, which receives a
 * flag that tells the two choices apart.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Takes one callback for both buttons. It is called with false from the main action button and
 * with true from the dismiss button, so callers must branch on the flag.
 */
@Composable
fun NotificationsBanner(
    onNotificationsAction: (dismiss: Boolean) -> Unit
) {
    // The card fills its parent and has 16dp padding on the start, top and end but none at the
    // bottom. The same neutral notification token is used as both the modifier background and the
    // card colour, so the rounded 4dp background and the card surface match.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .background(
                getTokens().notifications.backgroundBrandNotificationNeutral,
                RoundedCornerShape(4.dp)
            ),
        backgroundColor = getTokens().notifications.backgroundBrandNotificationNeutral,
        elevation = 4.dp
    ) {
        // Centres every child horizontally and stacks them from the top, inside 14dp of inner
        // padding.
        Column(
            modifier = Modifier
                .padding(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The image is decorative, so it has no content description and accessibility services
            // skip it.
            Image(
                painterResource(id = R.drawable.ic_jobs_recommendations),
                contentDescription = null,
                modifier = Modifier.size(65.dp)
            )

            // The title is bold and sits 8dp below the icon.
            Text(
                stringResource(R.string.jobs_notification_banner_title),
                modifier = Modifier.padding(top = 8.dp),
                style = p3.bold()
            )

            // The subtitle is centred because it may wrap onto several lines, unlike the title.
            Text(
                stringResource(R.string.jobs_notification_banner_subtitle),
                modifier = Modifier.padding(top = 8.dp),
                textAlign = TextAlign.Center,
                style = p4
            )

            // The button background is set to the card token so it blends with the banner.
            // Pressing it reports false, meaning the user did not dismiss the banner.
            OlxSecondaryButton(
                text = stringResource(R.string.jobs_notification_banner_button),
                textAlign = TextAlign.Center,
                backgroundColor = getTokens().notifications.backgroundBrandNotificationNeutral,
                modifier = Modifier.padding(top = 10.dp),
                onClick = { onNotificationsAction.invoke(false) }
            )

            // Pressing this button reports true, which marks the banner as dismissed. The tight
            // 2dp horizontal padding keeps it compact below the main button.
            OlxTertiaryButton(
                text = stringResource(R.string.postad_dissmiss),
                modifier = Modifier.padding(top = 2.dp),
                contentPadding = PaddingValues(horizontal = 2.dp),
                onClick = { onNotificationsAction.invoke(true) }
            )
        }
    }
}
