/*
 * Describes, as Apollo compiled selections, the query that reads one bulk action's history ad by
 * ad. The path runs b2c, then bulkActions, then adActionHistory with its id, status, limit and
 * offset arguments, then items. Each item has a message and its ad's title, price, currency and
 * image. The lists are declared leaves first, and each parent points to the list below it, because
 * an object's properties initialize in declaration order; only __root is public.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norravia.myads.type.AdBulkActionItemAdDetails
import com.norravia.myads.type.AdBulkActionItemDetailsResponse
import com.norravia.myads.type.AdBulkActionItemHistoryResponse
import com.norravia.myads.type.AdBulkActionsResponse
import com.norravia.myads.type.B2C
import com.norravia.myads.type.GraphQLString

object AdBulkActionsRetrieveActionHistoryQuerySelections {
  /**
   * Title and imageUrl are typed non-null, while price and currency may come back null.
   */
  private val __ad: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "price", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "currency", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "imageUrl", type = GraphQLString.type.notNull()).build()
  )

  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ad", type = AdBulkActionItemAdDetails.type.notNull()).selections(__ad).build(),
    CompiledField.Builder(name = "message", type = GraphQLString.type).build()
  )

  /**
   * items is [AdBulkActionItemDetailsResponse!], so the list itself may be null but no entry in it
   * may be.
   */
  private val __adActionHistory: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "items", type = AdBulkActionItemDetailsResponse.type.notNull().list()).selections(__items).build()
  )

  /**
   * Each argument is bound to the operation variable of the same name, so its value comes from the
   * query's variables at run time and not from this tree.
   */
  private val __bulkActions: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "adActionHistory", type = AdBulkActionItemHistoryResponse.type)
      .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build(), CompiledArgument.Builder("status", CompiledVariable("status")).build(), CompiledArgument.Builder("limit", CompiledVariable("limit")).build(), CompiledArgument.Builder("offset", CompiledVariable("offset")).build())).selections(__adActionHistory).build()
  )

  private val __b2c: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "bulkActions", type = AdBulkActionsResponse.type).selections(__bulkActions).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "b2c", type = B2C.type).selections(__b2c).build()
  )
}
