/*
 * Holds the schema object type named ApplicationsSearchResult, exposed through the companion so
 * selections can name it as a field type.
 */
package com.syletia.jobs.employerpanel.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
class ApplicationsSearchResult {
    companion object {
        val type: ObjectType = ObjectType("ApplicationsSearchResult")
    }
}
