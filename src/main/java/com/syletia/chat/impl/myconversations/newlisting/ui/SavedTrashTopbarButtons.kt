/*
 * Shows saved and trash buttons side by side in a row pinned to the top-start corner, passing each
 * tap to a callback from the caller. Each outer IconButton wraps an inner 36dp IconButton whose
 * semantics carry a drawable id and whose content is empty. Both levels call the same callback.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.setDrawableId
import com.norravia.ui.common.PreviewLightDark

/**
 * Both callbacks default to no-ops, so callers and the preview can place the buttons without
 * handlers.
 */
@Composable
fun SavedTrashTopbarButtons(
    modifier: Modifier = Modifier,
    onSavedClicked: () -> Unit = {},
    onTrashClicked: () -> Unit = {}
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // With wrapContentWidth the row is only as wide as the two buttons plus the spacer.
        Row(
            modifier = Modifier
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = onSavedClicked
            ) {
                // Size comes before padding, so the whole button is 36dp and 28dp is left inside
                // the 4dp inset.
                IconButton(
                    onClick = onSavedClicked,
                    modifier = Modifier
                        .size(36.dp)
                        .padding(4.dp)
                        .semantics {
                            // Tags this node's semantics with the bookmark drawable id.
                            setDrawableId(com.norravia.ui.R.drawable.olx_ic_bookmark)
                        },
                    content = {

                    }
                )
            }
            Spacer(Modifier.size(4.dp))
            IconButton(
                onClick = onTrashClicked
            ) {
                // Same as the saved button, but with the trash drawable and onTrashClicked.
                IconButton(
                    onClick = onTrashClicked,
                    modifier = Modifier
                        .size(36.dp)
                        .padding(4.dp)
                        .semantics {
                            setDrawableId(com.norravia.ui.R.drawable.olx_ic_trash)
                        },
                    content = {

                    }
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
fun SavedTrashTopbarButtonsPreview(){
    // The default callbacks apply here, so taps in the preview do nothing.
    OlxTheme{
        SavedTrashTopbarButtons()
    }
}
