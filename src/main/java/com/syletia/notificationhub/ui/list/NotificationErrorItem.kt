/*
 * Renders one error row for the notifications list: an icon, the error's title text and a tertiary
 * button that runs the error's own callback. All wording and the click behaviour come from the
 * OlxError passed in, so the composable keeps no state and only lays out what it is given. The row
 * sits on a rounded surface tinted with the notification-error background token.
 */
package com.syletia.notificationhub.ui.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.view.OlxError

@Composable
fun NotificationErrorItem(
    error: OlxError,
    modifier: Modifier = Modifier,
) {
    val rowBackgroundColor = tokens.notifications.backgroundBrandNotificationError
    // The same shape is given to the Surface, so the 4dp rounded corners also clip the tinted
    // background.
    val roundedShape: Shape = RoundedCornerShape(4.dp)

    Surface(
        modifier = modifier
            .padding(4.dp),
        shape = roundedShape,
        color = rowBackgroundColor
    ) {
        // Vertical centring keeps the 40dp icon, the title and the button lined up even when the
        // title wraps to several lines.
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Equal 8dp spacers sit on each side of the icon, separating it from the row edge and
            // from the title.
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                modifier = Modifier.size(40.dp),
                painter = painterResource(id = R.drawable.olx_ic_paging_error),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A weight of 1 gives the title all width left over after the icon and the button,
            // which pushes the button to the end of the row.
            Text(
                modifier = modifier.weight(weight = 1f),
                text = stringResource(error.title),
                style = p3.copy(color = tokens.text.textGlobalPrimary)
            )
            // The click is passed through unchanged, so what the button does depends only on the
            // error it was given.
            OlxTertiaryButton(
                text = stringResource(error.buttonText),
                onClick = error.onButtonClick
            )
        }

    }
}

@Preview(showBackground = true)
@Composable
private fun NotificationErrorItemPreview() {
    OlxTheme {
        // The preview is wrapped in OlxTheme so that the tokens and typography resolve, and the
        // empty lambda makes the button do nothing.
        NotificationErrorItem(error = OlxError("An error has ocurred", "Retry") {})
    }
}
