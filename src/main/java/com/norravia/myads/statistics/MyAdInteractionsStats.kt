/*
 * Shows an ad's interaction counts with Jetpack Compose, or a fallback notice when the stats have
 * no data. MyAdInteractionsStats branches on stats.hasData. With data, it lays out four
 * MyAdInteraction cells for messages, views, phone and observed across the full width. Without
 * data, it shows MyAdStatsText with a localized error string. Only the messages cell can respond
 * to clicks, and only when a callback is passed. The preview renders the fallback text inside
 * OlxTheme.
 */
package com.norravia.myads.statistics

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.myads.R
import com.norravia.ui.R as OlxRes

@Composable
fun MyAdInteractionsStats(
    stats: MyAdStats,
    onAnswersClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // The end padding applies to both branches, so the counts row and the fallback notice share
    // the same inset.
    Box(
        modifier = modifier.padding(end = 4.dp),
        contentAlignment = Alignment.TopStart
    ){
        // This single flag picks the branch; the individual counts are shown exactly as they are,
        // so a zero renders as "0" rather than falling back.
        if(stats.hasData){
            // SpaceBetween with full width pins the first cell to the start edge and the last to
            // the end, with equal gaps between the four.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When onAnswersClick is null the bare Modifier is passed, so this cell has no
                // click handling; otherwise tapping it invokes the callback.
                MyAdInteraction(
                    iconRes = R.drawable.ic_stats_messages,
                    count = stats.messages,
                    modifier = onAnswersClick?.let { Modifier.clickable { it() } } ?: Modifier
                )
                MyAdInteraction(
                    iconRes = R.drawable.ic_stats_views,
                    count = stats.views
                )
                MyAdInteraction(
                    iconRes = R.drawable.ic_stats_phone,
                    count = stats.phone
                )
                MyAdInteraction(
                    iconRes = R.drawable.ic_stats_observed,
                    count = stats.observed
                )
            }
        }else{
            MyAdStatsText(
                text = stringResource(OlxRes.string.my_ads_stats_error)
            )
        }
    }
}

@Composable
fun MyAdStatsText(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is marked decorative with a null description, leaving the text to carry the
        // meaning.
        Image(
            painter = painterResource(OlxRes.drawable.olx_ic_content_stats),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
        )
        // fillMaxWidth lets the text use the width left after the 16 dp icon and its 4 dp gap.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 4.dp)
                .fillMaxWidth(),
            style = p4
                .copy(color = tokens.text.textGlobalDisabled)
        )
    }

}

@Composable
fun MyAdInteraction(
    iconRes: Int,
    count: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = tokens.icon.iconBrandPrimary
        )
        // The count is printed with toString and no grouping, so 12345 appears as "12345".
        Text(
            text = count.toString(),
            modifier = Modifier.padding(start = 4.dp),
            style = bold(p3).copy(
                color = tokens.text.textBrandPrimary
            )
        )
    }
}

@Composable
@Preview
fun MyAdInteractionsStatsPreview() {
    OlxTheme {
        MyAdStatsText(
            text = "No tienes estadísticas de este anuncio"
        )
    }
}
