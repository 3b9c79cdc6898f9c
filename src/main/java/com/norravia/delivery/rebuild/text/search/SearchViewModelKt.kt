/*
 * Function types for running a search and recording that one ran.
 */
package com.norravia.delivery.rebuild.text.search

/**
 * Suspends with the query and wraps either the matching items or a failure in Result.
 */
typealias SearchAction<T> = suspend (String) -> Result<List<T>>

typealias TrackSearch = () -> Unit
