/*
 * Renders a fixed empty-state card with an avatar illustration, three lines of copy and one
 * primary button. It holds no state. The only input is the callback passed to the button, and
 * colors come from the LocalOlxColors composition local.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.syletia.jobs.candidateprofile.impl.R

@Composable
fun CardBasicInfoEmpty(openProfileAction: () -> Unit) {
    // The padding comes before the background in the modifier chain, so the white rounded
    // background fills only the inset area and leaves a 20dp margin around it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .background(
                color = LocalOlxColors.current.olxWhite,
                shape = RoundedCornerShape(4.dp)
            ),
        elevation = 4.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Avatar with the stars background and a question-mark badge stacked on top
            Box(contentAlignment = Alignment.TopStart) {
                // Box children are drawn in declaration order. The avatar is drawn first, so the
                // stars image lands on top of it. With its padding, the avatar spans 16–136dp
                // across and 32–152dp down.
                Image(
                    painter = painterResource(R.drawable.ic_candidate_profile_avatar),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 32.dp)
                        .size(120.dp)
                )
                // The stars image sits at the Box origin and covers 0–150dp. The Box ends up 150dp
                // wide and 152dp tall, set by the widest and tallest children.
                Image(
                    painter = painterResource(R.drawable.background_stars),
                    contentDescription = null,
                    modifier = Modifier.size(150.dp)
                )
                // This image is drawn last and spans 114–146dp across and 120–152dp down. Its
                // bottom edge lines up with the avatar's bottom at 152dp.
                Image(
                    painter = painterResource(R.drawable.ic_quesiton_mark),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 114.dp, top = 120.dp)
                        .size(32.dp)
                )
            }

            // The three texts use top padding of 28, 8 and 16dp. That puts extra space between the
            // illustration and the copy.
            Text(
                text = stringResource(id = com.norravia.ui.R.string.cp_basic_your_profile),
                modifier = Modifier.padding(top = 28.dp),
                style = H4.copy(
                    color = LocalOlxColors.current.olxCharcoal
                )
            )

            Text(
                text = stringResource(id = com.norravia.ui.R.string.cp_basic_tell_more),
                modifier = Modifier.padding(top = 8.dp),
                style = P2.copy(
                    color = LocalOlxColors.current.olxCharcoal
                )
            )

            Text(
                text = stringResource(id = com.norravia.ui.R.string.cp_basic_additionally),
                modifier = Modifier.padding(top = 16.dp),
                style = P3.copy(
                    color = LocalOlxColors.current.olxCharcoal
                )
            )

            // The click is passed straight to openProfileAction, with no wrapping or guard.
            OlxPrimaryButton(
                modifier = Modifier.padding(start = 20.dp, top = 36.dp, end = 20.dp),
                text = stringResource(id = com.norravia.ui.R.string.cp_basic_create),
                onClick = openProfileAction
            )
        }
    }
}
