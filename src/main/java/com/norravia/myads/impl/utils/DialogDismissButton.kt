/*
 * Draws a 24dp dismiss icon at the top end of a row and calls onDismiss when it is tapped; the
 * caller's modifier sizes and places the row.
 */
package com.norravia.myads.impl.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.ui.R

@Composable
internal fun DialogDismissButton(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // The content description is null, so accessibility services read no label, and only the
        // 24dp image, not the whole row, takes clicks.
        Image(painter = painterResource(id = R.drawable.ic_dismiss),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onDismiss)
        )
    }
}
