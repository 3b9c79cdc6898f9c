/*
 * Turns the JSON response of the VasesQuery operation into VasesQuery model objects and writes
 * those objects back to JSON. Reading starts at Data and goes down through b2c and vasList, which
 * hold lists of bundles and VAS entries plus one metadata object; bundles carry features, and
 * features and entries carry description objects. Each nested adapter is reached through
 * Adapters.obj, so each fromJson and toJson runs inside a JSON object that is already open.
 * Pricing and Pricing1 read their object twice from a buffered reader: once for __typename, then
 * again through PricingImpl_ResponseAdapter.Pricing. The private Adapters object at the end
 * supplies the scalar, nullable, list and object wrappers that every adapter here uses.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.norravia.myads.VasesQuery
import com.norravia.myads.fragment.PricingImpl_ResponseAdapter

/**
 * Holds one stateless adapter object per model type of VasesQuery; the adapters call each other by
 * name, so nesting in the JSON follows nesting in these calls.
 */
object VasesQuery_ResponseAdapter {
  /**
   * Root adapter for the query's data object, with the single key b2c.
   */
  public object Data : Adapter<VasesQuery.Data> {
    /**
     * The index of each key in this list is the number its fromJson branch matches on, so the list
     * order and the branch numbers must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "b2c",
    )

    /**
     * The enclosing obj wrapper has already opened the JSON object, so this only walks its keys
     * and builds the model from them.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VasesQuery.Data {
      // Stays null when the key is missing or when its JSON value is null, so the result cannot
      // tell those two cases apart.
      var b2c: VasesQuery.B2c? = null
      // Keys may arrive in any order; selectName maps each known key to its index in
      // RESPONSE_NAMES, and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          
          // If the same key appears twice, the second value overwrites the first.
          0 -> b2c = Adapters.nullable(Adapters.obj(B2c)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built from whatever was collected when the loop ended, even if no key was read at all.
      return VasesQuery.Data(
        b2c = b2c
      )
    }

    /**
     * Writes only the key/value pairs; opening and closing the object is left to the obj wrapper
     * around this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VasesQuery.Data,
    ) {
      // Each key is written even when its value is null, so the output holds an explicit null
      // rather than leaving the key out.
      writer.name("b2c")
      Adapters.nullable(Adapters.obj(B2c)).toJson(writer, customScalarAdapters, value.b2c)
    }
  }

  /**
   * Adapter for the b2c object, whose only key vasList leads to the bundle and VAS lists.
   */
  public object B2c : Adapter<VasesQuery.B2c> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "vasList",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VasesQuery.B2c {
      var vasList: VasesQuery.VasList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          
          // A null or missing vasList yields a B2c whose vasList is null, not an error.
          0 -> vasList = Adapters.nullable(Adapters.obj(VasList)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VasesQuery.B2c(
        vasList = vasList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VasesQuery.B2c,
    ) {
      writer.name("vasList")
      Adapters.nullable(Adapters.obj(VasList)).toJson(writer, customScalarAdapters, value.vasList)
    }
  }

