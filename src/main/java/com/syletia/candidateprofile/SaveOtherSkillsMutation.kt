/*
 * Defines a GraphQL mutation that sends an optional list of skill strings and reads back the
 * candidate profile's skills section. The operation object supplies its query text, name, id,
 * variables and response mapper. Variables go out through VariablesMarshaller, and only when
 * input.b is set. Responses are read top-down: ResponseFieldMapper calls Data.map, which calls
 * CandidateProfile.map, which calls Skills.map, each reading its own FIELDS array by index, while
 * the nested marshallers write the same tree back in the same field order.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import d.b.a.h.i_2
import d.b.a.h.k_2
import d.b.a.h.l_2
import d.b.a.h.m_2
import d.b.a.h.r.e_2
import d.b.a.h.r.f_2
import d.b.a.h.r.g_2
import d.b.a.h.r.h_2
import d.b.a.h.r.j
import okio.ByteString

data class SaveOtherSkillsMutation(
  val input: i_2<List<String>> = i_2.a()
) : k_2<SaveOtherSkillsMutation.Data, SaveOtherSkillsMutation.Data, l_2.c_2> {
  /**
   * Marked transient; the object is rebuilt from input each time the mutation is constructed, so
   * it always reflects the current input.
   */
  @Transient
  val variables: l_2.c_2 = object : l_2.c_2 {
  	override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
  	 // When input.b is false the map stays empty, so no "input" key is sent at all, which differs
  	 // from sending a null value.
  	 if (input.b) put("input", input.a)
  	}

    override fun b(): e_2 = VariablesMarshaller()
  }


  override fun a(): j<Data> = ResponseFieldMapper()

  override fun b(): String = QUERY_DOCUMENT

  override fun c(
    prettyPrint: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = g_2.a(this, prettyPrint, withQueryDocument,
      scalarTypeAdapters)

  override  fun f(): l_2.c_2 = variables

  override  fun name(): m_2 = OPERATION_NAME

  override  fun d(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the returned type, so the result is passed through unchanged.
   */
  override  fun e(data: Data): Data = data

  class CandidateProfile(
    val typename: String,
    val skills: Skills
  ) {
    fun marshaller(): d.b.a.h.r.k_2 = object : d.b.a.h.r.k_2 {
      override fun a(writer: d.b.a.h.r.m_2) {
        writer.b(FIELDS[0], typename)
        // Delegates to the nested Skills marshaller, which writes its own three fields in FIELDS
        // order.
        writer.e(FIELDS[1], skills.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CandidateProfile) return false

      if (typename != other.typename) return false
      if (skills != other.skills) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + skills.hashCode()
      return result
    }

    override fun toString(): String = "CandidateProfile(__typename=$typename, skills=$skills)"

    companion object {
      /**
       * Indices into this array are shared by map and marshaller, so reordering entries breaks
       * both. The Skills entry binds its input argument to the operation variable named input.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.g("__typename",
          "__typename", null, false, null),
          ResponseField.f("Skills", "Skills", mapOf("input" to mapOf("kind" to "Variable",
              "variableName" to "input")), false, null))

      fun map(reader: d.b.a.h.r.l_2): CandidateProfile {
        // The !! on both reads throws NullPointerException if the response omits __typename or
        // Skills.
        val typename = reader.h(FIELDS[0])!!
        val skills = reader.f<Skills>(FIELDS[1]) { reader ->
          Skills.map(reader)
        }!!
        return CandidateProfile(typename, skills)
      }
    }
  }

  class Skills(
    val typename: String,
    val completeness: Int,
    val skills: List<String>?
  ) {
    fun marshaller(): d.b.a.h.r.k_2 = object : d.b.a.h.r.k_2 {
      override fun a(writer: d.b.a.h.r.m_2) {
        writer.b(FIELDS[0], typename)
        writer.d(FIELDS[1], completeness)
        // A null skills list reaches the lambda as null, and value?.forEach then writes no items.
        writer.a(FIELDS[2], skills) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.a(value)
          }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Skills) return false

      if (typename != other.typename) return false
      if (completeness != other.completeness) return false
      if (skills != other.skills) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      // For example, a typename hash of 7, completeness 2 and null skills give (31*7+2)*31+0 =
      // 219*31 = 6789.
      result = 31 * result + completeness
      result = 31 * result + (skills?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Skills(__typename=$typename, completeness=$completeness, skills=$skills)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.g("__typename",
          "__typename", null, false, null),
          ResponseField.d("completeness", "completeness", null, false, null),
          ResponseField.e("skills", "skills", null, true, null))

      fun map(reader: d.b.a.h.r.l_2): Skills {
        val typename = reader.h(FIELDS[0])!!
        val completeness = reader.b(FIELDS[1])!!
        // The list itself may be null and is kept as null, but any null item inside it throws
        // through it!!.
        val skills = reader.i(FIELDS[2], d.b.a.h.r.l_2.b_2::readString)?.map { it!! }
        return Skills(typename, completeness, skills)
      }
    }
  }

  class Data(
    val candidateProfile: CandidateProfile?
  ) : l_2.b_2 {
    override fun a(): d.b.a.h.r.k_2 = object : d.b.a.h.r.k_2 {
      override fun a(writer: d.b.a.h.r.m_2) {
        // A null candidateProfile passes null instead of a marshaller, so the field is written as
        // null.
        writer.e(FIELDS[0], candidateProfile?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (candidateProfile != other.candidateProfile) return false

      return true
    }

    override fun hashCode(): Int = candidateProfile?.hashCode() ?: 0

    override fun toString(): String = "Data(candidateProfile=$candidateProfile)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.f("CandidateProfile",
          "CandidateProfile", null, true, null))

      fun map(reader: d.b.a.h.r.l_2): Data {
        // Unlike the nested reads, there is no !! here, so a missing CandidateProfile produces
        // Data with a null profile.
        val candidateProfile = reader.f<CandidateProfile>(FIELDS[0]) { reader ->
          CandidateProfile.map(reader)
        }
        return Data(candidateProfile)
      }
    }
  }

  class ResponseFieldMapper : j<Data> {
    override fun a(responseReader: d.b.a.h.r.l_2): Data = Data.map(responseReader)
  }

  inner class VariablesMarshaller : e_2 {
    override  fun a(writer: f_2) {

      if (input.b) {
        // A null input.a is passed on as null; otherwise each string is written as one list item
        // in order.
        writer.a("input", input.a?.let {
        	 f_2.c_2 { listItemWriter ->
          it.forEach { value ->
            listItemWriter.a(value)
          }
        }})
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ab1d4392e19683fb61ddddbf2d078ae7ad737d41f4b37a70b2cc99082ebefb85"

    /**
     * ${"$"} puts a literal dollar sign into the raw string, so $input stays a GraphQL variable
     * rather than a Kotlin template, and trimMargin strips everything up to each leading bar.
     */
    val QUERY_DOCUMENT: String = h_2.a(
      """
        |mutation SaveOtherSkills(${"$"}input: [String!]) {
        |  CandidateProfile {
        |    __typename
        |    Skills(input: ${"$"}input) {
        |      __typename
        |      completeness
        |      skills
        |    }
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: m_2 = object : m_2 {
      // Matches the operation name written in QUERY_DOCUMENT.
      override fun name(): String = "SaveOtherSkills"
    }
  }
}
