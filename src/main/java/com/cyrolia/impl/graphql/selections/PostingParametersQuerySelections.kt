/*
 * Describes a selection under the taxonomy root field that reuses the category selection. It does
 * this by nesting categoryFragmentSelections.__root inside a fragment conditioned on Taxonomy.
 * Since that root passes a categoryId variable, this selection depends on the same variable.
 */
package com.cyrolia.impl.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.cyrolia.impl.graphql.fragment.selections.categoryFragmentSelections
import com.cyrolia.impl.graphql.type.GraphQLString
import com.cyrolia.impl.graphql.type.Taxonomy

internal object PostingParametersQuerySelections {
  /**
   * __typename is selected next to the fragment so that a response typed Taxonomy can be matched
   * to it.
   */
  private val __taxonomy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Taxonomy",
      possibleTypes = listOf(
        "Taxonomy"
      )
    ).selections(categoryFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "taxonomy",
      type = Taxonomy.type
    ).selections(__taxonomy).build()
  )
}
