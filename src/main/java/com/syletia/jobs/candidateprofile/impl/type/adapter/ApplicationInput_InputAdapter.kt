/*
 * Serializes an ApplicationInput into the fields of a JSON object for a request, and only in that
 * direction, since reading one back throws. Required fields (adID, firstName, lastName,
 * phoneNumber, emailAddress, withProfile) are written on every call. Each Optional field is
 * written only when it is Optional.Present: Absent leaves the key out, while Present(null) writes
 * the key with a JSON null. Attachment values go through AttachmentInput_InputAdapter with
 * wrappers for each level of nesting. toJson writes names and values only, so the enclosing object
 * must be opened before the call and closed after it.
 */
package com.syletia.jobs.candidateprofile.impl.type.adapter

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
import com.syletia.jobs.candidateprofile.impl.type.ApplicationInput

@StabilityInferred(parameters = 1)
object ApplicationInput_InputAdapter : Adapter<ApplicationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationInput {
        // Reading this type is not supported, so any call fails at once with IllegalStateException
        // instead of returning a partly built object.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationInput) {
        writer.name("adID")
        StringAdapter.toJson(writer, customScalarAdapters, value.adID)
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("phoneNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
        writer.name("emailAddress")
        StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
        // Only Absent is skipped. For Present(null), present() unwraps the Optional and
        // NullableStringAdapter writes "message": null, which differs from leaving the key out.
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
        writer.name("withProfile")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.withProfile)
        if (value.attachments is Optional.Present) {
            writer.name("attachments")
            // The wrappers apply from the inside out. obj() writes each AttachmentInput as an
            // object, nullable() allows null elements, list() writes a JSON array, the outer
            // nullable() allows a null list, and present() unwraps the Optional. For example,
            // Present(listOf(a, null)) writes [{...}, null].
            AttachmentInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.attachments)
        }
        if (value.cv is Optional.Present) {
            writer.name("cv")
            // This is a single nullable object, not a list. Present(null) writes "cv": null.
            AttachmentInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.cv)
        }
        if (value.sendMessageOnBackend is Optional.Present) {
            writer.name("sendMessageOnBackend")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.sendMessageOnBackend)
        }
        if (value.fromInvitation is Optional.Present) {
            writer.name("fromInvitation")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.fromInvitation)
        }
    }
}
