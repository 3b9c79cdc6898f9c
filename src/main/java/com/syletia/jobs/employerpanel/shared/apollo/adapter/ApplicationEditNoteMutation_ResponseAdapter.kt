/*
 * Converts the JSON response of the note-editing mutation into nested ApplicationEditNoteMutation
 * values and back. Data reads its single editMultiAppNote field through the EditMultiAppNote
 * adapter, which passes its note field to the Note adapter. Parsing therefore descends Data, then
 * EditMultiAppNote, then Note, and writing follows the same path. Each nested adapter is wrapped
 * with obj(), which opens and closes the JSON object, so the code here deals only with the keys
 * inside it.
 */
package com.syletia.jobs.employerpanel.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.ApplicationEditNoteMutation

object ApplicationEditNoteMutation_ResponseAdapter {
    object Data: Adapter<ApplicationEditNoteMutation.Data> {
        /**
         * selectName reports a matching key as its index in this list, so the 0 branch below
         * depends on this position.
         */
        val RESPONSE_NAMES = listOf("editMultiAppNote")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationEditNoteMutation.Data {
            var _editMultiAppNote: ApplicationEditNoteMutation.EditMultiAppNote? = null
            // Keys are matched by name, not position, and the loop stops as soon as selectName
            // gives anything but a listed index.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _editMultiAppNote = EditMultiAppNote.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If editMultiAppNote never appeared, the variable is still null and the !! throws
            // NullPointerException instead of building a partial Data.
            return ApplicationEditNoteMutation.Data(
                editMultiAppNote = _editMultiAppNote!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationEditNoteMutation.Data) {
            writer.name("editMultiAppNote")
            EditMultiAppNote.obj().toJson(writer, customScalarAdapters, value.editMultiAppNote)
        }
    }

    object EditMultiAppNote: Adapter<ApplicationEditNoteMutation.EditMultiAppNote> {
        val RESPONSE_NAMES = listOf("id", "note")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationEditNoteMutation.EditMultiAppNote {
            var _id: String? = null
            var _note: ApplicationEditNoteMutation.Note? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // id goes through the non-null StringAdapter, so a JSON null here fails
                    // instead of being stored.
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _note = Note.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both id and note are required, and either one missing makes its !! throw.
            return ApplicationEditNoteMutation.EditMultiAppNote(
                id = _id!!,
                note = _note!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationEditNoteMutation.EditMultiAppNote) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("note")
            Note.obj().toJson(writer, customScalarAdapters, value.note)
        }
    }

    object Note: Adapter<ApplicationEditNoteMutation.Note> {
        val RESPONSE_NAMES = listOf("content", "updatedAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationEditNoteMutation.Note {
            var _content: String? = null
            var _updatedAt: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // content is the only optional field in this file: NullableStringAdapter
                    // accepts JSON null, so {"content":null,"updatedAt":"t"} yields Note(content =
                    // null, updatedAt = "t").
                    0 -> _content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _updatedAt = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ApplicationEditNoteMutation.Note(
                content = _content,
                updatedAt = _updatedAt!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationEditNoteMutation.Note) {
            writer.name("content")
            // A null content is written as an explicit JSON null, so the content key is still
            // present in the output.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
            writer.name("updatedAt")
            StringAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
        }
    }
}
