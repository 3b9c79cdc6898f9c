/*
 * Defines a GraphQL mutation that sends a list of school inputs as the "input" variable and reads
 * back the candidate profile's education section. The request is built from QUERY_DOCUMENT, the
 * operation name and the variables object. The response is parsed top-down from Data through
 * CandidateProfile and Education to each EducationItem, and each level reads fields by index from
 * its own RESPONSE_FIELDS array. Each level's marshaller walks the same tree the other way,
 * writing fields in the same index order. Equality and hashing are by value at every level, so two
 * mutations with equal input lists are equal.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.syletia.candidateprofile.type.CandidateProfileSchoolInput
import okio.ByteString

/**
 * Holds only the input list, and everything the client needs to send it and decode the reply is
 * derived from that list.
 */
class SaveEducationItemMutation(val input: List<CandidateProfileSchoolInput>) :
    Mutation<SaveEducationItemMutation.Data, SaveEducationItemMutation.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Hands this whole operation to the composer, which pulls the document, variables and name
     * back out through the overrides here; the two flags are passed through unchanged.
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

    override fun operationId(): String = "8757f19644241a31aa2ae1f429854125231fe97e05369f60fa0fa219eb1868f6"

    /**
     * Both the raw and the wrapped data type are Data, so nothing needs converting.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Parsing starts at the root Data factory, which descends into the nested types in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>{
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * Returns the same object on every call; it reads the current input through the enclosing
     * instance rather than a copy.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Compares only input, since it is the sole state that varies between instances.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is SaveEducationItemMutation) return false
        val that: SaveEducationItemMutation = o
        return input == that.input
    }

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "SaveEducationItemMutation(input=$input)"

    /**
     * Marked transient so Java serialization skips it; it is rebuilt at construction from input.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call, with the list itself as the value of "input".
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["input"] = input
            return result
        }

        // Writes every input item as an object of the "input" list variable
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeList("input") { listItemWriter ->
            input.forEach { elem ->
              listItemWriter.writeObject(elem.marshaller())
            }
          }
        }
    }

    /**
     * Root of the response; candidateProfile is nullable because its field below is declared with
     * the nullable flag set.
     */
    class Data(val candidateProfile: CandidateProfile?) : Operation.Data {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("CandidateProfile", "CandidateProfile", null, true, null)
            )

            /**
             * If the response carries no CandidateProfile object, the reader yields null and Data
             * holds null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0]) { reader -> CandidateProfile.invoke(reader) }
                )
            }
        }

        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null profile writes a null object, so a round trip keeps the absent value.
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.candidateProfile?.marshaller())
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) return true
            if (o !is Data) return false
            val that: Data = o
            return candidateProfile == that.candidateProfile
        }

        override fun hashCode(): Int {
            // A null profile hashes to 0, matching the null case in equals.
            return candidateProfile?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(candidateProfile=$candidateProfile)"
        }
    }

    /**
     * Both fields are non-null, and invoke below enforces that with !!.
     */
    class CandidateProfile(
        val __typename: String,
        val education: Education) {

        /**
         * Writes the fields in the same index order that invoke reads them, so a written record
         * can be read back unchanged.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], education.marshaller())
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) return true
            if (o !is CandidateProfile) return false
            val that: CandidateProfile = o
            return this.__typename == that.__typename &&
            this.education == that.education
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h = 31 * h + education.hashCode()
            return h
        }

        override fun toString(): String {
            return "CandidateProfile(__typename=$__typename, education=$education)"
        }

        companion object {
            /**
             * Field 1 carries an argument map pointing at the "input" variable, which ties the
             * nested Education result to the mutation's input list.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("Education", "Education", mapOf(
                        "input" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "input"
                        )
                ), false, null)
            )

            /**
             * Throws NullPointerException if the response lacks __typename or Education, instead
             * of building a partial profile.
             */
            operator fun invoke(reader: ResponseReader): CandidateProfile {
                return CandidateProfile(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { reader -> Education.invoke(reader) }!!
                )
            }
        }
    }

    /**
     * completeness is a plain Int and education a non-null list whose elements are all non-null
     * after parsing.
     */
    class Education(
        val __typename: String,
        val completeness: Int,
        val education: List<EducationItem>) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], completeness)
          // The writer callback types the list as nullable, so the safe call guards it even though
          // this field cannot be null.
          writer.writeList(RESPONSE_FIELDS[2], education) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
            }
          }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) return true
            if (o !is Education) return false
            val that: Education = o
            return this.__typename == that.__typename &&
            this.completeness == that.completeness &&
            this.education == that.education
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            // The Int is added directly, so for a __typename hash of 5 and completeness 80 this
            // gives 31*5+80 = 235 before the list is mixed in.
            h = 31 * h + completeness
            h = 31 * h + education.hashCode()
            return h
        }

        override fun toString(): String {
            return "Education(__typename=$__typename, completeness=$completeness, education=$education)"
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("completeness", "completeness", null, false, null),
                ResponseField.forList("education", "education", null, false, null)
            )

            /**
             * The field indices 0, 1 and 2 must stay in step with RESPONSE_FIELDS, or the wrong
             * field would be read.
             */
            operator fun invoke(reader: ResponseReader): Education {
                return Education(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!,
                    reader.readList(RESPONSE_FIELDS[2]) { reader -> reader.readObject { reader -> EducationItem.invoke(reader) } }!!.map { it!! }
                )
            }
        }
    }

    /**
     * specialty and endYear may be null, matching the nullable flags on their fields; the other
     * four are required.
     */
    class EducationItem(
        val __typename: String,
        val name: String,
        val specialty: String?,
        val startYear: Int,
        val endYear: Int?,
        val ongoing: Boolean) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], name)
          // Writing a null specialty or endYear is allowed because their fields are marked
          // nullable.
          writer.writeString(RESPONSE_FIELDS[2], specialty)
          writer.writeInt(RESPONSE_FIELDS[3], startYear)
          writer.writeInt(RESPONSE_FIELDS[4], endYear)
          writer.writeBoolean(RESPONSE_FIELDS[5], ongoing)
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) return true
            if (o !is EducationItem) return false
            val that: EducationItem = o
            return this.__typename == that.__typename &&
            this.name == that.name &&
            this.specialty == that.specialty &&
            this.startYear == that.startYear &&
            this.endYear == that.endYear &&
            this.ongoing == that.ongoing
        }

        override fun hashCode(): Int {
            var h = __typename.hashCode()
            h = 31 * h + name.hashCode()
            // Nullable fields hash to 0 when null, the same convention as the Data root.
            h = 31 * h + (specialty?.hashCode() ?: 0)
            h = 31 * h + startYear
            h = 31 * h + (endYear?.hashCode() ?: 0)
            // The Boolean is folded in as 1 or 0, so two items that differ only in ongoing get
            // hashes that differ by exactly 1.
            h = 31 * h + (if (ongoing) 1 else 0)
            return h
        }

        override fun toString(): String {
            return "Education1(__typename=$__typename, name=$name, specialty=$specialty, startYear=$startYear, endYear=$endYear, ongoing=$ongoing)"
        }

        companion object {
            /**
             * The order here is the index contract shared by invoke and marshaller; inserting or
             * moving an entry shifts every index after it.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("specialty", "specialty", null, true, null),
                ResponseField.forInt("startYear", "startYear", null, false, null),
                ResponseField.forInt("endYear", "endYear", null, true, null),
                ResponseField.forBoolean("ongoing", "ongoing", null, false, null)
            )

            /**
             * For a reply with specialty and endYear null, the item is built with both as null,
             * while a missing name, startYear or ongoing throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): EducationItem {
                return EducationItem(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3])!!,
                    reader.readInt(RESPONSE_FIELDS[4]),
                    reader.readBoolean(RESPONSE_FIELDS[5])!!
                )
            }
        }
    }

    companion object {
        /**
         * "SaveEducationItem" must match the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SaveEducationItem"
        }

        /**
         * The ${'$'} escapes put a literal dollar into the raw string, trimMargin strips the
         * leading | margins, and minify then compacts the text before it is sent; the selected
         * fields mirror the RESPONSE_FIELDS arrays above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation SaveEducationItem(${'$'}input: [CandidateProfileSchoolInput!]!) {
        |  CandidateProfile {
        |    __typename
        |    Education(input: ${'$'}input) {
        |      __typename
        |      completeness
        |      education {
        |        __typename
        |        name
        |        specialty
        |        startYear
        |        endYear
        |        ongoing
        |      }
        |    }
        |  }
        |}
        """.trimMargin())
    }
}
