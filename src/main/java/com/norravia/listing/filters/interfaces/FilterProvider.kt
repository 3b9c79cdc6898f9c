/*
 * Defines a pluggable filter that renders one parameter field in Compose. It changes fields only
 * by passing FieldMutation lists to the supplied callback, both while rendering and when fields
 * update. Setup is a suspend call that receives a coroutine scope.
 */
package com.norravia.listing.filters.interfaces

import androidx.compose.runtime.Composable
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.listing.filters.data.FieldEvent
import com.norravia.listing.filters.data.FieldMutation
import kotlinx.coroutines.CoroutineScope

interface FilterProvider {

    val key: String

    val enabled: Boolean

    fun shouldHandleFilter(key: String): Boolean

    suspend fun initialize(scope: CoroutineScope)

    @Composable
    fun Content(
        field: ImmutableParameterField,
        fields: Map<String, ImmutableParameterField>,
        mutateFields: (mutations: List<FieldMutation>) -> Unit,
        onFieldEvent: (FieldEvent) -> Unit,
    )

    /**
     * categoryUpdated defaults to false, so callers pass true when the category changed.
     */
    fun onFieldsUpdate(
        categoryUpdated: Boolean = false,
        fields: Map<String, ImmutableParameterField>,
        mutateFields: (mutations: List<FieldMutation>) -> Unit
    )
}
