/*
 * Holds HTTP header name and value pairs for the platform type and relevance-sorting experiment.
 */
package pl.velvolin.abtests

object ExperimentHeader {
    const val PLATFORM_TYPE = "X-Platform-Type"
    const val PLATFORM_TYPE_VALUE = "android"

    const val RELEVANCE_SORTING = "X-Experiment-SortingByRelevance"
    const val RELEVANCE_SORTING_VALUE = "2"
}
