package com.syletia.jobs.homepage

/**
 * Tells whether the jobs homepage is on: then the home feed's jobs category opens it instead of
 * the jobs search results.
 */
interface JobsHomepageHelper {
    fun isJobsHomepageActive(): Boolean
}
