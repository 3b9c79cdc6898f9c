/*
 * Renders PendingFeedbackHeader, callable only with a LazyItemScope receiver, that is, inside lazy
 * list item content.
 */
package com.norravia.sellerreputation.feedback.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object PendingFeedbackHeaderItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        PendingFeedbackHeader()
    }
}
