/*
 * Shows the seller block of a job ad: an uppercase label, then a row with the profile picture next
 * to the name, the registration text, an online or last-seen line and, when allowed, a link to the
 * seller's other ads. UserInfoView is the only public entry point. It hands the same callback to
 * the picture, the name and the link, and each one passes its own tag string so the caller can
 * tell which spot was tapped. The user.isOtherAdsEnabled flag turns on clicks for the picture and
 * name and decides whether the link exists at all. Each nullable profile field drops its own Text
 * when it is null.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections.infoview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.norravia.common.data.account.SocialAccountType
import com.norravia.common.data.openapi.User
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.label1
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdFormattedUserProfile

import java.util.Locale

@Composable
fun UserInfoView(user: User, userProfile: JobAdFormattedUserProfile?, onMoreAdsFromSellerAction: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Locale.ROOT makes the uppercase result the same on every device, whatever its language
        // settings.
        Text(
            text = stringResource(id = R.string.jobs_user_label).uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = 12.dp, bottom = 4.dp),
            style = label1.bold(),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The trailing lambda is the picture's onClick, and it reports the tap with the
            // "bottom_logo" tag.
            UserPicture(
                picture = user.photo,
                socialAccountType = user.socialNetworkAccountType,
                isUserBusiness = user.businessPage,
                isOtherAdsEnabled = user.isOtherAdsEnabled,
            ) { onMoreAdsFromSellerAction("bottom_logo") }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A tap on the name block reports "bottom_name". The block only responds when
                // other ads are enabled, as set inside UserNameAndDetails.
                UserNameAndDetails(user, userProfile) {
                    onMoreAdsFromSellerAction("bottom_name")
                }

                // The link is left out of the layout entirely when the flag is false, rather than
                // being drawn in a disabled state.
                if (user.isOtherAdsEnabled) {
                    MoreFromThisSellerFakeButton {
                        onMoreAdsFromSellerAction("bottom_text")
                    }
                }
            }
        }
    }
}

@Composable
private fun UserPicture(
    picture: String?,
    socialAccountType: SocialAccountType?,
    isUserBusiness: Boolean,
    isOtherAdsEnabled: Boolean,
    onClick: () -> Unit,
) {
    // The 50dp box is slightly larger than the 48dp image, and the badge is aligned to its
    // bottom-start corner over the picture. With enabled false, the box ignores taps.
    Box(
        modifier = Modifier
            .size(50.dp)
            .clickable(enabled = isOtherAdsEnabled, onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // Coil uses the fallback drawable when the data is null, so a user without a photo gets
        // the generic profile icon.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(picture)
                .fallback(R.drawable.olx_ic_user_profile)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(40.dp)),
        )
        // The badge needs both a known social account type and a non-business user, so a null type
        // or a business page shows no badge.
        socialAccountType?.let { type ->
            // Business accounts don't show the social network badge
            if (!isUserBusiness) {
                Image(
                    painter = painterResource(id = type.badgeId),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .size(16.dp),
                )
            }
        }
    }
}

@Composable
private fun MoreFromThisSellerFakeButton(
    onClick: () -> Unit,
) {
    // The Row's clickable needs no enabled flag, because the caller only places this composable
    // when other ads are enabled.
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = stringResource(id = R.string.other_ads_from_this_seller),
            modifier = Modifier.padding(end = 8.dp),
            style = p3,
        )
        // Color.Unspecified keeps the drawable's own colors instead of applying the current
        // content color as a tint.
        Icon(
            painter = painterResource(
                id = R.drawable.olx_ic_chevron_right_thin,
            ),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color.Unspecified,
        )
    }
}

@Composable
private fun UserNameAndDetails(
    user: User,
    userProfile: JobAdFormattedUserProfile?,
    onClick: () -> Unit,
) {
    // This uses the same flag as UserPicture, so the name and the picture are either both tappable
    // or neither is.
    Column(
        modifier = Modifier.clickable(enabled = user.isOtherAdsEnabled, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        user.name?.let {
            Text(
                text = it,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = h4,
            )
        }

        // The preformatted created text is shown as given. A null profile or a null created value
        // removes the line.
        userProfile?.created?.let { registeredOnText ->
            Text(
                text = registeredOnText,
                style = p4.copy(
                    color = tokens.text.textGlobalSecondary,
                ),
            )
        }

        // This spacer is always added, even when neither Text above it was drawn.
        Spacer(modifier = Modifier.height(2.dp))

        UserOnlineLastSeenView(userProfile)
    }
}

@Composable
private fun UserOnlineLastSeenView(userProfile: JobAdFormattedUserProfile?) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Comparing with true turns a null profile, or a null flag, into offline.
        val isOnline = userProfile?.isOnline == true
        if (isOnline) {
            Icon(
                painter = painterResource(id = R.drawable.ic_circle),
                contentDescription = null,
                modifier = Modifier.size(8.dp),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(4.dp))
        }

        // When online, the text uses the brand color, and otherwise the secondary text color. If
        // lastSeen is null while the user is online, only the dot is shown.
        userProfile?.lastSeen?.let { text ->
            Text(
                text = text,
                style = p4.copy(
                    color = if (isOnline) tokens.global.backgroundBrandSecondary else tokens.text.textGlobalSecondary,
                ),
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun UserInfoPreview() {
    OlxTheme {
    }
}
