/*
 * Describes, as Apollo compiled selections, the query for per-category ad counters. The path runs
 * b2c, then categoryAdsCounters for the $accountStatus variable, and selects only each counter's
 * type.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.norravia.myads.type.B2C
import com.norravia.myads.type.B2CCategoryAdsCounter
import com.norravia.myads.type.GraphQLString

object CategoryCountersQuerySelections {
  /**
   * Only the nullable type string is selected; no count field is part of this tree.
   */
  private val __categoryAdsCounters: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "type", type = GraphQLString.type).build()
  )

  /**
   * The type is [B2CCategoryAdsCounter] with no notNull, so both the list and each entry may be
   * null.
   */
  private val __b2c: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "categoryAdsCounters", type = B2CCategoryAdsCounter.type.list())
      .arguments(listOf(CompiledArgument.Builder("accountStatus", CompiledVariable("accountStatus")).build()))
      .selections(__categoryAdsCounters)
      .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "b2c", type = B2C.type).selections(__b2c).build()
  )
}
