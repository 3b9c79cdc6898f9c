/*
 * Writes a CandidateProfileExperienceInput as JSON object fields, and only in that direction,
 * since fromJson throws. jobTitle, startYear, startMonth and ongoing are written on every call.
 * employerName, description, endYear and endMonth appear only when their Optional is Present. The
 * caller must open and close the surrounding object.
 */
package com.syletia.jobs.candidateprofile.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileExperienceInput

@StabilityInferred(parameters = 1)
object CandidateProfileExperienceInput_InputAdapter : Adapter<CandidateProfileExperienceInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileExperienceInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileExperienceInput) {
        writer.name("jobTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.jobTitle)
        if (value.employerName is Optional.Present) {
            writer.name("employerName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.employerName)
        }
        if (value.description is Optional.Present) {
            writer.name("description")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
        }
        // startYear and startMonth are plain Ints written as numbers. No check is made that the
        // month falls in a calendar range.
        writer.name("startYear")
        IntAdapter.toJson(writer, customScalarAdapters, value.startYear)
        writer.name("startMonth")
        IntAdapter.toJson(writer, customScalarAdapters, value.startMonth)
        // The end date is optional and is written independently of ongoing. An ongoing job can
        // still send an end date if one is Present, since nothing here ties the two together.
        if (value.endYear is Optional.Present) {
            writer.name("endYear")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.endYear)
        }
        if (value.endMonth is Optional.Present) {
            writer.name("endMonth")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.endMonth)
        }
        // ongoing is written on every call. For example, a current job with endYear and endMonth
        // Absent produces "ongoing": true and no end keys.
        writer.name("ongoing")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.ongoing)
    }
}
