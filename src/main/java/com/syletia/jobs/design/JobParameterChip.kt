package com.syletia.jobs.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.norravia.listing.ui.jobs.ad.components.JobAdParameterChip

/**
 * One job parameter chip: centred text on listings, start-aligned elsewhere.
 */
@Composable
fun JobParameterChip(text: String, isListing: Boolean, modifier: Modifier = Modifier) {
    JobAdParameterChip(
        text = text,
        modifier = modifier,
        textAlign = if (isListing) TextAlign.Center else TextAlign.Start,
    )
}
