/*
 * Holds the Apollo GraphQL object type descriptor named CandidateProfileApplication, reachable
 * statically through the companion.
 */
package com.syletia.jobs.ad.impl.type

import com.apollographql.apollo3.api.ObjectType

class CandidateProfileApplication {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "CandidateProfileApplication").build()
    }
}
