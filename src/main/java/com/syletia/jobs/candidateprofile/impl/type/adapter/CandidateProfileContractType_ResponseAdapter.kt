/*
 * Converts CandidateProfileContractType to and from a JSON string. fromJson hands the raw string
 * to the enum's safeValueOf. toJson writes the enum's rawValue.
 */
package com.syletia.jobs.candidateprofile.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileContractType

@StabilityInferred(parameters = 1)
object CandidateProfileContractType_ResponseAdapter : Adapter<CandidateProfileContractType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileContractType {
        // The !! throws if nextString returns null, so a JSON null here fails instead of producing
        // a value. Strings that match no known value are handled by safeValueOf.
        return CandidateProfileContractType.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileContractType) {
        writer.value(value.rawValue)
    }
}
