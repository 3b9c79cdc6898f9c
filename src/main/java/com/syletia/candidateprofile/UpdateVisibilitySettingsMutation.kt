/*
 * Defines a GraphQL mutation that sends one candidate-profile visibility value and reads back the
 * resulting visibility settings. The constructor's `input` feeds `variables`, which writes the
 * value into the request. The mutation also supplies the query document, the operation name and a
 * response mapper built on `Data.fromReader`. Parsing runs top-down: `Data` reads an optional
 * `CandidateProfile`, which reads its required `VisibilitySettings`, which maps the raw string
 * back to the enum. Each nested type's marshaller writes the same fields back in `FIELDS` order.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.syletia.candidateprofile.type.CandidateProfileVisibility
import d.b.a.h.k_2
import d.b.a.h.l_2
import d.b.a.h.m_2
import d.b.a.h.r.e_2
import d.b.a.h.r.f_2
import d.b.a.h.r.g_2
import d.b.a.h.r.h_2
import d.b.a.h.r.j
import okio.ByteString

data class UpdateVisibilitySettingsMutation(val input: CandidateProfileVisibility) : k_2<UpdateVisibilitySettingsMutation.Data,UpdateVisibilitySettingsMutation.Data,l_2.c_2> {

  @Transient
  val variables: l_2.c_2 = object : l_2.c_2 {
    override fun b(): e_2 = object : e_2 {
      override fun a(writer: f_2) {
        // `input` is non-null, so the raw value is always written, matching the `$input:
        // CandidateProfileVisibility!` declaration in the query.
        writer.writeString("input", this@UpdateVisibilitySettingsMutation.input.rawValue())
      }
    }

    override fun c(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
      // Unlike the writer above, this map holds the enum itself rather than its raw string.
      this["input"] = this@UpdateVisibilitySettingsMutation.input
    }
  }

  override fun b(): String = QUERY_DOCUMENT

  override fun d(): String = "81eaa345a931d911244a1f4466747c34aa24de1574aabca96af67b00333d1f9e"

  override fun a(): j<UpdateVisibilitySettingsMutation.Data> = object : j<UpdateVisibilitySettingsMutation.Data> {
    override fun a(responseReader: d.b.a.h.r.l_2): UpdateVisibilitySettingsMutation.Data = UpdateVisibilitySettingsMutation.Data.fromReader(responseReader)
  }

  override fun f(): l_2.c_2 = variables

  override fun name(): m_2 = OPERATION_NAME

  /**
   * The parsed `Data` is passed through unchanged.
   */
  override fun e(`data`: UpdateVisibilitySettingsMutation.Data?): UpdateVisibilitySettingsMutation.Data? = `data`

  override fun c(prettyPrint: Boolean, withDefaultValues: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = g_2.a(this, prettyPrint, withDefaultValues, scalarTypeAdapters)

  data class VisibilitySettings(
    val __typename: String,
    val visibility: CandidateProfileVisibility?
  ) {
    fun marshaller(): d.b.a.h.r.k_2 = object : d.b.a.h.r.k_2 {
      override fun a(writer: d.b.a.h.r.m_2) {
        // `FIELDS` indices are shared by `marshaller` and `fromReader`, so reordering the array
        // means updating both.
        writer.b(FIELDS[0], this@VisibilitySettings.__typename)
        writer.b(FIELDS[1], this@VisibilitySettings.visibility?.rawValue())
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g("__typename", "__typename", null, false, null),
        ResponseField.b("visibility", "visibility", null, true, null)
      )

      fun fromReader(reader: d.b.a.h.r.l_2): VisibilitySettings {
        // `__typename` is declared non-null, so an absent value throws here.
        val __typename:String = reader.h(FIELDS[0])!!
        val visibility:String? = reader.h(FIELDS[1])
        // A null `visibility` stays null instead of being passed to `fromRawValue`.
        return VisibilitySettings(__typename,visibility?.let { CandidateProfileVisibility.fromRawValue(it) })
      }
    }
  }

  data class CandidateProfile(
    val __typename: String,
    val visibilitySettings: VisibilitySettings
  ) {
    fun marshaller(): d.b.a.h.r.k_2 = object : d.b.a.h.r.k_2 {
      override fun a(writer: d.b.a.h.r.m_2) {
        writer.b(FIELDS[0], this@CandidateProfile.__typename)
        writer.e(FIELDS[1], this@CandidateProfile.visibilitySettings.marshaller())
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g("__typename", "__typename", null, false, null),
        ResponseField.f("VisibilitySettings", "VisibilitySettings", mapOf<String, Any>("input" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "input")), false, null)
      )

      fun fromReader(reader: d.b.a.h.r.l_2): CandidateProfile {
        val __typename:String = reader.h(FIELDS[0])!!
        // `!!` makes a missing `VisibilitySettings` fail parsing, even though the enclosing
        // `CandidateProfile` itself may be null.
        val visibilitySettings:VisibilitySettings = reader.f<VisibilitySettings>(FIELDS[1]){ VisibilitySettings.fromReader(it)}!!
        return CandidateProfile(__typename,visibilitySettings)
      }
    }
  }

  data class Data(val candidateProfile: CandidateProfile?) : l_2.b_2 {
    override fun a(): d.b.a.h.r.k_2 = object : d.b.a.h.r.k_2 {
      override fun a(writer: d.b.a.h.r.m_2) {
        // A null `candidateProfile` writes null instead of calling a marshaller.
        writer.e(FIELDS[0], this@Data.candidateProfile?.marshaller())
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.f("CandidateProfile", "CandidateProfile", null, true, null)
      )

      fun fromReader(reader: d.b.a.h.r.l_2): Data {
        // There is no `!!` here, so an absent `CandidateProfile` yields `Data(null)`.
        val candidateProfile:CandidateProfile? = reader.f<CandidateProfile>(FIELDS[0]){ CandidateProfile.fromReader(it)}
        return Data(candidateProfile)
      }
    }
  }

  companion object {
    val OPERATION_NAME: m_2 = object : m_2 {
      override fun name(): String = "UpdateVisibilitySettingsMutation"
    }

    // Query text passed through the library's document minifier
    val QUERY_DOCUMENT: String = h_2.a("""
        |mutation UpdateVisibilitySettingsMutation(${'$'}input: CandidateProfileVisibility!) {
        |  CandidateProfile {
        |    __typename
        |    VisibilitySettings(input : ${'$'}input) {
        |      __typename
        |      visibility
        |    }
        |  }
        |}
        """.trimMargin())
  }
}
