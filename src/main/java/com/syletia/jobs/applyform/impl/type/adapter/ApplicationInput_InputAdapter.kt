/*
 * Serializes an ApplicationInput into the fields of a GraphQL input object, one key at a time
 * through a JsonWriter. Required values are always written. Each Optional field is written only
 * when it is Present, so an Absent field drops its key instead of sending null. Nested attachment
 * values reuse AttachmentInput_InputAdapter, and reading is refused because the type only travels
 * toward the server.
 */
package com.syletia.jobs.applyform.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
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
import com.syletia.jobs.applyform.impl.type.ApplicationInput

@StabilityInferred(parameters = 1)
public object ApplicationInput_InputAdapter : Adapter<ApplicationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ApplicationInput {
    // Any attempt to parse this type from a response fails at once with IllegalStateException, and
    // no partial object is built.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ApplicationInput,
  ) {
    // Only the fields are emitted here; the enclosing object braces come from whoever calls
    // toJson, such as an obj() wrapper like the one used for attachments below.
    writer.name("adID")
    StringAdapter.toJson(writer, customScalarAdapters, value.adID)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    if (value.emailAddress is Optional.Present) {
      writer.name("emailAddress")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.emailAddress)
    }
    if (value.message is Optional.Present) {
      writer.name("message")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.message)
    }
    if (value.cvFileID is Optional.Present) {
      writer.name("cvFileID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.cvFileID)
    }
    if (value.cvFileName is Optional.Present) {
      writer.name("cvFileName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.cvFileName)
    }
    // withProfile is not optional, so it is written every time, between the CV fields and the
    // attachment fields in output order.
    writer.name("withProfile")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.withProfile)
    if (value.attachments is Optional.Present) {
      writer.name("attachments")
      // Adapters wrap inside-out: AttachmentInput objects, in a nullable list, inside an Optional.
      AttachmentInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.attachments)
    }
    if (value.cv is Optional.Present) {
      writer.name("cv")
      // A Present(null) cv writes an explicit null through the nullable() layer; any other present
      // value writes one attachment object.
      AttachmentInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.cv)
    }
    if (value.sendMessageOnBackend is Optional.Present) {
      writer.name("sendMessageOnBackend")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.sendMessageOnBackend)
    }
    if (value.fromInvitation is Optional.Present) {
      writer.name("fromInvitation")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.fromInvitation)
    }
  }
}
