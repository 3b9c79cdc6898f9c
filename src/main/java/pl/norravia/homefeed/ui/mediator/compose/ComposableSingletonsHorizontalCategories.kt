/*
 * Holds reusable composable lambdas: two 8dp horizontal spacers meant as lazy-list items, and one
 * that renders HorizontalCategories with an empty category list.
 */
package pl.norravia.homefeed.ui.mediator.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$HorizontalCategoriesKt` {
    // 8dp spacer shown as a lazy list item
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(8.dp))
    }

    /**
     * This is the same 8dp spacer as lambda_1, but it is a separate var, so reassigning one does
     * not change the other.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(8.dp))
    }

    internal var lambda_3: @Composable () -> Unit = {
        HorizontalCategories(
            categories = emptyList()
        )
    }
}
