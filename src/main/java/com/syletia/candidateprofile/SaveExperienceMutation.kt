/*
 * Defines the SaveExperience GraphQL mutation: it sends a list of experience inputs and reads back
 * the candidate profile's experience section, with a completeness number and the saved items. The
 * mutation object hands out its query text, id, name and a variables object, and
 * VariablesMarshaller writes the input list through InputListMarshaller. On the way back,
 * DataMapper starts a chain of invoke functions from Data down through CandidateProfile,
 * Experience and ExperienceItem, each reading its own FIELDS array by index. Each marshaller()
 * writes the same fields by the same indices, so reorder a FIELDS array only together with its
 * reader and writer.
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
import d.l.a.p.CandidateProfileExperienceInput
import java.io.IOException
import okio.ByteString

/**
 * The input value is read only through input.b and input.a. Both the variables map and
 * VariablesMarshaller skip the variable entirely when input.b is false.
 */
data class SaveExperienceMutation(val input: i_2<List<CandidateProfileExperienceInput>> = i_2.a()):
    k_2<SaveExperienceMutation.Data, SaveExperienceMutation.Data, l_2.c_2> {
  override fun name(): m_2 = OPERATION_NAME

  override fun d(): String = OPERATION_ID

  override fun c(
    flag1: Boolean,
    flag2: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = g_2.a(this, flag1, flag2, scalarTypeAdapters)

  override fun b(): String = QUERY_DOCUMENT

  /**
   * Returns the single variables object built when this mutation was constructed, not a fresh one
   * per call.
   */
  override fun f(): l_2.c_2 = variables

  override fun a(): j<Data> = DataMapper()

  /**
   * Response data is passed through unchanged.
   */
  override fun e(data: Data): Data = data

  /**
   * The field is marked transient for JVM serialization. The anonymous object captures the
   * enclosing input, so it always reflects this instance's value.
   */
  @Transient
  private val variables: l_2.c_2 = object : l_2.c_2 {
    override fun b(): e_2 = VariablesMarshaller()

    // For example, when input.b is false the map is empty. When it is true, "input" maps to
    // input.a even if that value is null.
    override fun c(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (input.b) {
        result["input"] = input.a
      }
      return result
    }
  }

  /**
   * FIELDS[0] is declared nullable, so a missing CandidateProfile yields null here rather than an
   * exception.
   */
  data class Data(val candidateProfile: CandidateProfile?): l_2.b_2 {
    override fun a(): d.b.a.h.r.k_2 = object : d.b.a.h.r.k_2 {
      override fun a(writer: d.b.a.h.r.m_2) {
        // When candidateProfile is null, a null marshaller is handed to the writer.
        writer.e(FIELDS[0], candidateProfile?.marshaller())
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.f("CandidateProfile", "CandidateProfile", null, true, null)
      )

      operator fun invoke(reader: d.b.a.h.r.l_2): Data = Data(
        candidateProfile = reader.f<CandidateProfile>(FIELDS[0]) { reader2 -> CandidateProfile.invoke(reader2) }
      )
    }
  }

  data class CandidateProfile(
    val __typename: String,
    val experience: Experience
  ) {
    fun marshaller(): d.b.a.h.r.k_2 = object : d.b.a.h.r.k_2 {
      override fun a(writer: d.b.a.h.r.m_2) {
        writer.b(FIELDS[0], this@CandidateProfile.__typename)
        writer.e(FIELDS[1], experience.marshaller())
      }
    }

    companion object {
      /**
       * The Experience field carries an argument map that binds its "input" argument to the
       * operation variable "input". This mirrors Experience(input: $input) in QUERY_DOCUMENT.
       */
      private val FIELDS = arrayOf(
        ResponseField.g("__typename", "__typename", null, false, null),
        ResponseField.f("Experience", "Experience", mapOf<String, Any>(
            "input" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "input"
            )
        ), false, null)
      )

      /**
       * Both fields are declared non-null, so the !! throws NullPointerException if the response
       * lacks __typename or Experience.
       */
      operator fun invoke(reader: d.b.a.h.r.l_2): CandidateProfile = CandidateProfile(
          __typename = reader.h(FIELDS[0])!!,
          experience = reader.f<Experience>(FIELDS[1]) { reader2 -> Experience.invoke(reader2) }!!
      )
    }
  }

  data class Experience(
    val __typename: String,
    val completeness: Int,
    val experience: List<ExperienceItem>?
  ) {
    fun marshaller(): d.b.a.h.r.k_2 = object : d.b.a.h.r.k_2 {
      override fun a(writer: d.b.a.h.r.m_2) {
        writer.b(FIELDS[0], this@Experience.__typename)
        writer.d(FIELDS[1], this@Experience.completeness)
        // A null experience list is passed straight to the writer. Otherwise each item is written
        // through its own marshaller, in list order.
        writer.a(FIELDS[2], experience) { value, listItemWriter ->
          value?.forEach { listItemWriter.b(it.marshaller()) }
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.g("__typename", "__typename", null, false, null),
        ResponseField.d("completeness", "completeness", null, false, null),
        ResponseField.e("experience", "experience", null, true, null)
      )

      /**
       * The whole experience list may be null. However, map { it!! } throws if any single element
       * reads as null.
       */
      operator fun invoke(reader: d.b.a.h.r.l_2): Experience = Experience(
            __typename = reader.h(FIELDS[0])!!,
            completeness = reader.b(FIELDS[1])!!,
            experience = reader.i<ExperienceItem>(FIELDS[2]) { reader2 -> reader2.b { reader3 -> ExperienceItem.invoke(reader3) } }?.map { it!! }
            )
    }
  }

  data class ExperienceItem(
    val __typename: String,
    val jobTitle: String,
    val employerName: String?,
    val description: String?,
    val startYear: Int,
    val startMonth: Int,
    val endYear: Int?,
    val endMonth: Int?,
    val ongoing: Boolean
  ) {
    fun marshaller(): d.b.a.h.r.k_2 = object : d.b.a.h.r.k_2 {
      override fun a(writer: d.b.a.h.r.m_2) {
        writer.b(FIELDS[0], this@ExperienceItem.__typename)
        writer.b(FIELDS[1], this@ExperienceItem.jobTitle)
        writer.b(FIELDS[2], this@ExperienceItem.employerName)
        writer.b(FIELDS[3], this@ExperienceItem.description)
        writer.d(FIELDS[4], this@ExperienceItem.startYear)
        writer.d(FIELDS[5], this@ExperienceItem.startMonth)
        writer.d(FIELDS[6], this@ExperienceItem.endYear)
        writer.d(FIELDS[7], this@ExperienceItem.endMonth)
        writer.f(FIELDS[8], this@ExperienceItem.ongoing)
      }
    }

    /**
     * The printed label is Experience1 rather than ExperienceItem, so logs show that prefix.
     */
    override fun toString(): String =
        "Experience1(__typename=${__typename}, jobTitle=$jobTitle, employerName=$employerName, description=$description, startYear=$startYear, startMonth=$startMonth, endYear=$endYear, endMonth=$endMonth, ongoing=$ongoing)"

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.g("__typename", "__typename", null, false, null),
        ResponseField.g("jobTitle", "jobTitle", null, false, null),
        ResponseField.g("employerName", "employerName", null, true, null),
        ResponseField.g("description", "description", null, true, null),
        ResponseField.d("startYear", "startYear", null, false, null),
        ResponseField.d("startMonth", "startMonth", null, false, null),
        ResponseField.d("endYear", "endYear", null, true, null),
        ResponseField.d("endMonth", "endMonth", null, true, null),
        ResponseField.a("ongoing", "ongoing", null, false, null)
      )

      /**
       * Fields declared non-null use !! and throw when absent. employerName, description, endYear
       * and endMonth are nullable and pass null through, which is how an ongoing entry can lack an
       * end date.
       */
      operator fun invoke(reader: d.b.a.h.r.l_2): ExperienceItem = ExperienceItem(
            __typename = reader.h(FIELDS[0])!!,
            jobTitle = reader.h(FIELDS[1])!!,
            employerName = reader.h(FIELDS[2]),
            description = reader.h(FIELDS[3]),
            startYear = reader.b(FIELDS[4])!!,
            startMonth = reader.b(FIELDS[5])!!,
            endYear = reader.b(FIELDS[6]),
            endMonth = reader.b(FIELDS[7]),
            ongoing = reader.d(FIELDS[8])!!
            )
    }
  }

  /**
   * Declared inner so it can read the enclosing mutation's input. If input.b is true but input.a
   * is null, "input" is written as null instead of a list.
   */
  inner class VariablesMarshaller: e_2 {
    @Throws(IOException::class)
    override fun a(writer: f_2) {
      if (input.b) {
        writer.a("input", input.a?.let {
          InputListMarshaller(it)
        })
      }
    }
  }

  /**
   * Writes each element's a() result in list order. An empty list writes no items.
   */
  class InputListMarshaller(val list: List<CandidateProfileExperienceInput>): f_2.c_2 {
    @Throws(IOException::class)
    override fun a(listItemWriter: f_2.b_2) {
      list.forEach { item ->
        listItemWriter.b(item.a())
      }
    }
  }

  /**
   * Delegates entirely to Data.invoke, which starts the nested read.
   */
  class DataMapper: j<Data> {
    override fun a(responseReader: d.b.a.h.r.l_2): Data = Data(responseReader)
  }

  companion object {
    val OPERATION_ID: String = "ed38228dab9bbb452ee84799d0894aa306d1a8931598bf26172e302c98760b77"

    /**
     * The selection set here must stay in step with the FIELDS arrays above. The variable is a
     * nullable list whose elements are non-null CandidateProfileExperienceInput.
     */
    val QUERY_DOCUMENT: String = h_2.a(
        "mutation SaveExperience(\$input: [CandidateProfileExperienceInput!]) {\n" + "  CandidateProfile {\n" + "    __typename\n" + "    Experience(input: \$input) {\n" + "      __typename\n" + "      completeness\n" + "      experience {\n" + "        __typename\n" + "        jobTitle\n" + "        employerName\n" + "        description\n" + "        startYear\n" + "        startMonth\n" + "        endYear\n" + "        endMonth\n" + "        ongoing\n" + "      }\n" + "    }\n" + "  }\n" + "}"
    )

    /**
     * The name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: m_2 = object : m_2 {
      override fun name(): String = "SaveExperience"
    }
  }
}
