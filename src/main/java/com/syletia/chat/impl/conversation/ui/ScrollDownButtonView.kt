/*
 * Draws a circular scroll-down button that fades in and out with buttonVisible and calls onClick
 * when tapped. It can also show a small notification dot on the button's top-end corner. The dot
 * is composed only while newMessageDotVisible is true, and it sits inside the same fading
 * container, so it disappears along with the button.
 */
package com.syletia.chat.impl.conversation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.setDrawableId
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

/**
 * The preview passes both flags positionally as true, so it renders the button with the dot
 * showing.
 */
@Preview(showBackground = true)
@Composable
private fun ScrollDownButtonPreview() {
    OlxTheme {
        ScrollDownButtonView(
            true,
            true,
            onClick = {},
        )
    }
}

@Composable
fun ScrollDownButtonView(
    buttonVisible: Boolean,
    newMessageDotVisible: Boolean,
    onClick: () -> Unit,
) {
    // Once buttonVisible turns false and the fade-out ends, nothing below is composed, including
    // the dot, whatever newMessageDotVisible says.
    AnimatedVisibility(
        visible = buttonVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // wrapContentSize lets the box take the 48dp button's size, and TopEnd alignment places
        // the later child over the button's upper-right corner; the padding keeps 14dp from the
        // end and bottom edges.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(end = 14.dp, bottom = 14.dp),
            contentAlignment = Alignment.TopEnd,
        ) {
            // Modifier order matters here: size fixes the 48dp bounds first, then shadow and
            // background both paint a circle within them.
            IconButton(
                modifier = Modifier
                    .semantics {
                        // This records the icon's drawable in semantics, matching the resource
                        // drawn below, since the Icon itself has a null contentDescription.
                        setDrawableId(R.drawable.olx_ic_chevron_down_thick_16dp)
                    }
                    .size(48.dp)
                    .shadow(
                        2.dp,
                        CircleShape,
                    )
                    .background(
                        color = tokens.global.backgroundGlobalPrimary,
                        shape = CircleShape,
                    ),
                onClick = onClick,
                content = {
                    Icon(
                        tint = LocalContentColor.current,
                        imageVector = ImageVector.vectorResource(id = R.drawable.olx_ic_chevron_down_thick_16dp),
                        contentDescription = null,
                    )
                },
            )

            // The dot is declared after the button, so it draws on top of it.
            if (newMessageDotVisible) {
                // Padding comes after size, so the painted dot is 14dp across, inset 2dp from the
                // top and end of its 16dp box.
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .padding(top = 2.dp, end = 2.dp)
                        .background(
                            color = tokens.notifications.backgroundBrandNotificationDot,
                            shape = CircleShape,
                        ),
                )
            }
        }
    }
}
