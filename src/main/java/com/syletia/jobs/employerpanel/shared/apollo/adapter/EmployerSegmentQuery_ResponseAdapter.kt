/*
 * Maps the employer-segment query response between JSON and the EmployerSegmentQuery classes
 * across two nesting levels. Data reads the getEmployerSegment object and hands it to
 * GetEmployerSegment through obj(), which steps into and out of that nested JSON object.
 * GetEmployerSegment then reads employerSegment through EmployerSegment_ResponseAdapter. Both
 * toJson methods write in the same order, so the same adapters can read back a value they wrote.
 * Both fields are required, and a missing key ends in a NullPointerException from !!.
 */
package com.syletia.jobs.employerpanel.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.EmployerSegmentQuery
import com.syletia.jobs.employerpanel.shared.apollo.type.EmployerSegment
import com.syletia.jobs.employerpanel.shared.apollo.type.adapter.EmployerSegment_ResponseAdapter

object EmployerSegmentQuery_ResponseAdapter {

  object Data : Adapter<EmployerSegmentQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getEmployerSegment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EmployerSegmentQuery.Data {
      var _getEmployerSegment: EmployerSegmentQuery.GetEmployerSegment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // GetEmployerSegment.fromJson starts straight with selectName and never consumes the
          // object's braces itself. The obj() wrapper does that around it, so calling the nested
          // adapter directly here would leave the reader at the opening brace.
          0 -> _getEmployerSegment = GetEmployerSegment.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EmployerSegmentQuery.Data(
        getEmployerSegment = _getEmployerSegment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmployerSegmentQuery.Data
    ) {
      writer.name("getEmployerSegment")
      GetEmployerSegment.obj().toJson(writer, customScalarAdapters, value.getEmployerSegment)
    }
  }

  object GetEmployerSegment : Adapter<EmployerSegmentQuery.GetEmployerSegment> {
    val RESPONSE_NAMES: List<String> = listOf("employerSegment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EmployerSegmentQuery.GetEmployerSegment {
      var _employerSegment: EmployerSegment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // EmployerSegment_ResponseAdapter is used without an obj() wrapper, so that adapter
          // reads the value at the current position itself.
          0 -> _employerSegment = EmployerSegment_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EmployerSegmentQuery.GetEmployerSegment(
        employerSegment = _employerSegment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmployerSegmentQuery.GetEmployerSegment
    ) {
      writer.name("employerSegment")
      EmployerSegment_ResponseAdapter.toJson(writer, customScalarAdapters, value.employerSegment)
    }
  }
}
