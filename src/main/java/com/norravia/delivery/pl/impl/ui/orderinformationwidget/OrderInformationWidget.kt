/*
 * Renders one row that shows an order's creation date and its short id, with a copy icon next to
 * the id. Tapping the id group calls the caller's copy callback and then sets a remembered
 * boolean. The tooltip beside the icon reads that boolean to decide whether to show. Both labels
 * share one secondary-colour text style.
 */
package com.norravia.delivery.pl.impl.ui.orderinformationwidget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravia.delivery.pl.impl.R.drawable
import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.design.components.tooltip.rememberTooltipStyle
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P4
import com.norravia.ui.R
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

@Composable
fun OrderInformationWidget(
    orderCreatedDate: OffsetDateTime,
    orderShortId: String?,
    onCopyClicked: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        val style = P4.copy(color = tokens.text.textGlobalSecondary)
        // Remembered across recompositions and starts false, so the tooltip stays hidden until the
        // first tap. This same state object is handed to the tooltip below.
        val openTooltip = remember { mutableStateOf(false) }
        // The label is followed by a space and the formatted date. The pattern zero-pads day and
        // month, so day 5 of month 3 prints as 05.03 followed by the four-digit year, taken from
        // the value's own fields without zone conversion.
        Text(
            text = stringResource(id = R.string.dlv_overview_order_date) +
                    " ${orderCreatedDate.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))}",
            maxLines = 1,
            style = style,
        )
        Spacer(modifier = Modifier.width(24.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .clickable {
                    onCopyClicked()
                    openTooltip.value = true
                }
                .width(IntrinsicSize.Max)
        ) {
            // Weight gives the id text whatever width remains after the 4dp spacer and the icon.
            // With one line and ellipsis overflow, a long id is cut short instead of pushing the
            // icon out of the row.
            Text(
                text = stringResource(id = R.string.dlv_overview_order_id) +
                        " $orderShortId",
                style = style,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f)

            )
            Spacer(modifier = Modifier.width(4.dp))
            // The icon and tooltip share this box, so the tooltip is anchored to the 16dp icon.
            Box(contentAlignment = Alignment.TopStart) {
                Icon(
                    painter = painterResource(id = drawable.olx_ic_copy),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp),
                    tint = tokens.icon.iconGlobalSecondary
                )
                OlxTooltip(
                    anchorEdge = AnchorEdge.Top,
                    visibilityState = openTooltip,
                    tooltipStyle = rememberTooltipStyle(
                        color = tokens.global.backgroundBrandPrimary
                    ),
                    messageText = stringResource(id = R.string.dlv_details_order_id_copied)
                )
            }
        }

    }


}