  /**
   * Adapter for the object that groups the bundle list, the single VAS list and the metadata.
   */
  public object VasList : Adapter<VasesQuery.VasList> {
    /**
     * The JSON key vas_list comes second here, so index 1 selects it; the Kotlin variable vasList
     * keeps it apart from the vasList key one level up.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "bundles",
      "vas_list",
      "metadata",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VasesQuery.VasList {
      // Both lists are nullable as a whole and per element, so a list such as [null, {...}] keeps
      // its null slot.
      var bundles: List<VasesQuery.Bundle?>? = null
      var vasList: List<VasesQuery.Vas_list?>? = null
      var metadata: VasesQuery.Metadata? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          
          // Wrapping order matters: nullable outside list lets the whole list be null, and
          // nullable inside list lets single elements be null.
          0 -> bundles =
              Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Bundle)))).fromJson(reader, customScalarAdapters)
          1 -> vasList =
              Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Vas_list)))).fromJson(reader, customScalarAdapters)
          // Metadata is a plain object, so it is read unbuffered, unlike the pricing objects
          // further down.
          2 -> metadata =
              Adapters.nullable(Adapters.obj(Metadata)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The constructor parameter is vas_list while the local variable is vasList; the value is
      // passed across unchanged.
      return VasesQuery.VasList(
        bundles = bundles,
        vas_list = vasList,
        metadata = metadata
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VasesQuery.VasList,
    ) {
      // Keys are written in RESPONSE_NAMES order, whatever order they had when read.
      writer.name("bundles")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Bundle)))).toJson(writer,
          customScalarAdapters, value.bundles)
      writer.name("vas_list")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Vas_list)))).toJson(writer,
          customScalarAdapters, value.vas_list)
      writer.name("metadata")
      Adapters.nullable(Adapters.obj(Metadata)).toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  /**
   * Adapter for one bundle; its pricing goes through the buffered Pricing adapter and its features
   * through Feature.
   */
  public object Bundle : Adapter<VasesQuery.Bundle> {
    /**
     * For example, in {"type":"x","product_id":"p"} selectName returns 1 and then 0, so type gets
     * "x" and product_id gets "p" whatever the key order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "product_id",
      "type",
      "pricing",
      "enabled",
      "preselected",
      "label",
      "significantly_exceeds_ad_expiration",
      "owned_product_expiration_timestamp",
      "features",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VasesQuery.Bundle {
      // Every field starts as null, and the constructor takes each one as nullable, so a bundle
      // object with no keys still decodes.
      var product_id: String? = null
      var type: String? = null
      var pricing: VasesQuery.Pricing? = null
      var enabled: Boolean? = null
      var preselected: Boolean? = null
      var label: String? = null
      var significantly_exceeds_ad_expiration: Boolean? = null
      var owned_product_expiration_timestamp: String? = null
      var features: List<VasesQuery.Feature?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          
          0 -> product_id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The true flag makes the obj wrapper buffer this object, which lets Pricing.fromJson
          // rewind and read it a second time.
          2 -> pricing =
              Adapters.nullable(Adapters.obj(Pricing, true)).fromJson(reader, customScalarAdapters)
          3 -> enabled =
              Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> preselected =
              Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> label = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> significantly_exceeds_ad_expiration =
              Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> owned_product_expiration_timestamp =
              Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each feature object is read by the Feature adapter; a null entry stays null in the
          // list.
          8 -> features =
              Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Feature)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is checked for presence; absent keys simply become null properties.
      return VasesQuery.Bundle(
        product_id = product_id,
        type = type,
        pricing = pricing,
        enabled = enabled,
        preselected = preselected,
        label = label,
        significantly_exceeds_ad_expiration = significantly_exceeds_ad_expiration,
        owned_product_expiration_timestamp = owned_product_expiration_timestamp,
        features = features
      )
    }

    /**
     * The written shape mirrors what fromJson reads, so a Bundle written here can be read back
     * into an equal set of values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VasesQuery.Bundle,
    ) {
      writer.name("product_id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.product_id)
      writer.name("type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("pricing")
      // Writing uses the same buffered wrapper as reading, so the shape stays the same both ways.
      Adapters.nullable(Adapters.obj(Pricing, true)).toJson(writer, customScalarAdapters,
          value.pricing)
      writer.name("enabled")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
      writer.name("preselected")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.preselected)
      writer.name("label")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("significantly_exceeds_ad_expiration")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.significantly_exceeds_ad_expiration)
      writer.name("owned_product_expiration_timestamp")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.owned_product_expiration_timestamp)
      writer.name("features")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Feature)))).toJson(writer,
          customScalarAdapters, value.features)
    }
  }

  /**
   * Reads the pricing object in two passes: first its __typename, then all of its fields through
   * the Pricing fragment adapter.
   */
  public object Pricing : Adapter<VasesQuery.Pricing> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VasesQuery.Pricing {
      // Unlike most fields in this file, this one is read with the non-null StringAdapter, so a
      // JSON null here is not accepted.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          
          // Keys other than __typename are passed over here; the fragment adapter reads them after
          // the rewind.
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Puts the reader back at the start of this object; this only works because Bundle wraps
      // this adapter with obj(Pricing, true).
      reader.rewind()
      // The fragment adapter sees the whole object again, including __typename, and returns the
      // fragment model stored in pricing.
      val pricing = PricingImpl_ResponseAdapter.Pricing.fromJson(reader,
          customScalarAdapters)
      // If the object had no __typename key, the !! throws here and decoding of the whole response
      // fails.
      return VasesQuery.Pricing(
        __typename = __typename!!,
        pricing = pricing
      )
    }

