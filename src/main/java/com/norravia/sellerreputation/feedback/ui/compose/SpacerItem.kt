/*
 * Adds a fixed-height vertical gap as a lazy list item, usable only inside LazyItemScope content.
 */
package com.norravia.sellerreputation.feedback.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SpacerItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The height is fixed at 8 dp with no width, so every use gives the same gap.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
