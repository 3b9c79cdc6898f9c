/*
 * Describes, as nested Apollo compiled selections, a GraphQL query that asks b2c for a paged ads
 * list and reads back its total count and each ad's id. Each private list holds one level's child
 * fields, and the level above attaches it through selections(), so __root is the only public
 * entry.
 */
package com.norravia.myads.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norravia.myads.type.B2C
import com.norravia.myads.type.B2CAd
import com.norravia.myads.type.B2CAds
import com.norravia.myads.type.GraphQLInt

@StabilityInferred(parameters = 0)
object MyAdsIdsQuerySelections {
    /**
     * Innermost level, where each ad yields only its non-null integer id. It is declared first
     * because object properties initialize top to bottom and __ads reads it.
     */
    private val __items: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * totalCount is non-null but items is a nullable list, so a response may carry a count with no
     * item list.
     */
    private val __ads: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "totalCount",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "items",
            type = B2CAd.type.list()
        )
            .selections(__items)
            .build()
    )

    /**
     * Each argument is bound to a variable of the same name, so whoever runs the query must supply
     * filters, limit and offset.
     */
    private val __b2c: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ads",
            type = B2CAds.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "filters",
                        value = CompiledVariable("filters")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "limit",
                        value = CompiledVariable("limit")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "offset",
                        value = CompiledVariable("offset")
                    ).build()
                )
            )
            .selections(__ads)
            .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "b2c",
            type = B2C.type
        )
            .selections(__b2c)
            .build()
    )
}
