/*
 * Converts the application search card fragment between JSON and its data classes. Parsing reads
 * the listed fields in one pass, then rewinds over the same object so the unread-state adapter can
 * read its own fields. The nested candidate object is handled the same way to build its candidate
 * card. Writing emits the listed fields by name, then lets the fragment adapters append theirs
 * into the same open object, keeping the flat shape that parsing expects.
 */
package com.syletia.jobs.employerpanel.impl.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.impl.type.ApplicationStatus
import com.syletia.jobs.employerpanel.impl.type.adapter.ApplicationStatus_ResponseAdapter

public object ApplicationSearchCardImpl_ResponseAdapter {
  public object ApplicationSearchCard :
      Adapter<com.syletia.jobs.employerpanel.impl.fragment.ApplicationSearchCard> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches in fromJson
     * match on that number, so a new name needs a branch with the same index.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "offerId",
      "status",
      "postedAt",
      "isCancelled",
      "candidate",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.employerpanel.impl.fragment.ApplicationSearchCard {
      var __typename: String? = null
      var id: String? = null
      var offerId: String? = null
      var status: ApplicationStatus? = null
      var postedAt: String? = null
      var isCancelled: Boolean? = null
      var candidate: com.syletia.jobs.employerpanel.impl.fragment.ApplicationSearchCard.Candidate? = null
      // Loops until selectName yields a value with no branch, so any result outside 0 to 6 ends
      // the scan; a name seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> offerId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> status = ApplicationStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> postedAt = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> isCancelled = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) makes the adapter enter and leave the nested JSON object itself and buffers
          // it, which lets the Candidate adapter rewind over that object.
          6 -> candidate = Candidate.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only __typename gets a descriptive failure; any other listed field that was absent fails
      // later at its !! with a NullPointerException.
      check(__typename != null) {
        "__typename was not found"
      }
      // Re-read the same object to pick up the fragment's own fields
      reader.rewind()
      // The unread fragment's fields are not in RESPONSE_NAMES; they are read here from the
      // rewound object, so this call must come after the rewind.
      val applicationUnread = ApplicationUnreadImpl_ResponseAdapter.ApplicationUnread.fromJson(reader,
          customScalarAdapters)
      return com.syletia.jobs.employerpanel.impl.fragment.ApplicationSearchCard(
        __typename = __typename,
        id = id!!,
        offerId = offerId!!,
        status = status!!,
        postedAt = postedAt!!,
        isCancelled = isCancelled!!,
        candidate = candidate!!,
        applicationUnread = applicationUnread
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.syletia.jobs.employerpanel.impl.fragment.ApplicationSearchCard
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("offerId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

      writer.name("status")
      ApplicationStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("postedAt")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.postedAt)

      writer.name("isCancelled")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isCancelled)

      writer.name("candidate")
      Candidate.obj(true).toJson(writer, customScalarAdapters, value.candidate)

      // Written without a name, so its fields land in the current object beside the ones above,
      // matching how fromJson reads them from that same object.
      ApplicationUnreadImpl_ResponseAdapter.ApplicationUnread.toJson(writer, customScalarAdapters, value.applicationUnread)
    }
  }

  /**
   * Parses the candidate object, whose only direct field is __typename; all other data comes from
   * the candidate card fragment.
   */
  public object Candidate :
      Adapter<com.syletia.jobs.employerpanel.impl.fragment.ApplicationSearchCard.Candidate> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.employerpanel.impl.fragment.ApplicationSearchCard.Candidate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // Re-read the same object to pick up the candidate card fields
      reader.rewind()
      // Runs on the rewound candidate object, so the card adapter reads the whole object again
      // from its start.
      val candidateCard = CandidateCardImpl_ResponseAdapter.CandidateCard.fromJson(reader,
          customScalarAdapters)
      return com.syletia.jobs.employerpanel.impl.fragment.ApplicationSearchCard.Candidate(
        __typename = __typename,
        candidateCard = candidateCard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.syletia.jobs.employerpanel.impl.fragment.ApplicationSearchCard.Candidate
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Like the outer toJson, appends the card's fields to the open candidate object instead of
      // nesting them under a name.
      CandidateCardImpl_ResponseAdapter.CandidateCard.toJson(writer, customScalarAdapters, value.candidateCard)
    }
  }
}
