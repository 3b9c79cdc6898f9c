/*
 * Builds a GraphQL mutation that saves a candidate's preferred contract types and reads back the
 * saved list, using Apollo's operation API. The constructor's input list travels out through the
 * variables object, whose marshaller writes each enum's raw string, alongside the minified QUERY
 * text. The reply comes back through DataParser, which calls Data.parse, then
 * CandidateProfile.parse, then PreferredContracts.parse. Each marshaller mirrors its parse step so
 * that a parsed result can be written out again. Every nested class reads and writes its fields
 * through its own FIELDS array by index, so that array's order ties parse and marshal together.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.syletia.candidateprofile.type.CandidateProfileContractType
import java.io.IOException
import okio.ByteString

/**
 * Equality and hashing depend only on input, so two mutations built from equal lists in the same
 * order count as the same operation.
 */
class SavePreferredContractTypeMutation(
        val input: List<CandidateProfileContractType>
) : Mutation<SavePreferredContractTypeMutation.Data, SavePreferredContractTypeMutation.Data, Operation.Variables> {
    /**
     * A new parser is made on each call; it holds no state, so sharing one would behave the same.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataParser()

    override fun queryDocument(): String = QUERY

    /**
     * Delegates to Apollo's composer, which pulls the query text, operation name and variables
     * back out of this instance through the overrides here.
     */
    override fun composeRequestBody(compact: Boolean, withFieldNames: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, compact, withFieldNames, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * The variables object is left out on purpose because it is derived entirely from input.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavePreferredContractTypeMutation) return false
        if (input != other.input) return false

        return true
    }

    /**
     * The wrapped type and the raw data type are the same Data class, so the value passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "SavePreferredContractTypeMutation(input=$input)"

    companion object {
        val OPERATION_ID: String =
                "4584023b0e545420f5bbe33be9ade1ca60ccc4f6c6f5791d86f052fe982fc236"

        /**
         * Minified once, when the companion is first loaded; the escaped dollar signs keep Kotlin
         * from treating $input as string interpolation. The variable type is a non-null list of
         * non-null items, so the server rejects a missing list or a null entry.
         */
        val QUERY: String = QueryDocumentMinifier.minify(
                "mutation SavePreferredContractType(\$input: [CandidateProfileContractType!]!) {\n"
                        + "  CandidateProfile {\n"
                        + "    __typename\n"
                        + "    PreferredContracts(input: \$input) {\n"
                        + "      __typename\n"
                        + "      preferredContracts\n"
                        + "    }\n"
                        + "  }\n"
                        + "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SavePreferredContractType"
        }
    }

    /**
     * Marks the backing field transient so Java serialization skips it; the object captures the
     * enclosing instance to read input lazily.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // Items are written in list order as their rawValue strings; an empty input
                    // list produces an empty array rather than an omitted variable.
                    writer.writeList("input") { listItemWriter ->
                        input.forEach {
                            listItemWriter.writeString(it.rawValue)
                        }
                    }
                }
            }
        }

        // Unlike the marshaller, this map holds the enum list itself, not the raw strings;
        // LinkedHashMap keeps key insertion order.
        override fun valueMap(): Map<String, Any> {
            val map = LinkedHashMap<String, Any>()
            map["input"] = input
            return map
        }
    }

    /**
     * candidateProfile may be null because FIELDS[0] is declared optional (the fourth argument is
     * true).
     */
    class Data(val candidateProfile: CandidateProfile?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null profile writes a null object for the field instead of skipping it.
                writer.writeObject(FIELDS[0], candidateProfile?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (candidateProfile != other.candidateProfile) return false

            return true
        }

        /**
         * Returns 0 for a null profile, so two empty Data values hash alike, consistent with
         * equals.
         */
        override fun hashCode(): Int = candidateProfile?.hashCode() ?: 0

        override fun toString(): String = "Data(candidateProfile=$candidateProfile)"

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.Companion.forObject("CandidateProfile", "CandidateProfile", null, true, null)
            )

            fun parse(reader: ResponseReader): Data {
                // readObject runs the lambda on a nested reader only when the field is present,
                // and otherwise yields null.
                val candidateProfile = reader.readObject(FIELDS[0]) { reader ->
                    CandidateProfile.parse(reader)
                }

                return Data(
                        candidateProfile = candidateProfile)
            }
        }
    }

    /**
     * Both fields are non-null here, matching the non-optional declarations in FIELDS below.
     */
    class CandidateProfile(val typename: String, val preferredContracts: PreferredContracts) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                writer.writeObject(FIELDS[1], preferredContracts.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CandidateProfile) return false
            if (typename != other.typename) return false
            if (preferredContracts != other.preferredContracts) return false

            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination: with typename hash 2 and child hash 5, the
            // result is 31 * 2 + 5 = 67.
            var result = typename.hashCode()
            result = 31 * result + preferredContracts.hashCode()
            return result
        }

        override fun toString(): String {
            return "CandidateProfile(__typename=$typename, preferredContracts=$preferredContracts)"
        }

        companion object {
            /**
             * The argument map tells Apollo that PreferredContracts takes its input argument from
             * the operation variable named input, not from a literal value.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                    ResponseField.Companion.forObject("PreferredContracts",
                            "PreferredContracts",
                            mapOf("input" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "input"
                            )),
                            false,
                            null)
            )

            fun parse(reader: ResponseReader) = reader.run {
                // The !! turns a missing required field into a NullPointerException instead of a
                // half-built object.
                val typename = readString(FIELDS[0])!!
                val preferredContracts = readObject(FIELDS[1]) { PreferredContracts.parse(it) }!!

                CandidateProfile(typename, preferredContracts)
            }

        }
    }

    class PreferredContracts(
            val typename: String,
            val preferredContracts: List<CandidateProfileContractType>
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                // The list callback receives a nullable list, so a null list writes no items.
                writer.writeList(FIELDS[1], preferredContracts) { items, listItemWriter ->
                    items?.forEach {
                        listItemWriter.writeString(it.rawValue)
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PreferredContracts) return false
            if (typename != other.typename) return false
            if (preferredContracts != other.preferredContracts) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + preferredContracts.hashCode()
            return result
        }

        override fun toString(): String {
            return "PreferredContracts(__typename=$typename, preferredContracts=$preferredContracts)"
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                    ResponseField.Companion.forList("preferredContracts", "preferredContracts", null, false, null)
            )

            fun parse(reader: ResponseReader): PreferredContracts {
                val typename = reader.readString(FIELDS[0])!!
                // Each element is read as a raw string and converted with fromRawValue. The !!
                // after readList rejects a null list, and the map rejects any null element, so
                // both fail with a NullPointerException.
                val localPreferredContracts = reader.readList(FIELDS[1]) { reader ->
                    CandidateProfileContractType.fromRawValue(reader.readString())
                }!!.map { it!! }

                return PreferredContracts(
                        typename = typename,
                        preferredContracts = localPreferredContracts)
            }
        }
    }

    /**
     * Adapts Data.parse to Apollo's ResponseFieldMapper interface so the client can parse the
     * reply.
     */
    class DataParser : ResponseFieldMapper<SavePreferredContractTypeMutation.Data> {
        override fun map(responseReader: ResponseReader): SavePreferredContractTypeMutation.Data = Data.parse(responseReader)
    }

}
