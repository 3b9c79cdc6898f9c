/*
 * Shows a modal bottom sheet that breaks a checkout price into item, service fee, delivery and
 * total rows, each passed in as an already formatted string. AdDeliveryInfoBottomSheet owns the
 * coroutine scope and builds a hide callback, which it passes to the breakdown content so the
 * close button can dismiss the sheet. A null amount drops its row, while the title, description,
 * divider, note and close button are drawn every time. PriceContent and TotalItemPrice each lay
 * out a label at the start and an amount at the end of a row. A preview renders the sheet expanded
 * with sample amounts.
 */
package com.norravia.ad.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.bottommodal.ModalBottomSheetState
import com.norravia.design.components.bottommodal.ModalBottomSheetValue
import com.norravia.design.components.bottommodal.OLXModalBottomSheetLayout
import com.norravia.design.components.bottommodal.rememberOLXModalBottomSheetState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R
import kotlinx.coroutines.launch

@Composable
fun AdDeliveryInfoBottomSheet(
    sheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    itemPriceFormatted: String?,
    servicePriceFormatted: String?,
    deliveryPriceFormatted: String?,
    totalPriceFormatted: String?
) {
    // The remembered scope is tied to this call's place in the composition, so a hide still
    // running is cancelled if the sheet leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // The content receives this lambda rather than the state and scope, so it can close the sheet
    // without knowing how hiding works.
    val hideSheet: () -> Unit = {
        coroutineScope.launch { sheetState.hide() }
    }

    // The content slot is empty, so nothing is drawn behind the sheet except the scrim, which is
    // black at 75% alpha.
    OLXModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        scrimColor = Color.Black.copy(alpha = 0.75f),
        sheetContent = {
            AdDeliveryPriceBreakdownContent(
                itemPriceFormatted = itemPriceFormatted,
                servicePriceFormatted = servicePriceFormatted,
                deliveryPriceFormatted = deliveryPriceFormatted,
                hideSheet = hideSheet,
                modifier = Modifier.padding(16.dp),
                totalPriceFormatted = totalPriceFormatted
            )
        },
        content = {}
    )
}

@Composable
private fun AdDeliveryPriceBreakdownContent(
    itemPriceFormatted: String?,
    servicePriceFormatted: String?,
    deliveryPriceFormatted: String?,
    totalPriceFormatted: String?,
    hideSheet: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Children stack top to bottom and align to the start. The inner columns re-centre only the
    // header block and the close button.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A short divider, 48 dp wide and 4 dp thick, centred above the title.
            OlxDivider(
                modifier = Modifier.width(48.dp),
                thickness = 4.dp
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.ad_page_checkout_price_breakdown_sheet_title),
                style = bold(H4)
            )
        }
        Text(
            text = stringResource(R.string.ad_page_checkout_price_breakdown_sheet_description),
            style = P3
        )
        Spacer(Modifier.height(16.dp))
        // Only null hides a row. An empty string still draws the label with a blank amount. Inside
        // let, the parameter is smart-cast to non-null, so it is passed directly instead of it.
        itemPriceFormatted?.let {
            PriceContent(
                title = stringResource(R.string.ad_page_checkout_price_breakdown_sheet_item),
                price = itemPriceFormatted,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
            )
        }
        // The item and service rows keep an 8 dp bottom gap. The delivery row has no gap because
        // the divider's 16 dp vertical padding follows it.
        servicePriceFormatted?.let {
            PriceContent(
                title = stringResource(R.string.ad_page_checkout_price_breakdown_sheet_service_fee),
                price = servicePriceFormatted,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
            )
        }
        deliveryPriceFormatted?.let {
            PriceContent(
                title = stringResource(R.string.ad_page_checkout_price_breakdown_sheet_delivery_from),
                price = deliveryPriceFormatted,
                modifier = Modifier.fillMaxWidth()
            )
        }
        OlxDivider(
            modifier = Modifier.padding(vertical = 16.dp),
        )
        // When the total is null, the note sits directly under the divider.
        totalPriceFormatted?.let {
            TotalItemPrice(
                total = totalPriceFormatted
            )
        }
        Text(
            text = stringResource(R.string.ad_page_checkout_price_breakdown_sheet_note),
            modifier = Modifier.padding(vertical = 16.dp),
            style = P4
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This is the only control in the content that calls hideSheet.
            OlxTertiaryButton(
                modifier = Modifier.padding(vertical = 32.dp),
                text = stringResource(R.string.close),
                onClick = { hideSheet() },
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun Prev_AdDeliveryPriceBreakdown() {
    // The sheet starts Expanded so the preview shows it open. The amounts are shown exactly as
    // passed. 300 + 3 + 10 matches 313 only because the sample strings agree, since nothing here
    // adds the amounts up.
    val bottomSheetState = rememberOLXModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded
    )
    OlxTheme {
        AdDeliveryInfoBottomSheet(
            sheetState = bottomSheetState,
            itemPriceFormatted = "300 zl",
            servicePriceFormatted = "3 zl",
            deliveryPriceFormatted = "10 zl",
            totalPriceFormatted = "313 zl"
        )
    }
}

/**
 * SpaceBetween pushes the price to the far end only when the caller gives the row full width, as
 * every call in this file does. Without that, the two texts sit side by side.
 */
@Composable
fun PriceContent(
    title: String,
    price: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            style = P3
        )
        Text(
            text = price,
            style = P3
        )
    }
}

/**
 * Unlike PriceContent, this row adds fillMaxWidth on top of the caller's modifier, so the total
 * always spans its parent. The label and the amount both use bold P2.
 */
@Composable
fun TotalItemPrice(
    total: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.ad_page_checkout_price_breakdown_sheet_total_from),
            style = bold(P2)
        )
        Text(
            text = total,
            style = bold(P2)
        )
    }
}
