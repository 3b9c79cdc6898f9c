/*
 * Sealed hierarchy of network failures, each wrapping a required cause, so a when over its
 * subtypes can be exhaustive.
 */
package com.syletia.olx.monetization.data.model

import com.norravia.common.network.ErrorModel

sealed class NetworkException(override val cause: Throwable) : Exception(cause) {
    data class Connection(override val cause: Throwable) : NetworkException(cause)
    data class Forbidden(override val cause: Throwable) : NetworkException(cause)
    /**
     * Only Http carries a status code, message and optional parsed ErrorModel, which defaults to
     * null.
     */
    data class Http(val code: Int, override val message: String?, override val cause: Throwable, val errorModel: ErrorModel? = null) : NetworkException(cause)
    data class Unauthorized(override val cause: Throwable) : NetworkException(cause)
    data class UnprocessableEntity(override val cause: Throwable) : NetworkException(cause)
}
