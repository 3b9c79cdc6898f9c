package com.norravia.design.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Content of each item emitted by dividerItems.
 * It renders the item content followed by a divider, except for the last item.
 *
 * @param items The list the item at the given index is taken from.
 * @param itemContent The composable function used to draw the item.
 * @param allItems The list whose last index decides whether a divider follows.
 * @param dividerContent The composable used to draw the divider.
 */
internal class DividerItemsIndexedContent(
  private val items: List<Any?>,
  private val itemContent: @Composable LazyItemScope.(item: Any?) -> Unit,
  private val allItems: List<Any?>,
  private val dividerContent: @Composable LazyItemScope.() -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, localIndex: Int) {
    // localIndex indexes items, while the divider check below uses allItems.
    val item = items[localIndex]
    scope.itemContent(item)

    // Skips the divider after the final entry of allItems; with an empty allItems lastIndex is -1,
    // so no divider is drawn.
    if (localIndex < allItems.lastIndex) {
      scope.dividerContent()
    }
  }
}
