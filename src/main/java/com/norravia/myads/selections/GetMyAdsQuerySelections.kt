/*
 * Describes, as Apollo compiled selections, the query for a page of ads. The path runs b2c, then
 * ads with its filters, hasAdsStatus, limit and offset arguments, then items, each read through
 * the shared Ad fragment. Leaves come first, because object properties initialize in declaration
 * order. The ad fields live in AdSelections, which the single-ad query also uses.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norravia.myads.fragment.selections.AdSelections
import com.norravia.myads.type.B2C
import com.norravia.myads.type.B2CAd
import com.norravia.myads.type.B2CAds
import com.norravia.myads.type.GraphQLString

object GetMyAdsQuerySelections {
  /**
   * __typename lets the fragment's B2CAd condition be checked for each item. The item layout
   * matches the ad selection of the single-ad query.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "B2CAd", possibleTypes = listOf("B2CAd"))
      .selections(AdSelections.__root)
      .build()
  )

  /**
   * items is [B2CAd], so both the list and its entries may be null, and a page can contain null
   * slots.
   */
  private val __ads: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "items", type = B2CAd.type.list()).selections(__items).build()
  )

  /**
   * Each argument reads the variable of the same name, and paging is done by limit and offset.
   */
  private val __b2c: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ads", type = B2CAds.type)
      .arguments(listOf(
        CompiledArgument.Builder("filters", CompiledVariable("filters")).build(),
        CompiledArgument.Builder("hasAdsStatus", CompiledVariable("hasAdsStatus")).build(),
        CompiledArgument.Builder("limit", CompiledVariable("limit")).build(),
        CompiledArgument.Builder("offset", CompiledVariable("offset")).build(),
      ))
      .selections(__ads)
      .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "b2c", type = B2C.type).selections(__b2c).build()
  )
}
