/*
 * Holds the immutable data that CategoryFragmentImpl_ResponseAdapter fills from a category
 * response: a nullable Category whose __typename decides which of its two synthetic fields is set.
 */
package com.cyrolia.impl.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import kotlin.Boolean
import kotlin.Int
import kotlin.String
import kotlin.collections.List

public data class CategoryFragment(
  public val category: Category?,
) : Fragment.Data {
  /**
   * For a __typename other than TaxonomyFetchError or TaxonomyCategory, both synthetic fields are
   * null.
   */
  public data class Category(
    public val __typename: String,
    /**
     * Synthetic field for inline fragment on TaxonomyFetchError
     */
    public val onTaxonomyFetchError: OnTaxonomyFetchError?,
    /**
     * Synthetic field for inline fragment on TaxonomyCategory
     */
    public val onTaxonomyCategory: OnTaxonomyCategory?,
  )

  public data class OnTaxonomyFetchError(
    public val errorCode: Int?,
    public val message: String?,
  )

  public data class OnTaxonomyCategory(
    public val code: String,
    public val name: String?,
    public val id: Int,
    public val attributes: List<Attribute?>?,
    public val conditions: List<Condition?>?,
  )

  /**
   * code, label and type are non-null because the adapter rejects an attribute missing any of
   * them; the list fields may be null and may hold null entries.
   */
  public data class Attribute(
    public val code: String,
    public val label: String,
    public val max: Int?,
    public val min: Int?,
    public val suffix: String?,
    public val number: Boolean?,
    public val onlyBusiness: Boolean?,
    public val parentCodes: List<String?>?,
    public val required: Boolean?,
    public val type: String,
    public val values: List<Value?>?,
  )

  public data class Value(
    public val code: String,
    public val label: String?,
  )

  public data class Condition(
    public val urn: String,
  )
}
