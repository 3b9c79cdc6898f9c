/*
 * Draws a profile header: a name, an optional score slot, two status texts and a round avatar in
 * one row, then optional rating and badge slots and a favorite button below. All data comes in as
 * parameters and nothing is remembered, so the caller owns the favorite state and reacts to the
 * click. Each optional slot appears only when the caller supplies both its data and its composable
 * lambda.
 */
package com.norravia.listing.userads.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.H3
import com.norravia.design.core.compose.typography.bold
import com.norravia.sellerreputation.badges.Badge
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import java.time.OffsetDateTime

/**
 * Only the top-level composable is public. The helpers below it are private and each receives just
 * the values it needs. scoreContent has no default, so every caller must pass it, even as null.
 */
@Composable
fun UserAdsListHeader(
    modifier: Modifier = Modifier,
    photoUrl: String? = null,
    userName: String = "",
    userCreated: OffsetDateTime? = null,
    lastSeen: OffsetDateTime? = null,
    isOnline: Boolean = false,
    hasFacebook: Boolean = false,
    showFavoriteButton: Boolean = true,
    onFavoriteClick: () -> Unit = {},
    isFavorite: Boolean = false,
    rating: Rating? = null,
    ratingContent: @Composable (() -> Unit)? = null,
    badges: List<Badge> = emptyList(),
    badgesContent: @Composable (() -> Unit)? = null,
    scoreContent: @Composable (() -> Unit)?
) {
    Column(
        modifier = modifier.padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives this column all the width left after the 80dp avatar and the 8dp
            // gap. A long name therefore wraps, up to three lines, instead of pushing the avatar
            // out of the row.
            Column(modifier = Modifier.weight(1f)) {

                Text(
                    text = userName,
                    maxLines = 3,
                    style = H3.bold()
                )

                // The 2dp spacer sits inside the check so no stray gap is left when the score slot
                // is absent.
                if (scoreContent != null) {
                    scoreContent()
                    Spacer(modifier = Modifier.height(2.dp))
                }

                OnOlxSinceText(
                    modifier = Modifier.padding(bottom = 2.dp),
                    value = userCreated
                )

                LastSeenOnlineText(
                    modifier = Modifier.padding(bottom = 2.dp),
                    value = lastSeen,
                    isOnline = isOnline
                )
            }

            Avatar(
                photoUrl = photoUrl,
                hasFacebook = hasFacebook,
            )
        }

        // rating only decides whether the slot is shown and is never passed to ratingContent, so
        // the lambda must get its data on its own. This box has no horizontal padding, unlike the
        // badge box, so the slot content starts at the column's edge.
        if (rating != null && ratingContent != null) {
            Box(
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                ratingContent()
            }
        }

        // An empty list hides the slot even when badgesContent is given.
        if (badges.isNotEmpty() && badgesContent != null) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                badgesContent()
            }
        }

        // The 16dp start padding lines the button up with the 16dp horizontal padding of the row
        // above.
        if (showFavoriteButton) {
            FavoriteButton(
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, bottom = 0.dp, end = 0.dp),
                isFavorite = isFavorite,
                onFavoriteClick = onFavoriteClick,
            )
        }
    }
}

@Composable
private fun FavoriteButton(
    modifier: Modifier = Modifier,
    isFavorite: Boolean = false,
    onFavoriteClick: () -> Unit,
) {
    // isFavorite only swaps the heart icon and the label stays the same. The button does not
    // toggle anything itself, so the caller must flip isFavorite in onFavoriteClick for the icon
    // to change.
    OlxSecondaryButton(
        modifier = modifier,
        text = stringResource(id = R.string.mark_as_favorite),
        onClick = onFavoriteClick,
        leadingIcon = if (isFavorite) R.drawable.olx_heart_clicked else R.drawable.olx_heart
    )
}

@Composable
private fun Avatar(
    modifier: Modifier = Modifier,
    photoUrl: String?,
    hasFacebook: Boolean
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Coil shows one profile drawable in every case: as the placeholder while loading, as the
        // fallback when photoUrl is null, and as the error image when loading fails.
        AsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(photoUrl)
                .placeholder(R.drawable.olx_ic_user_profile)
                .fallback(R.drawable.olx_ic_user_profile)
                .error(R.drawable.olx_ic_user_profile)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Fit
        )

        if (hasFacebook) {
            // The 24dp icon overlaps the avatar's bottom-left corner because the Box stacks its
            // children.
            Image(
                painter = painterResource(R.drawable.olx_ic_fb),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.BottomStart)
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    OlxTheme {
        // Apart from the date, the preview keeps the defaults: an empty name, no photo, and the
        // favorite button shown. It passes scoreContent only because that parameter has no
        // default.
        UserAdsListHeader(
            userCreated = OffsetDateTime.now(),
            scoreContent = null,
        )
    }
}
