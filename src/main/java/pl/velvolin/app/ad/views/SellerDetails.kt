/*
 * Builds the seller section of an ad page with Jetpack Compose. SellerBox stacks a business logo,
 * a trader-type title, a profile row and an optional ratings-verified footer, each drawn by a
 * private composable that reads only the User, AdUserModel and TraderInfo passed down. Taps on the
 * logo or the profile row call sellerBoxClick. A tap on the info icon sets tooltip state held
 * locally and also calls tooltipClick. The single nullable ratingContent controls two places: it
 * is drawn under the seller name, and its presence adds the verified footer.
 */
package pl.velvolin.app.ad.views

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.common.data.openapi.User
import com.norravia.design.components.noRippleClickable
import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.design.components.tooltip.rememberTooltipStyle
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.label1
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.extensions.toAnnotatedString
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TradingType
import pl.velvolin.app.ad.data.AdUserModel
import pl.velvolin.helpers.UserProfileHelper

/**
 * Seller box on Ad Page screen.
 * Widget consists of business logo, trader title, profile photo, profile name,
 * seniority and online status, and ratings verified info when rating content is given.
 * Tapping on the seller box calls [sellerBoxClick], and tapping on (i) icon on trader
 * title widget shows tooltip.
 */
@Composable
fun SellerBox(
    user: User,
    modifier: Modifier = Modifier,
    userProfileHelper: UserProfileHelper,
    adUserModel: AdUserModel?,
    traderInfo: TraderInfo?,
    sellerBoxClick: () -> Unit,
    tooltipClick: () -> Unit,
    ratingContent: (@Composable () -> Unit)?
) {
    // The order of the children fixes the vertical order: logo, title, profile row, then the
    // optional footer.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When user.logo is null the Row has no children, but its 8dp vertical padding still gives
        // it a height of 16dp, so a gap remains above the title.
        BusinessSellerLogo(
            user = user,
            modifier = Modifier.padding(vertical = 8.dp),
            sellerBoxClick = sellerBoxClick
        )

        // The title is always shown. With a null traderInfo it falls back to a generic label and
        // drops the info icon.
        SellerTypeTitle(traderInfo, tooltipClick)

        Spacer(modifier = Modifier.height(11.dp))

        // ratingContent is only passed through here, and SellerDetails decides where it is drawn.
        SellerDetails(user, userProfileHelper, adUserModel, sellerBoxClick, ratingContent)

        // This uses the same null check as the rating slot, so the footer appears exactly when
        // rating content is drawn.
        if (ratingContent != null) {
            RatingsVerifiedInfo()
        }
    }
}

@Composable
private fun SellerDetails(
    user: User,
    userProfileHelper: UserProfileHelper,
    adUserModel: AdUserModel?,
    sellerBoxClick: () -> Unit,
    ratingContent: (@Composable () -> Unit)?
) {
    // The whole row, including the picture, name and status lines, is one no-ripple click target
    // that calls sellerBoxClick.
    Row(
        modifier = Modifier
            .noRippleClickable(sellerBoxClick)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        SellerProfilePicture(user)

        Spacer(modifier = Modifier.width(9.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null name drops both the text and its 1dp spacer, so rating content moves up to
            // the top of the column.
            user.name?.let {
                Text(
                    text = it,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = h4.copy(
                        color = tokens.text.textBrandPrimary,
                        fontWeight = FontWeight.Normal
                    )
                )
                Spacer(modifier = Modifier.height(1.dp))
            }
            // Rating content sits between the name and the seniority line.
            ratingContent?.invoke()

            // With no AdUserModel, both the seniority line and the online-status row are omitted.
            // Inside this block, it and adUserModel are the same object.
            adUserModel?.let {
                Text(
                    text = UserProfileHelper.generateSeniority(LocalContext.current, adUserModel)
                        .toAnnotatedString(),
                    style = p3.copy(color = tokens.text.textGlobalSecondary)
                )
                // This is a small fixed gap between the seniority line and the status row below
                // it.
                Spacer(modifier = Modifier.height(2.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The dot and its 4dp spacer are inside the same branch, so offline status
                    // text starts flush at the left edge.
                    if (adUserModel.isOnline) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_circle),
                            contentDescription = null,
                            tint = LocalOlxColors.current.teal._06_tealDark,
                            modifier = Modifier.size(8.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    // When online, the text colour matches the teal dot. Otherwise it uses the
                    // secondary grey.
                    Text(
                        text = UserProfileHelper.generateOnlineStatus(LocalContext.current, it),
                        style = p3.copy(
                            color = if (it.isOnline) {
                                LocalOlxColors.current.teal._06_tealDark
                            } else {
                                tokens.text.textGlobalSecondary
                            }
                        )
                    )
                }
            }
        }
    }
}

@Composable
private fun SellerProfilePicture(user: User) {

    // The 48dp image sits top-start inside a 50dp box, which leaves 2dp at the bottom and right.
    // The 16dp badge at BottomStart then overlaps the photo's lower-left corner.
    Box(
        modifier = Modifier
            .padding(top = 3.dp)
            .size(50.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Coil shows the fallback drawable when user.photo is null. A 40dp corner radius on a 48dp
        // image is clamped to half the size, so the clip is a circle.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(user.photo)
                .fallback(R.drawable.olx_ic_user_profile)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(40.dp))
        )

        // A badge is drawn only when a social-network account type exists and the user is not a
        // business page.
        user.socialNetworkAccountType?.let {
            if (!user.businessPage) {
                Image(
                    painter = painterResource(id = it.badgeId),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .size(16.dp)
                )
            }
        }
    }
}

@Composable
private fun RatingsVerifiedInfo() {
    // This composable has no wrapping container, so the 16dp spacer and the row are emitted
    // straight into the caller's Column.
    Spacer(modifier = Modifier.height(16.dp))
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.olx_ic_check),
            contentDescription = null,
            tint = tokens.icon.iconGlobalSecondary,
            modifier = Modifier
                .padding(1.dp)
                .size(14.dp),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.rm_score_ad_page_ratings_verified_info),
            style = p4.copy(color = tokens.text.textGlobalSecondary)
        )
    }
}

