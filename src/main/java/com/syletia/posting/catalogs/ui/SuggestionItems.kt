package com.syletia.posting.catalogs.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.design.components.OlxOptionCard
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.syletia.olx.posting.models.SuggestionField
import com.syletia.olx.posting.models.generateParamsDescription

/** One suggested model as a card: its name and the parameters it fills; a click picks it. */
@Composable
internal fun SuggestionItem(option: SuggestionField, isSelected: Boolean, onClick: (SuggestionField) -> Unit) {
    OlxOptionCard(isSelected = isSelected, modifier = Modifier.fillMaxWidth(), onClick = { onClick(option) }) {
        Column {
            Text(text = option.model, style = h4)
            option.generateParamsDescription().takeIf { it.isNotEmpty() }?.let { Text(text = it, style = p3) }
        }
    }
}

/** A parameter that the chosen model fills, as "label: value". */
@Composable
internal fun CompletedParameterItem(item: String) {
    Text(text = item, style = p3)
}
