/*
 * Holds the schema object type named Application, which selections reference through the
 * companion's type.
 */
package com.syletia.jobs.employerpanel.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 0)
class Application {
    companion object {
        val type: ObjectType = ObjectType("Application")
    }
}