/**
 * Business logo of the seller, shown when the user has one.
 */
@Composable
private fun BusinessSellerLogo(
    user: User,
    modifier: Modifier = Modifier,
    sellerBoxClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no logo, nothing is emitted inside the row.
        user.logo?.let {
            // ContentScale.Fit keeps the whole logo visible inside the full-width, 150dp-high area
            // without cropping.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(it)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .noRippleClickable(sellerBoxClick),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Trader title of the seller box, with an info icon showing a tooltip.
 */
@Composable
private fun SellerTypeTitle(traderInfo: TraderInfo?, tooltipClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Kotlin's uppercase() uses the invariant locale, so the label's casing does not depend on
        // the device language.
        Text(
            text = getSellerTypeTitleText(traderInfo = traderInfo).uppercase(),
            style = label1.bold()
        )

        // The info icon and tooltip exist only when traderInfo is present.
        traderInfo?.let {
            Spacer(modifier = Modifier.width(4.dp))
            Box(contentAlignment = Alignment.TopStart) {
                // Remembered state survives recomposition. The same state object is handed to
                // OlxTooltip as visibilityState, so the icon and the tooltip share it.
                val showTooltip = remember { mutableStateOf(false) }
                // The lambda is keyed on tooltipClick. It is rebuilt only if the callback changes,
                // which keeps the click handler stable across recompositions.
                val onIconClick = remember(tooltipClick) {
                    {
                        showTooltip.value = true
                        tooltipClick()
                    }
                }
                Icon(
                    painter = painterResource(id = R.drawable.olx_ic_myolx_info),
                    contentDescription = null,
                    tint = tokens.icon.iconGlobalPrimary,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(onClick = onIconClick)
                )
                // The tooltip is anchored at the top edge with an 8dp vertical offset, and a tap
                // outside it cancels it.
                OlxTooltip(
                    anchorEdge = AnchorEdge.Top,
                    visibilityState = showTooltip,
                    tooltipStyle = rememberTooltipStyle(
                        color = tokens.global.backgroundBrandPrimary
                    ),
                    anchorOffset = DpOffset(x = 0.dp, y = 8.dp),
                    cancelOnClickOutside = true,
                    messageText = if (traderInfo.userTradingType == TradingType.BUSINESS) {
                        stringResource(id = R.string.user_type_business_tooltip_info)
                    } else {
                        stringResource(id = R.string.user_type_private_tooltip_info)
                    }
                )
            }
        }
    }
}

@Composable
private fun getSellerTypeTitleText(traderInfo: TraderInfo?): String {
    // A null traderInfo, or a trading type that is neither BUSINESS nor PRIVATE, falls to the else
    // branch, which takes a generic label from a different R class.
    return when (traderInfo?.userTradingType) {
        TradingType.BUSINESS -> stringResource(id = R.string.user_type_business)
        TradingType.PRIVATE -> stringResource(id = R.string.user_type_private)
        else -> stringResource(id = pl.norravia.cee.R.string.ad_about_lister)
    }
}
