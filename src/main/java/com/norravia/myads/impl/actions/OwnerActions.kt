package com.norravia.myads.impl.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.myads.impl.getLabel
import com.norravia.myads.impl.model.MyAdModel

/**
 * The owner's actions on an ad (ad page), one button per action in the given order, each with its
 * icon and label (a priced refresh shows its cost).
 */
@Composable
internal fun OwnerActions(
    models: List<MyAdModel.ActionDefinition>,
    onActionClicked: (MyAdModel.ActionDefinition) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        models.forEach { action ->
            OlxSecondaryButton(
                text = action.type.getLabel(context, action.extra),
                modifier = Modifier.fillMaxWidth().testTag(action.type.name),
                leadingIcon = action.type.iconDrawableId,
                onClick = { onActionClicked(action) }
            )
        }
    }
}
