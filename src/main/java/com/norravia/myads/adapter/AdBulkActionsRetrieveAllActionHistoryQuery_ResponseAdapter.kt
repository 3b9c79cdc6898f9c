/*
 * Reads and writes the JSON response of AdBulkActionsRetrieveAllActionHistoryQuery, with one
 * adapter object for each level from Data down to ItemStatistics. Each fromJson loops over one
 * object's fields, dispatches on the index that selectName gives into RESPONSE_NAMES, and builds
 * the matching class once the loop ends; toJson writes the same names back in list order. The four
 * outer levels are nullable wrappers. Each Action is strict: all five of its fields must be
 * present, and its action and status enums are decoded by their own type adapters.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.norravia.myads.AdBulkActionsRetrieveAllActionHistoryQuery
import com.norravia.myads.type.AdBulkActionStatus
import com.norravia.myads.type.AdBulkActionType
import com.norravia.myads.type.adapter.AdBulkActionStatus_ResponseAdapter
import com.norravia.myads.type.adapter.AdBulkActionType_ResponseAdapter

object AdBulkActionsRetrieveAllActionHistoryQuery_ResponseAdapter {
  object Data : Adapter<AdBulkActionsRetrieveAllActionHistoryQuery.Data> {
    /**
     * This level has a single name, so index 0 is the only branch that stores a value.
     */
    val RESPONSE_NAMES: List<String> = listOf("b2c")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveAllActionHistoryQuery.Data {
      var _b2c: AdBulkActionsRetrieveAllActionHistoryQuery.B2c? = null
      // Reading stops at the first index with no branch, and b2c stays null if the field never
      // came.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here leaves Data.b2c null instead of failing the whole parse.
          0 -> _b2c = B2c.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdBulkActionsRetrieveAllActionHistoryQuery.Data(_b2c)
    }

    /**
     * The name is always written before the value, and a null b2c is written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveAllActionHistoryQuery.Data) {
      writer.name("b2c")
      B2c.obj().nullable().toJson(writer, customScalarAdapters, value.b2c)
    }
  }

  object B2c : Adapter<AdBulkActionsRetrieveAllActionHistoryQuery.B2c> {
    val RESPONSE_NAMES: List<String> = listOf("bulkActions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveAllActionHistoryQuery.B2c {
      var _bulkActions: AdBulkActionsRetrieveAllActionHistoryQuery.BulkActions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bulkActions = BulkActions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdBulkActionsRetrieveAllActionHistoryQuery.B2c(_bulkActions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveAllActionHistoryQuery.B2c) {
      writer.name("bulkActions")
      BulkActions.obj().nullable().toJson(writer, customScalarAdapters, value.bulkActions)
    }
  }

  object BulkActions : Adapter<AdBulkActionsRetrieveAllActionHistoryQuery.BulkActions> {
    val RESPONSE_NAMES: List<String> = listOf("adAllActionHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveAllActionHistoryQuery.BulkActions {
      var _adAllActionHistory: AdBulkActionsRetrieveAllActionHistoryQuery.AdAllActionHistory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _adAllActionHistory = AdAllActionHistory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdBulkActionsRetrieveAllActionHistoryQuery.BulkActions(_adAllActionHistory)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveAllActionHistoryQuery.BulkActions) {
      writer.name("adAllActionHistory")
      AdAllActionHistory.obj().nullable().toJson(writer, customScalarAdapters, value.adAllActionHistory)
    }
  }

  /**
   * Wraps the actions array in its own class, so the history can be null as a whole, or present
   * with a null list.
   */
  object AdAllActionHistory : Adapter<AdBulkActionsRetrieveAllActionHistoryQuery.AdAllActionHistory> {
    val RESPONSE_NAMES: List<String> = listOf("actions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveAllActionHistoryQuery.AdAllActionHistory {
      // Typed List<Action> with non-null entries: the list may be null, but each entry may not.
      var _actions: List<AdBulkActionsRetrieveAllActionHistoryQuery.Action>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the array and runs Action.obj() on each element in turn, so the parsed
          // list keeps the server's order.
          0 -> _actions = Action.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdBulkActionsRetrieveAllActionHistoryQuery.AdAllActionHistory(_actions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveAllActionHistoryQuery.AdAllActionHistory) {
      writer.name("actions")
      Action.obj().list().nullable().toJson(writer, customScalarAdapters, value.actions)
    }
  }

  object Action : Adapter<AdBulkActionsRetrieveAllActionHistoryQuery.Action> {
    /**
     * Five names in the same order as the when branches below; created_at keeps the response's
     * snake_case name.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "action", "status", "created_at", "itemStatistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveAllActionHistoryQuery.Action {
      var _id: String? = null
      var _action: AdBulkActionType? = null
      var _status: AdBulkActionStatus? = null
      var _created_at: String? = null
      var _itemStatistics: AdBulkActionsRetrieveAllActionHistoryQuery.ItemStatistics? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The action is decoded by AdBulkActionType_ResponseAdapter rather than a plain string
          // adapter, which yields an AdBulkActionType value; status is decoded the same way on the
          // next branch.
          1 -> _action = AdBulkActionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _status = AdBulkActionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // created_at stays a String, and no date parsing happens here.
          3 -> _created_at = StringAdapter.fromJson(reader, customScalarAdapters)
          // itemStatistics is read without nullable(), so the object is required, even though each
          // count inside it is optional.
          4 -> _itemStatistics = ItemStatistics.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required fields are checked in declaration order after the whole object is read, so
      // the first missing one names the exception. For example, an Action lacking both status and
      // created_at fails with the message "status".
      checkNotNull(_id) { "id" }
      checkNotNull(_action) { "action" }
      checkNotNull(_status) { "status" }
      checkNotNull(_created_at) { "created_at" }
      checkNotNull(_itemStatistics) { "itemStatistics" }
      return AdBulkActionsRetrieveAllActionHistoryQuery.Action(_id!!, _action!!, _status!!, _created_at!!, _itemStatistics!!)
    }

    /**
     * Writes every field without a null branch, since all five are non-null in Action.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveAllActionHistoryQuery.Action) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("action")
      AdBulkActionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
      writer.name("status")
      AdBulkActionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("created_at")
      StringAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("itemStatistics")
      ItemStatistics.obj().toJson(writer, customScalarAdapters, value.itemStatistics)
    }
  }

  object ItemStatistics : Adapter<AdBulkActionsRetrieveAllActionHistoryQuery.ItemStatistics> {
    /**
     * Four counts, all read with NullableIntAdapter, so any of them may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("total", "success", "fail", "in_progress")

    /**
     * Any count missing from the JSON stays null, and nothing is checked or derived across the
     * counts. For example, {"total": 5, "success": 5} gives ItemStatistics(5, 5, null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveAllActionHistoryQuery.ItemStatistics {
      var _total: Int? = null
      var _success: Int? = null
      var _fail: Int? = null
      var _in_progress: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _fail = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _in_progress = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdBulkActionsRetrieveAllActionHistoryQuery.ItemStatistics(_total, _success, _fail, _in_progress)
    }

    /**
     * Writes all four names, with null for each absent count, so reading a response and writing it
     * back turns a missing key into an explicit null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveAllActionHistoryQuery.ItemStatistics) {
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("success")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("fail")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.fail)
      writer.name("in_progress")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.in_progress)
    }
  }
}
