/*
 * Describes which fields the Apollo client requests for a job ad's counters fragment: its `id` and
 * a `counters` object holding six non-null counts. The lists are built bottom-up, and each parent
 * field takes its child list through `selections(...)`. Only `__root` is public; the nested lists
 * stay private to this object.
 */
package com.syletia.jobs.employerpanel.impl.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.syletia.jobs.employerpanel.impl.type.GraphQLInt
import com.syletia.jobs.employerpanel.impl.type.GraphQLString
import com.syletia.jobs.employerpanel.impl.type.JobAdCounters
import com.syletia.jobs.employerpanel.impl.type.JobAdUnreadCounters

internal object OfferCountersSelections {
  /**
   * Declared before `__counters` because object properties initialize top to bottom; placed later,
   * it would still be null when `__counters` reads it.
   */
  private val __withUnreadMessagesPerBucket = listOf(
    CompiledField.Builder(
      name = "newApplications", 
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rejected", 
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "selectedForContact", 
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The last field nests the per-bucket breakdown, which repeats three of the top-level counter
   * names within its own selection list.
   */
  private val __counters = listOf(
    CompiledField.Builder(
      name = "newApplications", 
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rejected", 
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "selectedForContact", 
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "unread", 
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "withUnreadMessages", 
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "withUnreadMessagesPerBucket", 
      type = JobAdUnreadCounters.type.notNull()
    ).selections(__withUnreadMessagesPerBucket).build()
  )

  /**
   * The fragment's entry point: every nested selection is reached only through the `counters`
   * field.
   */
  val __root = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "counters", 
      type = JobAdCounters.type.notNull()
    ).selections(__counters).build()
  )
}
