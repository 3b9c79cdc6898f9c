package com.syletia.olx.monetization.presentation.promote

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.norravia.design.components.OlxCheckbox
import com.norravia.design.components.OlxOptionCard
import com.norravia.design.components.OlxOptionCardColors
import com.norravia.design.components.chip.OlxChoiceDarkChip
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.regular
import com.norravia.ui.extensions.toAnnotatedString
import com.norravia.ui.R
import com.syletia.olx.monetization.R as MonetizationR
import com.syletia.olx.monetization.domain.model.Vases
import com.syletia.olx.monetization.domain.model.format
import com.syletia.olx.monetization.presentation.promote.list.ListItem
import java.util.Locale

// VasFeatureItem draws a single value-added service option card with its price,
// discount, info and selection controls.
@Composable
internal fun VasFeatureItem(
    modifier: Modifier = Modifier,
    locale: Locale,
    item: ListItem.VasItem,
    isError: Boolean,
    onSelectionChanged: (Vases.Product) -> Unit,
    onInfoClicked: (Vases.Product) -> Unit,
    trackPriceImpression: (Vases.Product) -> Unit
) {

    // The chosen option is local state, keyed to nothing, so it is seeded from item.vas.current
    // only on first composition. If the same composable later gets an item with a different
    // current product, the card keeps showing the old choice until a chip is tapped.
    val selectedProduct = remember { mutableStateOf(item.vas.current) }
    // Disabled state follows the locally chosen option, not item.vas.current, so switching chips
    // can enable or disable the whole card.
    val isDisabled = selectedProduct.value.enabled.not()
    // Selection is owned by the caller through item.isSelected. The card only reports taps through
    // onSelectionChanged and never flips this flag itself.
    val isSelected = item.isSelected
    val colors: OlxOptionCardColors = vasColors()

    val optionPadding = 16.dp
    val optionRadius = 24.dp

    OlxOptionCard(
        error = isError,
        checked = isSelected,
        onCheckedChange = { onSelectionChanged(selectedProduct.value) },
        modifier = modifier,
        disabled = isDisabled,
        colors = colors,
        optionPadding,
        optionRadius
    ) {

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // The plain price layout is used only when both discount fields are null. If
                    // either one is present, the discount layout is shown, even if only the
                    // percent badge or only the struck-through price ends up drawn.
                    if (selectedProduct.value.discountPercent == null && selectedProduct.value.discountPrice == null) {

                        Text(
                            text = selectedProduct.value.price.format(locale),
                            style = h3.bold().copy(
                                color = if (selectedProduct.value.enabled) tokens.text.textBrandPrimary else tokens.text.textGlobalDisabled,
                            ),
                            textAlign = TextAlign.Start
                        )

                    } else {

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {

                            // The percent is converted to Double and then truncated with toInt, so
                            // a value of 12.9 shows as "-12%", not "-13%".
                            selectedProduct.value.discountPercent?.toDouble()?.run {
                                val discountBackgroundColor = if (selectedProduct.value.enabled)
                                    // The badge keeps its brand colour when disabled but is drawn
                                    // at 40% alpha, while its text switches to the disabled token.
                                    Modifier.background(tokens.notifications.backgroundBrandNotificationDot)
                                else
                                    Modifier.background(
                                        tokens.notifications.backgroundBrandNotificationDot.copy(
                                            alpha = 0.4f
                                        )
                                    )


                                Box(
                                    modifier = Modifier
                                        .padding(end = 16.dp)
                                        .clip(RoundedCornerShape(4.dp))
                                        .then(discountBackgroundColor),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    Text(
                                        modifier = Modifier.padding(
                                            start = 8.dp,
                                            top = 4.dp,
                                            end = 8.dp,
                                            bottom = 4.dp
                                        ),
                                        text = "-${this.toInt()}%",
                                        textAlign = TextAlign.Start,
                                        style = label2.bold().copy(
                                            color = if (selectedProduct.value.enabled) tokens.misc.backgroundBrandInverse else tokens.text.textGlobalDisabled
                                        ),
                                    )
                                }
                            }

                            // The struck-through original price appears only when a discount price
                            // exists. With a percent but no discount price, only the badge is
                            // drawn above the main price.
                            selectedProduct.value.discountPrice?.run {
                                Text(
                                    text = selectedProduct.value.price.format(locale),
                                    style = label2.regular().copy(
                                        color = if (selectedProduct.value.enabled) tokens.text.textGlobalSecondary else tokens.text.textGlobalDisabled,
                                        textDecoration = TextDecoration.LineThrough
                                    ),
                                    textAlign = TextAlign.Start
                                )
                            }

                        }

                        Spacer(modifier = Modifier.size(8.dp))

                        // Shows the discount price when there is one, otherwise the regular price.
                        // For example, with a price of 20 and a discount price of 15, 20 is struck
                        // through above and 15 is shown large.
                        Text(
                            text = (selectedProduct.value.discountPrice
                                ?: selectedProduct.value.price).format(locale),
                            style = h3.bold().copy(
                                color = if (selectedProduct.value.enabled) tokens.text.textBrandPrimary else tokens.text.textGlobalDisabled,
                            ),
                            textAlign = TextAlign.Start
                        )
                    }
                }

                Icon(
                    modifier = Modifier
                        .padding(start = optionPadding, end = 0.dp)
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(bounded = false),
                            onClick = { onInfoClicked(selectedProduct.value) }
                        ), imageVector = ImageVector.vectorResource(id = MonetizationR.drawable.ic_info),
                    contentDescription = null,
                    tint = if (selectedProduct.value.enabled) tokens.icon.iconGlobalPrimary else tokens.icon.iconGlobalDisabled,
                )
            }

            // The historically lowest price line is shown only when the chosen option has that
            // value.
            selectedProduct.value.historicallyLowest?.let { historicallyLowest ->
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(
                        id = R.string.multipay_promote_historically_lowest_price,
                        historicallyLowest.format(locale)
                    ),
                    style = p4.copy(
                        color = if (selectedProduct.value.enabled) tokens.text.textGlobalSecondary else tokens.text.textGlobalDisabled,
                    ),
                    textAlign = TextAlign.Start
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = if (item.vas.options.size > 1) optionPadding else 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // The description is parsed as legacy-mode HTML with no image getter or tag
                    // handler, so image tags and unknown tags get no custom handling.
                    Text(
                        text = HtmlCompat.fromHtml(
                            selectedProduct.value.description,
                            HtmlCompat.FROM_HTML_MODE_LEGACY,
                            null,
                            null
                        ).toAnnotatedString(),
                        style = p2.copy(
                            color = if (selectedProduct.value.enabled) tokens.text.textGlobalPrimary else tokens.text.textGlobalDisabled,
                        ),
                        textAlign = TextAlign.Start,
                    )

                    // Leaves the description column early when there are one or fewer options, so
                    // no duration chips are drawn.
                    if (item.vas.options.size <= 1) return@Column

                    Row(
                        modifier = Modifier.padding(top = optionPadding),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // A chip counts as selected when it is equal to the chosen option, so
                        // equality on Vases.Product decides which chip is highlighted.
                        item.vas.options.forEach {
                            OlxChoiceDarkChip(
                                selected = it == selectedProduct.value,
                                onClick = {
                                    onSelectionChanged(it)
                                    selectedProduct.value = it
                                    trackPriceImpression(selectedProduct.value)
                                },
                                text = stringResource(
                                    id = R.string.multipay_promotion_days,
                                    it.duration
                                ),
                            )
                            // A spacer follows every chip, including the last, which leaves
                            // trailing space at the end of the row.
                            Spacer(modifier = Modifier.size(optionPadding))
                        }
                    }

                }

                // The checkbox is hidden entirely for a disabled option rather than drawn as
                // disabled. The card is still rendered with disabled = true.
                if (selectedProduct.value.enabled) {
                    OlxCheckbox(
                        modifier = Modifier
                            .padding(start = optionPadding)
                            .align(Alignment.Bottom),
                        checked = isSelected,
                        onCheckedChange = {
                            onSelectionChanged(selectedProduct.value)
                        })
                }
            }

            // The "in use" banner is shown only when expiresAt is non-null, and that value is
            // passed straight into the string resource as its format argument.
            selectedProduct.value.expiresAt?.run {
                Box(
                    modifier = Modifier
                        .padding(start = 0.dp, top = optionPadding, end = 0.dp, bottom = 0.dp)
                        .background(
                            tokens.notifications.backgroundBrandNotificationSuccess,
                            RoundedCornerShape(
                                4.dp
                            )
                        )
                        .padding(horizontal = optionPadding, vertical = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(optionPadding, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            imageVector = ImageVector.vectorResource(id = MonetizationR.drawable.ic_success),
                            contentDescription = null,
                            modifier = Modifier.size(40.dp)
                        )
                        Text(
                            text = stringResource(
                                R.string.multipay_feature_in_use,
                                this@run
                            ),
                            style = p3.bold().copy(color = tokens.text.textGlobalPrimary),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
