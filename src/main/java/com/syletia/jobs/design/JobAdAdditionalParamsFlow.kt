/*
 * Renders job parameter texts as chips in a wrapping row; in listing mode it shows only the first
 * few and adds one chip counting the rest.
 */
package com.syletia.jobs.design

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.ui.R

/**
 * Lays out job attributes as compact 6dp spaced chips.
 * Listing surfaces only show up to [visibleSize] plus an overflow chip.
 */

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun JobAdAdditionalParamsFlow(
    modifier: Modifier = Modifier,
    adParamsTexts: List<String>,
    isListing: Boolean = true,
    visibleSize: Int = 4
) {
    FlowRow(
        modifier = modifier.padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Listing mode caps the shown texts at visibleSize; otherwise every text gets a chip.
        val displayList = if (isListing) adParamsTexts.take(visibleSize) else adParamsTexts

        displayList.forEach { paramText ->
            JobParameterChip(text = paramText, isListing = isListing)
        }

        // The overflow chip appears only in listing mode and only when texts exceed the cap;
        // exactly visibleSize texts gives none.
        if (adParamsTexts.size > visibleSize && isListing) {
            // For example, 6 texts with visibleSize 4 gives 2.
            val remainingCount = adParamsTexts.size - visibleSize
            // The count is passed to the template as a string and shown as one more chip.
            JobParameterChip(
                text = stringResource(R.string.cp_plus_more_template, remainingCount.toString()),
                isListing = isListing
            )
        }
    }
}
