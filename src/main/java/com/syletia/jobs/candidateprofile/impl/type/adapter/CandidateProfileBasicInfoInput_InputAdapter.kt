/*
 * Writes a CandidateProfileBasicInfoInput as JSON object fields for a request, and does not
 * support reading. firstName and lastName are written on every call. Contact details, yearOfBirth,
 * location and locationRange are written only when their Optional is Present. A Present value may
 * hold null, and that writes an explicit JSON null. The nested location object is handed to
 * CandidateProfileLocationInput_InputAdapter through obj(). The caller must open and close the
 * surrounding object.
 */
package com.syletia.jobs.candidateprofile.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileBasicInfoInput

@StabilityInferred(parameters = 1)
object CandidateProfileBasicInfoInput_InputAdapter : Adapter<CandidateProfileBasicInfoInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileBasicInfoInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileBasicInfoInput) {
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        // The phone number is optional here, while ApplicationInput_InputAdapter writes it on
        // every call. The same field name carries different rules in the two inputs.
        if (value.phoneNumber is Optional.Present) {
            writer.name("phoneNumber")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
        }
        if (value.emailAddress is Optional.Present) {
            writer.name("emailAddress")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.emailAddress)
        }
        if (value.yearOfBirth is Optional.Present) {
            writer.name("yearOfBirth")
            // The value is written as a JSON number with no range check. For example,
            // Present(1990) writes "yearOfBirth": 1990.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.yearOfBirth)
        }
        if (value.location is Optional.Present) {
            writer.name("location")
            // obj() makes the location adapter write its fields inside its own braces, so the
            // nested input becomes a JSON object. nullable() lets Present(null) write null
            // instead.
            CandidateProfileLocationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.location)
        }
        if (value.locationRange is Optional.Present) {
            writer.name("locationRange")
            // locationRange is an integer written as given, with no bound enforced here.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.locationRange)
        }
    }
}
