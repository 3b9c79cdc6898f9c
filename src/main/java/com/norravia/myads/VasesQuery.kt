/*
 * Describes the Vases GraphQL query and writes its variables itself, without a separate variables
 * adapter. adId is always sent, and packetId is sent only when it is Present. The adapter from
 * adapter() parses the response into Data, B2c and VasList, which splits into bundles, single
 * entries in vas_list, and shared metadata. The price maps in both lists come through the Pricing
 * fragment declared at the end of OPERATION_DOCUMENT.
 */
package com.norravia.myads

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.norravia.myads.adapter.VasesQuery_ResponseAdapter
import com.norravia.myads.selections.VasesQuerySelections

/**
 * The paid features offered for an ad (the promote screen's bundles and single features, with the ad's title,
 * currency and categories), optionally for a packet.
 */
data class VasesQuery(
  val adId: String,
  val packetId: Optional<String?> = Optional.Absent
) : Query<VasesQuery.Data> {
  /**
   * Returns OPERATION_ID, which for this query is the text "Vases", the same as OPERATION_NAME.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes name/value pairs without opening an object, so the caller must already have begun one.
   * adId is written before packetId.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("adId")
    StringAdapter.toJson(writer, customScalarAdapters, adId)
    // With Absent, the packetId name is skipped entirely. Present(null) writes the name followed
    // by a JSON null, and Present("p1") writes "packetId": "p1".
    if (packetId is Optional.Present) {
      writer.name("packetId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, packetId)
    }
  }

  override fun adapter(): Adapter<Data> = VasesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.norravia.myads.type.Query.type
      )
      .selections(VasesQuerySelections.__root)
      .build()

  data class Data(val b2c: B2c?) : Query.Data

  data class B2c(val vasList: VasList?)

  /**
   * Each of the three parts may be null, and both lists may also hold null entries.
   */
  data class VasList(
    val bundles: List<Bundle?>?,
    val vas_list: List<Vas_list?>?,
    val metadata: Metadata?
  )

  /**
   * A Bundle carries a label and a list of Feature entries next to its pricing, while a vas_list
   * entry carries its description and duration directly.
   */
  data class Bundle(
    val product_id: String?,
    val type: String?,
    val pricing: Pricing?,
    val enabled: Boolean?,
    val preselected: Boolean?,
    val label: String?,
    val significantly_exceeds_ad_expiration: Boolean?,
    val owned_product_expiration_timestamp: String?,
    val features: List<Feature?>?
  )

  /**
   * Keeps the __typename read with the selection next to the fields of the Pricing fragment.
   * Pricing1 has the same shape and is used for vas_list entries.
   */
  data class Pricing(val __typename: String, val pricing: com.norravia.myads.fragment.Pricing)

  data class Feature(
    val type: String?,
    val enabled: Boolean?,
    val description: Description?,
    val extended_description: Extended_description?
  )

  data class Vas_list(
    val product_id: String?,
    val type: String?,
    val pricing: Pricing1?,
    val enabled: Boolean?,
    val description: Description1?,
    val extended_description: Extended_description1?,
    val preselected: Boolean?,
    val significantly_exceeds_ad_expiration: Boolean?,
    val owned_product_expiration_timestamp: String?,
    val duration: String?
  )

  data class Metadata(
    val ad_title: String?,
    val currency_symbol: String?,
    val cat_l1_id: String?,
    val cat_l1_name: String?,
    val cat_l2_id: String?,
    val cat_l2_name: String?,
    val cat_l3_id: String?,
    val cat_l3_name: String?,
    val seller_type: String?
  )

  data class Pricing1(val __typename: String, val pricing: com.norravia.myads.fragment.Pricing)

  /**
   * variables is typed Any?, so its parsed value is passed on without a type and callers have to
   * check what it holds.
   */
  data class Description(val template: String?, val variables: Any?)

  data class Extended_description(val title: String?, val description: String?, val benefits: List<String?>?)

  data class Description1(val template: String?, val variables: Any?)

  data class Extended_description1(val title: String?, val description: String?, val benefits: List<String?>?)

  companion object {
    const val OPERATION_ID: String = "Vases"

    // This text is spliced into the fragment, so each price block selects raw and formatted. For
    // example, regular becomes { raw formatted } and discounted becomes { raw formatted
    // discount_percentage discount_id }.
    private const val PRICE = "raw formatted"

    // A stored value built once when the companion initialises, not a getter. Each \$ escapes the
    // dollar sign, so $adId and $packetId reach the server as variable names.
    val OPERATION_DOCUMENT: String =
        "query Vases(\$adId: String!, \$packetId: String) { b2c { vasList(adId: \$adId, packetId: \$packetId) { " +
        "bundles { product_id type pricing { __typename ...Pricing } enabled preselected label " +
        "significantly_exceeds_ad_expiration owned_product_expiration_timestamp features { type enabled " +
        "description { template variables } extended_description { title description benefits } } } " +
        "vas_list { product_id type pricing { __typename ...Pricing } enabled description { template variables } " +
        "extended_description { title description benefits } preselected significantly_exceeds_ad_expiration " +
        "owned_product_expiration_timestamp duration } metadata { ad_title currency_symbol cat_l1_id cat_l1_name " +
        "cat_l2_id cat_l2_name cat_l3_id cat_l3_name seller_type } } } }  fragment Pricing on ProductPriceMap { " +
        "regular { $PRICE } discounted { $PRICE discount_percentage discount_id } historically_lowest { $PRICE } }"

    const val OPERATION_NAME: String = "Vases"
  }
}
