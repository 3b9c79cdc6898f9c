/*
 * Shows a "no results" notice: a search illustration beside a column with an optional small label
 * above a bold message, all on a rounded neutral notification background. The caller supplies the
 * texts as AnnotatedString, so parts of them can be styled.
 */
package com.norravia.listing.compose

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.shapes
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.listing.common.R

@Composable
fun NoResultTile(
    modifier: Modifier = Modifier,
    label: AnnotatedString? = null,
    message: AnnotatedString,
) {
    // Background comes before padding, so the rounded coloured shape also covers the 8dp vertical
    // and 16dp horizontal inset.
    Row(
        modifier = modifier
            .background(
                tokens.notifications.backgroundBrandNotificationNeutral,
                shapes.small,
            )
            .padding(
                vertical = 8.dp,
                horizontal = 16.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription, accessibility services skip the image and read only the
        // texts.
        Image(
            painter = painterResource(R.drawable.ic_search_happy),
            contentDescription = null,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With a null label, the column holds only the message line.
            if (label != null)
                Text(
                    text = label,
                    style = p4,
                )
            // The message is always shown, in p3 made bold, a different style from the label's p4.
            Text(
                text = message,
                style = p3.bold(),
            )
        }
    }
}

/**
 * Both previews render the same tile, once in the default mode and once in night mode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun Preview() {
    OlxTheme {
        // Both label and message are set, so the preview shows both text lines.
        NoResultTile(
            label = AnnotatedString("חמש תוצאות שקרובות יותר:"),
            message = AnnotatedString("מצטערים! לא נמצאה מודעה שתואמת את החיפוש שלך "),
        )
    }
}
