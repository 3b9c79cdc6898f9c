package com.norravia.listing.shops.ui.header

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.listing.shops.domain.models.ShopProfileModel
import com.norravia.listing.shops.ui.ShopScreenTestTags
import com.norravia.listing.shops.ui.component.BannerWithLogo
import com.norravia.listing.userads.compose.LastSeenOnlineText
import com.norravia.listing.userads.compose.OnOlxSinceText

/**
 * The shop's header rows, above its tabs: banner and logo, the shop's name (keyed "SHOP_NAME_KEY": the app bar shows
 * the name once this row has scrolled away), since when it sells and when it was last online, then its score, rating
 * and badges.
 */
fun LazyListScope.shopHeaderSectionItems(
    model: ShopProfileModel,
    badgesContent: @Composable () -> Unit,
    ratingContent: @Composable () -> Unit,
    scoreContent: @Composable () -> Unit,
) {
    item(key = "BANNER_KEY") { BannerWithLogo(bannerUri = model.bannerUri, logoUri = model.logoUri) }
    item(key = "SHOP_NAME_KEY") {
        Text(
            text = model.name,
            color = tokens.text.textGlobalPrimary,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).testTag(ShopScreenTestTags.SHOP_NAME)
        )
    }
    item(key = "DETAILS_KEY") {
        OnOlxSinceText(Modifier.padding(horizontal = 16.dp), model.created)
        LastSeenOnlineText(Modifier.padding(horizontal = 16.dp), model.lastSeen, model.isOnline)
    }
    item(key = "SCORE_KEY") { scoreContent() }
    item(key = "RATING_KEY") { ratingContent() }
    item(key = "BADGES_KEY") { badgesContent() }
}
