/*
 * Converts the JSON of an application card fragment to and from its Kotlin model, including the
 * nested note and candidate objects. The card adapter reads each field by name into a nullable
 * local. Scalars go through Apollo's built-in adapters, the status and rate types through their
 * own response adapters, and the note and candidate objects through the nested adapters wrapped
 * with obj(). Writing runs the reverse path, emitting each field name and then its value in a
 * fixed order. The adapters hold no state between calls, so one singleton serves every parse.
 */
package com.syletia.jobs.employerpanel.shared.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.type.ApplicationRate
import com.syletia.jobs.employerpanel.shared.apollo.type.ApplicationStatus
import com.syletia.jobs.employerpanel.shared.apollo.type.adapter.ApplicationRate_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.type.adapter.ApplicationStatus_ResponseAdapter

object ApplicationCardImpl_ResponseAdapter {
    object ApplicationCard  : Adapter<com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard> {
        /**
         * The position of each name is the index selectName returns, so this order must match the
         * when branches below; for example "status" sits at index 2 and lands in branch 2.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "jobAdId", "status", "postedAt", "read", "isCancelled", "isReApplication", "hasAttachments", "unreadMessagesCount", "rate", "note", "candidate")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard {
          // Every local starts as null, so after the loop a null non-nullable field means its key
          // never appeared in the object.
          var id: String? = null
          var jobAdId: String? = null
          var status: ApplicationStatus? = null
          var postedAt: String? = null
          var read: Boolean? = null
          var isCancelled: Boolean? = null
          var isReApplication: Boolean? = null
          var hasAttachments: Boolean? = null
          var unreadMessagesCount: Int? = null
          var rate: ApplicationRate? = null
          var note: com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard.Note? = null
          var candidate: com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard.Candidate? = null
          // Keys are handled in whatever order the JSON gives them; any index outside 0..11
          // reaches the else branch and ends the loop.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> jobAdId = StringAdapter.fromJson(reader, customScalarAdapters)
              // Status and rate are not read as plain strings; their own type adapters produce the
              // ApplicationStatus and ApplicationRate values.
              2 -> status = ApplicationStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
              3 -> postedAt = StringAdapter.fromJson(reader, customScalarAdapters)
              4 -> read = BooleanAdapter.fromJson(reader, customScalarAdapters)
              5 -> isCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              6 -> isReApplication = BooleanAdapter.fromJson(reader, customScalarAdapters)
              7 -> hasAttachments = BooleanAdapter.fromJson(reader, customScalarAdapters)
              // IntAdapter reads the count as a JSON number, not a string.
              8 -> unreadMessagesCount = IntAdapter.fromJson(reader, customScalarAdapters)
              9 -> rate = ApplicationRate_ResponseAdapter.fromJson(reader, customScalarAdapters)
              // Note and candidate are JSON objects, so obj() wraps each nested adapter to enter
              // and leave the object around the nested adapter's field reads.
              10 -> note = Note.obj().fromJson(reader, customScalarAdapters)
              11 -> candidate = Candidate.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Every field here is required, so the !! on a key that never appeared throws a
          // NullPointerException instead of returning a partial card. If a key repeats, the last
          // value read wins.
          return com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard(
            id = id!!,
            jobAdId = jobAdId!!,
            status = status!!,
            postedAt = postedAt!!,
            read = read!!,
            isCancelled = isCancelled!!,
            isReApplication = isReApplication!!,
            hasAttachments = hasAttachments!!,
            unreadMessagesCount = unreadMessagesCount!!,
            rate = rate!!,
            note = note!!,
            candidate = candidate!!
          )
        }

        /**
         * The caller must already have opened the enclosing object; this method writes only
         * name/value pairs, in the same order as RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("jobAdId")
          StringAdapter.toJson(writer, customScalarAdapters, value.jobAdId)
          writer.name("status")
          ApplicationStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
          writer.name("postedAt")
          StringAdapter.toJson(writer, customScalarAdapters, value.postedAt)
          writer.name("read")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.read)
          writer.name("isCancelled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isCancelled)
          writer.name("isReApplication")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isReApplication)
          writer.name("hasAttachments")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.hasAttachments)
          writer.name("unreadMessagesCount")
          IntAdapter.toJson(writer, customScalarAdapters, value.unreadMessagesCount)
          writer.name("rate")
          ApplicationRate_ResponseAdapter.toJson(writer, customScalarAdapters, value.rate)
          writer.name("note")
          // obj() writes the braces of the nested note object around the fields that Note.toJson
          // emits.
          Note.obj().toJson(writer, customScalarAdapters, value.note)
          writer.name("candidate")
          Candidate.obj().toJson(writer, customScalarAdapters, value.candidate)
        }
    }

    /**
     * Has a single nullable content field, so a note whose content is null or missing yields
     * Note(content = null) rather than failing.
     */
    object Note  : Adapter<com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard.Note> {
        val RESPONSE_NAMES: List<String> = listOf("content")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard.Note {
          var content: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // NullableStringAdapter accepts a JSON null here, where StringAdapter would reject
              // it.
              0 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard.Note(
            content = content
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard.Note) {
          writer.name("content")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }

    /**
     * Id, firstName and isRemoved are required; lastName may be null or absent.
     */
    object Candidate : Adapter<com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard.Candidate> {
        val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "isRemoved")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard.Candidate {
          var id: String? = null
          var firstName: String? = null
          var lastName: String? = null
          var isRemoved: Boolean? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> isRemoved = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // LastName is passed without !!, so a missing or null key leaves it null, while the
          // other three throw if absent.
          return com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard.Candidate(
            id = id!!,
            firstName = firstName!!,
            lastName = lastName,
            isRemoved = isRemoved!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCard.Candidate) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("firstName")
          StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
          writer.name("lastName")
          // When lastName is null, NullableStringAdapter writes a JSON null, so the key is always
          // present in the output.
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
          writer.name("isRemoved")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isRemoved)
        }
    }
}
