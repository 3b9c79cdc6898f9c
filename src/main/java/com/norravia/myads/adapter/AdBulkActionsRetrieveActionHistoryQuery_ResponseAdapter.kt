/*
 * Reads and writes the JSON response of AdBulkActionsRetrieveActionHistoryQuery, with one adapter
 * object for each nesting level from Data down to Ad. Each fromJson loops over the fields of one
 * JSON object, dispatches on the index that selectName returns from RESPONSE_NAMES, and then
 * builds the matching class. Each toJson writes the same names back in list order. Outer levels
 * pass nested objects to the next adapter through obj(), which handles the object braces;
 * nullable() is added where a level may be null, and list() is added for the items array.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.norravia.myads.AdBulkActionsRetrieveActionHistoryQuery

object AdBulkActionsRetrieveActionHistoryQuery_ResponseAdapter {
  object Data : Adapter<AdBulkActionsRetrieveActionHistoryQuery.Data> {
    /**
     * The position of each name is the index that selectName returns, so the when branches below
     * must use the same numbering.
     */
    val RESPONSE_NAMES: List<String> = listOf("b2c")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveActionHistoryQuery.Data {
      var _b2c: AdBulkActionsRetrieveActionHistoryQuery.B2c? = null
      // Fields may arrive in any order, and a repeated field overwrites the earlier value. Any
      // result other than a listed index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null here into a Data with a null b2c instead of a failure.
          0 -> _b2c = B2c.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If b2c never appeared, the Data is still built, with b2c left null.
      return AdBulkActionsRetrieveActionHistoryQuery.Data(_b2c)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveActionHistoryQuery.Data) {
      // The b2c name is always written, even when its value is null.
      writer.name("b2c")
      B2c.obj().nullable().toJson(writer, customScalarAdapters, value.b2c)
    }
  }

  object B2c : Adapter<AdBulkActionsRetrieveActionHistoryQuery.B2c> {
    val RESPONSE_NAMES: List<String> = listOf("bulkActions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveActionHistoryQuery.B2c {
      var _bulkActions: AdBulkActionsRetrieveActionHistoryQuery.BulkActions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bulkActions = BulkActions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdBulkActionsRetrieveActionHistoryQuery.B2c(_bulkActions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveActionHistoryQuery.B2c) {
      writer.name("bulkActions")
      BulkActions.obj().nullable().toJson(writer, customScalarAdapters, value.bulkActions)
    }
  }

  object BulkActions : Adapter<AdBulkActionsRetrieveActionHistoryQuery.BulkActions> {
    val RESPONSE_NAMES: List<String> = listOf("adActionHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveActionHistoryQuery.BulkActions {
      var _adActionHistory: AdBulkActionsRetrieveActionHistoryQuery.AdActionHistory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _adActionHistory = AdActionHistory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdBulkActionsRetrieveActionHistoryQuery.BulkActions(_adActionHistory)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveActionHistoryQuery.BulkActions) {
      writer.name("adActionHistory")
      AdActionHistory.obj().nullable().toJson(writer, customScalarAdapters, value.adActionHistory)
    }
  }

  object AdActionHistory : Adapter<AdBulkActionsRetrieveActionHistoryQuery.AdActionHistory> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveActionHistoryQuery.AdActionHistory {
      var _items: List<AdBulkActionsRetrieveActionHistoryQuery.Item>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself may be null, but list() wraps an Item adapter without nullable(), so
          // its entries have no null option, matching List<Item>.
          0 -> _items = Item.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdBulkActionsRetrieveActionHistoryQuery.AdActionHistory(_items)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveActionHistoryQuery.AdActionHistory) {
      writer.name("items")
      Item.obj().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  object Item : Adapter<AdBulkActionsRetrieveActionHistoryQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("ad", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveActionHistoryQuery.Item {
      var _ad: AdBulkActionsRetrieveActionHistoryQuery.Ad? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ad is read through obj() without nullable(), which makes the ad object required, while
          // message on the next branch may be null.
          0 -> _ad = Ad.obj().fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An item that lacks the ad field fails here with an IllegalStateException whose message is
      // "ad", so no Item is produced.
      checkNotNull(_ad) { "ad" }
      return AdBulkActionsRetrieveActionHistoryQuery.Item(_ad!!, _message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveActionHistoryQuery.Item) {
      writer.name("ad")
      Ad.obj().toJson(writer, customScalarAdapters, value.ad)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object Ad : Adapter<AdBulkActionsRetrieveActionHistoryQuery.Ad> {
    /**
     * title and imageUrl use StringAdapter and must be present. price and currency use
     * NullableStringAdapter and may be null, and price stays a string, not a number.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "price", "currency", "imageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveActionHistoryQuery.Ad {
      var _title: String? = null
      var _price: String? = null
      var _currency: String? = null
      var _imageUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _price = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both checks run after the loop, so a missing field is found only once the whole object has
      // been read. title is checked first, so an Ad lacking both fields fails with "title".
      checkNotNull(_title) { "title" }
      checkNotNull(_imageUrl) { "imageUrl" }
      return AdBulkActionsRetrieveActionHistoryQuery.Ad(_title!!, _price, _currency, _imageUrl!!)
    }

    /**
     * Writes all four names even when price or currency is null, so the output always has the same
     * keys in the same order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveActionHistoryQuery.Ad) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("price")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("currency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
  }
}
