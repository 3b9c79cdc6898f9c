/*
 * Renders one seller take-rate product offer: a scrolling area holds the uppercased ad title and a
 * bordered card, and a fixed footer below it shows the ad duration and a full-width button. The
 * card shows the take-rate price and commission fee, an optional maximum commission, product info
 * text and the feature list. All content comes from the Product argument, and the only state kept
 * is remembered scroll state and interaction sources. Taps go to the caller through three
 * callbacks: the header info icon, the info icon of any feature that has a matching description,
 * and the button.
 */
package com.syletia.olx.monetization.presentation.variants.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R
import com.syletia.olx.monetization.data.model.FeatureType
import com.syletia.olx.monetization.domain.model.Product
import java.util.Locale

/**
 * Callers must pass a Product whose takeRatePrice and takeRatePercentageFee are non-null, because
 * requireNotNull throws IllegalArgumentException during composition otherwise. The locale
 * parameter is used only to uppercase the ad title and the features header.
 */
@Composable
fun SellerTakeRateProduct(
    locale: Locale,
    adTitle: String,
    product: Product,
    onMoreInfoClick: () -> Unit,
    onFeatureClicked: (String) -> Unit,
    onCtaClick: () -> Unit
) {
    // The nested scroll interop connection sends scroll deltas from the inner verticalScroll to an
    // enclosing View-system nested scrolling parent, so the two scroll together instead of
    // fighting over the gesture.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // weight(1f) gives this column the height left after the footer spacers, the duration text
        // and the button are measured. Only the title and card scroll, and the button stays on
        // screen. Without the weight, a tall card could push the footer out of view.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // align(Start) overrides the parent's CenterHorizontally, so only this title sits at
            // the left edge while the card is centred.
            Text(
                adTitle.uppercase(locale),
                modifier = Modifier.align(Alignment.Start),
                style = label2.copy(color = getTokens().text.textGlobalSecondary),
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.size(16.dp))

            Card(
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, getTokens().border.bordersGlobalTertiary),
                elevation = 0.dp
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The inner row's weight(1f) claims all width the badge does not need, which
                    // keeps the "new" badge at the right end whatever the title length.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // weight(1f, fill = false) lets a long title shrink and wrap so the
                            // info icon beside it stays visible. A short title keeps its natural
                            // width, so the icon follows it directly rather than sitting at the
                            // far end.
                            Text(
                                stringResource(R.string.multipay_activate_str_payment_take_rate_title),
                                modifier = Modifier
                                    .weight(1f, fill = false)
                                    .align(Alignment.CenterVertically),
                                style = h4.bold().copy(color = getTokens().text.textBrandPrimary),
                                textAlign = TextAlign.Start
                            )

                            Spacer(modifier = Modifier.size(10.dp))

                            // The remembered interaction source survives recomposition. The
                            // unbounded ripple can draw beyond the 16dp icon, which keeps the
                            // small tap target visible when pressed.
                            Icon(
                                modifier = Modifier
                                    .size(16.dp)
                                    .align(Alignment.CenterVertically)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(bounded = false),
                                        onClick = onMoreInfoClick::invoke
                                    ),
                                imageVector = ImageVector.vectorResource(id = com.syletia.olx.monetization.R.drawable.ic_info),

                                contentDescription = null,
                                tint = getTokens().icon.iconGlobalPrimary
                            )

                            // This trailing spacer keeps a 10dp gap between the icon and the
                            // badge, even when the title has shrunk to its limit.
                            Spacer(modifier = Modifier.size(10.dp))
                        }

                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .clip(RoundedCornerShape(4.dp))
                                .background(getTokens().global.backgroundBrandSecondary),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Kotlin's no-argument uppercase() is locale-invariant, unlike the ad
                            // title and features header, which use the locale parameter.
                            Text(
                                stringResource(R.string.multipay_activate_str_new).uppercase(),
                                modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
                                style = label2.bold().copy(color = getTokens().text.textGlobalPrimary),
                                textAlign = TextAlign.Start
                            )
                        }
                    }

                    Spacer(modifier = Modifier.size(16.dp))

                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // The price (h2) and fee (h4) are both centred vertically, so the smaller
                        // fee text lines up with the middle of the larger price.
                        Text(
                            requireNotNull(product.takeRatePrice),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            style = h2.bold().copy(color = getTokens().text.textBrandPrimary),
                            textAlign = TextAlign.Start
                        )

                        Spacer(modifier = Modifier.size(8.dp))

                        // The percentage fee is passed as a format argument into the commission
                        // template string.
                        Text(
                            stringResource(
                                R.string.multipay_activate_str_product_comission_fee_template,
                                requireNotNull(product.takeRatePercentageFee)
                            ),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            style = h4.bold().copy(color = getTokens().text.textBrandPrimary),
                            textAlign = TextAlign.Start
                        )
                    }

                    // An empty string counts as absent just like null, so the maximum-commission
                    // line is never shown with a blank amount.
                    if (!product.maxCommissionPrice.isNullOrEmpty()) {
                        Text(
                            stringResource(
                                R.string.multipay_activate_str_product_max_comission_fee_template,
                                product.maxCommissionPrice
                            ),
                            style = p3.bold()
                                .copy(color = getTokens().text.textGlobalPrimary),
                            textAlign = TextAlign.Start
                        )
                    }

                    // This 4dp spacer is added whether or not the maximum-commission line was
                    // shown.
                    Spacer(modifier = Modifier.size(4.dp))

                    Text(
                        stringResource(R.string.multipay_activate_str_product_info),
                        style = p3.copy(color = getTokens().text.textGlobalSecondary),
                        textAlign = TextAlign.Start
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                    Divider(
                        color = getTokens().border.bordersGlobalTertiary
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                    // The header text depends on the list. An empty features list picks the
                    // single-variant string, and any features pick the features string. The header
                    // is shown in both cases, and with no features no rows follow it.
                    Text(
                        stringResource(
                            if (product.features.isEmpty())
                                R.string.multipay_single_variant_features_info
                            else R.string.multipay_activate_str_features_info
                        ).uppercase(locale),
                        style = label2.bold().copy(color = getTokens().text.textGlobalDisabled),
                        textAlign = TextAlign.Start
                    )

                    // Each row gets a 16dp spacer above it, so the first row is also separated
                    // from the header.
                    product.features.forEach { feature ->
                        Spacer(modifier = Modifier.size(16.dp))

                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            // Features with a known description get an info icon that opens it
                            val description = product.featureDescriptions.firstOrNull {
                                // A description matches only when its key equals the feature key
                                // and its type is not UNKNOWN. If several match, firstOrNull keeps
                                // the first in featureDescriptions order, and if none match the
                                // feature shows a plain tick.
                                it.key == feature.key && it.type != FeatureType.UNKNOWN
                            }

                            // The icon resource and the click behaviour both follow from whether a
                            // description was found. For example, a feature with a matching
                            // description gets the clickable info icon, and one without gets the
                            // non-interactive tick. Both use the same highlight tint.
                            Icon(
                                imageVector = ImageVector.vectorResource(
                                    id = if (description != null) {
                                        com.syletia.olx.monetization.R.drawable.ic_info
                                    } else
                                        R.drawable.olx_ic_tick_thin
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp)
                                    .align(Alignment.CenterVertically)
                                    .then(
                                        if (description != null) {
                                            // The callback receives description.key, which equals
                                            // feature.key because of the match above.
                                            Modifier.clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = ripple(bounded = false),
                                                onClick = { onFeatureClicked(description.key) }
                                            )
                                        } else {
                                            // An empty Modifier adds nothing through then(), so a
                                            // tick icon stays non-clickable with no ripple.
                                            Modifier
                                        }
                                    ),
                                tint = getTokens().icon.iconGlobalHighlight
                            )

                            Spacer(modifier = Modifier.size(8.dp))

                            Text(
                                feature.label,
                                modifier = Modifier.align(Alignment.CenterVertically),
                                style = p2.copy(color = getTokens().text.textGlobalPrimary),
                                textAlign = TextAlign.Start
                            )
                        }
                    }
                }
            }
        }
        // Everything from here sits outside the weighted scrolling column, so the duration text
        // and the button stay visible while the card scrolls.
        Spacer(modifier = Modifier.size(8.dp))

        // adsDurationInDays is passed as the format argument of the duration string.
        Text(
            stringResource(R.string.multipay_ads_duration, product.adsDurationInDays),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = p5.copy(color = getTokens().text.textGlobalSecondary),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.size(8.dp))

        // defaultMinSize makes the button at least 48dp tall and still lets it grow if its text
        // wraps. The button label embeds the take-rate price again, and requireNotNull applies to
        // it here as well.
        OlxPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp),
            text = stringResource(R.string.multipay_activate_str_choose_and_post_ad_template, requireNotNull(product.takeRatePrice)),
            onClick = onCtaClick
        )
    }

}
