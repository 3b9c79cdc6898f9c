package com.syletia.jobs.employerpanel.impl.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
public object OfferCountersImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  public object OfferCounters :
      Adapter<com.syletia.jobs.employerpanel.impl.fragment.OfferCounters> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "counters")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.employerpanel.impl.fragment.OfferCounters {
      var id: String? = null
      var counters: com.syletia.jobs.employerpanel.impl.fragment.OfferCounters.Counters? = null

      while (true) {
        // selectName returns the index of the next key found in RESPONSE_NAMES; keys not listed
        // are skipped, and a negative result at the end of the object ends the loop. Keys may
        // arrive in any order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the Counters adapter so it consumes the surrounding JSON object braces;
          // Counters.fromJson itself reads only the fields inside.
          1 -> counters = Counters.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing "id" or "counters" key leaves its variable null, so !! throws
      // NullPointerException instead of building a partial object. A duplicated key keeps the last
      // value read.
      return com.syletia.jobs.employerpanel.impl.fragment.OfferCounters(
        id = id!!,
        counters = counters!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.syletia.jobs.employerpanel.impl.fragment.OfferCounters
    ) {
      // Fields are written in RESPONSE_NAMES order, so a toJson output read back by fromJson gives
      // an equal object.
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("counters")
      Counters.obj().toJson(writer, customScalarAdapters, value.counters)
    }
  }

  @StabilityInferred(parameters = 0)
  public object Counters :
      Adapter<com.syletia.jobs.employerpanel.impl.fragment.OfferCounters.Counters> {
    public val RESPONSE_NAMES: List<String> = listOf("newApplications", "rejected",
        "selectedForContact", "unread", "withUnreadMessages", "withUnreadMessagesPerBucket")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.employerpanel.impl.fragment.OfferCounters.Counters {
      var newApplications: Int? = null
      var rejected: Int? = null
      var selectedForContact: Int? = null
      var unread: Int? = null
      var withUnreadMessages: Int? = null
      var withUnreadMessagesPerBucket:
          com.syletia.jobs.employerpanel.impl.fragment.OfferCounters.WithUnreadMessagesPerBucket? =
          null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads a JSON number into Int; the adapter adds no range check, so counts
          // are taken as sent.
          0 -> newApplications = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> rejected = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> selectedForContact = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> unread = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> withUnreadMessages = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          // The nested bucket object is parsed by its own adapter; its three counts use the same
          // names as the top-level ones but are separate values.
          5 -> withUnreadMessagesPerBucket =
              WithUnreadMessagesPerBucket.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All six counters are required; any absent key fails here with NullPointerException, so a
      // count is never silently defaulted to zero.
      return com.syletia.jobs.employerpanel.impl.fragment.OfferCounters.Counters(
        newApplications = newApplications!!,
        rejected = rejected!!,
        selectedForContact = selectedForContact!!,
        unread = unread!!,
        withUnreadMessages = withUnreadMessages!!,
        withUnreadMessagesPerBucket = withUnreadMessagesPerBucket!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.syletia.jobs.employerpanel.impl.fragment.OfferCounters.Counters
    ) {
      writer.name("newApplications")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.newApplications)
      writer.name("rejected")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.rejected)
      writer.name("selectedForContact")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.selectedForContact)
      writer.name("unread")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.unread)
      writer.name("withUnreadMessages")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.withUnreadMessages)
      writer.name("withUnreadMessagesPerBucket")
      WithUnreadMessagesPerBucket.obj().toJson(writer, customScalarAdapters,
          value.withUnreadMessagesPerBucket)
    }
  }

  @StabilityInferred(parameters = 0)
  public object WithUnreadMessagesPerBucket :
      Adapter<com.syletia.jobs.employerpanel.impl.fragment.OfferCounters.WithUnreadMessagesPerBucket> {
    public val RESPONSE_NAMES: List<String> = listOf("newApplications", "rejected",
        "selectedForContact")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.employerpanel.impl.fragment.OfferCounters.WithUnreadMessagesPerBucket {
      var newApplications: Int? = null
      var rejected: Int? = null
      var selectedForContact: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> newApplications = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> rejected = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> selectedForContact = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every bucket count must be present; one missing key makes the whole OfferCounters parse
      // fail.
      return com.syletia.jobs.employerpanel.impl.fragment.OfferCounters.WithUnreadMessagesPerBucket(
        newApplications = newApplications!!,
        rejected = rejected!!,
        selectedForContact = selectedForContact!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.syletia.jobs.employerpanel.impl.fragment.OfferCounters.WithUnreadMessagesPerBucket
    ) {
      writer.name("newApplications")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.newApplications)
      writer.name("rejected")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.rejected)
      writer.name("selectedForContact")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.selectedForContact)
    }
  }
}
