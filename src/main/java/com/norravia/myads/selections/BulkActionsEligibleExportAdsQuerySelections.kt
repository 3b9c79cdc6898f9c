/*
 * Describes, as Apollo compiled selections, the query for the ads that a bulk action can export.
 * The path runs b2c, then bulkActions, then retrieveExportAds filtered by action type and ad
 * status, giving a total count and the items. Each item has an id, its texts, an external id,
 * photos, price data, days to expire and a reposting flag. Leaves are declared before the lists
 * that use them, because the object's properties initialize in order; only __root is public.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norravia.myads.type.AdBulkActionsResponse
import com.norravia.myads.type.AdPriceType
import com.norravia.myads.type.B2C
import com.norravia.myads.type.GraphQLBoolean
import com.norravia.myads.type.GraphQLInt
import com.norravia.myads.type.GraphQLString

object BulkActionsEligibleExportAdsQuerySelections {
  /**
   * photos is [String!]!, so it is always a list, possibly an empty one, and never holds null
   * entries. externalId, price, priceType, currency, daysToExpire and reposting may all be null.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "description", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "externalId", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "photos", type = GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder(name = "price", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "priceType", type = AdPriceType.type).build(),
    CompiledField.Builder(name = "currency", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "daysToExpire", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "reposting", type = GraphQLBoolean.type).build()
  )

  /**
   * totalCount is non-null, while items may be null. B2CExportAd is named by a string through
   * ObjectType.Builder rather than by a type object from the type package.
   */
  private val __retrieveExportAds: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "totalCount", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "items", type = ObjectType.Builder("B2CExportAd").build().notNull().list()).selections(__items).build()
  )

  /**
   * The argument names differ from the variable names: actionType reads $adBulkActionType and
   * status reads $adStatus. Renaming a variable therefore means changing the CompiledVariable
   * here, not the argument.
   */
  private val __bulkActions: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "retrieveExportAds", type = ObjectType.Builder("B2CExportAds").build())
      .arguments(listOf(CompiledArgument.Builder("actionType", CompiledVariable("adBulkActionType")).build(), CompiledArgument.Builder("status", CompiledVariable("adStatus")).build())).selections(__retrieveExportAds).build()
  )

  private val __b2c: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "bulkActions", type = AdBulkActionsResponse.type).selections(__bulkActions).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "b2c", type = B2C.type).selections(__b2c).build()
  )
}
