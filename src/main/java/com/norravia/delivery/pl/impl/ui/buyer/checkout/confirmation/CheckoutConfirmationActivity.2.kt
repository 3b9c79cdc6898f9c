package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.pl.impl.domain.models.SellerInfo
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
private fun SellerInfo(flow: StateFlow<SellerInfo?>) {
    val info: SellerInfo? by flow.collectAsStateWithLifecycle()
    // Draws nothing when the info or its details are null; a non-null empty list still shows the
    // title and the fixed seller-type row.
    val content = info?.details?.let { details ->
        listOf(
            SellerInfo.DetailsItem(
                key = stringResource(id = R.string.dlv_businessInfo_sellerType),
                value = stringResource(id = R.string.dlv_businessInfo_business),
            )
        ) + details.localized()
    } ?: return
    OlxTheme {
        // Padding is applied before and after the background, so the top 8dp stays outside the
        // white block and the 16dp sits inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(LocalOlxColors.current.olxWhite)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.dlv_businessInfo_title).uppercase(),
                style = label2,
                color = LocalOlxColors.current.olxCharcoal
            )
            // The first row sits 24dp below the title and each later row 16dp below the one
            // before, so the gap after the heading is wider.
            content.forEachIndexed { index, detailsItem ->
                Spacer(modifier = Modifier.size(if (index == 0) 24.dp else 16.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Key and value split the row width 40/60 after the 8dp gap, so a long value
                    // wraps inside its own column and stays right-aligned.
                    Text(
                        text = detailsItem.key,
                        style = p3,
                        modifier = Modifier.weight(0.4f),
                        color = LocalOlxColors.current.olxGrey5
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = detailsItem.value,
                        style = p3.bold(),
                        modifier = Modifier.weight(0.6f),
                        color = LocalOlxColors.current.olxCharcoal,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}

// Replaces each key with its "dlv_businessInfo_<key>" string resource when one exists.
@Composable
private fun List<SellerInfo.DetailsItem>.localized(): List<SellerInfo.DetailsItem> {
    val resources = LocalContext.current.resources
    return map {
        // getIdentifier returns 0 for a missing resource, so 0 is mapped to null before use.
        val resourceId =
            resources.getIdentifier(
                "dlv_businessInfo_${it.key}",
                "string",
                LocalContext.current.packageName
            ).takeIf { id -> id != 0 }
        // Keeps the raw key as the label when no matching string resource is found.
        resourceId?.let { id -> it.copy(key = stringResource(id = id)) } ?: it
    }
}

/**
 * Two previews share one name and differ only in night mode and background colour.
 */
@Preview(
    name = "Seller Info",
    showBackground = true,
    backgroundColor = 0xFFF2F4F5,
    widthDp = 393,
)
@Preview(
    name = "Seller Info",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
    backgroundColor = 0xFF1E2026,
    widthDp = 393,
)
@Composable
fun SellerInfoPreview() {
    // The long street value shows wrapping within the 60% value column.
    SellerInfo(
        flow = MutableStateFlow(
            SellerInfo(
                details = listOf(
                    SellerInfo.DetailsItem("name", "value"),
                    SellerInfo.DetailsItem("streetName", "value big value big value big big value big value big value big value big")
                )
            )
        )
    )
}
