/*
 * Describes a root selection of the single nullable string field hello, with no arguments or
 * nested fields.
 */
package com.cyrolia.impl.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.cyrolia.impl.graphql.type.GraphQLString

internal object HelloQuerySelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hello",
      type = GraphQLString.type
    ).build()
  )
}
