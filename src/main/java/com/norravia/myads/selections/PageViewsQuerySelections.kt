/*
 * Describes, as Apollo compiled selections, the query for an ad's page views. The path runs b2c,
 * then pageViews for the $adId variable, and inside it a count that is also named pageViews.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.norravia.myads.type.B2C
import com.norravia.myads.type.B2CPageViews
import com.norravia.myads.type.GraphQLInt

/**
 * Field tree for PageViewsQuery; names and nesting match the query text.
 */
object PageViewsQuerySelections {
    /**
     * The inner pageViews is a non-null Int, so whenever the outer object is present it holds a
     * number.
     */
    private val __pageViews: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "pageViews", type = GraphQLInt.type.notNull()).build()
    )

    /**
     * The outer pageViews object is nullable, and it reads adId from the variable of the same
     * name.
     */
    private val __b2c: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "pageViews", type = B2CPageViews.type)
            .arguments(listOf(CompiledArgument.Builder("adId", CompiledVariable("adId")).build()))
            .selections(__pageViews)
            .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "b2c", type = B2C.type).selections(__b2c).build()
    )
}
