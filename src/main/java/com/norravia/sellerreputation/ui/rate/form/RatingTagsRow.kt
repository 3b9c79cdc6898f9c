/*
 * Emits one choice chip per displayed tag inside a flow row, in displayedTags order. Each chip is
 * marked selected when its tag is in selectedTags.
 */
package com.norravia.sellerreputation.ui.rate.form

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.norravia.design.components.chip.OlxChoiceOutlineChip
import com.norravia.sellerreputation.data.model.TagConfiguration

@Composable
internal fun FlowRowScope.rateSellerTagsContent(
    state: RateSellerFormViewModel.State.Content,
    onTagSelectionChanged: (TagConfiguration) -> Unit
) {
    // Selection uses contains, so it relies on TagConfiguration equality. A tap hands the whole
    // tag to the caller, not just its name.
    state.displayedTags.forEach { tag ->
        val tagName = tag.name
        OlxChoiceOutlineChip(
            text = tagName,
            selected = state.selectedTags.contains(tag),
            onClick = { onTagSelectionChanged(tag) }
        )
    }
}
