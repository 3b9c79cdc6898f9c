package com.norravia.listing

import com.norravia.common.category.model.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The view type as a state flow in scope: collected at once, starting from the default view type.
 */
fun ViewTypeManager.stateInViewType(scope: CoroutineScope): StateFlow<ListItemType> =
    viewType.stateIn(scope, SharingStarted.Eagerly, ViewTypeManager.DEFAULT_VIEW_TYPE)

/** The list's view type as [category] asks for it (its type and view type). */
fun ViewTypeManager.setCategoryViewType(category: Category) =
    setCategoryViewType(category.type, category.viewType)
