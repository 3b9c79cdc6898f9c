/*
 * Describes the fields a query asks for when reading the counters of one job ad, as Apollo
 * compiled selections. The root list selects offerById, with its id argument bound to the adId
 * variable. offerById nests __typename and a fragment on JobAd that reuses
 * JobAdCountersSelections.root. offerById must stay declared above root, because object properties
 * initialize in order and root reads it.
 */
package com.syletia.jobs.employerpanel.impl.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.syletia.jobs.employerpanel.impl.fragment.selections.JobAdCountersSelections
import com.syletia.jobs.employerpanel.impl.type.GraphQLString
import com.syletia.jobs.employerpanel.impl.type.JobAd

@StabilityInferred(parameters = 0)
object OfferCountersQuerySelections {
    /**
     * The fragment's only possible type is JobAd, so its fields apply only when the returned
     * __typename is JobAd.
     */
    private val offerById: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            )
                    .build(),
            CompiledFragment.Builder(
                    typeCondition = "JobAd",
                    possibleTypes = listOf("JobAd")
            )
                    .selections(
                            selections = JobAdCountersSelections.root
                    )
                    .build()
    )

    /**
     * notNull marks the offerById result as a non-null JobAd.
     */
    val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "offerById",
                    type = JobAd.type.notNull()
            )
                    .arguments(listOf(
                            CompiledArgument(
                                    name = "id",
                                    value = CompiledVariable("adId")
                            )
                    ))
                    .selections(offerById)
                    .build()
    )
}
