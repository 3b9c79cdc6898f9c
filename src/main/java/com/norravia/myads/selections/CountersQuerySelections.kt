/*
 * Describes, as Apollo compiled selections, the query for the ad counters by status. The path runs
 * b2c, then adCounters, and each counter gives a status and a count. The query takes no arguments,
 * so no variables appear.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norravia.myads.type.B2C
import com.norravia.myads.type.B2CAdCounter
import com.norravia.myads.type.B2CAdStatus
import com.norravia.myads.type.GraphQLInt

/**
 * Field tree for CountersQuery; names and nesting match the query text.
 */
object CountersQuerySelections {
    /**
     * status and count are both non-null, so every counter carries a status and a number.
     */
    private val __adCounters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "status",
            type = B2CAdStatus.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "count",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * B2CAdCounter.type.notNull().list() reads from the inside out: the entries are non-null, but
     * the list itself may be null.
     */
    private val __b2c: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "adCounters",
            type = B2CAdCounter.type.notNull().list()
        )
            .selections(__adCounters)
            .build()
    )

    /**
     * b2c is the only field at the root, and it is nullable.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "b2c",
            type = B2C.type
        )
            .selections(__b2c)
            .build()
    )
}
