/*
 * Builds a tree of Apollo CompiledSelection lists for the category selection. A root field takes
 * the categoryId variable, and its result is either a fetch error or a taxonomy category with
 * attributes, attribute values and conditions. Each list is a private val nested into its parent
 * through selections(), so child lists are declared first. Kotlin initializes object properties
 * top to bottom, and a list read before its declaration would still be null. Only __root is
 * visible outside the object, and PostingParametersQuerySelections nests it.
 */
package com.cyrolia.impl.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.cyrolia.impl.graphql.type.GraphQLBoolean
import com.cyrolia.impl.graphql.type.GraphQLInt
import com.cyrolia.impl.graphql.type.GraphQLString
import com.cyrolia.impl.graphql.type.TaxonomyAttribute
import com.cyrolia.impl.graphql.type.TaxonomyAttributeCondition
import com.cyrolia.impl.graphql.type.TaxonomyAttributeValue
import com.cyrolia.impl.graphql.type.TaxonomyCategoryResult

internal object categoryFragmentSelections {
  /**
   * Fields read when the result's __typename is TaxonomyFetchError. Both are nullable, so an error
   * may carry neither a code nor a message.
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
   * Per-value fields of an attribute: code is non-null, while label may be null.
   */
  private val __values: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Attribute fields, of which only code, label and type are non-null. The values field nests
   * __values, so __values must stay declared above this list.
   */
  private val __attributes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "max",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "min",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "suffix",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "onlyBusiness",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "parentCodes",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "required",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "values",
      type = TaxonomyAttributeValue.type.list()
    ).selections(__values).build()
  )

  /**
   * Each condition yields only its non-null urn.
   */
  private val __conditions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "urn",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __onTaxonomyCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "attributes",
      type = TaxonomyAttribute.type.list()
    ).selections(__attributes).build(),
    CompiledField.Builder(
      name = "conditions",
      type = TaxonomyAttributeCondition.type.list()
    ).selections(__conditions).build()
  )

  /**
   * __typename is selected next to the two fragments because it decides which fragment applies. A
   * result typed TaxonomyFetchError reads errorCode and message, a result typed TaxonomyCategory
   * reads the category fields, and any other type yields only __typename.
   */
  private val __category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TaxonomyFetchError",
      possibleTypes = listOf(
        "TaxonomyFetchError"
      )
    ).selections(__onTaxonomyFetchError).build(),
    CompiledFragment.Builder(
      typeCondition = "TaxonomyCategory",
      possibleTypes = listOf(
        "TaxonomyCategory"
      )
    ).selections(__onTaxonomyCategory).build()
  )

  /**
   * The categoryId argument is a CompiledVariable, so its value is taken from the operation's
   * variables when the selection is used rather than fixed here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "category",
      type = TaxonomyCategoryResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "categoryId",
        value = CompiledVariable("categoryId")
      ).build())
    ).selections(__category).build()
  )
}
