/*
 * Maps CandidateProfileLanguage to and from a JSON string. Reading resolves the text through the
 * enum's safeValueOf, and writing emits the enum's rawValue.
 */
package com.syletia.jobs.candidateprofile.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileLanguage

@StabilityInferred(parameters = 1)
object CandidateProfileLanguage_ResponseAdapter : Adapter<CandidateProfileLanguage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileLanguage {
        // A JSON null fails at the !!. Any non-null text, known or not, is passed to safeValueOf
        // to decide the result.
        return CandidateProfileLanguage.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileLanguage) {
        writer.value(value.rawValue)
    }
}
