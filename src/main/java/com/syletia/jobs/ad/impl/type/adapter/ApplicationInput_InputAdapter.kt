/*
 * Converts an ApplicationInput into GraphQL variables JSON, one name/value pair per field, and
 * refuses to read one back. Required fields are always written. Each Optional field is written
 * only when it is Optional.Present, so a caller can either leave a field out of the JSON entirely
 * or send it as an explicit null.
 */
package com.syletia.jobs.ad.impl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.syletia.jobs.ad.impl.type.ApplicationInput

object ApplicationInput_InputAdapter : Adapter<ApplicationInput> {
  /**
   * Input types are only sent and never parsed from a response, so any attempt to read one fails
   * with IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ApplicationInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ApplicationInput,
  ) {
    // Only name/value pairs are written here, so the caller must already have an object open on
    // the writer, as obj() does for AttachmentInput_InputAdapter below.
    writer.name("adID")
    StringAdapter.toJson(writer, customScalarAdapters, value.adID)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    // With Optional.Absent both the name and the value are skipped and the key is missing. With
    // Optional.Present(null), present() unwraps the value and the nullable adapter writes
    // "emailAddress": null.
    if (value.emailAddress is Optional.Present) {
      writer.name("emailAddress")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.emailAddress)
    }
    if (value.message is Optional.Present) {
      writer.name("message")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.message)
    }
    if (value.cvFileID is Optional.Present) {
      writer.name("cvFileID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cvFileID)
    }
    if (value.cvFileName is Optional.Present) {
      writer.name("cvFileName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cvFileName)
    }
    // withProfile is a plain Boolean and is always written.
    writer.name("withProfile")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.withProfile)
    if (value.attachments is Optional.Present) {
      writer.name("attachments")
      // The adapters compose from the inside out: obj() wraps each attachment in braces, list()
      // writes the attachments as a JSON array, nullable() allows the whole list to be null and
      // present() unwraps the Optional. The elements of the list themselves cannot be null.
      AttachmentInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.attachments)
    }
    if (value.cv is Optional.Present) {
      writer.name("cv")
      // Unlike attachments, cv is a single object rather than a list, so only obj() and nullable()
      // wrap it.
      AttachmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.cv)
    }
    if (value.sendMessageOnBackend is Optional.Present) {
      writer.name("sendMessageOnBackend")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.sendMessageOnBackend)
    }
    if (value.fromInvitation is Optional.Present) {
      writer.name("fromInvitation")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.fromInvitation)
    }
  }
}
