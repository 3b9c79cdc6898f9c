/*
 * Describes, as Apollo compiled selections, the query for the reason an ad was moderated. The path
 * runs b2c, then moderationReason for the $id variable, and ends in its reason text.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.norravia.myads.type.B2C
import com.norravia.myads.type.B2CModerationReason
import com.norravia.myads.type.GraphQLString

object ModerationReasonQuerySelections {
  /**
   * reason is a nullable string, so an answer can carry no text at all.
   */
  private val __moderationReason: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "reason", type = GraphQLString.type).build()
  )

  /**
   * The argument is named adId but reads the $id variable, and the result object may be null.
   */
  private val __b2c: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "moderationReason", type = B2CModerationReason.type)
      .arguments(listOf(CompiledArgument.Builder("adId", CompiledVariable("id")).build()))
      .selections(__moderationReason)
      .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "b2c", type = B2C.type).selections(__b2c).build()
  )
}
