package com.norravia.delivery.confirmation.postingmethod.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norravia.delivery.confirmation.postingmethod.models.PostingMethod

/**
 * The seller's choice of how the parcel is posted: one radio row per method, the selected type checked; [isError] marks
 * the rows while none is chosen.
 */
@Composable
fun SelectPostingMethod(
    map: List<PostingMethod>,
    selectedType: String?,
    isError: Boolean,
    onSelect: (PostingMethod) -> Unit,
    onMoreInfoTap: (Boolean) -> Unit,
) {
    Column {
        map.forEach { method ->
            Row {
                RadioButton(selected = method.type == selectedType, onClick = { onSelect(method) })
                Text(if (isError) "${method.title} !" else method.title)
            }
        }
    }
}
