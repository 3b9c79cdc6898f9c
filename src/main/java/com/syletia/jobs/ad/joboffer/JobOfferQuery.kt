/*
 * Describes one GraphQL query that fetches a job offer by ID, with its employer's profile details
 * and the posting's GDPR clause. The nested data classes mirror the response shape: Data holds the
 * aliased jobOfferQuery result, which holds the optional offer. Separate adapters convert the
 * variables and the response, and the companion supplies the operation's id, text and name.
 */
package com.syletia.jobs.ad.joboffer

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.joboffer.adapter.JobOfferQuery_ResponseAdapter
import com.syletia.jobs.ad.joboffer.adapter.JobOfferQuery_VariablesAdapter
import com.syletia.jobs.ad.joboffer.selections.JobOfferQuerySelections

data class JobOfferQuery(
    val ID: String,
) : Query<JobOfferQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates to the variables adapter, which writes this instance's ID as the $ID variable
        // that the document declares as a non-null ID.
        JobOfferQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so that it reads the response as a JSON object.
     */
    override fun adapter(): Adapter<Data> = JobOfferQuery_ResponseAdapter.Data.obj()

    /**
     * Roots the selection tree at the schema's Query type, under the field name data, where
     * responses place their payload.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.syletia.jobs.ad.joboffer.type.Query.type)
        .selections(JobOfferQuerySelections.__root)
        .build()

    data class Data(
        val jobOfferQuery: JobOfferQueryResult?,
    ) : Query.Data

    data class JobOfferQueryResult(
        val jobOffer: JobOffer?,
        val __typename: String,
    ) {
        override fun toString(): String = "JobOfferQuery(jobOffer=$jobOffer, __typename=$__typename)"
    }

    data class JobOffer(
        val userUUID: String?,
        val employer: Employer,
        val postingComponent: PostingComponent,
        val __typename: String,
    )

    data class PostingComponent(
        val gdprClause: String?,
    )

    data class Employer(
        val isVerified: Boolean,
        val hasProfile: Boolean,
        val companyName: String?,
        val description: String?,
        val bannerUrl: String?,
        val logoUrl: String?,
        val logoThumbnails: LogoThumbnails?,
    )

    /**
     * Holds the response field M from the logoThumbnails selection. It is non-null, though the
     * whole LogoThumbnails object may be absent.
     */
    data class LogoThumbnails(
        val m: String,
    )

    companion object {
        const val OPERATION_ID: String =
            "041d76dba331f439c53e343fc47cf9d9ba53d5872fc411efe5f8dc1b155339c7"

        /**
         * The ${'$'} yields a literal dollar sign, so Kotlin does not read $ID as string
         * interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() = "query JobOfferQuery(${'$'}ID: ID!) { jobOfferQuery: JobOffer { jobOffer: JobOffer(ID: ${'$'}ID) { userUUID employer { isVerified hasProfile companyName description bannerUrl logoUrl logoThumbnails { M } } postingComponent { gdprClause } __typename } __typename } }"

        const val OPERATION_NAME: String = "JobOfferQuery"
    }
}
