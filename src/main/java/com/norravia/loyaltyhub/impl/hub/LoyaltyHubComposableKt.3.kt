/*
 * Draws the rewards block for fixed service-fee discounts, and provides a helper that resets a
 * scroll position after a pause. The block is a header row (a 48dp icon, a bold title, and a
 * description with a tappable help link), followed by the discount items sorted by price. The
 * items are passed to RedeemableItem together with the expiry map, the click callback, the
 * resources and the locale. Tapping the link first notifies the caller and then opens the linked
 * page.
 */
package com.norravia.loyaltyhub.impl.hub

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.norravia.customtabshelper.openUrl
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.loyaltyhub.impl.model.hub.RedeemableItem
import com.norravia.ui.R
import java.util.Locale
import kotlinx.coroutines.delay

@Composable
private fun serviceFeeFixedDiscountsItems(
    items: List<RedeemableItem>?,
    expiringItemsById: Map<String, String>,
    onItemClick: (RedeemableItem) -> Unit,
    resources: Resources,
    locale: Locale,
    onWhatIsServiceFeeTextClick: () -> Unit
) {
    // A null list emits nothing, not even the spacers. An empty list still draws the header and
    // spacers.
    items?.let { serviceFeeFixedDiscounts ->
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = com.norravia.loyaltyhub.impl.R.drawable.ic_discount),
                contentDescription = null,
                modifier = Modifier.width(48.dp).height(48.dp)
            )

            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.loyalty_hub_rewards_service_fee_fixed_discount_title),
                    style = p2.bold().copy(color = tokens.text.textGlobalPrimary),
                    textAlign = TextAlign.Start,
                )

                Spacer(modifier = Modifier.height(4.dp))
                // The context is read here during composition because the click lambda runs later,
                // outside composition, where LocalContext.current cannot be read.
                val context = LocalContext.current
                // The key is the localized link phrase. The part of the description that matches
                // this phrase becomes the tappable span, and tapping it passes the mapped address
                // to onClickableSpanClicked.
                val clickableUrls = mapOf(
                    stringResource(R.string.loyalty_hub_rewards_service_fee_fixed_discount_desc_clickable) to "https://help.marketplace.example/articles/service-fee-discount",
                )
                OlxClickableSpannedText(
                    modifier = Modifier.fillMaxWidth(),
                    plainText = stringResource(R.string.loyalty_hub_rewards_service_fee_fixed_discount_desc),
                    clickableUrls = clickableUrls,
                    textStyle = p4.copy(
                        textAlign = TextAlign.Start,
                        color = tokens.text.textGlobalSecondary,
                    ),
                    linkStyle = p4.copy(
                        textDecoration = TextDecoration.Underline,
                        color = tokens.text.textGlobalPrimary,
                    ),
                    onClickableSpanClicked = { url ->
                        onWhatIsServiceFeeTextClick()
                        context.openUrl(url)
                    }
                )
            }

        }
        Spacer(modifier = Modifier.height(20.dp))
        RedeemableItem(
            sortedItems = serviceFeeFixedDiscounts.sortedBy {
                it.item.price
            },
            expiringItemsById = expiringItemsById,
            onItemClick = onItemClick,
            resources = resources,
            locale = locale
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Suspends for delay milliseconds, then jumps to offset 0 without animation. If the coroutine is
 * cancelled during the wait, no scroll happens. A zero or negative delay returns at once.
 */
suspend fun resetScrollPosition(delay: Long, scrollState: ScrollState) {
    delay(delay)
    scrollState.scrollTo(0)
}
