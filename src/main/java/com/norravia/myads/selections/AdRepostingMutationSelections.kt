/*
 * Describes, as Apollo compiled selections, the mutation that changes reposting for a set of ads.
 * The path runs b2c as a B2CMutation, then updateAdsReposting with its adIds and action arguments,
 * and it returns the ids that succeeded.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norravia.myads.type.B2CMutation
import com.norravia.myads.type.B2CRepostingResult
import com.norravia.myads.type.GraphQLInt

/**
 * Field tree for AdRepostingMutation; names and nesting match the mutation text.
 */
object AdRepostingMutationSelections {
    /**
     * successIds is [Int!], so the list may be null but the ids in it may not.
     */
    private val __updateAdsReposting: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "successIds", type = GraphQLInt.type.notNull().list()).build()
    )

    /**
     * The arguments are bound by name to the $adIds and $action variables, so the same tree serves
     * any batch of ads.
     */
    private val __b2c: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "updateAdsReposting", type = B2CRepostingResult.type)
            .arguments(listOf(
                CompiledArgument.Builder("adIds", CompiledVariable("adIds")).build(),
                CompiledArgument.Builder("action", CompiledVariable("action")).build()
            ))
            .selections(__updateAdsReposting)
            .build()
    )

    /**
     * The root is typed B2CMutation rather than B2C, as it is in the queries, because this tree
     * belongs to a mutation.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "b2c", type = B2CMutation.type).selections(__b2c).build()
    )
}
