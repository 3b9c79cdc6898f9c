/*
 * Builds the header at the top of a user profile screen with Jetpack Compose. It stacks an
 * optional status banner, a circular avatar loaded through Coil, an optional account-type label
 * with an info tooltip, a title, and a clickable row. UserProfileHeaderSection is the public entry
 * point and composes the two private helpers. User actions are passed out through callback
 * lambdas, and the only state held here is the tooltip's visibility flag. The isBusiness flag
 * chooses the label colour and text, the tooltip message and the confirm button text.
 */
package com.norravia.useraccounts.profile.user.overview.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.design.components.BannerVariant
import com.norravia.design.components.OlxBanner
import com.norravia.design.components.noRippleClickable
import com.norravia.design.components.stringResourceBold
import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.design.components.tooltip.rememberTooltipStyle
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.ln2
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.norravia.useraccounts.profile.user.overview.header.model.UserProfileBannerModel
import com.norravia.useraccounts.profile.user.ui.UserProfileSmallSpacer
import kotlin.collections.listOf

/**
 * Draws a rounded badge whose background colour and text both depend on isBusiness. The resource
 * string is uppercased after lookup. Background is applied before padding, so the coloured shape
 * takes in the 8 dp horizontal and 4 dp vertical inset around the text.
 */
@Composable
private fun AccountLabel(
    isBusiness: Boolean
) {
    Text(
        modifier = Modifier
            .background(
                color = if (isBusiness) tokens.global.backgroundBrandSecondary else tokens.global.backgroundBrandSecondaryLight,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        text = stringResource(
            id = if (isBusiness) {
                R.string.uacc_user_profile_business_account
            } else {
                R.string.uacc_user_profile_private_account
            }
        ).uppercase(),
        style = ln2.bold().copy(color = tokens.misc.backgroundBrandInverse)
    )
}

/**
 * Maps each model Variant onto the BannerVariant of the same name. The icon resource comes
 * straight from the model.
 */
@Composable
private fun BusinessVerificationStatusBanner(
    model: UserProfileBannerModel,
    onClose: () -> Unit
) {
    // onClose is forwarded only when model.closeable is true. Otherwise null is passed instead of
    // the callback.
    OlxBanner(
        text = stringResource(id = model.textId),
        variant = when (model.variant) {
            UserProfileBannerModel.Variant.POSITIVE -> BannerVariant.POSITIVE
            UserProfileBannerModel.Variant.NEUTRAL -> BannerVariant.NEUTRAL
            UserProfileBannerModel.Variant.NEGATIVE -> BannerVariant.NEGATIVE
        },
        icon = model.iconId,
        iconColorFilter = ColorFilter.tint(tokens.icon.iconGlobalPrimary),
        iconSize = 24.dp,
        onClose = if (model.closeable) onClose else null,
    )
    // This spacer belongs to the banner helper, so the 32 dp gap above the avatar appears only
    // when a banner is shown.
    Spacer(Modifier.height(32.dp))
}

/**
 * A null photoUrl still gives an avatar through the Coil fallback drawable. onTooltipClick and
 * onConfirmTooltipClick both receive isBusiness, so the caller can tell which account type's
 * tooltip was used.
 */
@ExperimentalMaterialApi
@Composable
fun UserProfileHeaderSection(
    modifier: Modifier = Modifier,
    photoUrl: String?,
    isBusiness: Boolean,
    verificationEnabled: Boolean,
    bannerModel: UserProfileBannerModel?,
    onTooltipClick: (Boolean) -> Unit,
    onConfirmTooltipClick: (Boolean) -> Unit,
    onShowProfileClick: () -> Unit,
    onBannerClose: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // With no banner model, both the banner and its trailing spacer are left out, and the
        // avatar moves to the top of the column.
        if (bannerModel != null) {
            BusinessVerificationStatusBanner(bannerModel, onBannerClose)
        }

        Box(contentAlignment = Alignment.TopStart) {
            // The request is rebuilt on each recomposition of this Box. The same avatar drawable
            // serves as placeholder while loading, as error image on failure, and as fallback when
            // photoUrl is null, so the circle is never empty.
            val request = ImageRequest.Builder(context)
                .data(photoUrl)
                .error(R.drawable.olx_ic_avatar6)
                .fallback(R.drawable.olx_ic_avatar6)
                .placeholder(R.drawable.olx_ic_avatar6)
                .build()

            // Crop scaling together with the CircleShape clip fills the whole 80 dp circle,
            // whatever the aspect ratio of the loaded image.
            AsyncImage(
                model = request,
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            // The small badge is overlaid at the bottom-end corner of the avatar box only when a
            // photo URL exists. Background comes before the 2 dp padding, so a white circular ring
            // surrounds the icon. The 1 dp offset nudges it slightly outward.
            if (photoUrl != null) {
                Image(
                    painter = painterResource(R.drawable.olx_ic_fb),
                    modifier = Modifier
                        .testTag("HeaderFacebookIcon")
                        .offset(x = 1.dp, y = 1.dp)
                        .size(32.dp)
                        .background(color = Color.White, shape = CircleShape)
                        .padding(2.dp)
                        .align(Alignment.BottomEnd),
                    contentDescription = null
                )
            }
        }

        // The label row, including the tooltip and its remembered state, is composed only when
        // verificationEnabled is true. When the flag turns false, the tooltip state is discarded.
        if (verificationEnabled) {
            UserProfileSmallSpacer()

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The flag is remembered inside this row, so it survives recomposition. The same
                // MutableState is handed to OlxTooltip, which reads it as its visibility.
                val showTooltip = remember { mutableStateOf(false) }
                AccountLabel(isBusiness = isBusiness)
                Spacer(Modifier.width(10.dp))
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // A click first sets the tooltip visible and then reports isBusiness through
                    // onTooltipClick. No ripple is drawn.
                    Icon(
                        painter = painterResource(id = R.drawable.olx_ic_myolx_info),
                        modifier = Modifier
                            .noRippleClickable { showTooltip.value = true; onTooltipClick(isBusiness) }
                            .testTag("HeaderTooltip"),
                        contentDescription = null,
                        tint = tokens.icon.iconGlobalPrimary
                    )
                    // The tooltip anchors to the bottom edge of the info icon and is dismissed by
                    // clicking outside it. For private accounts, the message is built with
                    // stringResourceBold and two phrase ids. For business accounts, it is a plain
                    // string.
                    OlxTooltip(
                        anchorEdge = AnchorEdge.Bottom,
                        visibilityState = showTooltip,
                        tooltipStyle = rememberTooltipStyle(
                            color = tokens.misc.backgroundBrandTooltip,
                            cornerRadius = 8.dp,
                        ),
                        cancelOnClickOutside = true,
                        messageText = if (isBusiness) {
                            stringResource(id = R.string.uacc_user_profile_business_account_info)
                        } else {
                            stringResourceBold(
                                textId = R.string.uacc_user_profile_private_account_info,
                                boldPhraseId = listOf(
                                    R.string.uacc_user_profile_private_account_info_bold,
                                    R.string.uacc_user_profile_private_account_info_bold_note
                                )
                            )
                        },
                        confirmText =
                        stringResource(
                            id = if (isBusiness) {
                                R.string.uacc_user_profile_accounts_info_learn_more
                            } else {
                                R.string.uacc_user_profile_change_to_business
                            }
                        ),
                        confirmAction = { onConfirmTooltipClick(isBusiness) },
                        horizontalPadding = 306.dp
                    )
                }
            }
        }

        // This spacer is always present. It separates the title from the label row when
        // verification is enabled, and from the avatar otherwise.
        UserProfileSmallSpacer()

        Text(
            text = stringResource(id = R.string.uacc_user_profile_header_title),
            style = h3.bold().copy(color = tokens.text.textBrandPrimary)
        )

        Spacer(Modifier.height(12.dp))

        // Modifier order matters here. The -6 dp offset moves the row left, clickable covers the
        // shifted bounds, and the 6 dp padding inside moves the content back. The icon therefore
        // lines up with the column start at x = -6 + 6 = 0, while the touch area extends 6 dp
        // beyond the content on every side.
        Row(
            modifier = Modifier
                .offset(x = (-6).dp)
                .clickable { onShowProfileClick() }
                .padding(6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.olx_ic_external_link),
                modifier = Modifier,
                contentDescription = null,
                tint = tokens.icon.iconGlobalSecondary
            )

            Spacer(Modifier.width(10.dp))

            Text(
                text = stringResource(R.string.uacc_user_profile_see_how_others_see_my_profile),
                style = p2.bold().copy(color = tokens.text.textGlobalSecondary)
            )
        }
    }
}

/**
 * Both previews wrap empty content in OlxTheme, so they render only the themed surface and no
 * header.
 */
@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun UserProfileHeaderSectionBusinessPreview() {
    OlxTheme { }
}

@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun UserProfileHeaderSectionPrivatePreview() {
    OlxTheme { }
}