    /**
     * Writes __typename first, then lets the fragment adapter add its own keys into the same open
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VasesQuery.Pricing,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename, not into a nested one.
      PricingImpl_ResponseAdapter.Pricing.toJson(writer, customScalarAdapters, value.pricing)
    }
  }

  /**
   * Adapter for one bundle feature, with two scalar flags and the two description objects.
   */
  public object Feature : Adapter<VasesQuery.Feature> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "enabled",
      "description",
      "extended_description",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VasesQuery.Feature {
      var type: String? = null
      var enabled: Boolean? = null
      // Uses the Description and Extended_description types, not the ...1 variants that Vas_list
      // uses.
      var description: VasesQuery.Description? = null
      var extended_description: VasesQuery.Extended_description? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          
          0 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> enabled =
              Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each description is its own nested object, read by the adapter of the same name.
          2 -> description =
              Adapters.nullable(Adapters.obj(Description)).fromJson(reader, customScalarAdapters)
          3 -> extended_description =
              Adapters.nullable(Adapters.obj(Extended_description)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VasesQuery.Feature(
        type = type,
        enabled = enabled,
        description = description,
        extended_description = extended_description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VasesQuery.Feature,
    ) {
      writer.name("type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("enabled")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
      writer.name("description")
      Adapters.nullable(Adapters.obj(Description)).toJson(writer, customScalarAdapters,
          value.description)
      writer.name("extended_description")
      Adapters.nullable(Adapters.obj(Extended_description)).toJson(writer, customScalarAdapters,
          value.extended_description)
    }
  }

  /**
   * Adapter for one entry of the vas_list array; it has the bundle fields minus label and
   * features, plus descriptions and duration.
   */
  public object Vas_list : Adapter<VasesQuery.Vas_list> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "product_id",
      "type",
      "pricing",
      "enabled",
      "description",
      "extended_description",
      "preselected",
      "significantly_exceeds_ad_expiration",
      "owned_product_expiration_timestamp",
      "duration",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VasesQuery.Vas_list {
      var product_id: String? = null
      var type: String? = null
      // Pricing1 is read the same way as Pricing, with a rewind, and needs the same buffered
      // wrapper.
      var pricing: VasesQuery.Pricing1? = null
      var enabled: Boolean? = null
      var description: VasesQuery.Description1? = null
      var extended_description: VasesQuery.Extended_description1? = null
      var preselected: Boolean? = null
      var significantly_exceeds_ad_expiration: Boolean? = null
      var owned_product_expiration_timestamp: String? = null
      // Duration is kept as the raw string from the response; nothing here parses it.
      var duration: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          
          0 -> product_id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> pricing =
              Adapters.nullable(Adapters.obj(Pricing1, true)).fromJson(reader, customScalarAdapters)
          3 -> enabled =
              Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> description =
              Adapters.nullable(Adapters.obj(Description1)).fromJson(reader, customScalarAdapters)
          5 -> extended_description =
              Adapters.nullable(Adapters.obj(Extended_description1)).fromJson(reader, customScalarAdapters)
          6 -> preselected =
              Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> significantly_exceeds_ad_expiration =
              Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> owned_product_expiration_timestamp =
              Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Index 9 is the last entry of RESPONSE_NAMES, so a new key appended to the list would
          // take index 10.
          9 -> duration = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VasesQuery.Vas_list(
        product_id = product_id,
        type = type,
        pricing = pricing,
        enabled = enabled,
        description = description,
        extended_description = extended_description,
        preselected = preselected,
        significantly_exceeds_ad_expiration = significantly_exceeds_ad_expiration,
        owned_product_expiration_timestamp = owned_product_expiration_timestamp,
        duration = duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VasesQuery.Vas_list,
    ) {
      writer.name("product_id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.product_id)
      writer.name("type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("pricing")
      Adapters.nullable(Adapters.obj(Pricing1, true)).toJson(writer, customScalarAdapters,
          value.pricing)
      writer.name("enabled")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
      writer.name("description")
      Adapters.nullable(Adapters.obj(Description1)).toJson(writer, customScalarAdapters,
          value.description)
      writer.name("extended_description")
      Adapters.nullable(Adapters.obj(Extended_description1)).toJson(writer, customScalarAdapters,
          value.extended_description)
      writer.name("preselected")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.preselected)
      writer.name("significantly_exceeds_ad_expiration")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.significantly_exceeds_ad_expiration)
      writer.name("owned_product_expiration_timestamp")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.owned_product_expiration_timestamp)
      writer.name("duration")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  /**
   * Adapter for the metadata object; all nine fields are nullable strings, including the category
   * ids.
   */
  public object Metadata : Adapter<VasesQuery.Metadata> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "ad_title",
      "currency_symbol",
      "cat_l1_id",
      "cat_l1_name",
      "cat_l2_id",
      "cat_l2_name",
      "cat_l3_id",
      "cat_l3_name",
      "seller_type",
    )

    /**
     * No nested objects are read here, so each branch is a single scalar read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VasesQuery.Metadata {
      var ad_title: String? = null
      var currency_symbol: String? = null
      var cat_l1_id: String? = null
      var cat_l1_name: String? = null
      var cat_l2_id: String? = null
      var cat_l2_name: String? = null
      var cat_l3_id: String? = null
      var cat_l3_name: String? = null
      var seller_type: String? = null
      while (true) {
        // A key missing from the response leaves its field null without ending the loop early.
        when (reader.selectName(RESPONSE_NAMES)) {
          
          0 -> ad_title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> currency_symbol =
              Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cat_l1_id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cat_l1_name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> cat_l2_id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> cat_l2_name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> cat_l3_id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> cat_l3_name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> seller_type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VasesQuery.Metadata(
        ad_title = ad_title,
        currency_symbol = currency_symbol,
        cat_l1_id = cat_l1_id,
        cat_l1_name = cat_l1_name,
        cat_l2_id = cat_l2_id,
        cat_l2_name = cat_l2_name,
        cat_l3_id = cat_l3_id,
        cat_l3_name = cat_l3_name,
        seller_type = seller_type
      )
    }

    /**
     * All nine keys are always written, with null for any field that is unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VasesQuery.Metadata,
    ) {
      writer.name("ad_title")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.ad_title)
      writer.name("currency_symbol")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency_symbol)
      writer.name("cat_l1_id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cat_l1_id)
      writer.name("cat_l1_name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cat_l1_name)
      writer.name("cat_l2_id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cat_l2_id)
      writer.name("cat_l2_name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cat_l2_name)
      writer.name("cat_l3_id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cat_l3_id)
      writer.name("cat_l3_name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cat_l3_name)
      writer.name("seller_type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.seller_type)
    }
  }

  /**
   * Same two-pass decoding as Pricing, for the pricing of a VAS entry; both end in the same
   * fragment adapter.
   */
  public object Pricing1 : Adapter<VasesQuery.Pricing1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VasesQuery.Pricing1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffered reader set up by obj(Pricing1, true) in Vas_list.
      reader.rewind()
      val pricing = PricingImpl_ResponseAdapter.Pricing.fromJson(reader,
          customScalarAdapters)
      // As in Pricing, a missing __typename makes the !! below throw.
      return VasesQuery.Pricing1(
        __typename = __typename!!,
        pricing = pricing
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VasesQuery.Pricing1,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Uses the same fragment adapter as Pricing.toJson, so both pricing types write an identical
      // fragment shape.
      PricingImpl_ResponseAdapter.Pricing.toJson(writer, customScalarAdapters, value.pricing)
    }
  }

  /**
   * Adapter for a feature description: a template string and an untyped variables value.
   */
  public object Description : Adapter<VasesQuery.Description> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "template",
      "variables",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VasesQuery.Description {
      var template: String? = null
      // Typed as Any because the variables value is read as arbitrary JSON, not as a known model
      // type.
      var variables: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          
          0 -> template = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter turns the JSON value into Kotlin maps, lists or scalars, whichever
          // matches its shape.
          1 -> variables = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VasesQuery.Description(
        template = template,
        variables = variables
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VasesQuery.Description,
    ) {
      writer.name("template")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.template)
      writer.name("variables")
      // The variables value is written back through the same untyped adapter, so any shape it was
      // read with is kept.
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.variables)
    }
  }

