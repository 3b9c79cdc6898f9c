/*
 * An exception that wraps an ApiError and keeps it private.
 */
package pl.norravia.data.myads.domain

import common.network.data.core.error.ApiError

class ResultException(private val error: ApiError) : Exception()
