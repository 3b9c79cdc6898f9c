/*
 * Renders a Material button that shows an ellipsis progress indicator instead of its text while
 * progress is true. The button is disabled during progress and when explicitly disabled, and
 * always carries a fixed test tag.
 */
package com.norravia.blockreport.impl.ui

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norravia.design.components.EllipsisProgressIndicator

/**
 * Test tag appended after the caller's modifier, so tests can find the button whatever modifier is
 * passed.
 */
internal const val TAG_PROGRESS_BUTTON = "TagProgressButton"

/**
 * Because progress defaults to true, a caller that omits it gets a disabled button showing the
 * indicator.
 */
@Composable
fun OlxPrimaryProgressButton(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    progress: Boolean = true,
    onClick: () -> Unit,
    explicitlyDisabled: Boolean = false,
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(
                minWidth = 138.dp,
                minHeight = 48.dp,
            )
            .testTag(TAG_PROGRESS_BUTTON),
        enabled = !explicitlyDisabled && !progress,
        content = {
            if (progress) {
                EllipsisProgressIndicator()
            } else {
                Text(
                    text = text,
                    modifier = textModifier,
                    letterSpacing = 0.sp,
                )
            }
        }
    )
}
