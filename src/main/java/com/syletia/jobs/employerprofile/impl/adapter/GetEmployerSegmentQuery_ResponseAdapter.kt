/*
 * Reads and writes the JSON response of GetEmployerSegmentQuery. The Data adapter reads the single
 * employerSegment object and hands it to the nested EmployerSegment adapter, which reads its one
 * type field through EmployerSegment_ResponseAdapter. Both fromJson methods throw if their field
 * never appears, and each toJson writes the field name before delegating the value.
 */
package com.syletia.jobs.employerprofile.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerprofile.impl.GetEmployerSegmentQuery
import com.syletia.jobs.employerprofile.impl.type.adapter.EmployerSegment_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object GetEmployerSegmentQuery_ResponseAdapter {
  public object Data : Adapter<GetEmployerSegmentQuery.Data> {
    /**
     * Index 0 of this list is what the when branch below matches, so any added or reordered name
     * must keep the branches in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("employerSegment")

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEmployerSegmentQuery.Data {
      var employerSegment: GetEmployerSegmentQuery.EmployerSegment? = null
      // Any result from selectName other than 0 ends the loop; if the key appears twice, the later
      // value replaces the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> employerSegment = EmployerSegment.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if employerSegment was never read, so a response without it fails here
      // rather than producing a Data with a null field.
      return GetEmployerSegmentQuery.Data(
        employerSegment = employerSegment!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetEmployerSegmentQuery.Data) {
      writer.name("employerSegment")
      // obj() wraps the nested adapter so that the enclosing JSON object of employerSegment is
      // read and written around its fields.
      EmployerSegment.obj().toJson(writer, customScalarAdapters, value.employerSegment)
    }
  }

  public object EmployerSegment : Adapter<GetEmployerSegmentQuery.EmployerSegment> {
    public val RESPONSE_NAMES: List<String> = listOf("type")

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEmployerSegmentQuery.EmployerSegment {
      // Fully qualified because, inside this object, the bare name EmployerSegment refers to the
      // adapter itself.
      var type: com.syletia.jobs.employerprofile.impl.type.EmployerSegment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = EmployerSegment_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEmployerSegmentQuery.EmployerSegment(
        type = type!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetEmployerSegmentQuery.EmployerSegment) {
      writer.name("type")
      EmployerSegment_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