  /**
   * Adapter for a feature's extended description: a title, a description string and a list of
   * benefit strings.
   */
  public object Extended_description : Adapter<VasesQuery.Extended_description> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "description",
      "benefits",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VasesQuery.Extended_description {
      var title: String? = null
      var description: String? = null
      // Both the list and its elements may be null, matching the
      // nullable(list(NullableStringAdapter)) read below.
      var benefits: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          
          0 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description =
              Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the object lists above, the elements are plain strings, so no obj wrapper is
          // needed.
          2 -> benefits =
              Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VasesQuery.Extended_description(
        title = title,
        description = description,
        benefits = benefits
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VasesQuery.Extended_description,
    ) {
      writer.name("title")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("benefits")
      Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer,
          customScalarAdapters, value.benefits)
    }
  }

  /**
   * Reads and writes the same two keys as Description, but for VAS entries and into the
   * Description1 type.
   */
  public object Description1 : Adapter<VasesQuery.Description1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "template",
      "variables",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VasesQuery.Description1 {
      var template: String? = null
      var variables: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          
          0 -> template = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> variables = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VasesQuery.Description1(
        template = template,
        variables = variables
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VasesQuery.Description1,
    ) {
      writer.name("template")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.template)
      writer.name("variables")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.variables)
    }
  }

  /**
   * Same keys and handling as Extended_description, used for VAS entries and producing
   * Extended_description1.
   */
  public object Extended_description1 : Adapter<VasesQuery.Extended_description1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "description",
      "benefits",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VasesQuery.Extended_description1 {
      var title: String? = null
      var description: String? = null
      var benefits: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          
          0 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description =
              Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> benefits =
              Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VasesQuery.Extended_description1(
        title = title,
        description = description,
        benefits = benefits
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VasesQuery.Extended_description1,
    ) {
      writer.name("title")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("benefits")
      Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer,
          customScalarAdapters, value.benefits)
    }
  }
}

/** The adapters the response adapters above name, as this Apollo version gives them. */
private object Adapters {
  /**
   * The only non-null scalar adapter here; it is used just for __typename in the two pricing
   * adapters.
   */
  val StringAdapter = com.apollographql.apollo3.api.StringAdapter
  /**
   * Used for every other string field; a JSON null reads as a Kotlin null.
   */
  val NullableStringAdapter = com.apollographql.apollo3.api.NullableStringAdapter
  val NullableBooleanAdapter = com.apollographql.apollo3.api.NullableBooleanAdapter
  /**
   * Reads any JSON value without a schema; used only for the description variables.
   */
  val NullableAnyAdapter = com.apollographql.apollo3.api.NullableAnyAdapter

  /**
   * Lets the wrapped adapter accept JSON null and pass null through in both directions.
   */
  fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()

  /**
   * Applies the wrapped adapter to each element of a JSON array.
   */
  fun <T> list(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()

  /**
   * Opens and closes the JSON object around the wrapped adapter; buffered = true reads the object
   * into memory first so the wrapped adapter can rewind.
   */
  fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false): Adapter<T> = adapter.obj(buffered)
}
