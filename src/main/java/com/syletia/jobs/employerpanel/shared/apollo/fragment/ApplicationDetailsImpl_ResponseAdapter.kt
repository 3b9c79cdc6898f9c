/*
 * Converts the JSON of an ApplicationDetails GraphQL fragment, with its nested cv, note, candidate
 * and user answers, into Kotlin model objects and back. The outer ApplicationDetails adapter reads
 * fields by name into local variables. It hands each nested object to the matching inner adapter
 * (Cv, Note, Candidate or UserAnswer), wrapped with obj, nullable and list as the field's shape
 * requires. Required fields are checked with !! only after the whole object has been read, so a
 * missing one fails when the model is built. toJson walks the same fields in the same order, so
 * reading and writing stay symmetric.
 */
package com.syletia.jobs.employerpanel.shared.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.type.ApplicationRate
import com.syletia.jobs.employerpanel.shared.apollo.type.ApplicationStatus
import com.syletia.jobs.employerpanel.shared.apollo.type.adapter.ApplicationRate_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.type.adapter.ApplicationStatus_ResponseAdapter

/**
 * Holds one adapter per object level of the fragment; each is a Kotlin object without mutable
 * state, so a single instance serves every call.
 */
public object ApplicationDetailsImpl_ResponseAdapter {
  public object ApplicationDetails :
      Adapter<com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails> {
    /**
     * The position of each name is the branch number used in fromJson. Adding, removing or
     * reordering a name means renumbering the when branches to match; for example "rate" sits at
     * index 8 and is read by branch 8.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "jobAdId", "status", "postedAt", "read",
        "isCancelled", "isReApplication", "unreadMessagesCount", "rate", "cv", "note", "candidate",
        "userAnswers")

    /**
     * Fields may arrive in any order; each is stored as soon as its name is matched, and a
     * repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails {
      var id: String? = null
      var jobAdId: String? = null
      var status: ApplicationStatus? = null
      var postedAt: String? = null
      var read: Boolean? = null
      var isCancelled: Boolean? = null
      var isReApplication: Boolean? = null
      var unreadMessagesCount: Int? = null
      var rate: ApplicationRate? = null
      var cv: com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Cv? = null
      var note: com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Note? = null
      var candidate: com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Candidate? =
          null
      var userAnswers:
          List<com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.UserAnswer?>? =
          null
      // selectName moves to the next key and returns its index in RESPONSE_NAMES; any value
      // without a branch here, such as the one returned when the object has no more keys, ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> jobAdId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = ApplicationStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> postedAt = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> read = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> isReApplication = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> unreadMessagesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> rate = ApplicationRate_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // cv is the only optional nested object. nullable() lets a JSON null give a null cv, and
          // obj(true) buffers the object so that Cv.fromJson can rewind over it and read it a
          // second time.
          9 -> cv = Cv.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // note and candidate have no nullable() wrapper, so a JSON null is not turned into a
          // null value, and an absent key makes the !! below throw.
          10 -> note = Note.obj().fromJson(reader, customScalarAdapters)
          11 -> candidate = Candidate.obj().fromJson(reader, customScalarAdapters)
          // list() is the outer wrapper, so the array itself must be present while each element
          // may be null, giving List<UserAnswer?>; for example [null, {…}] yields a two-element
          // list whose first entry is null.
          12 -> userAnswers =
              UserAnswer.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except cv is required: a key missing from the JSON leaves its variable null,
      // and the !! throws NullPointerException here, after the whole object has been consumed.
      return com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails(
        id = id!!,
        jobAdId = jobAdId!!,
        status = status!!,
        postedAt = postedAt!!,
        read = read!!,
        isCancelled = isCancelled!!,
        isReApplication = isReApplication!!,
        unreadMessagesCount = unreadMessagesCount!!,
        rate = rate!!,
        cv = cv,
        note = note!!,
        candidate = candidate!!,
        userAnswers = userAnswers!!
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES; no beginObject or endObject is called
     * here, so the enclosing JSON object is opened and closed outside this method.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails
    ) {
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

      writer.name("unreadMessagesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.unreadMessagesCount)

      writer.name("rate")
      ApplicationRate_ResponseAdapter.toJson(writer, customScalarAdapters, value.rate)

      writer.name("cv")
      // Uses the same buffered, nullable wrapper as fromJson, so a null cv is written back as JSON
      // null.
      Cv.obj(true).nullable().toJson(writer, customScalarAdapters, value.cv)

      writer.name("note")
      Note.obj().toJson(writer, customScalarAdapters, value.note)

      writer.name("candidate")
      Candidate.obj().toJson(writer, customScalarAdapters, value.candidate)

      writer.name("userAnswers")
      // Mirrors the read side: a list of nullable objects, so null elements are written back as
      // nulls.
      UserAnswer.obj().nullable().list().toJson(writer, customScalarAdapters, value.userAnswers)

    }
  }

  /**
   * Reads a cv object whose fields come from the ApplicationAttachment fragment, with __typename
   * kept alongside them.
   */
  public object Cv : Adapter<com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Cv> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Cv {
      var __typename: String? = null
      // The loop only collects __typename; the object's remaining fields are left to the
      // ApplicationAttachment adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves the reader back to the start of this object so the fragment adapter can read
      // it from the beginning; this depends on the buffered obj(true) wrapper used by the
      // ApplicationDetails adapter.
      reader.rewind()
      val applicationAttachment =
          ApplicationAttachmentImpl_ResponseAdapter.ApplicationAttachment.fromJson(reader,
          customScalarAdapters)
      // __typename is required, so a cv without it throws here.
      return com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Cv(
        __typename = __typename!!,
        applicationAttachment = applicationAttachment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Cv
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after __typename, not
      // under a key of their own, matching how fromJson read both from one object.
      ApplicationAttachmentImpl_ResponseAdapter.ApplicationAttachment.toJson(writer,
          customScalarAdapters, value.applicationAttachment)
    }
  }

  /**
   * Maps the note object; content may be empty of value while updatedAt must always be present.
   */
  public object Note :
      Adapter<com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Note> {
    public val RESPONSE_NAMES: List<String> = listOf("content", "updatedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Note {
      var content: String? = null
      var updatedAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for content stays null; updatedAt has no such allowance, and if its key is
          // absent the !! below throws.
          0 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> updatedAt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Note(
        content = content,
        updatedAt = updatedAt!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Note
    ) {
      writer.name("content")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)

      writer.name("updatedAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    }
  }

  /**
   * Maps the candidate object; lastName and phoneNumber are the nullable fields, read and written
   * with NullableStringAdapter, while id, firstName, isRemoved and email must be present.
   */
  public object Candidate :
      Adapter<com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Candidate> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "isRemoved",
        "email", "phoneNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Candidate {
      var id: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var isRemoved: Boolean? = null
      var email: String? = null
      var phoneNumber: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isRemoved = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing required key makes its !! throw, while a missing lastName or phoneNumber leaves
      // that field null.
      return com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Candidate(
        id = id!!,
        firstName = firstName!!,
        lastName = lastName,
        isRemoved = isRemoved!!,
        email = email!!,
        phoneNumber = phoneNumber
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.Candidate
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("isRemoved")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isRemoved)

      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)

      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  }

  /**
   * Maps one answer to a question: its label and the list of values given for it.
   */
  public object UserAnswer :
      Adapter<com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.UserAnswer> {
    public val RESPONSE_NAMES: List<String> = listOf("questionLabel", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.UserAnswer {
      var questionLabel: String? = null
      var values: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> questionLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          // values must be an array, but each entry may be null; for example ["a", null] becomes a
          // two-element list whose second entry is null.
          1 -> values = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.UserAnswer(
        questionLabel = questionLabel!!,
        values = values!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetails.UserAnswer
    ) {
      writer.name("questionLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.questionLabel)

      writer.name("values")
      // Writes the list back with the same nullable element adapter, so null entries come out as
      // JSON nulls.
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.values)
    }
  }
}
