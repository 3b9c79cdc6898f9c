/*
 * Describes a GraphQL query that asks whether the candidate profile may apply to the ad named by
 * adId. Apollo reads the document, name and variables from the query object, and
 * VariablesMarshaller writes the variables. DataMapper parses the response into Data, which holds
 * a nullable CandidateProfile with a required CanApply flag and __typename. Each model reads and
 * writes its fields through the same FIELDS descriptors, by index, so reading and writing must
 * stay in step.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

data class CanApplyToAdQuery (
        val adId: String
) : Query<CanApplyToAdQuery.Data, CanApplyToAdQuery.Data, Operation.Variables> {

    override fun operationId(): String = "7bd253dfb6c27a1ed02263ed471496ff18c65db3799d0118a757356c31bf36f5"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Response and wrapped types are both Data, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables


    /**
     * Excluded from Java serialization; the anonymous object captures the enclosing query to read
     * adId, and valueMap builds a fresh map on each call.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["adId"] = adId

            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same single adId key that valueMap exposes, so the two must change
            // together.
            return VariablesMarshaller(this@CanApplyToAdQuery)
        }

    }

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper() = DataMapper()

    /**
     * Delegates entirely to the library composer, passing the persisted-query and document flags
     * through unchanged.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
            val candidateProfile: CandidateProfile?
    ) : Operation.Data {
        companion object {
            /**
             * One nullable, argument-free object field; index 0 is shared by invoke and
             * marshaller.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("CandidateProfile", "CandidateProfile", null,true, null)
            )

            operator fun invoke(reader: ResponseReader): Data  {
                return reader.run {
                    // The nested reader is handed to CandidateProfile.invoke, and a null object
                    // leaves candidateProfile null.
                    val candidateProfile = readObject<CandidateProfile>(FIELDS[0]) { reader ->
                        CandidateProfile.invoke(reader)
                    }
                    Data(
                            candidateProfile = candidateProfile
                    )
                }
            }

        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], candidateProfile?.marshaller())
            }
        }


    }

    data class CandidateProfile(
            val canApply: Boolean,
            val __typename: String
    ) {
        companion object {
            /**
             * CanApply carries an adId argument bound to the query variable of the same name, and
             * both fields are declared non-optional.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forBoolean(
                            "CanApply",
                            "CanApply",
                            mapOf<String, Any>(
                                    "adId" to mapOf<String, Any>(
                                            "kind" to "Variable",
                                            "variableName" to "adId"
                                    )
                            ),
                            false,
                            null
                    ),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )



            operator fun invoke(reader: ResponseReader): CandidateProfile  {
                return reader.run {
                    // The !! operator throws NullPointerException if either value comes back null,
                    // in line with the non-null properties.
                    val canApply = readBoolean(CandidateProfile.FIELDS[0])!!
                    val __typename = readString(CandidateProfile.FIELDS[1])!!
                    CandidateProfile(
                            canApply = canApply,
                            __typename = __typename
                    )
                }
            }

        }

        /**
         * Writes the fields in FIELDS order, mirroring invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeBoolean(CandidateProfile.FIELDS[0], canApply)
                writer.writeString(CandidateProfile.FIELDS[1], __typename)
            }
        }


    }

    companion object {
        /**
         * The escaped \$ keeps a literal $adId in the Kotlin string, and minify compacts the
         * whitespace before the document is sent.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query CanApplyToAd(\$adId: String!) {\n  CandidateProfile {\n    CanApply(adId: \$adId)\n    __typename\n  }\n}")

        /**
         * The name matches the one declared in the query document.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "CanApplyToAd"
            }
        }
    }
}
