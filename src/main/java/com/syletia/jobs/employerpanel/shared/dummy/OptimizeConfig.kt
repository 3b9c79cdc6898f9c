package com.syletia.jobs.employerpanel.shared.dummy

/**
 * Tuning of the employer panel's search: how long typing settles before a new count or search, and
 * how a typed phrase becomes the searched one. The team and project name the panel's settings;
 * applicationProgressSliderEnabled switches the application details' progress slider; pagingCache keeps
 * the screens' paged lists cached in their view model's scope.
 */
class OptimizeConfig(
    val teamName: String = "",
    val projectName: String = "",
    val teamEnabled: Boolean = false,
    val applicationProgressSliderEnabled: Boolean = false,
    val refreshDebounce: Long = DEFAULT_DEBOUNCE_MS,
    val pagingCache: Boolean = true,
) {
    val debounceMs: Long
        get() = refreshDebounce

    /** A cleared search applies at once; typing waits for [debounceMs]. */
    fun getDebounceTime(phrase: String): Long = if (phrase.isEmpty()) 0L else debounceMs

    /** Surrounding spaces are not searched. */
    fun getSearchPhrase(phrase: String): String = phrase.trim()

    private companion object {
        const val DEFAULT_DEBOUNCE_MS = 300L
    }
}
