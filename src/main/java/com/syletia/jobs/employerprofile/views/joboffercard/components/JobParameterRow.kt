/*
 * Renders one offer parameter as a row of icon and text. Callers can pass optional fields straight
 * in, because the row removes itself when there is nothing to show.
 */
package com.syletia.jobs.employerprofile.views.joboffercard.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4

/**
 * One parameter of an offer: its icon and text; a null or blank text draws nothing.
 */
@Composable
internal fun JobParameterRow(
    @DrawableRes iconId: Int,
    text: String?,
    fontStyle: TextStyle = p4,
) {
    // Returning before the Row emits nothing, so a missing value leaves no 4 dp bottom gap either.
    // The check also smart-casts text to non-null for the Text below.
    if (text.isNullOrBlank()) return
    Row(
        modifier = Modifier.padding(bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // read only the text beside it.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            tint = tokens.icon.iconGlobalPrimary,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(16.dp),
        )
        // Holding the text to one line with an ellipsis keeps every row the same height, whatever
        // the text's length.
        Text(text = text, style = fontStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
