/*
 * Writes an ApplicationUpdateInput as JSON object fields for a request, and only in that
 * direction, since fromJson throws. withProfile is the one field written on every call. The CV,
 * attachment and sendMessageOnBackend fields are written only when their Optional is Present, so
 * an update can name just the fields it sets. The attachment shapes reuse
 * AttachmentInput_InputAdapter with the same wrapping that ApplicationInput_InputAdapter uses. The
 * caller must open and close the surrounding object.
 */
package com.syletia.jobs.candidateprofile.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.syletia.jobs.candidateprofile.impl.type.ApplicationUpdateInput

@StabilityInferred(parameters = 1)
object ApplicationUpdateInput_InputAdapter : Adapter<ApplicationUpdateInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationUpdateInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationUpdateInput) {
        // Absent omits the key entirely. Present(null) writes an explicit null, which the receiver
        // sees as a different value from a missing key.
        if (value.cvFileID is Optional.Present) {
            writer.name("cvFileID")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cvFileID)
        }
        if (value.cvFileName is Optional.Present) {
            writer.name("cvFileName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cvFileName)
        }
        // This field is not Optional, so it is always sent. An update that touches only the CV
        // still carries the current withProfile value.
        writer.name("withProfile")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.withProfile)
        if (value.attachments is Optional.Present) {
            writer.name("attachments")
            // The value is a nullable list of nullable attachment objects. Present(emptyList())
            // writes [], which differs both from a null list and from an omitted key.
            AttachmentInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.attachments)
        }
        if (value.cv is Optional.Present) {
            writer.name("cv")
            AttachmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.cv)
        }
        if (value.sendMessageOnBackend is Optional.Present) {
            writer.name("sendMessageOnBackend")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.sendMessageOnBackend)
        }
    }
}
