/*
 * Shows ModerationReason twice in one column for the IDE preview, both times in the Success state
 * with the same reason text. Each instance gets an empty event callback and its own FakeTracker.
 */
package com.norravia.myads.impl.moderation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.common.util.FakeTracker
import com.norravia.design.core.compose.getTokens

@Preview
@Composable
fun ModerationReasonPreview() {
    // The background comes from the global design tokens, so both variants appear on the theme's
    // primary surface colour.
    Column(
        modifier = Modifier
            .background(getTokens().global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The editable variant comes first; the empty onUiEvent lambda drops any event it emits.
        ModerationReason(
            state = ModerationReasonState.Success(
                reason = "reason for moderation",
                editable = true
            ),
            onUiEvent = {},
            tracker = FakeTracker()
        )
        // A Spacer with padding but no size ends up 32dp tall, which separates the two variants.
        Spacer(modifier = Modifier.padding(16.dp))
        // Same reason text as above, with editable false, so the editable and
        // not editable variants can be compared side by side.
        ModerationReason(
            state = ModerationReasonState.Success(
                reason = "reason for moderation",
                editable = false
            ),
            onUiEvent = {},
            tracker = FakeTracker()
        )
    }
}
