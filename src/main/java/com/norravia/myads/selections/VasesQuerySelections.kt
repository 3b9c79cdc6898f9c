/*
 * Describes, as Apollo compiled selections, the field tree of a query for an ad's vasList. The
 * path runs b2c, then vasList (taking the adId and packetId variables), then bundles, single
 * variants in vas_list, and metadata. Each nested list is built first and plugged into its parent
 * through selections(), so __root is the only entry point and every other list is reached through
 * it.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.norravia.myads.fragment.selections.PricingSelections
import com.norravia.myads.type.B2C
import com.norravia.myads.type.GraphQLBoolean
import com.norravia.myads.type.GraphQLString
import com.norravia.myads.type.JSON
import com.norravia.myads.type.ProductPriceMap
import com.norravia.myads.type.VasList
import com.norravia.myads.type.VasListExtendedDescription
import com.norravia.myads.type.VasListFeatures
import com.norravia.myads.type.VasListLabel
import com.norravia.myads.type.VasListMetaData
import com.norravia.myads.type.VasListVariant
import com.norravia.myads.type.VasListVariantBundle

/**
 * Object properties are initialized in declaration order, so each list is declared above every
 * list that references it; moving one below its user would break initialization of the parent.
 */
object VasesQuerySelections {
    /**
     * Pricing of a bundle. __typename is non-null and requested next to the fragment so the
     * runtime can match the concrete type against the ProductPriceMap condition before applying
     * the shared PricingSelections fields; any other type gets only __typename.
     */
    private val __pricing: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
        type = CompiledNotNullType(GraphQLString.type),
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ProductPriceMap",
        possibleTypes = listOf("ProductPriceMap"),
      ).selections(
        selections = PricingSelections.__root,
      ).build()
    )

    /**
     * Label of a feature: template is a string and variables is arbitrary JSON, both nullable;
     * nothing here combines them, the reader of the parsed data does.
     */
    private val __description: List<CompiledSelection> = listOf(
       CompiledField.Builder(
        name = "template",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "variables",
        type = JSON.type
       ).build()
    )

    /**
     * Extended description of a feature; benefits is a nullable list whose items are also
     * nullable, since neither level is wrapped in CompiledNotNullType.
     */
    private val __extended_description: List<CompiledSelection> = listOf(
       CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "benefits",
        type = CompiledListType(
          ofType = GraphQLString.type
        )
       ).build()
    )

    /**
     * One entry of a bundle's features list; description and extended_description reuse the two
     * lists above, so editing those lists changes what every feature fetches.
     */
    private val __features: List<CompiledSelection> = listOf(
       CompiledField.Builder(
        name = "type",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "enabled",
        type = GraphQLBoolean.type
       ).build(),
       CompiledField.Builder(
        name = "description",
        type = VasListLabel.type
       ).selections(
          selections = __description
       ).build(),
       CompiledField.Builder(
        name = "extended_description",
        type = VasListExtendedDescription.type
       ).selections(
          selections = __extended_description
       ).build()
    )

    /**
     * Fields of each bundle. Compared with __vas_list it adds label and features and lacks
     * duration; pricing goes through __pricing, which has the same content as __pricing1.
     */
    private val __bundles: List<CompiledSelection> = listOf(
       CompiledField.Builder(
        name = "product_id",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "type",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "pricing",
        type = ProductPriceMap.type
       ).selections(
          selections = __pricing
       ).build(),
       CompiledField.Builder(
        name = "enabled",
        type = GraphQLBoolean.type
       ).build(),
       CompiledField.Builder(
        name = "preselected",
        type = GraphQLBoolean.type
       ).build(),
       CompiledField.Builder(
        name = "label",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "significantly_exceeds_ad_expiration",
        type = GraphQLBoolean.type
       ).build(),
       CompiledField.Builder(
        name = "owned_product_expiration_timestamp",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "features",
        type = CompiledListType(
          ofType = VasListFeatures.type
        )
       ).selections(
          selections = __features
       ).build()
    )

    /**
     * Same shape as __pricing but kept as a separate list for single-variant pricing; changing one
     * does not change the other.
     */
    private val __pricing1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
        type = CompiledNotNullType(GraphQLString.type),
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ProductPriceMap",
        possibleTypes = listOf("ProductPriceMap"),
      ).selections(
        selections = PricingSelections.__root,
      ).build()
    )

    /**
     * Same fields as __description, used by vas_list entries rather than by features.
     */
    private val __description2: List<CompiledSelection> = listOf(
       CompiledField.Builder(
        name = "template",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "variables",
        type = JSON.type
       ).build()
    )

    /**
     * Same fields as __extended_description, used by vas_list entries.
     */
    private val __extended_description1: List<CompiledSelection> = listOf(
       CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "benefits",
        type = CompiledListType(
          ofType = GraphQLString.type
        )
       ).build()
    )

    /**
     * Fields of each single variant in vas_list; unlike a bundle it has no features list and no
     * label, carries its own description and extended_description, and adds duration.
     */
    private val __vas_list: List<CompiledSelection> = listOf(
       CompiledField.Builder(
        name = "product_id",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "type",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "pricing",
        type = ProductPriceMap.type
       ).selections(
          selections = __pricing1
       ).build(),
       CompiledField.Builder(
        name = "enabled",
        type = GraphQLBoolean.type
       ).build(),
       CompiledField.Builder(
        name = "description",
        type = VasListLabel.type
       ).selections(
          selections = __description2
       ).build(),
       CompiledField.Builder(
        name = "extended_description",
        type = VasListExtendedDescription.type
       ).selections(
          selections = __extended_description1
       ).build(),
       CompiledField.Builder(
        name = "preselected",
        type = GraphQLBoolean.type
       ).build(),
       CompiledField.Builder(
        name = "significantly_exceeds_ad_expiration",
        type = GraphQLBoolean.type
       ).build(),
       CompiledField.Builder(
        name = "owned_product_expiration_timestamp",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "duration",
        type = GraphQLString.type
       ).build()
    )

    /**
     * Ad-level metadata returned once per vasList, not per variant: title, currency symbol, three
     * category levels as id and name pairs, and seller type, all nullable strings.
     */
    private val __metadata: List<CompiledSelection> = listOf(
       CompiledField.Builder(
        name = "ad_title",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "currency_symbol",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "cat_l1_id",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "cat_l1_name",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "cat_l2_id",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "cat_l2_name",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "cat_l3_id",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "cat_l3_name",
        type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
        name = "seller_type",
        type = GraphQLString.type
       ).build()
    )

    /**
     * Body of vasList: bundles and vas_list are lists of the two variant types, metadata is a
     * single object; none of the three is marked non-null.
     */
    private val __vasList: List<CompiledSelection> = listOf(
       CompiledField.Builder(
        name = "bundles",
        type = CompiledListType(
          ofType = VasListVariantBundle.type
        )
       ).selections(
          selections = __bundles
       ).build(),
       CompiledField.Builder(
        name = "vas_list",
        type = CompiledListType(
          ofType = VasListVariant.type
        )
       ).selections(
          selections = __vas_list
       ).build(),
       CompiledField.Builder(
        name = "metadata",
        type = VasListMetaData.type
       ).selections(
          selections = __metadata
       ).build()
    )

    /**
     * vasList takes adId and packetId as CompiledVariable references, so their values come from
     * the operation's variables at execution time and must be supplied under exactly those names.
     */
    private val __b2c: List<CompiledSelection> = listOf(
       CompiledField.Builder(
        name = "vasList",
        type = VasList.type
       ).arguments(
          listOf(
            CompiledArgument.Builder(
              name = "adId",
              value = CompiledVariable("adId"),
            ).build(),
            CompiledArgument.Builder(
              name = "packetId",
              value = CompiledVariable("packetId"),
            ).build()
          )
        ).selections(
          selections = __vasList
       ).build()
    )

    /**
     * Public entry point: one nullable b2c field whose selections lead down to vasList; being the
     * only non-private member, it is the only way other code sees this query shape.
     */
    val __root: List<CompiledSelection> = listOf(
       CompiledField.Builder(
        name = "b2c",
        type = B2C.type
       ).selections(
          selections = __b2c
       ).build()
    )
}
