/*
 * Describes a selection that reads attribute values under the taxonomy root field. attributeValues
 * takes three variables: attributeCode, categoryId and parentPath. Its result is resolved by
 * __typename into either a list of values or a fetch error. The lists nest bottom-up through
 * selections(), so each child list is declared above the list that uses it.
 */
package com.cyrolia.impl.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.cyrolia.impl.graphql.type.GraphQLInt
import com.cyrolia.impl.graphql.type.GraphQLString
import com.cyrolia.impl.graphql.type.Taxonomy
import com.cyrolia.impl.graphql.type.TaxonomyAttributeValue
import com.cyrolia.impl.graphql.type.TaxonomyAttributeValuesResult

internal object PostingParameterValuesQuerySelections {
  /**
   * Unlike the values in the category selection, each value here also carries a non-null urn.
   */
  private val __values: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urn",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __onTaxonomyAttributeValues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "values",
      type = TaxonomyAttributeValue.type.list()
    ).selections(__values).build()
  )

  /**
   * The error shape matches the one in the category selection: errorCode and message, both
   * nullable.
   */
  private val __onTaxonomyFetchError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename picks the branch. TaxonomyAttributeValues reads values, and TaxonomyFetchError
   * reads errorCode and message.
   */
  private val __attributeValues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TaxonomyAttributeValues",
      possibleTypes = listOf(
        "TaxonomyAttributeValues"
      )
    ).selections(__onTaxonomyAttributeValues).build(),
    CompiledFragment.Builder(
      typeCondition = "TaxonomyFetchError",
      possibleTypes = listOf(
        "TaxonomyFetchError"
      )
    ).selections(__onTaxonomyFetchError).build()
  )

  /**
   * Each argument is a CompiledVariable named like the argument itself. Its value is read from the
   * operation variable of that name when the selection is resolved.
   */
  private val __taxonomy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attributeValues",
      type = TaxonomyAttributeValuesResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "attributeCode",
        value = CompiledVariable("attributeCode")
      ).build(),
      CompiledArgument.Builder(
        name = "categoryId",
        value = CompiledVariable("categoryId")
      ).build(),
      CompiledArgument.Builder(
        name = "parentPath",
        value = CompiledVariable("parentPath")
      ).build()
    )).selections(__attributeValues).build()
  )

  /**
   * taxonomy itself takes no arguments, and all three variables pass through the nested
   * attributeValues field.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "taxonomy",
      type = Taxonomy.type
    ).selections(__taxonomy).build()
  )
}
