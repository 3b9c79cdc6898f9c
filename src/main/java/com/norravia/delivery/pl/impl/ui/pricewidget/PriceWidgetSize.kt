/*
 * Pairs each widget density with a row height and an optional divider composable that PriceWidget
 * draws between rows.
 */
package com.norravia.delivery.pl.impl.ui.pricewidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class PriceWidgetSize(
    val itemHeight: Dp,
    val divider: (@Composable () -> Unit)?,
) {
    COMPACT(
        itemHeight = 25.dp,
        divider = null,
    ),
    FULL(
        itemHeight = 50.dp,
        divider = { PriceWidgetItemDivider() },
    )
}
