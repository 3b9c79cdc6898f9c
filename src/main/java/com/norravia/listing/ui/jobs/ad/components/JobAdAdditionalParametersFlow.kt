/*
 * Shows a job ad's parameters as wrapping chips. The list is filtered for the jobs listing, the
 * first visibleCount entries become formatted chips, and one "+N" chip counts the rest. The filter
 * and the formatter both take the current Android context, and the count of hidden entries is
 * measured against the filtered list, not the raw input.
 */
package com.norravia.listing.ui.jobs.ad.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.common.data.openapi.extension.changeParameterFormForNewListing
import com.norravia.common.data.openapi.extension.filterParametersForJobsListing
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R

/**
 * Default number of parameter chips shown before the rest collapse into the overflow chip.
 */
internal const val VISIBLE_COUNT = 4

/**
 * Composable function to display a flow of additional job ad parameters.
 * Job list items section, max visible 4 parameters by default and +N chip for extra.
 *
 * @param adParams List of AdParam to be displayed.
 * @param visibleCount Number of parameters to display directly as chips before showing the "+N" chip.
 * @param textAlign Alignment of the text within each parameter chip. Uses Center by default.
 */
@Composable
internal fun JobAdAdditionalParamsFlow(
    adParams: List<AdParam>,
    visibleCount: Int = VISIBLE_COUNT,
    textAlign: TextAlign = TextAlign.Center
) {
    val context = LocalContext.current
    // The slicing and the overflow count below both use this filtered list, so parameters dropped
    // here are neither shown nor counted in "+N".
    val additionalAdParams = adParams.filterParametersForJobsListing(context)

    FlowRow(
        modifier = Modifier.padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        maxItemsInEachRow = Int.MAX_VALUE
    ) {
        // take returns the whole list when it is shorter than visibleCount and throws for a
        // negative count, so visibleCount must be zero or more.
        additionalAdParams.take(visibleCount).forEach { param ->
            JobAdParameterChip(
                text = param.changeParameterFormForNewListing(
                    context = context,
                    labelValueRes = R.string.label_value_text
                ),
                textAlign = textAlign
            )
        }

        // With six filtered parameters and visibleCount 4, four chips appear and extraCount is 2,
        // giving a "+2" chip. With three parameters, extraCount is -1 and no overflow chip is
        // drawn.
        val extraCount = additionalAdParams.size - visibleCount

        if (extraCount > 0) {
            // The overflow chip is built without the caller's textAlign, so it keeps the chip's
            // own default alignment.
            JobAdParameterChip(
                text = stringResource(
                    id = R.string.cp_plus_more_template,
                    extraCount.toString()
                ),
            )
        }
    }
}

/**
 * Supplies four select parameters, the same as the default visible count, so no "+N" chip appears
 * unless filtering lengthens the list.
 */
@PreviewLightDark
@Composable
private fun PreviewJobAdAdditionalParamsFlow() {
    OlxTheme {
        JobAdAdditionalParamsFlow(
            adParams = listOf(
                AdParam(
                    key = "salary_type",
                    name = "salary type",
                    type = "select",
                    value = hashMapOf<String, Any?>("key" to "hours", "label" to "hours"),
                ),
                AdParam(
                    key = "position_type",
                    name = "position type",
                    type = "select",
                    value = hashMapOf<String, Any?>("key" to "permanently", "label" to "permanently"),
                ),
                AdParam(
                    key = "work_schedule",
                    name = "work schedule",
                    type = "select",
                    value = hashMapOf<String, Any?>("key" to "full_time", "label" to "full time"),
                ),
                AdParam(
                    key = "level",
                    name = "level",
                    type = "select",
                    value = hashMapOf<String, Any?>("key" to "mid", "label" to "mid"),
                ),
            )
        )
    }
}
