/*
 * Renders an error-styled Material snackbar for one SnackbarData entry: a fixed error image, the
 * entry's message and a close icon that dismisses that entry. A Column stacks the Snackbar above a
 * Spacer, so callers can raise the snackbar over bottom content by passing paddingBottom. The
 * background colour, text colour and icon tint are all read from getTokens().
 */
package com.norravia.design.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.close
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.p3

/**
 * Only message and dismiss are read from snackbarData; actionLabel and duration are not used here,
 * so no action button is ever drawn.
 */
@Composable
fun OlxErrorSnackbar(
    snackbarData: SnackbarData,
    paddingBottom: Dp = 0.dp,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 16dp side and 10dp vertical padding inset the snackbar from the Column's edges.
        Snackbar(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            backgroundColor = getTokens().notifications.backgroundBrandNotificationError,
        ) {
            // SpaceBetween together with the weighted Text keeps the image at the start and pushes
            // the close icon to the end edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the image as decorative, and Crop fills the 40dp
                // square without letterboxing.
                Image(
                    painter = painterResource(id = R.drawable.signal_error),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    contentScale = ContentScale.Crop,
                )
                // weight(1f) gives the text whatever width the image and icon leave over; for
                // example, a 300dp row leaves 300 − 40 − 16 = 244dp, and the 16dp padding on each
                // side leaves 212dp for the glyphs.
                Text(
                    text = snackbarData.message,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                    style = p3,
                    color = getTokens().text.textGlobalPrimary,
                )
                // clickable comes before size(16dp), so the touch target is 16dp while the
                // unbounded ripple draws out to 24dp. The remembered interaction source keeps
                // press state across recompositions.
                Icon(
                    painter = rememberVectorPainter(OlxIcons.Navigation.close),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(
                            role = Role.Button,
                            indication = ripple(
                                bounded = false,
                                radius = 24.dp,
                            ),
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = snackbarData::dismiss,
                        )
                        .size(16.dp),
                    tint = getTokens().icon.iconGlobalPrimary,
                )
            }
        }
        // With the default of 0dp, the Spacer adds no height.
        Spacer(modifier = Modifier.height(paddingBottom))
    }
}

@Preview
@Composable
private fun OlxErrorSnackbarPreview() {
    // The anonymous SnackbarData supplies a fixed message, and its dismiss and performAction do
    // nothing, so tapping close in the preview has no effect.
    OlxTheme {
        OlxErrorSnackbar(
            snackbarData = object : SnackbarData {
                override val message = "Product removed from favourite."
                override val actionLabel: String? = null
                override val duration = SnackbarDuration.Short
                override fun dismiss() = Unit
                override fun performAction() = Unit
            }
        )
    }
}
