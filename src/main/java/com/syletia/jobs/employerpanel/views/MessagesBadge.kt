/*
 * Draws a small filled circle in the highlight border colour, tagged for UI tests.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens

/**
 * Test tag for finding the badge in UI tests.
 */
const val MESSAGES_BADGE = "MessagesBadge"

/**
 * The dot that marks an application with unread messages.
 */
@Composable
fun MessagesBadge(modifier: Modifier = Modifier) {
    // The caller's modifier applies first, outside the others. size comes before background, so
    // the circle is exactly 8 dp across.
    Box(
        modifier = modifier
            .size(8.dp)
            .background(tokens.border.bordersGlobalHighlight, CircleShape)
            .testTag(MESSAGES_BADGE)
    )
}
