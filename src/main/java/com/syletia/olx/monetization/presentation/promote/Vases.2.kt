package com.syletia.olx.monetization.presentation.promote

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxOptionCard
import com.norravia.design.components.OlxRadioButton
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.regular
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.domain.model.Vases
import com.syletia.olx.monetization.domain.model.format
import com.syletia.olx.monetization.presentation.promote.list.ListItem
import com.norravia.ui.R as UiR
import java.util.Locale

// Draws one promotion bundle as a selectable option card, with its
// price, discount, features and expiry details.
@Composable
private fun VasBundleItem(
    modifier: Modifier = Modifier,
    locale: Locale,
    item: ListItem.BundleItem,
    isError: Boolean,
    onSelectionChanged: (Vases.Product) -> Unit,
    onInfoClicked: (Vases.Product, Vases.Product.Bundle.Feature) -> Unit
) {
    // Values are read once here so every child below uses the same selection and enabled state for
    // this composition.
    val bundle = item.bundle
    val isSelected = item.isSelected
    val isEnabled = bundle.enabled
    // Both the card and the radio button report the bundle itself, so a tap anywhere on the card
    // selects it just as a tap on the radio does.
    OlxOptionCard(
        isError = isError,
        modifier = modifier,
        isSelected = isSelected,
        onSelected = { onSelectionChanged(bundle) },
        isEnabled = !isEnabled,
        colors = vasColors(),
        horizontalPadding = 16.dp,
        verticalPadding = 24.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 makes the radio and price block take all space left after the fixed 48
                // dp icon, keeping the icon pinned to the end.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    OlxRadioButton(
                        selected = isSelected,
                        onClick = { onSelectionChanged(bundle) },
                        enabled = isEnabled
                    )

                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The discount row appears when either discount field is set, so a bundle
                        // with only a percent shows the badge without a struck-through price, and
                        // one with only a discount price shows the old price without a badge.
                        if (bundle.discountPercent != null || bundle.discountPrice != null) {
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                if (bundle.discountPercent != null) {
                                    Box(
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(4.dp))
                                            .background(
                                                if (isEnabled) {
                                                    tokens.notifications.backgroundBrandNotificationDot
                                                } else {
                                                    // The disabled badge keeps the brand color at 0.4
                                                    // alpha rather than switching to a disabled token,
                                                    // so it stays recognisable while faded.
                                                    tokens.notifications.backgroundBrandNotificationDot.copy(
                                                        alpha = 0.4f
                                                    )
                                                }
                                            ),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        Text(
                                            modifier = Modifier.padding(
                                                start = 8.dp,
                                                top = 4.dp,
                                                end = 8.dp,
                                                bottom = 4.dp
                                            ),
                                            text = "-${bundle.discountPercent.toInt()}%",
                                            textAlign = TextAlign.Start,
                                            style = label2.copy(
                                                color = if (isEnabled) {
                                                    tokens.misc.backgroundBrandInverse
                                                } else {
                                                    tokens.text.textGlobalDisabled
                                                }
                                            )
                                        )
                                    }
                                }
                                // The original price is struck through only when a discount price
                                // replaces it; the bold price below then shows the discount price,
                                // so the two never show the same figure.
                                if (bundle.discountPrice != null) {
                                    Spacer(modifier = Modifier.size(16.dp))
                                    // Aligned to the bottom so the smaller struck-through price
                                    // sits on the badge's lower edge instead of its top.
                                    Text(
                                        modifier = Modifier.align(Alignment.Bottom),
                                        text = bundle.price.format(locale),
                                        textAlign = TextAlign.Start,
                                        style = label2.regular().copy(
                                            color = if (isEnabled) {
                                                tokens.text.textGlobalSecondary
                                            } else {
                                                tokens.text.textGlobalDisabled
                                            },
                                            textDecoration = TextDecoration.LineThrough
                                        )
                                    )
                                }
                            }
                            // This gap is inside the discount branch, so bundles without any
                            // discount get no extra space above the price.
                            Spacer(modifier = Modifier.size(8.dp))
                        }
                        // The headline price prefers the discount price and falls back to the
                        // regular price, so some price is always shown.
                        Text(
                            text = if (bundle.discountPrice != null) {
                                bundle.discountPrice.format(locale)
                            } else {
                                bundle.price.format(locale)
                            },
                            textAlign = TextAlign.Start,
                            style = h2.bold().copy(
                                color = if (isEnabled) {
                                    tokens.text.textBrandPrimary
                                } else {
                                    tokens.text.textGlobalDisabled
                                }
                            )
                        )
                    }
                }
                // Only the three known products get their own artwork; any other id, including one
                // getProduct cannot map, falls back to the info icon so the card still renders.
                val iconRes = when (Products.getProduct(bundle.productId)) {
                    Products.Mini -> R.drawable.ic_bundle_mini
                    Products.Midi -> R.drawable.ic_bundle_midi
                    Products.Maxi -> R.drawable.ic_bundle_maxi
                    else -> R.drawable.ic_info
                }
                // Disabled bundles keep their icon shape but fade it: a DstIn tint keeps the
                // icon's pixels only where the tint is opaque, so the 0.4 alpha of the tint
                // becomes the icon's alpha, while enabled bundles draw with no filter.
                Image(
                    modifier = Modifier.size(48.dp),
                    imageVector = ImageVector.vectorResource(iconRes),
                    contentDescription = null,
                    colorFilter = if (isEnabled) {
                        null
                    } else {
                        ColorFilter.tint(
                            tokens.misc.backgroundBrandDisabled.copy(alpha = 0.4f),
                            BlendMode.DstIn
                        )
                    }
                )
            }
            // The lowest-price line is shown only when the bundle carries such a price; it is
            // formatted with the same locale as the other prices.
            bundle.historicallyLowest?.let {
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(
                        UiR.string.multipay_promote_historically_lowest_price,
                        it.format(locale)
                    ),
                    textAlign = TextAlign.Start,
                    style = p4.copy(
                        color = if (isEnabled) {
                            tokens.text.textGlobalSecondary
                        } else {
                            tokens.text.textGlobalDisabled
                        }
                    )
                )
            }
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = bundle.description,
                textAlign = TextAlign.Start,
                style = p2.bold().copy(
                    color = if (isEnabled) {
                        tokens.text.textGlobalSecondary
                    } else {
                        tokens.text.textGlobalDisabled
                    }
                )
            )
            // Feature info taps are forwarded together with the owning bundle so the handler knows
            // which bundle the feature belongs to.
            VasBundleFeatures(
                modifier = Modifier.padding(top = 16.dp),
                features = bundle.features,
                selector = Selector(bundle.enabled.not(), false),
                onFeatureClick = { feature ->
                    onInfoClicked(bundle, feature)
                }
            )
            // A bundle with an expiry date is shown with a success banner naming that date;
            // without one nothing is drawn here.
            bundle.expiresAt?.let { expirationDate ->
                Box(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .background(
                            tokens.notifications.backgroundBrandNotificationSuccess,
                            shape = RoundedCornerShape(4.dp)
                        )

                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            modifier = Modifier
                                .size(40.dp),
                            imageVector = ImageVector.vectorResource(R.drawable.ic_success),
                            contentDescription = null
                        )
                        // The banner keeps the primary text color regardless of the enabled state,
                        // unlike the other texts in this card.
                        Text(
                            textAlign = TextAlign.Center,
                            text = stringResource(id = UiR.string.multipay_feature_in_use, expirationDate),
                            style = p3.bold().copy(color = tokens.text.textGlobalPrimary)
                        )
                    }
                }
            }
        }
    }
}
