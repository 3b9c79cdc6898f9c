/*
 * Describes, as Apollo compiled selections, the query for ads that can get delivery. The root
 * field deliveryEligibleAds is filtered by the $status variable and gives a total count and items.
 * Each item wraps an export ad with an id, a title, photos, price data, a category id and a
 * delivery flag. Lists are declared leaves first, to match the object's declaration-order
 * initialization.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norravia.myads.type.GraphQLBoolean
import com.norravia.myads.type.GraphQLInt
import com.norravia.myads.type.GraphQLString

object DeliveryEligibleAdsQuerySelections {
  /**
   * id, title, photos and categoryId are non-null, and hasDelivery may be null. priceType is a
   * plain string here, while the export-ads query selects it as AdPriceType.
   */
  private val __exportAd: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "photos", type = GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder(name = "price", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "currency", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "priceType", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "categoryId", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "hasDelivery", type = GraphQLBoolean.type).build()
  )

  /**
   * Each item only wraps exportAd, which is non-null wherever the item exists.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "exportAd", type = ObjectType.Builder("B2CExportAd").build().notNull()).selections(__exportAd).build()
  )

  private val __deliveryEligibleAds: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "totalCount", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "items", type = ObjectType.Builder("B2CDeliveryEligibleAd").build().notNull().list()).selections(__items).build()
  )

  /**
   * Unlike the trees rooted at b2c, this field sits at the top level. It is typed B2CExportAds,
   * the same type name that the export-ads query uses.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "deliveryEligibleAds", type = ObjectType.Builder("B2CExportAds").build())
      .arguments(listOf(CompiledArgument.Builder("status", CompiledVariable("status")).build())).selections(__deliveryEligibleAds).build()
  )
}
