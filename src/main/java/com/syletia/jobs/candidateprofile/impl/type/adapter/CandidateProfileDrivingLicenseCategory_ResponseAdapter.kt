/*
 * Converts CandidateProfileDrivingLicenseCategory to and from a single JSON string. fromJson reads
 * the raw text and resolves it through the enum's safeValueOf, and toJson writes back the
 * rawValue.
 */
package com.syletia.jobs.candidateprofile.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileDrivingLicenseCategory

@StabilityInferred(parameters = 1)
object CandidateProfileDrivingLicenseCategory_ResponseAdapter : Adapter<CandidateProfileDrivingLicenseCategory> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileDrivingLicenseCategory {
        // A null token fails at the !!. Resolving a non-null string, including one that matches no
        // known value, is left entirely to safeValueOf.
        return CandidateProfileDrivingLicenseCategory.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileDrivingLicenseCategory) {
        writer.value(value.rawValue)
    }
}
