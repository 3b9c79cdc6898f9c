/*
 * Declares five preview lambdas for the sorting bar and its legal note. SortingLegalNote is shown
 * once with default arguments and once with isBold set to true.
 */
package com.norravia.listing.compose

import androidx.compose.runtime.Composable
import com.norravia.common.parameter.ValueModel

private val ViewTypeSortingBarPreview1: @Composable () -> Unit = @Composable {
}

private val ViewTypeSortingBarPreview2: @Composable () -> Unit = @Composable {
}

private val SortingLegalNotePreview1: @Composable () -> Unit = @Composable {
    SortingLegalNote()
}

private val SortingLegalNotePreview2: @Composable () -> Unit = @Composable {
    SortingLegalNote(
        isBold = true,
    )
}

/**
 * selectedSortBy "new" matches the second argument of the third ValueModel, so the Newest entry is
 * the one passed as selected.
 */
private val ViewTypeSortingBarPreview: @Composable () -> Unit = @Composable {
    ViewTypeSortingBar(
        resultsCountTxt = "We found 1000 results",
        sortOptions = listOf(
            ValueModel("Ascending", "asc"),
            ValueModel("Descending", "desc"),
            ValueModel("Newest", "new"),
        ),
        selectedSortBy = "new",
    )
}
