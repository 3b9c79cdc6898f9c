package com.syletia.jobs.candidateprofile.impl.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Composable content of a single item in the auto-suggest edit list.
 */
internal interface LazyItemContent {
    /**
     * Extension on LazyItemScope so each item can use item-scoped modifiers when placed inside a
     * LazyColumn.
     */
    @Composable
    fun LazyItemScope.Content()
}
