/*
 * Maps the JSON answer of BulkActionsEligibleExportAdsQuery (b2c, bulkActions, retrieveExportAds
 * and then a list of export items) onto its model classes, with one adapter object per level.
 * Outer levels are optional and turn a JSON null into a null property. RetrieveExportAds and Item
 * check their required fields after the read loop and throw IllegalStateException naming the first
 * one missing. Item decodes priceType through the AdPriceType enum adapter, and toJson follows the
 * same descent, writing every key including null ones.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.norravia.myads.BulkActionsEligibleExportAdsQuery
import com.norravia.myads.type.AdPriceType
import com.norravia.myads.type.adapter.AdPriceType_ResponseAdapter

object BulkActionsEligibleExportAdsQuery_ResponseAdapter {
  object Data : Adapter<BulkActionsEligibleExportAdsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("b2c")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BulkActionsEligibleExportAdsQuery.Data {
      var _b2c: BulkActionsEligibleExportAdsQuery.B2c? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() handles a JSON null before obj() would try to open an object, so a null b2c
          // ends parsing at this level.
          0 -> _b2c = B2c.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BulkActionsEligibleExportAdsQuery.Data(_b2c)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BulkActionsEligibleExportAdsQuery.Data) {
      writer.name("b2c")
      B2c.obj().nullable().toJson(writer, customScalarAdapters, value.b2c)
    }
  }

  object B2c : Adapter<BulkActionsEligibleExportAdsQuery.B2c> {
    val RESPONSE_NAMES: List<String> = listOf("bulkActions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BulkActionsEligibleExportAdsQuery.B2c {
      var _bulkActions: BulkActionsEligibleExportAdsQuery.BulkActions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bulkActions = BulkActions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BulkActionsEligibleExportAdsQuery.B2c(_bulkActions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BulkActionsEligibleExportAdsQuery.B2c) {
      writer.name("bulkActions")
      BulkActions.obj().nullable().toJson(writer, customScalarAdapters, value.bulkActions)
    }
  }

  /**
   * BulkActions reads only retrieveExportAds; if that key is absent, the property stays null.
   */
  object BulkActions : Adapter<BulkActionsEligibleExportAdsQuery.BulkActions> {
    val RESPONSE_NAMES: List<String> = listOf("retrieveExportAds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BulkActionsEligibleExportAdsQuery.BulkActions {
      var _retrieveExportAds: BulkActionsEligibleExportAdsQuery.RetrieveExportAds? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _retrieveExportAds = RetrieveExportAds.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BulkActionsEligibleExportAdsQuery.BulkActions(_retrieveExportAds)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BulkActionsEligibleExportAdsQuery.BulkActions) {
      writer.name("retrieveExportAds")
      RetrieveExportAds.obj().nullable().toJson(writer, customScalarAdapters, value.retrieveExportAds)
    }
  }

  object RetrieveExportAds : Adapter<BulkActionsEligibleExportAdsQuery.RetrieveExportAds> {
    /**
     * Index 0 is totalCount and index 1 is items, matching the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BulkActionsEligibleExportAdsQuery.RetrieveExportAds {
      var _totalCount: Int? = null
      var _items: List<BulkActionsEligibleExportAdsQuery.Item>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // items may be null as a whole, but each element is read as a non-null Item object.
          1 -> _items = Item.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // totalCount is required: {"items": []} fails here with IllegalStateException("totalCount"),
      // while {"totalCount": 0} with no items gives RetrieveExportAds(0, null).
      checkNotNull(_totalCount) { "totalCount" }
      return BulkActionsEligibleExportAdsQuery.RetrieveExportAds(_totalCount!!, _items)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BulkActionsEligibleExportAdsQuery.RetrieveExportAds) {
      // The required totalCount is always written first, then items as an array or as null.
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("items")
      Item.obj().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Each Item is read inside an object that obj() opens in the parent's list adapter.
   */
  object Item : Adapter<BulkActionsEligibleExportAdsQuery.Item> {
    /**
     * Ten fields, where the position of each name is its branch number in fromJson; adding a field
     * means appending it here and adding a matching branch and constructor argument.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "externalId", "photos", "price", "priceType", "currency", "daysToExpire", "reposting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BulkActionsEligibleExportAdsQuery.Item {
      var _id: Int? = null
      var _title: String? = null
      var _description: String? = null
      var _externalId: String? = null
      var _photos: List<String>? = null
      var _price: String? = null
      var _priceType: AdPriceType? = null
      var _currency: String? = null
      var _daysToExpire: Int? = null
      var _reposting: Boolean? = null
      // Every field starts as null and is set only when its key is read, so the order of keys in
      // the JSON does not matter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _externalId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // photos is required and so are its elements; an empty array is accepted and yields an
          // empty list.
          4 -> _photos = StringAdapter.list().fromJson(reader, customScalarAdapters)
          5 -> _price = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // priceType is the only enum field here: a JSON null stays null, and other values go
          // through AdPriceType_ResponseAdapter.
          6 -> _priceType = AdPriceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> _currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _daysToExpire = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _reposting = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title, description and photos are checked in this order, so an item missing both title
      // and photos fails with the message "title".
      checkNotNull(_id) { "id" }
      checkNotNull(_title) { "title" }
      checkNotNull(_description) { "description" }
      checkNotNull(_photos) { "photos" }
      // After the checks above the !! casts cannot fail; optional fields are passed on as read.
      return BulkActionsEligibleExportAdsQuery.Item(_id!!, _title!!, _description!!, _externalId, _photos!!, _price, _priceType, _currency, _daysToExpire, _reposting)
    }

    /**
     * Writes all ten keys in RESPONSE_NAMES order, with unset nullable fields written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BulkActionsEligibleExportAdsQuery.Item) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("externalId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalId)
      writer.name("photos")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.photos)
      writer.name("price")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceType")
      AdPriceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.priceType)
      writer.name("currency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("daysToExpire")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.daysToExpire)
      writer.name("reposting")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.reposting)
    }
  }
}
