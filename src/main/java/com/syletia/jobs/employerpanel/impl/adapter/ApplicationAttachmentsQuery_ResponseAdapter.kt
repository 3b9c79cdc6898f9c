/*
 * Converts the JSON response of ApplicationAttachmentsQuery into its Kotlin model and back, one
 * adapter object per level of the result. Data reads the applicationByAppId object through
 * ApplicationByAppId, which reads the id, an optional cv and an optional attachments list. Cv and
 * Attachment each read the __typename field first, rewind, and then let
 * ChatAttachmentFragmentImpl_ResponseAdapter read the same object again. The rewind works only
 * because both of them are always wrapped with obj(true), which buffers the object. The toJson
 * methods write the same names in the order of RESPONSE_NAMES.
 */
package com.syletia.jobs.employerpanel.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.impl.ApplicationAttachmentsQuery
import com.syletia.jobs.employerpanel.impl.fragment.ChatAttachmentFragmentImpl_ResponseAdapter

public object ApplicationAttachmentsQuery_ResponseAdapter {
  public object Data : Adapter<ApplicationAttachmentsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "applicationByAppId",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationAttachmentsQuery.Data {
      var _applicationByAppId: ApplicationAttachmentsQuery.ApplicationByAppId? = null

      // selectName gives the index of the key in RESPONSE_NAMES, so "applicationByAppId" gives 0;
      // the loop ends on the else branch once the object has no more keys it knows.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _applicationByAppId = ApplicationByAppId.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the key never appeared, the value stays null and !! throws a NullPointerException
      // instead of returning a half-built Data.
      return ApplicationAttachmentsQuery.Data(
        _applicationByAppId!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ApplicationAttachmentsQuery.Data,
    ) {
      writer.name("applicationByAppId")

      // The plain obj() is enough here because ApplicationByAppId reads its object in one pass and
      // never rewinds.
      ApplicationByAppId.obj().toJson(writer, customScalarAdapters, value.applicationByAppId)
    }
  }

  public object ApplicationByAppId : Adapter<ApplicationAttachmentsQuery.ApplicationByAppId> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "cv",
      "attachments",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationAttachmentsQuery.ApplicationByAppId {
      var _id: String? = null
      var _cv: ApplicationAttachmentsQuery.Cv? = null
      var _attachments: List<ApplicationAttachmentsQuery.Attachment>? = null

      // For the key "cv", selectName gives 1; if a key appears twice, the later value overwrites
      // the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null gives a null cv, while an object is buffered by obj(true) so that Cv can
          // rewind inside it.
          1 -> _cv = Cv.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Each element of the array goes through its own buffered Attachment adapter; a JSON
          // null for the whole list gives null.
          2 -> _attachments = Attachment.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is the only field that must be present, and !! throws if it is missing; a missing cv or
      // attachments simply stays null.
      return ApplicationAttachmentsQuery.ApplicationByAppId(
        id = _id!!,
        cv = _cv,
        attachments = _attachments,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ApplicationAttachmentsQuery.ApplicationByAppId,
    ) {
      writer.name("id")

      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("cv")

      Cv.obj(true).nullable().toJson(writer, customScalarAdapters, value.cv)
      writer.name("attachments")

      Attachment.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.attachments)
    }
  }

  public object Cv : Adapter<ApplicationAttachmentsQuery.Cv> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationAttachmentsQuery.Cv {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val _typename = __typename
      // Without __typename the model cannot be built, so the adapter stops with an
      // IllegalStateException.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      } else {
        // the fragment fields are read from the same object again
        reader.rewind()
      }
      
      // This second pass starts at the beginning of the buffered object and reads all of the
      // fragment's fields.
      val chatAttachmentFragment = ChatAttachmentFragmentImpl_ResponseAdapter.ChatAttachmentFragment.fromJson(reader, customScalarAdapters)
      return ApplicationAttachmentsQuery.Cv(
        _typename,
        chatAttachmentFragment = chatAttachmentFragment,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ApplicationAttachmentsQuery.Cv,
    ) {
      writer.name("__typename")

      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same object right after __typename, which gives
      // one flat JSON object.
      ChatAttachmentFragmentImpl_ResponseAdapter.ChatAttachmentFragment.toJson(writer, customScalarAdapters, value.chatAttachmentFragment)
    }
  }

  /**
   * This works the same way as Cv and is used once for each element of the attachments list.
   */
  public object Attachment : Adapter<ApplicationAttachmentsQuery.Attachment> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationAttachmentsQuery.Attachment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val _typename = __typename
      if (_typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      } else {
        // the fragment fields are read from the same object again
        reader.rewind()
      }
      
      val chatAttachmentFragment = ChatAttachmentFragmentImpl_ResponseAdapter.ChatAttachmentFragment.fromJson(reader, customScalarAdapters)
      return ApplicationAttachmentsQuery.Attachment(
        _typename,
        chatAttachmentFragment = chatAttachmentFragment,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ApplicationAttachmentsQuery.Attachment,
    ) {
      writer.name("__typename")

      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ChatAttachmentFragmentImpl_ResponseAdapter.ChatAttachmentFragment.toJson(writer, customScalarAdapters, value.chatAttachmentFragment)
    }
  }
}
