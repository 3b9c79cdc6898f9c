/*
 * Writes an EditJobApplicationNoteInput as request JSON in the order applicationId, content,
 * updatedAt. The two required strings are written every time, and content is sent only when
 * Present.
 */
package com.syletia.jobs.employerpanel.impl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.syletia.jobs.employerpanel.impl.type.EditJobApplicationNoteInput

public object EditJobApplicationNoteInput_InputAdapter : Adapter<EditJobApplicationNoteInput> {
  /**
   * Reading throws, since this input type only flows to the server.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditJobApplicationNoteInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EditJobApplicationNoteInput,
  ) {
    writer.name("applicationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.applicationId)

    if (value.content is Optional.Present) {
      writer.name("content")
      // Present(null) sends "content": null, which differs from omitting the key when content is
      // Absent.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.content)
    }

    writer.name("updatedAt")
    // updatedAt is passed through as a plain string, with no parsing or format check here.
    StringAdapter.toJson(writer, customScalarAdapters, value.updatedAt)

  }
}
