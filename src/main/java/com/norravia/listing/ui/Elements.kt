package com.norravia.listing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * The small parts of the ad cards of the listings: tags over the photo, the
 * condition badge, the price and the specialization chips (the favourite button is FavoriteIcon.kt).
 */

/** One specialization of an ad, as a rounded chip. */
@Composable
fun AdChip(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = p4,
        modifier = modifier
            .border(1.dp, tokens.global.backgroundGlobalSecondary, RoundedCornerShape(16.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp)
    )
}

/** Marks an ad that is new on the list since the user last saw it; spans the card's width. */
@Composable
fun NewAdTag(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.new_ad_tag),
        style = bold(p4),
        modifier = modifier
            .background(tokens.global.backgroundGlobalSecondary)
            .padding(horizontal = 8.dp, vertical = 4.dp)
    )
}

/** Marks an ad sent with delivery, over the photo's corner. */
@Composable
fun DeliveryIcon(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.olx_delivery),
        style = p4,
        modifier = modifier
            .background(tokens.global.backgroundGlobalPrimary, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp)
    )
}

/** Marks a promoted ad, over the photo's corner. */
@Composable
fun PromotedLabel(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.promoted),
        style = p4,
        modifier = modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(horizontal = 8.dp, vertical = 2.dp)
    )
}

/** The ad's condition (e.g. "Used"), as a badge. */
@Composable
fun AdConditionBadge(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        style = p4,
        modifier = modifier
            .background(tokens.global.backgroundGlobalSecondary, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp)
    )
}

/** The price, followed by the previous one struck through when there is one. */
@Composable
fun PriceLabel(
    text: String,
    previousPriceText: String? = null,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = text, style = bold(p3))
        previousPriceText?.let {
            Spacer(Modifier.width(8.dp))
            Text(text = it, style = p4.copy(textDecoration = TextDecoration.LineThrough))
        }
    }
}
