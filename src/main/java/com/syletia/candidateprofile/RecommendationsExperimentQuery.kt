/*
 * Declares a GraphQL query that takes one string, alias, and asks the candidate profile for the
 * Experiment value for that alias, mapping the reply into typed classes. The alias is passed to
 * the server through the Variables object, which writes it into the request and into valueMap. The
 * Experiment field's arguments refer to that variable by name, so the document, the marshaller and
 * the arguments map must all use alias. Parsing runs from responseFieldMapper through Data.map to
 * CandidateProfile.map, where Experiment may be null but __typename may not.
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
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

data class RecommendationsExperimentQuery(val alias: String) : Query<RecommendationsExperimentQuery.Data, RecommendationsExperimentQuery.Data, Operation.Variables> {
    companion object {
        val operationName = object : OperationName {
            override fun name() = "RecommendationsExperiment"
        }

        val queryDocument: String = QueryDocumentMinifier.minify(
                "query RecommendationsExperiment(\$alias: String!) {\n" +
                "  CandidateProfile {\n" +
                "    __typename\n" +
                "    Experiment(alias: \$alias)\n" +
                "  }\n" +
                "}"
        )
    }

    override fun name(): OperationName = operationName

    override fun operationId(): String = "36faec73f1ddb2eb1fa1bd77cd3d8bb4b18c41e6dd88979acc446755e56dba47"

    override fun queryDocument(): String = queryDocument

    /**
     * Declared in the body, this object is left out of equals, hashCode and toString, which depend
     * only on alias; Transient also keeps it out of Java serialization.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes alias as a string input under the key alias, which must match the $alias name in
        // the document.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("alias", alias)
        }

        // Builds a new map on each call with the one entry, so alias "x" gives {alias=x}.
        override fun valueMap() = mutableMapOf<String, Any>().apply {
            put("alias", alias)
        }
    }

    override fun variables() = variables

    override fun wrapData(data: Data) = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data.map(it) }
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val candidateProfile: CandidateProfile?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(fields[0], candidateProfile?.marshaller())
        }

        companion object {
            /**
             * CandidateProfile is optional, so a null object in the reply yields Data(null).
             */
            private val fields = arrayOf(
                    ResponseField.forObject("CandidateProfile", "CandidateProfile", null, true, null)
            )

            fun map(reader: ResponseReader) =  Data(reader.readObject<CandidateProfile>(fields[0]) { com.syletia.candidateprofile.RecommendationsExperimentQuery.CandidateProfile.map(it) })
        }
    }

    data class CandidateProfile(val __typename: String, val experiment: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                // experiment may be null and is passed to writeString as it is.
                writer.writeString(fields[1], experiment)
            }
        }

        companion object {
            private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("Experiment", "Experiment", mapOf<String, Any>(
                            "alias" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "alias"
                            )
                    ), true, null)
            )

            /**
             * Only __typename is forced with !!; a missing Experiment stays null.
             */
            fun map(reader: ResponseReader) = CandidateProfile(reader.readString(fields[0])!!, reader.readString(fields[1]))
        }

    }
}
