/*
 * Keeps one stored composable that draws LoadingMoreProgress as a list item; its LazyItemScope
 * receiver means it can only be called within a lazy list item.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object PagingListLambda1 {
    val lambda1: @Composable() LazyItemScope.() -> Unit = @Composable {
        LoadingMoreProgress()
    }
}
