/*
 * Defines a GraphQL query with no arguments that fetches a candidate profile's job preferences and
 * turns the response into nested immutable data classes. The client builds the request through
 * composeRequestBody and parses the response through responseFieldMapper. Parsing starts at Data,
 * which reads CandidateProfile, which reads Preferences, which in turn reads PreferredSalary and
 * Location. Each class's marshaller writes the same fields back out in the same order. Each
 * class's invoke and marshaller index into one private responseFields array, so entries must stay
 * in the order both of them use.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.syletia.candidateprofile.type.CandidateProfileContractType
import com.syletia.candidateprofile.type.CandidateProfileSalaryPeriod
import com.syletia.candidateprofile.type.CandidateProfileSalaryType
import com.syletia.candidateprofile.type.CandidateProfileWorkingHoursType
import okio.ByteString

class CandidateProfileNewJobQuery : Query<CandidateProfileNewJobQuery.Data, CandidateProfileNewJobQuery.Data, Operation.Variables> {
  /**
   * Identifies the operation when the request omits the query document, as with automatic
   * persisted queries, so it must change whenever QUERY_DOCUMENT changes.
   */
  override fun operationId(): String = "4b3687d80d3a7cf2dd92c3289b696611a7d446bf2de1eb1bf67bd50a62b81039"


  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both type parameters are Data, so the parsed result is returned as is.
   */
  override fun wrapData(data: Data?) = data

  /**
   * The query takes no arguments, so the request carries empty variables.
   */
  override fun variables() = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of parsing: each nested type then reads its own object through its companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * The two flags decide whether the operation id, the minified document or both go into the
   * request body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The only class here whose field is nullable, matching the true nullable flag in its
   * responseFields, so a null profile yields Data(null) instead of throwing.
   */
  data class Data (
    val candidateProfile: CandidateProfile?
  ) : Operation.Data {
    // A null candidateProfile passes null to writeObject, so the field is written as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(responseFields[0], candidateProfile?.marshaller())
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        // readObject returns null without calling the lambda when the field is null.
        val candidateProfile = readObject<CandidateProfile>(responseFields[0]) { reader ->
          CandidateProfile(reader)
        }
        Data(
          candidateProfile = candidateProfile
        )
      }

      /**
       * The arguments are response name, field name, arguments, nullable flag and conditions; here
       * the root field is nullable with no arguments.
       */
      private val responseFields = arrayOf(
        ResponseField.forObject("CandidateProfile", "CandidateProfile", null, true, null)
      )
    }
  }

  data class CandidateProfile (
    val preferences: Preferences,
    val __typename: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(responseFields[0], preferences.marshaller())
      writer.writeString(responseFields[1], __typename)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): CandidateProfile = with(reader) {
        // The !! throws NullPointerException if the server returns null Preferences, which the
        // schema marks non-null.
        val preferences = readObject<Preferences>(responseFields[0]) { reader ->
          Preferences(reader)
        }!!
        // __typename is kept so that marshaller can write the object back complete.
        val __typename = readString(responseFields[1])!!
        CandidateProfile(
          preferences = preferences,
          __typename = __typename
        )
      }

      private val responseFields = arrayOf(
        ResponseField.forObject("Preferences", "Preferences", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  data class Preferences (
    val preferredRoles: List<String>,
    val preferredSalary: PreferredSalary,
    val preferredWorkingHours: List<CandidateProfileWorkingHoursType>,
    val preferredContracts: List<CandidateProfileContractType>,
    val location: Location,
    val locationRange: Int,
    val __typename: String
  ) {
    /**
     * Enum lists are written as their rawValue strings, the same form invoke turns back into enums
     * through safeValueOf.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(responseFields[0], preferredRoles) { values, listItemWriter ->
          values?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeObject(responseFields[1], preferredSalary.marshaller())
      writer.writeList(responseFields[2], preferredWorkingHours) { values, listItemWriter ->
          values?.forEach { listItemWriter.writeString(it.rawValue) }
      }
      writer.writeList(responseFields[3], preferredContracts) { values, listItemWriter ->
          values?.forEach { listItemWriter.writeString(it.rawValue) }
      }
      writer.writeObject(responseFields[4], location.marshaller())
      writer.writeInt(responseFields[5], locationRange)
      writer.writeString(responseFields[6], __typename)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Preferences = with(reader) {
        // Both the list and each item must be non-null: a response of ["Cook", null] throws at the
        // second item's !!.
        val preferredRoles = readList<String>(responseFields[0]) { it.readString() }!!.map { it!! }
        val preferredSalary = readObject<PreferredSalary>(responseFields[1]) { reader ->
          PreferredSalary(reader)
        }!!
        // Each string goes through safeValueOf, and the result must be non-null or the map throws.
        val preferredWorkingHours = readList<CandidateProfileWorkingHoursType>(responseFields[2]) { CandidateProfileWorkingHoursType.safeValueOf(it.readString()) }!!.map { it!! }
        val preferredContracts = readList<CandidateProfileContractType>(responseFields[3]) { CandidateProfileContractType.safeValueOf(it.readString()) }!!.map { it!! }
        val location = readObject<Location>(responseFields[4]) { reader ->
          Location(reader)
        }!!
        // readInt yields Int, so a value outside the 32-bit range can't be held here.
        val locationRange = readInt(responseFields[5])!!
        val __typename = readString(responseFields[6])!!
        Preferences(
          preferredRoles = preferredRoles,
          preferredSalary = preferredSalary,
          preferredWorkingHours = preferredWorkingHours,
          preferredContracts = preferredContracts,
          location = location,
          locationRange = locationRange,
          __typename = __typename
        )
      }

      /**
       * Indexes 0 to 6 are shared by invoke and marshaller, so inserting a field means updating
       * both in the same order.
       */
      private val responseFields = arrayOf(
        ResponseField.forList("preferredRoles", "preferredRoles", null, false, null),
        ResponseField.forObject("preferredSalary", "preferredSalary", null, false, null),
        ResponseField.forList("preferredWorkingHours", "preferredWorkingHours", null, false, null),
        ResponseField.forList("preferredContracts", "preferredContracts", null, false, null),
        ResponseField.forObject("location", "location", null, false, null),
        ResponseField.forInt("locationRange", "locationRange", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * Every field is non-null, so any null in the salary object throws during parsing.
   */
  data class PreferredSalary (
    val amount: Int,
    val type: CandidateProfileSalaryType,
    val period: CandidateProfileSalaryPeriod,
    val __typename: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeInt(responseFields[0], amount)
      writer.writeString(responseFields[1], type.rawValue)
      writer.writeString(responseFields[2], period.rawValue)
      writer.writeString(responseFields[3], __typename)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): PreferredSalary = with(reader) {
        val amount = readInt(responseFields[0])!!
        // The !! runs before let, so a null type throws before any enum conversion is tried.
        val type = readString(responseFields[1])!!.let { CandidateProfileSalaryType.safeValueOf(it) }
        val period = readString(responseFields[2])!!.let { CandidateProfileSalaryPeriod.safeValueOf(it) }
        val __typename = readString(responseFields[3])!!
        PreferredSalary(
          amount = amount,
          type = type,
          period = period,
          __typename = __typename
        )
      }

      /**
       * Response names must match the selection under preferredSalary in QUERY_DOCUMENT, or the
       * reads find nothing and the !! throws.
       */
      private val responseFields = arrayOf(
        ResponseField.forInt("amount", "amount", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("period", "period", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * The city and district are held as numeric ids beside a display name.
   */
  data class Location (
    val name: String,
    val cityId: Int,
    val districtId: Int,
    val __typename: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], name)
      writer.writeInt(responseFields[1], cityId)
      writer.writeInt(responseFields[2], districtId)
      writer.writeString(responseFields[3], __typename)
    }

    companion object {
      /**
       * Fields are read in the same order as responseFields, and each read ends in !!, so a
       * response missing any field throws.
       */
      operator fun invoke(reader: ResponseReader): Location = with(reader) {
        val name = readString(responseFields[0])!!
        val cityId = readInt(responseFields[1])!!
        val districtId = readInt(responseFields[2])!!
        val __typename = readString(responseFields[3])!!
        Location(
          name = name,
          cityId = cityId,
          districtId = districtId,
          __typename = __typename
        )
      }

      /**
       * Indexes 0 to 3 are shared by invoke and marshaller.
       */
      private val responseFields = arrayOf(
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("cityId", "cityId", null, false, null),
        ResponseField.forInt("districtId", "districtId", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  companion object {
    /**
     * This text is sent when withQueryDocument is true, and its selections must match every
     * responseFields name. For example, removing cityId here while leaving it in Location's array
     * makes readInt return null and the !! throw.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query CandidateProfileNewJobQuery {\n" +
        "  CandidateProfile {\n" +
        "    Preferences {\n" +
        "      preferredRoles\n" +
        "      preferredSalary {\n" +
        "        amount\n" +
        "        type\n" +
        "        period\n" +
        "        __typename\n" +
        "      }\n" +
        "      preferredWorkingHours\n" +
        "      preferredContracts\n" +
        "      location {\n" +
        "        name\n" +
        "        cityId\n" +
        "        districtId\n" +
        "        __typename\n" +
        "      }\n" +
        "      locationRange\n" +
        "      preferredContracts\n" +
        "      __typename\n" +
        "    }\n" +
        "    __typename\n" +
        "  }\n" +
        "}")

    /**
     * This name must equal the operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CandidateProfileNewJobQuery"
    }
  }
}
