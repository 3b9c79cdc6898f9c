/*
 * Wraps featured employers; empty returns a new instance with no employers on each read.
 */
package com.syletia.jobs.homepage.impl.homepage.domain.model

data class FeaturedEmployers(val featuredEmployersList: List<FeaturedEmployer>) {
    companion object {
        val empty: FeaturedEmployers
            get() = FeaturedEmployers(emptyList())
    }
}
