/*
 * Wraps an onStartShopping callback so that a lazy list item can show HistoryEmpty inside its
 * LazyItemScope.
 */
package com.norravia.loyaltyhub.impl.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class HistoryEmptyItem(
    private val onStartShopping: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.HistoryEmpty(
            onStartShopping = onStartShopping,
        )
    }
}
