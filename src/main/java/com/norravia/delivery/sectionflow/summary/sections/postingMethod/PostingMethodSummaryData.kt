/*
 * State of the posting-method summary section, which renders itself by handing its data to the
 * section layout.
 */
package com.norravia.delivery.sectionflow.summary.sections.postingMethod

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.input.sections.postingMethod.PostingMethodLabel

data class PostingMethodSummaryData(
    val postingMethodLabel: PostingMethodLabel? = null
) : SectionData {
    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier
    ) {
        // Hands this data and the updateState callback to the layout composable.
        PostingMethodSummarySectionLayout(this, updateState)
    }
}
