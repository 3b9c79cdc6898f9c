/*
 * Renders a centered header for a bulk delivery: a bold title, the start date and time built from
 * createdAt, and a status label inside a rounded colored chip. The caller supplies the status text
 * and both chip colors, so the function holds no state of its own. The date and time strings are
 * recomputed on each recomposition.
 */
package com.norravia.myads.impl.bulk.delivery.status.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import com.norravia.datetime.getSystemZone
import com.norravia.datetime.DateFormatters
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.getH3
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.getP1
import com.norravia.design.core.compose.typography.getP3

import java.time.OffsetDateTime

/**
 * The modifier applies only to the outer Column, while the inner elements start fresh Modifier
 * chains.
 */
@Composable
fun DeliveryStatusHeader(
    createdAt: OffsetDateTime,
    dateFormatter: DateFormatters,
    status: String,
    statusTextColor: Color,
    statusBackgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // Both the date and the time are formatted from the same getSystemZone result of createdAt,
    // using fullNumericDate for the day and shortTime for the clock.
    val createdAtDate = dateFormatter.fullNumericDate.format(createdAt.getSystemZone())
    val createdAtTime = dateFormatter.shortTime.format(createdAt.getSystemZone())

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(com.norravia.ui.R.string.bulk_delivery_status_title),
            textAlign = TextAlign.Center,
            style = bold(getH3())
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The string resource takes the date as its first format argument and the time as its
        // second, so the template's placeholders must follow that order.
        Text(
            text = stringResource(com.norravia.ui.R.string.bulk_delivery_start_time,
                createdAtDate,
                createdAtTime
                ),
            textAlign = TextAlign.Center,
            style = getP1()
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Clip comes before background so the fill stays inside the 4dp rounded corners, and
        // padding comes after background so the spacing is drawn in the chip's color.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(statusBackgroundColor)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = status,
                style = bold(getP3().copy(color = statusTextColor))
            )
        }

    }
}

@Preview(showBackground = true)
@Composable
private fun DeliveryStatusHeaderPreview() {
    OlxTheme {

    }
}
