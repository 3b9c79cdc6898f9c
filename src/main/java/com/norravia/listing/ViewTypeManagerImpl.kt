/*
 * Picks the list item layout by merging a saved user choice with a per-category layout kept in
 * memory. It exposes the result both as a reactive stream and as a synchronous snapshot. Writes go
 * either to the data store or to the in-memory category flow, and readers only ever see the
 * combined result.
 */
package com.norravia.listing

import com.norravia.common.domain.AppCoroutineDispatchers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine as flowCombine

@Singleton
class ViewTypeManagerImpl @Inject constructor(
    private val dataStore: ViewTypeDataStore,
    dispatchers: AppCoroutineDispatchers,
) : ViewTypeManager {

    /**
     * Background scope on the IO dispatcher that hosts the snapshot flow for the singleton's
     * lifetime; no code here cancels it.
     */
    private val scope = CoroutineScope(
        dispatchers.io
    )

    // A hot flow holding the current view type, created on first access
    private val _actualView: StateFlow<ListItemType> by lazy {
        stateInViewType(scope)
    }

    /**
     * Null means the current category set no layout, so the combine falls through to the default.
     */
    private val categoryViewType = MutableStateFlow<ListItemType?>(null)

    private val userViewType = dataStore.viewType

    // The user's choice wins over the category's, falling back to the default view type
    override val viewType: Flow<ListItemType> = flowCombine(
        userViewType,
        categoryViewType
    ) { user, category ->
        user
            ?: category
            ?: ViewTypeManager.DEFAULT_VIEW_TYPE
    }

    /**
     * The first read creates the state flow via stateInViewType on the IO scope; later reads
     * return its latest value.
     */
    override val actualView: ListItemType
        get() = _actualView.value

    override fun setCategoryViewType(categoryType: String?, categoryLayout: String?) {
        categoryViewType.value = ListItemType.getByCategory(categoryType,categoryLayout)
    }

    /**
     * Clears both sources so the combined flow emits the default, e.g. user null and category null
     * gives DEFAULT_VIEW_TYPE.
     */
    override suspend fun setDefaultView() {
        categoryViewType.value = null
        dataStore.setViewType(null)
    }

    /**
     * Only the persisted choice changes; because the user value wins in the combine, any category
     * layout stays hidden until setDefaultView clears it.
     */
    override suspend fun setUserViewType(type: ListItemType) {
        dataStore.setViewType(type)
    }

}
