/*
 * Describes, as Apollo compiled selections, the query that pages through all bulk actions. The
 * path runs b2c, then bulkActions, then adAllActionHistory with its limit, offset and sorting
 * arguments, then actions. Each action has an id, an action type, a status, a creation time and
 * its item counters. Nested lists come before the lists that use them, because the object's
 * properties initialize in declaration order; only __root is public.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norravia.myads.type.AdBulkActionHistoryPageResponse
import com.norravia.myads.type.AdBulkActionHistoryResponse
import com.norravia.myads.type.AdBulkActionStatisticsResponse
import com.norravia.myads.type.AdBulkActionStatus
import com.norravia.myads.type.AdBulkActionType
import com.norravia.myads.type.AdBulkActionsResponse
import com.norravia.myads.type.B2C
import com.norravia.myads.type.GraphQLInt
import com.norravia.myads.type.GraphQLString

object AdBulkActionsRetrieveAllActionHistoryQuerySelections {
  /**
   * The four counters are nullable ints, so a count can be absent rather than zero. The statistics
   * query for one action selects the same four fields.
   */
  private val __itemStatistics: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "total", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "success", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "fail", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "in_progress", type = GraphQLInt.type).build()
  )

  /**
   * Every field of an action is non-null, itemStatistics included. created_at is selected as a
   * plain string, with no date type.
   */
  private val __actions: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "action", type = AdBulkActionType.type.notNull()).build(),
    CompiledField.Builder(name = "status", type = AdBulkActionStatus.type.notNull()).build(),
    CompiledField.Builder(name = "created_at", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "itemStatistics", type = AdBulkActionStatisticsResponse.type.notNull()).selections(__itemStatistics).build()
  )

  /**
   * actions is [AdBulkActionHistoryResponse!], so a null list is allowed but a null entry is not.
   */
  private val __adAllActionHistory: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "actions", type = AdBulkActionHistoryResponse.type.notNull().list()).selections(__actions).build()
  )

  /**
   * All three arguments read the variables of the same names, so paging and order are set by the
   * caller's variables and not here.
   */
  private val __bulkActions: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "adAllActionHistory", type = AdBulkActionHistoryPageResponse.type)
      .arguments(listOf(CompiledArgument.Builder("limit", CompiledVariable("limit")).build(), CompiledArgument.Builder("offset", CompiledVariable("offset")).build(), CompiledArgument.Builder("sorting", CompiledVariable("sorting")).build())).selections(__adAllActionHistory).build()
  )

  private val __b2c: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "bulkActions", type = AdBulkActionsResponse.type).selections(__bulkActions).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "b2c", type = B2C.type).selections(__b2c).build()
  )
}
