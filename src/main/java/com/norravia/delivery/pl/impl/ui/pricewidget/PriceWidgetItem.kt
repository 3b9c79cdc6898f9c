/*
 * Renders one row of a price breakdown, where each sealed variant draws itself through
 * Composable(itemHeight) and the caller supplies a shared minimum row height. Most variants pass
 * their row content to DefaultRowItem, which always appends the struck-through old price after it.
 * ItemLabel takes all free width, so the cost and any old cost sit at the right edge. ServiceFee
 * builds its own column instead, so it can add an invoice link below the row.
 */
package com.norravia.delivery.pl.impl.ui.pricewidget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4

import com.norravia.ui.R

/**
 * Costs arrive as ready-made strings and are drawn unchanged. A null oldCost means there is no
 * previous price to cross out.
 */
sealed class PriceWidgetItem {
    abstract val index: Int
    abstract val label: String
    abstract val cost: String
    abstract val oldCost: String?

    @Composable
    abstract fun Composable(itemHeight: Dp)

    /**
     * The content lambda runs in RowScope so that ItemLabel can use weight. DiscountedPrice is
     * emitted after the caller's content, so any old cost always comes last in the row.
     */
    @Composable
    fun DefaultRowItem(minHeight: Dp, content: @Composable RowScope.() -> Unit) {
        Row(
            modifier = Modifier.heightIn(min = minHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
            DiscountedPrice()
        }
    }

    @Composable
    fun DiscountedPrice() {
        // When oldCost is null, nothing is emitted, including the 8 dp spacer, so an undiscounted
        // row ends exactly at its cost.
        oldCost?.let {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = it,
                style = p3.copy(
                    color = tokens.text.textGlobalPrimary.copy(alpha = ContentAlpha.medium),
                    textDecoration = TextDecoration.LineThrough,
                ),
            )
        }
    }

    /**
     * This is a RowScope extension because weight(1f) needs a row. The label fills the leftover
     * width, so with cost "10" and old cost "12" the row reads: label stretched, then "10", an 8
     * dp gap and a crossed-out "12".
     */
    @Composable
    fun RowScope.ItemLabel() {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = p3.copy(
                color = tokens.text.textGlobalPrimary,
                fontWeight = FontWeight.Light
            ),
        )
    }

    /**
     * Only Total passes a different weight (Medium); every other caller uses the Normal default.
     */
    @Composable
    fun ItemValue(weight: FontWeight? = FontWeight.Normal) {
        Text(
            text = cost,
            style = p3.copy(
                color = tokens.text.textBrandPrimary,
                fontWeight = weight,
            ),
        )
    }

    /**
     * This is the plain row: label, cost and an optional old cost.
     */
    data class Regular(
        override val index: Int,
        override val label: String,
        override val cost: String,
        override val oldCost: String? = null
    ) : PriceWidgetItem() {
        @Composable
        override fun Composable(itemHeight: Dp) {
            DefaultRowItem(itemHeight) {
                ItemLabel()
                ItemValue()
            }
        }
    }

    /**
     * The info icon is shown only when onInfoIconClick is set, and tapping the icon is the only
     * way to trigger the callback.
     */
    data class SellerTakeRate(
        override val index: Int,
        override val label: String,
        override val cost: String,
        override val oldCost: String? = null,
        val onInfoIconClick: (() -> Unit)? = null
    ) : PriceWidgetItem() {

        @Composable
        override fun Composable(itemHeight: Dp) {
            DefaultRowItem(minHeight = itemHeight) {
                // The icon has no content description, so screen readers get no text for it.
                if (onInfoIconClick != null) {
                    Icon(
                        painter = painterResource(id = R.drawable.olx_ic_myolx_info_dark),
                        contentDescription = null,
                        Modifier.clickable(onClick = onInfoIconClick),
                        tint = tokens.icon.iconGlobalPrimary
                    )
                    // This gap exists only together with the icon, so rows without it start
                    // directly with the label.
                    Spacer(modifier = Modifier.width(8.dp))
                }
                ItemLabel()
                ItemValue()
            }
        }
    }

    data class ServiceFee(
        override val index: Int,
        override val label: String,
        override val cost: String,
        override val oldCost: String? = null,
        val renameServiceFeeToSafetyPackage: Boolean = false,
        val requestServiceFeeInvoice: (() -> Unit)? = null
    ) : PriceWidgetItem() {
        /**
         * The column, not the inner row, enforces itemHeight and centres its children vertically
         * within that height.
         */
        @Composable
        override fun Composable(itemHeight: Dp) {
            Column(
                modifier = Modifier.heightIn(min = itemHeight),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // This 16 dp top gap matches the one after the link, so a row with the invoice
                // link grows by 16 + 8 + 16 dp plus the link's own height.
                if (requestServiceFeeInvoice != null) Spacer(Modifier.height(16.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ItemLabel()
                    ItemValue()
                }
                if (requestServiceFeeInvoice != null) {
                    Spacer(Modifier.height(8.dp))
                    // renameServiceFeeToSafetyPackage only chooses which of the two link texts to
                    // show. The click action is requestServiceFeeInvoice in both cases.
                    Text(
                        text = stringResource(
                            if (renameServiceFeeToSafetyPackage) {
                                R.string.sf_request_invoice_for_safety_package
                            } else {
                                R.string.sf_request_invoice_button
                            }
                        ),
                        Modifier.clickable(onClick = requestServiceFeeInvoice),
                        style = p4.copy(
                            color = tokens.text.textGlobalPrimary,
                            fontWeight = FontWeight.Medium,
                            textDecoration = TextDecoration.Underline
                        ),
                    )
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }

    /**
     * The final sum row looks like Regular but draws its cost in Medium weight to stand out.
     */
    data class Total(
        override val index: Int,
        override val label: String,
        override val cost: String,
        override val oldCost: String? = null
    ) : PriceWidgetItem() {
        @Composable
        override fun Composable(itemHeight: Dp) {
            DefaultRowItem(itemHeight) {
                ItemLabel()
                ItemValue(weight = FontWeight.Medium)
            }
        }
    }
}

/**
 * The line drawn between two rows of the FULL price widget.
 */
@Composable
fun PriceWidgetItemDivider() = HorizontalDivider()
