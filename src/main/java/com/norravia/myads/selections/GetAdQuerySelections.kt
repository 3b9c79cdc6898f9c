/*
 * Describes, as Apollo compiled selections, the query for a single ad. The path runs b2c, then ad
 * for the $id variable, and the ad's fields come from the shared Ad fragment.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.norravia.myads.fragment.selections.AdSelections
import com.norravia.myads.type.B2C
import com.norravia.myads.type.B2CAd
import com.norravia.myads.type.GraphQLString

/**
 * Field tree for GetAdQuery; names and nesting match the query text.
 */
object GetAdQuerySelections {
  /**
   * __typename is selected next to the fragment so that its type condition can be checked.
   * AdSelections.__root supplies the ad's fields only for objects whose type is B2CAd.
   */
  private val __ad: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "B2CAd", possibleTypes = listOf("B2CAd"))
      .selections(AdSelections.__root)
      .build()
  )

  /**
   * The argument is named adId but reads the $id variable. The ad field itself may be null.
   */
  private val __b2c: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ad", type = B2CAd.type)
      .arguments(listOf(CompiledArgument.Builder("adId", CompiledVariable("id")).build()))
      .selections(__ad)
      .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "b2c", type = B2C.type).selections(__b2c).build()
  )
}
