/*
 * Contract for observing and changing the list layout; setters default to no-ops, so
 * implementations override only what they support.
 */
package com.norravia.listing

import kotlinx.coroutines.flow.Flow

interface ViewTypeManager {

    companion object {
        val DEFAULT_VIEW_TYPE = ListItemType.Grid
    }

    val viewType: Flow<ListItemType>

    @Deprecated("Use viewType flow instead")
    val actualView: ListItemType

    /**
     * Default body does nothing, so implementations that do not override it ignore the call.
     */
    suspend fun setUserViewType(viewType: ListItemType) {}

    fun setCategoryViewType(
        categoryType: String?,
        viewType: String? = null
    ) {
    }

    suspend fun setDefaultView() {}
}
