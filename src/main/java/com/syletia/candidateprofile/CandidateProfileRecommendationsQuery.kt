/*
 * Defines a GraphQL query with Apollo that fetches the recommendation list of a candidate profile
 * and takes one optional String variable named param. The query object supplies the document text,
 * operation id, name and variables. Response parsing runs from Data.invoke to
 * CandidateProfile.invoke to Recommendation.invoke, each reading fields by index into its own
 * FIELDS array. Each marshaller writes the same indexes back out, so the order of FIELDS, of the
 * reader calls and of the writer calls must stay in step.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.syletia.candidateprofile.type.CandidateProfileSalaryPeriod
import d.b.a.h.i_2
import d.b.a.h.l_2
import d.b.a.h.m_2
import d.b.a.h.n_2
import d.b.a.h.r.e_2
import d.b.a.h.r.f_2
import d.b.a.h.r.g_2
import d.b.a.h.r.h_2
import d.b.a.h.r.j
import d.b.a.h.r.k_2
import okio.ByteString

data class CandidateProfileRecommendationsQuery(
    val param: i_2<String?> = i_2.a()
) : n_2<CandidateProfileRecommendationsQuery.Data, CandidateProfileRecommendationsQuery.Data, l_2.c_2> {
  @Transient
  private val variables = object : l_2.c_2 {
    override fun b(): e_2 {
      return object : e_2 {
        override fun a(writer: f_2) {
          // param is written only when param.b is true; otherwise the key is left out entirely
          // rather than written as null.
          if (param.b) {
            writer.writeString("param", param.a)
          }
        }
      }
    }

    override fun c(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // This follows the same rule as b(), so the map and the writer always produce the same set
      // of keys; any change to one must be made to the other.
      if (param.b) {
        result["param"] = param.a
      }
      return result
    }
  }

  override fun d(): String = OPERATION_ID

  override fun b(): String = QUERY_DOCUMENT

  override fun name(): m_2 = OPERATION_NAME

  override fun c(
    withDataFields: Boolean,
    withOptimisticData: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = g_2.a(this, withDataFields, withOptimisticData, scalarTypeAdapters)

  /**
   * The returned mapper hands the root reader to Data.invoke, which is where response parsing
   * starts.
   */
  override fun a(): j<Data> {
    return j { Data.invoke(it) }
  }

  override fun f(): l_2.c_2 = variables

  /**
   * The query's data type and its wrapped data type are both Data, so the value is passed through
   * unchanged.
   */
  override fun e(data: Data?): Data? = data

  data class Data(
    val candidateProfile: CandidateProfile?
  ) : l_2.b_2 {
    override fun a(): k_2 = k_2 {
      writer ->
      writer.e(FIELDS[0], candidateProfile?.marshaller())
    }


    companion object {
      /**
       * The CandidateProfile field is declared nullable (true), so Data.candidateProfile may be
       * null and the marshaller then writes null for it.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.f(
 	          "CandidateProfile",
 	          "CandidateProfile",
 	          null,
 	          true,
 	          null
         )
      )
      fun invoke(reader: l_2): Data {
        // reader.f builds the nested object through the lambda, so CandidateProfile.invoke
        // receives a reader for that object only.
        return Data(
        		candidateProfile = reader.f(FIELDS[0]
) { r-> CandidateProfile.invoke(r) }
      	     )
      }
    }
  }

  data class CandidateProfile(
    val recommendations: List<Recommendation>,
    val __typename: String
  ) {
    fun marshaller(): k_2 = k_2 {
      writer ->
      writer.a(FIELDS[0], recommendations) { _value, listItemWriter ->
        _value?.forEach { _item -> listItemWriter.b(_item.marshaller()) } }
      writer.b(FIELDS[1], __typename)
    }


    companion object {
      /**
       * The argument map ties the field's param argument to the query variable named param,
       * matching Recommendations(param: $param) in QUERY_DOCUMENT.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.e(
 	          "Recommendations",
 	          "Recommendations",
 	          mapOf(
 	          	    "param" to mapOf(
 	          	    "kind" to "Variable",
 	          	    "variableName" to "param"
          	    )
          	  ),
 	          false,
 	          null
         ),
        ResponseField.g(
 	          "__typename",
 	          "__typename",
 	          null,
 	          false,
 	          null
         )
      )
      fun invoke(reader: l_2): CandidateProfile {
        return CandidateProfile(
        		recommendations = reader.i(FIELDS[0]) { it.b { r-> Recommendation.invoke(r) }
      	     }!!.map { it!! },
        		__typename = reader.h(FIELDS[1])!!
      	     )
      }
    }
  }

  data class Recommendation(
    val adId: String,
    val title: String,
    val salaryMin: Int?,
    val salaryMax: Int?,
    val salaryPeriod: CandidateProfileSalaryPeriod?,
    val cityName: String?,
    val districtName: String?,
    val addedAt: String,
    val source: String,
    val __typename: String
  ) {
    /**
     * Write order follows FIELDS exactly; salaryPeriod is written as the value of
     * salaryPeriod.a(), or as null when the period is absent.
     */
    fun marshaller(): k_2 = k_2 {
      writer ->
      writer.b(FIELDS[0], adId)
      writer.b(FIELDS[1], title)
      writer.d(FIELDS[2], salaryMin)
      writer.d(FIELDS[3], salaryMax)
      writer.b(FIELDS[4], salaryPeriod?.a())
      writer.b(FIELDS[5], cityName)
      writer.b(FIELDS[6], districtName)
      writer.b(FIELDS[7], addedAt)
      writer.b(FIELDS[8], source)
      writer.b(FIELDS[9], __typename)
    }


    companion object {
      /**
       * Only salaryMin, salaryMax, salaryPeriod, cityName and districtName are flagged nullable
       * (true). invoke applies !! to exactly the other five fields, so a flag and its matching
       * read must change together.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g(
 	          "adId",
 	          "adId",
 	          null,
 	          false,
 	          null
         ),
        ResponseField.g(
 	          "title",
 	          "title",
 	          null,
 	          false,
 	          null
         ),
        ResponseField.d(
 	          "salaryMin",
 	          "salaryMin",
 	          null,
 	          true,
 	          null
         ),
        ResponseField.d(
 	          "salaryMax",
 	          "salaryMax",
 	          null,
 	          true,
 	          null
         ),
        ResponseField.b(
 	          "salaryPeriod",
 	          "salaryPeriod",
 	          null,
 	          true,
 	          null
         ),
        ResponseField.g(
 	          "cityName",
 	          "cityName",
 	          null,
 	          true,
 	          null
         ),
        ResponseField.g(
 	          "districtName",
 	          "districtName",
 	          null,
 	          true,
 	          null
         ),
        ResponseField.g(
 	          "addedAt",
 	          "addedAt",
 	          null,
 	          false,
 	          null
         ),
        ResponseField.g(
 	          "source",
 	          "source",
 	          null,
 	          false,
 	          null
         ),
        ResponseField.g(
 	          "__typename",
 	          "__typename",
 	          null,
 	          false,
 	          null
         )
      )
      fun invoke(reader: l_2): Recommendation {
        return Recommendation(
        		adId = reader.h(FIELDS[0])!!,
        		title = reader.h(FIELDS[1])!!,
        		salaryMin = reader.b(FIELDS[2]),
        		salaryMax = reader.b(FIELDS[3]),
        		salaryPeriod = (reader.h(FIELDS[4])?.let { CandidateProfileSalaryPeriod.a(it) }),
        		cityName = reader.h(FIELDS[5]),
        		districtName = reader.h(FIELDS[6]),
        		addedAt = reader.h(FIELDS[7])!!,
        		source = reader.h(FIELDS[8])!!,
        		__typename = reader.h(FIELDS[9])!!
      	     )
      }
    }
  }


  companion object {
    /**
     * d() returns this id, which is kept separately from the document text returned by b().
     */
    const val OPERATION_ID: String = "2eeebb8e93d0314c6ee450ba7fdfacc1a489a510f67e7e9e1c3c8373d2c4614b"

    /**
     * The response names in the document, such as CandidateProfile, Recommendations and adId, must
     * match the names in the FIELDS arrays, because the readers look fields up through those
     * arrays.
     */
    val QUERY_DOCUMENT: String = h_2.a(
        """
        query CandidateProfileRecommendationsQuery(${'$'}param: String) {
          CandidateProfile {
            Recommendations(param: ${'$'}param) {
              adId
              title
              salaryMin
              salaryMax
              salaryPeriod
              cityName
              districtName
              addedAt
              source
              __typename
            }
            __typename
          }
        }
        """.trimIndent()
    )

    /**
     * name() returns the same string as the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: m_2 = object : m_2 {
      override fun name(): String {
        return "CandidateProfileRecommendationsQuery"
      }
    }
  }
}
