/*
 * Writes a CandidateProfileBasicInfoInput as GraphQL input fields. First and last name are always
 * written, and each Optional field is written only when Present, which keeps explicit nulls for
 * Present(null). The location is nested through CandidateProfileLocationInput_InputAdapter, and
 * reading is rejected because the type is input-only.
 */
package com.syletia.jobs.applyform.impl.type.adapter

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
import com.syletia.jobs.applyform.impl.type.CandidateProfileBasicInfoInput

@StabilityInferred(parameters = 1)
public object CandidateProfileBasicInfoInput_InputAdapter : Adapter<CandidateProfileBasicInfoInput>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CandidateProfileBasicInfoInput {
    // Throws for any reader content, so this adapter can only be used to build request variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CandidateProfileBasicInfoInput,
  ) {
    // Each value must follow its writer.name call, so every pair is a name call followed by
    // exactly one adapter write.
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneNumber)
    }
    if (value.emailAddress is Optional.Present) {
      writer.name("emailAddress")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.emailAddress)
    }
    // yearOfBirth and locationRange go through NullableIntAdapter: Present(1990) writes the number
    // 1990, and Present(null) writes null.
    if (value.yearOfBirth is Optional.Present) {
      writer.name("yearOfBirth")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.yearOfBirth)
    }
    if (value.location is Optional.Present) {
      writer.name("location")
      // obj() writes the nested location fields inside their own object, and a Present(null)
      // location writes null.
      CandidateProfileLocationInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.location)
    }
    if (value.locationRange is Optional.Present) {
      writer.name("locationRange")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.locationRange)
    }
  }
}
