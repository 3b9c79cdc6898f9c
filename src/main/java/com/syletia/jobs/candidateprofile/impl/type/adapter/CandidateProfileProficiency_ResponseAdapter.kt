package com.syletia.jobs.candidateprofile.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileProficiency

@StabilityInferred(parameters = 1)
object CandidateProfileProficiency_ResponseAdapter : Adapter<CandidateProfileProficiency> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileProficiency {
        // A null value throws on the !!; unknown strings become the fallback from safeValueOf.
        return CandidateProfileProficiency.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileProficiency) {
        // Output is the rawValue string as defined in the schema.
        writer.value(value.rawValue)
    }
}
